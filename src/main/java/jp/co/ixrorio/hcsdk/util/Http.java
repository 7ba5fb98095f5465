package jp.co.ixrorio.hcsdk.util;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

/**
 * HTTPリクエストの生成
 */
public class Http {

	/**
	 * フォーム送信のPOSTを作る
	 * 
	 * @param url 送信先
	 * @param charset 本文の文字コード
	 * @param params 名前と値を交互に並べたもの(値は呼び出し側でURLエンコード済み)
	 * @return POSTリクエスト
	 * @throws UnsupportedEncodingException 文字コードが使えない
	 */
	public static HttpPost post(final String url, final String charset, final String[] params) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		// Names and values are read in pairs, and i + 1 < length drops a trailing name that has no
		// value. An empty array gives an empty body.
		for (int i = 0; i + 1 < params.length; i += 2) {
			if (i > 0) {
				sb.append('&');
			}
			// Values are appended as given, so an unencoded '&' or '=' in a value would split or
			// shift the pairs.
			sb.append(params[i]).append('=').append(params[i + 1]);
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(new StringEntity(sb.toString(), charset));
		return post;
	}

	/**
	 * SDKのリクエストが共通に持つヘッダを付ける
	 * 
	 * @param post リクエスト
	 * @return 同じリクエスト
	 */
	public static HttpPost addDefaultHeader(final HttpPost post) {
		// KpiASyncTask copies only the request's headers to the connection and not the entity's
		// content type, so the form type has to be set here.
		post.setHeader("Content-Type", "application/x-www-form-urlencoded");
		return post;
	}
}
