/*
 * Sends a prepared Apache HttpPost through HttpURLConnection on a background thread, copying its
 * URI, headers and entity body. It then tells the listener on the main thread whether the server
 * answered HTTP 200.
 */
package jp.co.ixrorio.hcsdk.util.kpi;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import jp.co.ixrorio.hcsdk.util.DLog;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpPost;

/**
 * KPIデータの非同期送信
 */
public class KpiASyncTask extends AsyncTask<HttpPost, Void, Boolean> {

	/** 送信が終わった際のリスナー(メインスレッドで呼ばれる) */
	public interface Listener {
		void onEndASyncKpiSend(boolean success);
	}

	/** リスナー */
	private Listener listener;

	/**
	 * コンストラクタ
	 * 
	 * @param aListener リスナー
	 */
	public KpiASyncTask(final Listener aListener) {
		listener = aListener;
	}

	/**
	 * POSTのURI、ヘッダ、本文を送り、HTTP 200なら成功
	 */
	@Override
	protected Boolean doInBackground(final HttpPost... posts) {
		// Only the first request passed to execute is sent; any others are ignored.
		HttpPost post = posts[0];
		try {
			HttpURLConnection con = (HttpURLConnection) post.getURI().toURL().openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			for (Header header : post.getAllHeaders()) {
				con.setRequestProperty(header.getName(), header.getValue());
			}
			OutputStream out = con.getOutputStream();
			post.getEntity().writeTo(out);
			out.close();
			// Any status other than 200, even another 2xx code, counts as failure. An IOException
			// while connecting or writing also gives false rather than being thrown.
			boolean success = con.getResponseCode() == HttpURLConnection.HTTP_OK;
			con.disconnect();
			return success;
		} catch (IOException e) {
			DLog.d("KPI: send failed. " + e);
			return false;
		}
	}

	@Override
	protected void onPostExecute(final Boolean success) {
		listener.onEndASyncKpiSend(success);
	}
}
