package jp.co.ixrorio.hcsdk.util;

import android.util.Log;

/**
 * デバッグログ
 */
public class DLog {

	/** 既定のタグ */
	private static final String TAG = "HCSDK";

	/**
	 * 既定のタグでデバッグログを出す
	 * 
	 * @param msg メッセージ
	 */
	public static void d(final String msg) {
		d(TAG, msg);
	}

	/**
	 * デバッグログを出す
	 * 
	 * @param tag タグ
	 * @param msg メッセージ(例外のメッセージはnullのこともある)
	 */
	public static void d(final String tag, final String msg) {
		// String.valueOf prints a null message as "null" instead of passing null on to Log.d.
		Log.d(tag, String.valueOf(msg));
	}
}
