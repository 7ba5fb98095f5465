/*
 * Reuses KpiLocalStore and hands the parent a ContextWrapper that overrides openFileInput,
 * openFileOutput and deleteFile. Those by-name calls therefore resolve to files in a folder on
 * external storage. A lock file in the same folder marks the store as held. lock creates that file
 * and fails if it already exists, and release deletes it only when this instance created it.
 */
package jp.co.ixrorio.hcsdk.util.kpi;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * kpi共有保存情報
 * プラットフォームのゲームが共有する外部ストレージのファイルに、ローカルストアと同じ未送信データを保存する。
 */
public class KpiExternalStore extends KpiLocalStore {

	/** 共有ストア：フォルダ名 */
	private static final String NAME_DIR = "hcsdk";

	/** 共有ストア：ロックファイル名 */
	private static final String NAME_FILE_LOCK = "hgKLog.lock";

	/** ロックを取得しているか */
	private boolean locked = false;

	/**
	 * Constractor
	 * ローカルストアの読み書きと削除を、共有フォルダのファイルへ向ける。
	 * 
	 * @param aContext コンテキスト
	 */
	public KpiExternalStore(final Context aContext) {
		super(new ContextWrapper(aContext) {
			@Override
			public FileInputStream openFileInput(final String name) throws FileNotFoundException {
				return new FileInputStream(file(name));
			}

			@Override
			public FileOutputStream openFileOutput(final String name, final int mode) throws FileNotFoundException {
				// The mode argument is ignored, and FileOutputStream truncates the file. The
				// folder is made first because it may not exist yet.
				file(name).getParentFile().mkdirs();
				return new FileOutputStream(file(name));
			}

			@Override
			public boolean deleteFile(final String name) {
				return file(name).delete();
			}
		});
	}

	/**
	 * 共有フォルダのファイル
	 * 
	 * @param aFileName ファイル名
	 * @return ファイル
	 */
	private static File file(final String aFileName) {
		return new File(new File(Environment.getExternalStorageDirectory(), NAME_DIR), aFileName);
	}

	/**
	 * 共有ストアのロックを取る。外部ストレージがマウントされていないか、他が取得中なら取れない。
	 * 
	 * @return 取得の成否
	 */
	public boolean lock() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return false;
		}
		File lockFile = file(NAME_FILE_LOCK);
		lockFile.getParentFile().mkdirs();
		try {
			// createNewFile is atomic and returns false when the lock file already exists, so a
			// second holder cannot take the lock.
			locked = lockFile.createNewFile();
		} catch (IOException e) {
			locked = false;
		}
		return locked;
	}

	/**
	 * @return ロックを取得しているか
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * 取得しているロックを解放する
	 */
	public void release() {
		if (locked) {
			file(NAME_FILE_LOCK).delete();
			locked = false;
		}
	}
}
