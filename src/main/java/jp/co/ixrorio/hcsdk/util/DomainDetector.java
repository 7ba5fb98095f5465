package jp.co.ixrorio.hcsdk.util;

/**
 * 接続先ドメインの判定
 */
public class DomainDetector {

	/** インスタンス */
	private static final DomainDetector instance = new DomainDetector();

	/**
	 * インスタンス取得
	 * 
	 * @return インスタンス
	 */
	public static DomainDetector getInstance() {
		// One shared instance, created when the class loads; the class keeps no state.
		return instance;
	}

	/**
	 * 本番ドメインへ接続するか。Alphaへ切り替える設定はないので常に本番
	 * 
	 * @return 本番ならtrue
	 */
	public boolean isReal() {
		return true;
	}
}
