/*
 * Builds a device identifier as a SHA-1 digest over three inputs: a fixed byte prefix, the
 * ANDROID_ID as 8 bytes and the Wi-Fi MAC address as 6 bytes. Each device input falls back to a
 * fixed placeholder array when it cannot be read or parsed. So get returns a 20-byte digest unless
 * SHA-1 is unavailable.
 */
package jp.co.ixrorio.hcsdk.util.kpi;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/***
 * PUDID クラス
 */
public class PUDID {

	/** 難読化用のバイト配列 */
	private static byte[] OBFUSCATE_BYTES = "HG@".getBytes();

	/** dummy ANDROID_ID */
	private static byte[] DUMMY_ANDROID_ID = new byte[8];

	/** dummy MAC_ADDRESS */
	private static byte[] DUMMY_ADDR = new byte[6];

	/**
	 * ハッシュ化したバイト配列を返す
	 * 
	 * @param context コンテキスト
	 * @return byte[] パブリックUDID
	 */
	public static byte[] get(final Context context) {
		return hash(OBFUSCATE_BYTES, getAndroidID(context), getWifiMacAddress(context));
	}

	/**
	 * ANDROID_IDをバイト配列で返す
	 * 
	 * @param context コンテキスト
	 * @return AndroidIDのバイト配列
	 */
	private static byte[] getAndroidID(final Context context) {
		byte[] id = null;
		try {
			String androidID = getAndroidIdString(context);
			id = new byte[8];
			for (int i = 0; i < id.length; i++) {
				// Reads pairs of hex digits: "0123456789abcdef" gives 0x01, 0x23 … 0xef. Only the
				// first 16 characters are used. A null id, a non-hex character or a short string
				// throws, and the placeholder is used.
				id[i] = (byte) Integer.parseInt(androidID.substring(2 * i, 2 * i + 2), 16);
			}
		} catch ( Exception e) {
			// 取得・変換できない場合はダミー値を使う
			id = DUMMY_ANDROID_ID;
		}
		return id;
	}

	/**
	 * ANDROID_IDの値を桁埋めし、返す
	 * 
	 * @param context コンテキスト
	 * @return AndroidIDString
	 */
	private static String getAndroidIdString(final Context context) {
		String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		int l = androidID.length();
		// Pads on the left with zeros up to 16 characters, so "abc" becomes "0000000000000abc". A
		// null id throws here and is caught by getAndroidID.
		if (16 > l) {
			StringBuilder s = new StringBuilder();
			for (int i = l; i < 16; i++) {
				s.append('0');
			}
			s.append(androidID);
			androidID = s.toString();
		}
		return androidID;
	}

	/**
	 * WIFI_MACアドレスを返す
	 * 
	 * @param context コンテキスト
	 * @return byte[] MACアドレスのバイト配列
	 */
	private static byte[] getWifiMacAddress(final Context context) {
		byte[] addr = null;
		try {
			// A missing service or connection info throws and falls back to DUMMY_ADDR.
			String macAddress = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
					.getMacAddress();
			if (macAddress != null) {
				addr = new byte[6];
				for (int i = 0; i < addr.length; i++) {
					// Octets sit every 3 characters with the separators skipped, so
					// "01:23:45:67:89:ab" gives 0x01 … 0xab.
					addr[i] = (byte) Integer.parseInt(macAddress.substring(3 * i, 3 * i + 2), 16);
				}
			} else {
				addr = DUMMY_ADDR;
			}
		} catch ( Exception e) {
			// Wifi未取得
			addr = DUMMY_ADDR;
		}
		return addr;
	}

	/**
	 * 難読化用バイト配列、ANDROID_ID、WIFI_MACアドレスの３つの値からハッシュを算出する
	 * 
	 * @param obfuscate 難読化ID
	 * @param androidID AndroidID
	 * @param macAddress MACアドレス
	 * @return hash ハッシュ
	 */
	private static byte[] hash(final byte[] obfuscate, final byte[] androidID, final byte[] macAddress) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			// The order of the inputs is part of the result: changing the order or any input
			// changes every device's identifier.
			md.update(obfuscate);
			md.update(androidID);
			md.update(macAddress);

			return md.digest();
		} catch ( NoSuchAlgorithmException e) {
			// A missing SHA-1 provider surfaces to callers as an unchecked exception.
			throw new RuntimeException(e);
		}
	}
}
