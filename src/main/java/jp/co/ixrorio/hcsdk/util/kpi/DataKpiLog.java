/*
 * Holds one KPI event: its type, creation time in milliseconds, member ID or null, and two flags
 * the sending code can change. It is Serializable, so it can be written with object streams.
 */
package jp.co.ixrorio.hcsdk.util.kpi;

import java.io.Serializable;

/**
 * KPIデータ1件(ストアにはObjectStreamで書かれる)
 */
public class DataKpiLog implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 種別：RUN、SINGLEPLAY、WELCOME */
	private String typed;

	/** 発生日時(ms) */
	private long dateMilles;

	/** 発生時に送信を試みたものか(ストアから読み直したものはfalse) */
	private boolean flagOnline;

	/** 送信対象か(8日以上前のものはfalse) */
	private boolean enable;

	/** ログイン中の会員ID、未ログインならnull */
	private String ixrorioId;

	/**
	 * コンストラクタ
	 * 
	 * @param aTyped 種別
	 * @param aIxrorioId 会員ID
	 */
	public DataKpiLog(final String aTyped, final String aIxrorioId) {
		typed = aTyped;
		// The time is taken at construction, so an entry's age counts from when it was made. The
		// test shifts this field by reflection to make older entries.
		dateMilles = System.currentTimeMillis();
		flagOnline = true;
		enable = true;
		ixrorioId = aIxrorioId;
	}

	public String getTyped() {
		return typed;
	}

	public long getDateMilles() {
		return dateMilles;
	}

	public boolean isFlagOnline() {
		return flagOnline;
	}

	public void setFlagOnline(final boolean aFlag) {
		flagOnline = aFlag;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(final boolean aEnable) {
		enable = aEnable;
	}

	public String getIxrorioId() {
		return ixrorioId;
	}
}
