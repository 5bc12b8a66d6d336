/*
 * Holds one shared HTTP client, set up once in the static initializer, and offers blocking helpers
 * on it: a form POST and a GET that both add the same app and device fields, a plain GET that
 * returns the body text, and a download that streams a body into a file. postForm and fetchBody
 * are static and take the instance as an argument, while fetchText and downloadFile use this
 * instance's client. Each helper builds a request with ue8f_2, wraps it with the client in an
 * HttpCall and calls execute() on the calling thread.
 */
package app.image;

import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.ue8f_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import calls.HttpCall;

import durations.DurationUtil;

import forms.FormFields;

import http.FormBody;
import http.LabelStore;
import http.PermissionRequest;
import http.Response;

import request.WidgetReloadCoroutine;

import responses.HttpBody;

import text.StringUtil;

import utils.BrowserUtils;

public final class ApiClient {
    public static final ApiClient INSTANCE;
    /**
     * volatile so that a client replaced on one thread is seen by the others; each helper reads it
     * when it creates its call.
     */
    public volatile LabelStore client;

    static {
        ApiClient apiClient = new ApiClient();
        PermissionRequest builder = new PermissionRequest();
        TimeUnit unit = TimeUnit.SECONDS;
        // The builder gets a 10-second connect and write timeout and a 30-second read timeout,
        // each passed through DurationUtil.toMillis, and the LabelStore built from it becomes the
        // shared client.
        builder.connectTimeout = DurationUtil.toMillis(10L, unit);
        builder.readTimeout = DurationUtil.toMillis(30L, unit);
        builder.writeTimeout = DurationUtil.toMillis(10L, unit);
        apiClient.client = new LabelStore(builder);
        INSTANCE = apiClient;
    }

    /**
     * 发送POST表单请求
     * @param url 请求URL
     * @param params 表单参数
     * @return 返回响应
     */
    public static Response postForm(ApiClient apiClient, String url, Map<String, String> params) {
        // 添加公共参数
        FormFields fields = new FormFields(15);
        // Seven fixed fields describe the app build and the device; os_api is the SDK level as
        // decimal text, such as "33".
        fields.add("app_version", "1.3.13");
        fields.add("app_version_name", "1.3.13");
        fields.add("app_version_code", "66");
        fields.add("os_api", String.valueOf(Build.VERSION.SDK_INT));
        fields.add("os_version", Build.VERSION.RELEASE);
        fields.add("device", Build.BRAND);
        fields.add("device_model", Build.MODEL);
        // 添加自定义参数
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A null map value is sent as an empty string, so the key still appears in the form.
            if (value == null) {
                value = "";
            }
            fields.add(key, value);
        }
        FormBody formBody = new FormBody((ArrayList) fields.names, (ArrayList) fields.values);

        ue8f_2 builder = new ue8f_2();
        builder.ࡔ(url);
        builder.䊃("POST", formBody);
        WidgetReloadCoroutine request = builder.䅴();

        // Stays null if execute() throws, so callers must handle a null return; a non-null
        // response is returned whether or not its status is a success, and its body is left for
        // the caller.
        Response response = null;
        HttpCall call = new HttpCall(apiClient.client, request);
        try {
            // execute() throws IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 发送GET请求
     * @param url 请求URL
     * @return 返回响应体文本
     */
    public static String fetchBody(ApiClient apiClient, String url) {
        ue8f_2 builder = new ue8f_2();
        String body = null;
        builder.䊃("GET", null);
        // Any query the URL already has is kept, and the seven fields are appended after it, with
        // Uri encoding the values.
        String fullUrl = Uri.parse(url).buildUpon()
                .appendQueryParameter("app_version", "1.3.13")
                .appendQueryParameter("app_version_name", "1.3.13")
                .appendQueryParameter("app_version_code", "66")
                .appendQueryParameter("os_api", String.valueOf(Build.VERSION.SDK_INT))
                .appendQueryParameter("os_version", Build.VERSION.RELEASE)
                .appendQueryParameter("device", Build.BRAND)
                .appendQueryParameter("device_model", Build.MODEL)
                .build()
                .toString();
        builder.ࡔ(fullUrl);
        WidgetReloadCoroutine request = builder.䅴();

        HttpCall call = new HttpCall(apiClient.client, request);
        try {
            // execute() throws IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            Response response = call.execute();
            if (response.isSuccessful()) {
                HttpBody responseBody = response.body;
                if (responseBody != null) {
                    body = responseBody.string();
                }
            } else if (response.body != null) {
                // On a non-success status the body stream is closed unread and null is returned.
                response.body.source().inputStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 下载文件
     * @param url 文件URL
     * @param targetFilePath 目标文件路径
     */
    public final void downloadFile(String url, String targetFilePath) {
        try {
            // An empty or null url or target path makes the call do nothing, and no file is
            // created.
            if (!StringUtil.isNullOrEmpty(url) && !StringUtil.isNullOrEmpty(targetFilePath)) {
                ue8f_2 builder = new ue8f_2();
                builder.ࡔ(url);
                WidgetReloadCoroutine request = builder.䅴();
                Response response = new HttpCall(client, request).execute();
                HttpBody body = response.body;
                // A non-success status closes the body and writes nothing, so an existing file at
                // the target path is left as it was.
                if (body != null && !response.isSuccessful()) {
                    body.source().inputStream().close();
                } else if (body != null) {
                    try (InputStream inputStream = body.source().inputStream()) {
                        File file = new File(targetFilePath);
                        if (!file.exists()) {
                            File parentFile = file.getParentFile();
                            if (parentFile != null) {
                                // The result of mkdirs is ignored; if the directory cannot be
                                // made, FileOutputStream fails with FileNotFoundException instead.
                                parentFile.mkdirs();
                            }
                        }
                        // FileOutputStream truncates an existing file, and both try blocks close
                        // the file and the response stream even if the copy fails.
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            BrowserUtils.copy(inputStream, outputStream, 8192);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure, a checked IOException included, is rethrown unchanged, so unlike the
            // other helpers this one propagates errors instead of printing them.
            throw sneakyThrow(t);
        }
    }

    /**
     * Works like fetchBody but without the extra query fields and with this instance's client; it
     * returns null on failure, on a non-success status or when there is no body.
     */
    public final String fetchText(String url) {
        ue8f_2 builder = new ue8f_2();
        builder.䊃("GET", null);
        builder.ࡔ(url);
        WidgetReloadCoroutine request = builder.䅴();

        HttpCall call = new HttpCall(client, request);
        try {
            // execute() throws IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            Response response = call.execute();
            if (response.isSuccessful()) {
                HttpBody body = response.body;
                return body != null ? body.string() : null;
            } else if (response.body != null) {
                response.body.source().inputStream().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is; the declared
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
