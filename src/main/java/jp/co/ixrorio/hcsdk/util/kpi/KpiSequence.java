/*
 * Runs one KPI reporting cycle, started from the constructor. The new event is stored locally
 * unless its type was already recorded today. If the shared-store lock can be taken, the local
 * records are merged into that store and the merged set is sent; otherwise only the local records
 * are sent. The enabled records are posted as JSON that is deflated, Base64-encoded and
 * URL-encoded. KpiASyncTask calls back onEndASyncKpiSend, which empties the stores that were sent,
 * updates the last-run data, clears the Exclusive work mark and notifies the listener.
 */
package jp.co.ixrorio.hcsdk.util.kpi;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.zip.Deflater;

import jp.co.ixrorio.hcsdk.util.DLog;
import jp.co.ixrorio.hcsdk.util.DomainDetector;
import jp.co.ixrorio.hcsdk.util.Http;

import org.apache.http.client.methods.HttpPost;

/**
 * KPIデータ送信シーケンス
 */
public class KpiSequence implements InterfaceKpi, KpiASyncTask.Listener {

	/** 本番：KPI送信サーバ */
	private static final String SERVER_KPI_REAL = "stats.example/kpi/activity.nhn";

	/** 本番：KPI送信サーバ(HTTP) */
	private static final String URL_KPI_REAL = "http://" + SERVER_KPI_REAL;

	/** Alpha：KPI送信サーバ */
	private static final String SERVER_KPI_ALPHA = "alpha.stats.example/kpi/activity.nhn";

	/** Alpha：KPI送信サーバ(HTTP) */
	private static final String URL_KPI_ALPHA = "http://" + SERVER_KPI_ALPHA;

	/** ローカルストア */
	private KpiLocalStore localStore;

	/** 共有ストア */
	private KpiExternalStore extStore;

	/** ゲームID */
	private String gameId;

	/** できたてのKpiデータ */
	private DataKpiLog kpiData;

	/** 送信タスクを終了した際にcallback */
	private Listener listener = null;

	/** KPI送信終わった際のリスナー */
	interface Listener {
		void onEndKpiSend();
	}

	/** 最終起動日時 */
	private DataKpiLast lastData;

	/** コンテキスト */
	private Context context;

	/**
	 * コンストラクタ
	 * 
	 * @param aListener
	 *            終了コールバック
	 * @param aContext
	 *            コンテキスト
	 * @param aGameId
	 *            ゲームID
	 * @param aKpiData
	 *            KPIデータ
	 */
	public KpiSequence(Listener aListener, final Context aContext, final String aGameId, final DataKpiLog aKpiData) {
		listener = aListener;
		context = aContext;
		localStore = new KpiLocalStore(aContext);
		extStore = new KpiExternalStore(aContext);
		gameId = aGameId;
		kpiData = aKpiData;

		localStore.load();

		lastData = new DataKpiLast(context);
		if (lastData.isExistToday(aKpiData.getTyped()) == false) {
			// 直近データを取得して、同日に本イベントの送信があるかどうかを判定する。
			// 同日になければ、ローカルストアに保存し、送信対象とする。
			localStore.add(aKpiData);
			// The event is saved at once, so it stays on disk even if the send below fails.
			localStore.save();
		} else {
			DLog.d("KPI: no-action. already send in a day.");
		}

		// The lock state chosen here also decides which stores onEndASyncKpiSend clears, because
		// it checks isLocked again.
		if (extStore.lock()) {
			extStore.load();
			extStore.addAll(localStore.getAll());
			extStore.save();
			// The local records are now also in the shared file, so the completion handler clears
			// the local store in this branch whatever the result.
			send(extStore.getAll());
		} else {
			send(localStore.getAll());
		}
	}

	/**
	 * KPIデータ送信した際に、コールバックされるメソッド
	 */
	public void onEndASyncKpiSend(boolean success) {
		if (extStore.isLocked()) {
			if (success) {
				extStore.clear();
				extStore.save();
			}
			// On failure the records are still kept in the shared store for a later cycle, so
			// dropping the local copy loses nothing.
			localStore.clear();
			localStore.save();
			// The lock is released only after both stores have been saved.
			extStore.release();
		} else {
			if (success) {
				localStore.clear();
				localStore.save();
			}
		}
		// Runs after every attempt, successful or not, so the constructor's same-day check sees
		// this event type on the next run.
		lastData.update(kpiData.getTyped());

		Exclusive.unsetWork();
		if (listener != null) {
			listener.onEndKpiSend();
		}
	}

