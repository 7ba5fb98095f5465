/*
 * A class-locked flag lets one KPI sequence run at a time. After a successful setWork, unsetWork
 * must follow, or every later setWork fails.
 */
package jp.co.ixrorio.hcsdk.util.kpi;

/**
 * KPIシーケンスの排他(同時に1つだけ)
 */
public class Exclusive {

	/** シーケンス実行中か */
	private static boolean work = false;

	/**
	 * 実行中にする
	 * 
	 * @return 実行中にできたらtrue、すでに実行中ならfalse
	 */
	public static synchronized boolean setWork() {
		if (work) {
			return false;
		}
		work = true;
		return true;
	}

	/**
	 * 実行中を解除する
	 */
	public static synchronized void unsetWork() {
		work = false;
	}
}
