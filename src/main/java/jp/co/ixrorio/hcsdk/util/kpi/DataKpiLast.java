/*
 * Keeps, for each KPI type, the day it was last sent as a yyyyMMdd string in a private preference
 * file under that type's key. isExistToday compares that string with today's, and update
 * overwrites it.
 */
package jp.co.ixrorio.hcsdk.util.kpi;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 種別ごとの最終送信日(アプリのプリファレンスに保存)
 */
public class DataKpiLast {

	/** プリファレンス名 */
	private static final String NAME_PREF = "hgKLast";

	/** 保存先 */
	private SharedPreferences pref;

	/**
	 * コンストラクタ
	 * 
	 * @param aContext コンテキスト
	 */
	public DataKpiLast(final Context aContext) {
		pref = aContext.getSharedPreferences(NAME_PREF, Context.MODE_PRIVATE);
	}

	/**
	 * 今日すでに送信した種別か
	 * 
	 * @param aTyped 種別
	 * @return 今日送信済みならtrue
	 */
	public boolean isExistToday(final String aTyped) {
		// A type that was never sent has no stored string, so getString gives null and the
		// comparison is false.
		return today().equals(pref.getString(aTyped, null));
	}

	/**
	 * 種別の最終送信日を今日にする
	 * 
	 * @param aTyped 種別
	 */
	public void update(final String aTyped) {
		pref.edit().putString(aTyped, today()).commit();
	}

	/** 今日の日付 */
	private static String today() {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}
}
