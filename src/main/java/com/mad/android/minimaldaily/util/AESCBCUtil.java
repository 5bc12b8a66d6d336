/*
 * Decrypts hex-encoded AES/CBC ciphertext into a string, keyed by the UTF-8 bytes of a password
 * string and an IV string. Two helpers convert between hex text and byte arrays. The encrypt side
 * returns null.
 */
package com.mad.android.minimaldaily.util;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import annotations.Preserve;

@Preserve
public class AESCBCUtil {

	// 加密
	@SuppressWarnings("unused")
	public static String encrypt(String message, String password, String iv) {
		return null;
	}


	// 解密
	public static String decrypt(String cipher, String password, String iv) {
		try {
			// The IV must encode to 16 bytes and the key to 16, 24 or 32 bytes, or init throws and
			// the method returns null.
			IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes("UTF-8"));
			SecretKeySpec key = new SecretKeySpec(password.getBytes("UTF-8"), "AES");
			Cipher cipher1 = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher1.init(Cipher.DECRYPT_MODE, key, zeroIv);
			byte[] result = cipher1.doFinal(hexStr2Bytes(cipher));
			// The plaintext is decoded with the platform default charset.
			return new String(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
    
	public static byte[] hexStr2Bytes(String hexStr) {
		hexStr = hexStr.trim().replace(" ", "").toUpperCase(Locale.US);    
		// Odd-length input drops its last digit, so "0A1" gives the single byte 0x0A.
		byte[] b = new byte[hexStr.length()/2];
		for(int i = 0;i< b.length; i++){
			// Each pair of hex digits, such as "FF", decodes to 255 and is narrowed to the byte
			// -1.
			b[i] = (byte) (Integer.decode("0x" + hexStr.substring(i * 2, i * 2 + 1) + hexStr.substring(i * 2 + 1, i * 2 + 2)) & 0xFF); 
		}
		return b;
	}

	public static String byte2HexStr(byte [] b){
		String str = "";
		for(int i=0;i<b.length;i++){
			String hex = Integer.toHexString(b[i] & 0xFF);
			// Single digits are padded so every byte gives two lowercase digits, for example 10
			// gives "0a".
			if(hex.length() == 1){
				str = str+"0"+hex;
			}else{
				str = str + hex;
			}
		}
		return str;
	}
}
