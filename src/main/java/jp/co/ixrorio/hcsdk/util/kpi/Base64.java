package jp.co.ixrorio.hcsdk.util.kpi;

/**
 * Base64変換
 */
public class Base64 {

	/**
	 * 標準のBase64で1行に変換する
	 * 
	 * @param src 変換元
	 * @return Base64文字列
	 */
	public static String encode(final byte[] src) {
		// NO_WRAP gives a single line with no line breaks and no trailing newline.
		return android.util.Base64.encodeToString(src, android.util.Base64.NO_WRAP);
	}
}
