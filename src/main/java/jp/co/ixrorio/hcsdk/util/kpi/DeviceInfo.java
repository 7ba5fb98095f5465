/*
 * Reads two pieces of device state from system services: the mobile network operator's name and
 * the type name of the active network.
 */
package jp.co.ixrorio.hcsdk.util.kpi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 端末情報
 */
public class DeviceInfo {

	/**
	 * 通信事業者名
	 * 
	 * @param context コンテキスト
	 * @return 事業者名
	 */
	public static String getWanCarrierName(final Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
	}

	/**
	 * 接続中のネットワーク種別名
	 * 
	 * @param context コンテキスト
	 * @return 種別名(WIFI、MOBILEなど)、未接続ならnull
	 */
	public static String getActiveNetworkTypeName(final Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, so this method returns null
		// instead of a type name.
		if (info == null) {
			return null;
		}
		return info.getTypeName();
	}
}
