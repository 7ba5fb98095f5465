/*
 * Keeps a list of KPI log records in memory and persists it as one Java-serialized object in a
 * private app file. load reads the whole list back, disables records more than eight days old and
 * flags every loaded record as offline. add and addAll append to the list, creating it if needed,
 * and clear drops it to null. save writes the list, or deletes the file when the list is null, so
 * changes reach the file only after save is called.
 */
package jp.co.ixrorio.hcsdk.util.kpi;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import jp.co.ixrorio.hcsdk.util.DLog;

/**
 * kpi端末保存情報
 * 
 */
public class KpiLocalStore implements InterfaceKpi {

	/** ローカルストア：ファイル名 */
	protected static final String NAME_FILE_LOGS = "hgKLog";

	/** ローカルストア：KPIデータ群 */
	protected ArrayList<DataKpiLog> datas = null;

	/**
	 * Constractor
	 * 
	 * @param aContext コンテキスト
	 */
	public KpiLocalStore(final Context aContext) {
		context = aContext;
		datas = null;
	}

	/** 保存先コンテキスト */
	protected Context context;

	/**
	 * ローカルストアから値を取得する。
	 * 8日以上前のものは無効化する。
	 * 
	 * @return 取得の成否
	 */
	public boolean load() {
		// loadFromFile returns null when the file is missing or unreadable, so datas becomes null
		// and load reports false.
		datas = loadFromFile(context, NAME_FILE_LOGS);
		// Old records are disabled, not removed: they stay in getAll, and callers skip them by
		// checking isEnable.
		removeOldData(datas);
		if (datas != null) {
			for ( DataKpiLog unit : datas) {
				// Every record read back from the file is flagged as not online, which KpiSequence
				// sends as the L field.
				unit.setFlagOnline(false);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * ローカルストアへの保存の実行
	 * 
	 * @return 保存の成否
	 */
	public boolean save() {
		boolean is = true;
		if (datas == null) {
			try {
				// A null list means there is nothing to keep, so the file is deleted rather than
				// written empty.
				context.deleteFile(NAME_FILE_LOGS);
			} catch (Exception e) {
				// ファイルが存在しなくても無視して良い。
			}

		} else {
			is = saveToFile(context, NAME_FILE_LOGS, datas);
		}
		return is;
	}

	/**
	 * 保持しているKPIデータをすべて取得する。無効化されたデータも含む
	 * 
	 * @return KPIデータ
	 */
	public ArrayList<DataKpiLog> getAll() {
		// Returns the live list, not a copy, and returns null after clear or a failed load.
		return datas;
	}

	/**
	 * 引数のArrayListをKPIデータとして統合する。
	 * @param aDatas ArrayList
	 */
	public void addAll(final ArrayList<DataKpiLog> aDatas) {
		if (aDatas != null) {
			if (datas == null) {
				datas = new ArrayList<DataKpiLog>();
			}
			datas.addAll(aDatas);
		}
	}

	/**
	 * 1つのKPIデータを追加する
	 * @param aData 追加するKPIデータ
	 */
	public void add(final DataKpiLog aData) {
		if (datas == null) {
			datas = new ArrayList<DataKpiLog>();
		}
		datas.add(aData);
	}

	/**
	 * ArrayListを解放する
	 */
	public void clear() {
		if (datas != null) {
			datas.clear();
			// Setting the list to null, not just emptying it, makes the next save delete the file.
			datas = null;
		}
	}

	/**
	 * 8日以上前の日付のデータを無効化する。
	 * 
	 * @param aDatas
	 *            取込元データ
	 */
	protected void removeOldData(final ArrayList<DataKpiLog> aDatas) {
		// 8 days is 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms. A record dated exactly at the cutoff
		// stays enabled because the comparison is strict.
		long date8DaysAGo = System.currentTimeMillis() - 8L * 24L * 60L * 60L * 1000L;
		if (aDatas != null) {
			for ( DataKpiLog unit : aDatas) {
				if (unit.getDateMilles() < date8DaysAGo) {
					unit.setEnable(false);
				}
			}
		}
	}

	/**
	 * ファイル保存
	 * 
	 * @param context
	 *            コンテキスト
	 * @param aFileName
	 *            ファイル名
	 * @param aDatas
	 *            保存データ
	 * @return 保存成否
	 */
	protected boolean saveToFile(final Context context, final String aFileName, final ArrayList<DataKpiLog> aDatas) {
		boolean isAns = false;
		try (FileOutputStream fos = context.openFileOutput(aFileName, Context.MODE_PRIVATE)) {
			ObjectOutputStream outObject = new ObjectOutputStream(fos);
			// The whole list is written as one object and replaces the earlier file contents.
			outObject.writeObject(aDatas);
			fos.flush();
			fos.close();
			isAns = true;
		} catch (IOException e) {
			Log.e("FileWrite:finishDatas", e.getMessage());
		}
		return isAns;
	}

	/**
	 * 単一のファイルからKPIデータを取得
	 * 
	 * @param context
	 *            コンテキスト
	 * @param aFileName
	 *            ファイル名
	 * @return 取得結果
	 */
	@SuppressWarnings("unchecked")
    protected ArrayList<DataKpiLog> loadFromFile(final Context context, final String aFileName) {
		ArrayList<DataKpiLog> ans = null;
		try (FileInputStream fis = context.openFileInput(aFileName)) {
			ObjectInputStream inObject = new ObjectInputStream(fis);
			// The unchecked cast relies on the file having been written by saveToFile with an
			// ArrayList of DataKpiLog.
			ans = (ArrayList<DataKpiLog>) inObject.readObject();
			fis.close();

		} catch (IOException e) {
			// A missing file is the normal case when nothing is stored, so it is only logged at
			// debug level and the result stays null.
			DLog.d("FileRead:finishDatas", e.getMessage());
		} catch (ClassNotFoundException e) {
			Log.e("ClassNotFound", e.getMessage());
		}
		return ans;
	}
}