	/**
	 * 送信してみる
	 * 
	 * @param datas
	 *            残っているKpiデータ
	 */
	private void send(final ArrayList<DataKpiLog> datas) {
		// A null list skips the network and finishes the cycle on the success path at once.
		if (datas != null) {
			StringBuffer sb = new StringBuffer();

			boolean top = true;
			sb.append("[");
			for ( DataKpiLog data : datas) {
				// Disabled records, which are older than eight days, are left out, and a record
				// whose JSON building throws is logged and dropped.
				if (data.isEnable()) {
					try {
						if (top) {
							top = false;
						} else {
							sb.append(",");
						}
						sb.append(getJsonString(data));
					} catch ( Exception e) {
						// 例外発行時は、送信データ生成を破棄
						Log.e("HCSDK", "Kpi Json make error. " + e.toString());
					}
				}
			}
			sb.append("]");

			// The JSON array, for example [{...},{...}], is deflated here, then Base64-encoded and
			// URL-encoded into the form parameter "data".
			byte[] postData = deflateByteArray(sb.toString().getBytes());
			String url = null;

			if (DomainDetector.getInstance().isReal()) {
				url = URL_KPI_REAL;
			} else {
				url = URL_KPI_ALPHA;
			}
			try {
				String v = Base64.encode(postData);
				String[] param = { "data", URLEncoder.encode(v) };
				HttpPost post = Http.addDefaultHeader((Http.post(url, "MS932", param)));
				KpiASyncTask kpiASync = new KpiASyncTask(this);
				kpiASync.execute(post);
			} catch ( Exception e) {
				Log.w("HCSDK", "KPI send (http post)" + e.getMessage());
				// Any failure while building or starting the request ends the cycle through the
				// success path, the same way as a null list.
				onEndASyncKpiSend(true);
			}
		} else {
			onEndASyncKpiSend(true);
		}
	}

	/**
	 * JSONデータの生成
	 * 
	 * @param data
	 *            送信データ
	 * @return JSONで記載した文字列
	 * @throws Exception
	 *             例外発生
	 */
	private String getJsonString(final DataKpiLog data) throws Exception {
		StringBuffer sb = new StringBuffer();
		String type = data.getTyped();

		// Each event type maps to a one-letter code: RUN→R, SINGLEPLAY→S, WELCOME→W. Any other
		// type returns null without building anything.
		if (type.equals("RUN")) {
			sb.append("{\"E\":\"R\",");
		} else if (type.equals("SINGLEPLAY")) {
			sb.append("{\"E\":\"S\",");
		} else if (type.equals("WELCOME")) {
			sb.append("{\"E\":\"W\",");
		} else {
			Log.e("HCSDK", "Kpi Data. unknown type. [" + type + "]");
			return null;
		}

		DLog.d("KPI: JSON data make. [" + type + "]");

		sb.append("\"U\":\"");
		// U holds the Base64 form of the 20-byte SHA-1 digest returned by PUDID.get.
		sb.append(Base64.encode(PUDID.get(context)));
		sb.append("\",");

		// V is a JSON array of "a" and the SDK level, for example ["a",19].
		sb.append("\"V\":[\"a\"," + Build.VERSION.SDK_INT + "],");
		sb.append("\"N\":\"");
		sb.append(android.os.Build.MODEL);
		sb.append("\",");

		sb.append("\"C\":\"");
		sb.append(DeviceInfo.getWanCarrierName(context));
		sb.append("\",");

		sb.append("\"W\":\"");
		String networkname = DeviceInfo.getActiveNetworkTypeName(context);
		// W holds the network type name only when it equals "wifi" ignoring case, and is an empty
		// string otherwise.
		if ((networkname != null) && (networkname.toLowerCase().equals("wifi"))) {
			sb.append(networkname);
		} else {
			sb.append("");
		}
		sb.append("\",");

		sb.append("\"G\":\"");
		sb.append(gameId);
		sb.append("\",");

		sb.append("\"L\":");
		if (data.isFlagOnline() == true) {
			sb.append("true,");
		} else {
			sb.append("false,");
		}

		// D is the record's epoch time in milliseconds, written as an unquoted number.
		sb.append("\"D\":" + data.getDateMilles() + ",");

		sb.append("\"H\":\"");
		if (data.getIxrorioId() != null) {
			// H is URL-encoded with MS932, and is empty when the id is null.
			String ixrorioId = URLEncoder.encode(data.getIxrorioId(), "MS932");
			DLog.d(ixrorioId);
			sb.append(ixrorioId);
		} else {
			sb.append("");
		}
		sb.append("\"}");

		return sb.toString();
	}

	/**
	 * byte配列を圧縮する。
	 * 
	 * @param src
	 *            圧縮対象
	 * @return 圧縮後byte配列
	 */
	private byte[] deflateByteArray(final byte[] src) {
		// Deflater uses the zlib format by default. The loop below drains the output 8 KB at a
		// time until finished, and end releases the deflater's native memory.
		Deflater deflater = new Deflater();
		deflater.setInput(src);
		deflater.finish();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024 * 8];
		while (!deflater.finished()) {
			int byteCount = deflater.deflate(buf);
			baos.write(buf, 0, byteCount);
		}
		deflater.end();
		return baos.toByteArray();
	}
}
