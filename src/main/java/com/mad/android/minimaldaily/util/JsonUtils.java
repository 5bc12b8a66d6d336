/*
 * Wraps JSON conversion of objects and starts IP-related work. uploadIP runs a JsonLoader on a new
 * thread. reportIP fetches the client IP from a public lookup page on the calling thread and logs
 * it as an analytics event under the key "ip".
 */
package com.mad.android.minimaldaily.util;

import android.os.Bundle;

import org.json.JSONObject;

import app.image.ApiClient;
import app.image.AppUtils;
import app.image.JsonLoader;

import annotations.Preserve;

import json.JsonConverter;

@Preserve
public class JsonUtils {

	public static String jsonFlag = "minimaldiary";
	public static int requestPermissionCode = 0;

	/**
	 * 将JavaBean装换为json
	 *
	 * @param obj 需要转换的JavaBean对象
	 * @return 对象的json
	 */
	public static String toJson(Object obj) {
		return new JsonConverter().toJson(obj);
	}
	
	/**
	 * 将json解析为对象
	 * @param json  json string
	 * @param cls  类名
	 * @param <T>  类型
	 * @return 解析得到的对象
	 */
	public static<T> T fromJson(String json, Class<T> cls) {
		// The converter's result is cast to T without a check.
		return (T) new JsonConverter().fromJson(json,cls);
	}

	public static void setTime(String ret, String param) {
	}


	public static void uploadIP() {
		Thread r1 = new Thread(new JsonLoader());
		r1.start();
	}
    
	private static void sendIpEvent() {
		String ip = fetchIP();
		Bundle userProfileMap = new Bundle();
		userProfileMap.putString("ip", ip);
		AppUtils.logEvent(userProfileMap, "cr" + "_event");
	}

	public static void reportIP() {
		// The fetch runs synchronously on the caller's thread.
		sendIpEvent();
	}

	private static String fetchIP() {
		try {
			String str = ApiClient.INSTANCE.fetchText("https://pv.sohu.com/cityjson?ie=utf-8");
			// Text around the JSON object is cut away. If either brace is missing, substring or
			// the JSONObject constructor throws, and "" is returned.
			str = str.substring(str.indexOf('{'), str.lastIndexOf('}') + 1);
			JSONObject js = new JSONObject(str);
			// A missing "cip" field yields an empty string rather than null.
			return js.optString("cip");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}


}
