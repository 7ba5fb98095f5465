package jp.co.ixrorio.hcsdk.api;

import android.graphics.Bitmap;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import java.util.List;

/**
 *  HCSdk External API Markii用コールバックインタフェース
 *  
 */
public interface InterfaceSdkCallback {
	/**
	 * Result=OK
	 * @category Result
	 */
	public static final int R_OK = 1;
	/**
	 * 未入会
	 * @category Result
	 */
	public static final int R_NOENTRY = 2;
	/**
	 * 既入会
	 * @category Result
	 */
	public static final int R_ALREADYENTRY = 3;
	/**
	 * 要求エラー
	 * @category Result
	 */
	public static final int R_REQUESTERR = 4;
	/**
	 * チケットエラー
	 * @category Result
	 */
	public static final int R_TICKETERR = 5;
	/**
	 * 課金上限エラー
	 * @category Result
	 */
	public static final int R_PAYLIMITERR = 6;
	/**
	 * シーケンス番号エラー
	 * @category Result
	 */
	public static final int R_SEQNUMERR = 7;
	/**
	 * メンテ
	 * @category Result
	 */
	public static final int R_MAINTE = 8;
	/**
	 * サーバーエラー
	 * @category Result
	 */
	public static final int R_SERVERERR = 9;
	/**
	 * 未ログイン
	 * @category Result
	 */
	public static final int R_NOLOGIN = 10;
	/**
	 * API接続エラー
	 * @category Result
	 */
	public static final int R_CONNECTERR = 51;
	/**
	 * ユーザーキャンセル
	 * @category Result
	 */
	public static final int R_USERCANCEL = 52;

	/**
	 * Nested interfaces are implicitly public and static, so implementers can name them as
	 * InterfaceSdkCallback.CBSDKAutoLogin and so on. Unlike the other callbacks, this one carries
	 * no result code or message. Completion is signalled only by the call itself.
	 */
	interface CBSDKAutoLogin {
		void onAutoLoginCompleted();
	}

	/**
	 * ログインコールバック
	 * @category Callback
	 */
	interface CBSDKLogin {
		/**
		 * ログイン完了通知
		 * @param result
		 * - InterfaceSdkCallback.R_OK
		 * - InterfaceSdkCallback.R_NOENTRY
		 * - InterfaceSdkCallback.R_ALREADYENTRY
		 * - InterfaceSdkCallback.R_REQUESTERR
		 * - InterfaceSdkCallback.R_TICKETERR
		 * - InterfaceSdkCallback.R_PAYLIMITERR
		 * - InterfaceSdkCallback.R_MAINTE
		 * - InterfaceSdkCallback.R_SERVERERR
		 * - InterfaceSdkCallback.R_CONNECTERR
		 * - InterfaceSdkCallback.R_USERCANCEL
		 * @param message
		 */
		void onResultLogin(int result, String message);
	}

	/**
	 * ログアウトコールバック
	 * @category Callback
	 */
	interface CBSDKLogout {
		/**
		 * ログアウト要求結果通知
		 * @param result 
		 * - InterfaceSdkCallback.R_OK
		 * - InterfaceSdkCallback.R_MAINTE
		 * - InterfaceSdkCallback.R_SERVERERR
		 * - InterfaceSdkCallback.R_CONNECTERR
		 * @param message
		 */
		void onResultLogout(int result, String message);
	}

	/** SDK公開サイトを RootView 上に構築した際に、遷移先にJavaScriptの処理を結びつける場合のコールバック
	 * @category Callback
	 */
	interface CBSDKWebJs {
		/**
		 * JavaScriptのアラート表示
		 * @param view - Markii
		 * @param url - SDK公開サイトのURL
		 * @param message - JavaScriptで出力されてきたアラート用テキスト
		 * @param result - Dialog を構成し、 OK or キャンセルが選択された場合、 result.confirm() or result.cancel() でJavaScript側にも反映させる
		 * @return true : IxrorioSdkが処理
		 *  false : 通常のalertダイアログ表示
		 */
		boolean onJsAlert(WebView view, String url, String message, JsResult result);

		/**
		 * JavaScriptの確認表示
		 * @param view - Markii
		 * @param url - SDK公開サイトのURL
		 * @param message - JavaScriptで出力されてきたアラート用テキスト
		 * @param result - Dialog を構成し、 OK or キャンセルが選択された場合、 result.confirm() or result.cancel() でJavaScript側にも反映させる
		 * @return true : IxrorioSdkが処理
		 *  false : 通常のalertダイアログ表示
		 */
		boolean onJsConfirm(WebView view, String url, String message,
				JsResult result);

		/**
		 * JavaScriptの入力ダイアログ
		 * @param view - Markii
		 * @param url - SDK公開サイトのURL
		 * @param message - JavaScriptで出力されてきたアラート用テキスト
		 * @param defaultValue - JavaScriptで出力されてきた入力サンプルテキスト
		 * @param result - Dialog を構成し、 OK or キャンセルが選択された場合、入力された文字列に対して result.confirm(string) or result.cancel() でJavaScript側にも反映させる
		 * @return true : IxrorioSdkが処理
		 *  false : 通常のalertダイアログ表示
		 */
		boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
				JsPromptResult result);
	}

	/** SDK公開サイトを RootView 上に構築した際に、遷移先のWebViewのステータスを受け取るコールバック
	 * @category Callback
	 */
	interface CBSDKWebPage {
		/**
		 * WebViewの表示ページが開始し、最初のデータ受信が開始したときに呼ばれる。
		 * @param view - Markii
		 * @param url - 遷移先のURL
		 * @param favicon - 現在の favIcon
		 */
		void onPageStarted(WebView view, String url, Bitmap favicon);

		/**
		 * 表示ページの遷移完了したときに呼ばれる。画像などの外部ファイルを読み込む前に呼ばれることがある。
		 * @param view - Markii
		 * @param url - 遷移先のURL
		 */
		void onPageFinished(WebView view, String url);

		/**
		 * 受信エラーが起きたときに呼び出される。フレームの読み込みでエラーに会ってもこのメソッドが呼ばれる
		 * @param view - Markii
		 * @param errorCode
		 * @param description - エラー文
		 * @param failingUrl - 読み込みをしようとした失敗したURL
		 */
		void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
	}

	/** SDK公開サイトを RootView 上に構築した際に、遷移先のWebViewのステータスを受け取るコールバック
	 * @category Callback
	 */
	interface CBSDKWeb {
		/**
		 * ProgessBar が読み込みの進行状況を表示する
		 * @param view - Markii
		 * @param newProgress - 0 - 100 で現在の読み込み進行状況を表す (ぴったり100%になるまでに、画面のレイアウトが動くため100%のときに出ているとは限らない)
		 */
		void onProgressChanged(WebView view, int newProgress);

		/** プログレスバーの表示設定する。
		 * 
		 * <ul>
		 * <li>指定可能な値は View クラスが提供する定数
		 * <li>View.VISIBLE :表示状態
		 * <li>View.INVISIBLE :非表示状態
		 * <li>View.GONE :非表示かつサイズ調整を伴う (ProgessBar の場合、サイズ調整されないため INVISIBLE と同等の動作)
		 * </ul>
		 * @param visibility
		 */
		void setVisibilityProgessBar(int visibility);

	}
	
	/** @category Callback (For FG)
	 */
	interface CBSDKFGProgress {		
		/** プログレスバーの表示設定する。
		 * 
		 * <ul>
		 * <li>指定可能な値は View クラスが提供する定数
		 * <li>View.VISIBLE :表示状態
		 * <li>View.INVISIBLE :非表示状態
		 * <li>View.GONE :非表示かつサイズ調整を伴う (ProgessBar の場合、サイズ調整されないため INVISIBLE と同等の動作)
		 * </ul>
		 * @param visibility
		 */
		void setVisibilityFgProgessBar(int visibility);
		
		/**
		 * ProgessBar が読み込みの進行状況を表示する
		 * @param newProgress - 0 - 100 で現在の読み込み進行状況を表す (ぴったり100%になるまでに、画面のレイアウトが動くため100%のときに出ているとは限らない)
		 */
		void onFgProgressChanged(int newProgress);		
	}
	
	/**
	 * ランチャー
	 * @category Callback (For SPL)
	 */
	interface CBSDKLauncher {
		/** ランチャー用ダイアログの結果通知
		 * @param launchCount
		 */
		void onResultLauncherDialog(int launchCount);
	}
	
	
	/**
	 * The result is one of the R_ codes listed below. The list includes R_NOLOGIN, which the login
	 * callback never reports. argString is a JSON-formatted string that the receiver must parse
	 * itself.
	 */
	interface CBSDKStartGame{
	    /**
	     * ゲーム起動完了通知
	     * @param result
	     * - InterfaceSdkCallback.R_OK
	     * - InterfaceSdkCallback.R_ALREADYENTRY
	     * - InterfaceSdkCallback.R_REQUESTERR
	     * - InterfaceSdkCallback.R_MAINTE
	     * - InterfaceSdkCallback.R_SERVERERR
	     * - InterfaceSdkCallback.R_NOLOGIN
	     * - InterfaceSdkCallback.R_CONNECTERR
	     * @param sessionURL
	     * @param argString (JSONフォーマット)
	     * @param message
	     */
	    void onResultGameStart(int result, String sessionURL, String argString, String message);
	}
	
	/**
	 * The documented results include R_NOENTRY but not R_SERVERERR or R_TICKETERR. Each callback
	 * documents its own subset of R_ codes, so receivers should not assume every code can arrive.
	 */
	interface CBSDKFinishGame{
	    /**
	     * ゲーム終了通知
	     * @param result
	     * - InterfaceSdkCallback.R_OK
	     * - InterfaceSdkCallback.R_NOENTRY
	     * - InterfaceSdkCallback.R_REQUESTERR
	     * - InterfaceSdkCallback.R_MAINTE
	     * - InterfaceSdkCallback.R_NOLOGIN
	     * - InterfaceSdkCallback.R_CONNECTERR
	     * @param message
	     */
	    void onResultFinishGame(int result, String message);
	}
	
	/**
	 * 遊びの履歴-APIコールバック
	 *
	 */
	interface CBSDKFeedImapiko {
		/**
		 * 遊びの履歴通知完了通知
		 * @param result 
		 * - InterfaceSdkCallback.R_OK
		 * - InterfaceSdkCallback.R_REQUESTERR
		 * - InterfaceSdkCallback.R_TICKETERR
		 * - InterfaceSdkCallback.R_NOLOGIN
		 * - InterfaceSdkCallback.R_CONNECTERR
		 * @param message
		 */
		void onResultFeedImapiko(int result, String message);
	}
	
	/**
	 * 今KORE-APIコールバック
	 *
	 */
	interface CBSDKImakore {
		/**
		 * 今KORE通知完了通知
		 */
		void onResultImakore();
	}
	
	/**
	 * ショップ-APIコールバック
	 *
	 */
	interface CBSDKShop {
		/**
		 * ショップを開いた通知
		 * @param result 
		 * - InterfaceSdkCallback.R_OK
		 * - InterfaceSdkCallback.R_REQUESTERR
		 * - InterfaceSdkCallback.R_TICKETERR
		 * - InterfaceSdkCallback.R_NOLOGIN
		 * - InterfaceSdkCallback.R_CONNECTERR
		 * @param message
		 */
		void onResultShop(int result, String message);
	}
	
	/**
	 * ログアウトダイアログコールバック
	 */
	interface CBSDKLogoutDialog {
		/**
		 * ログアウトダイアログが表示の状態に入った通知
		 * @param ixrorio アプリケーションインタフェース
		 */
		void showLogoutDialog(InterfaceIxrorioApi ixrorio);
	}
	
    
    /**
     * weather is typed as DataWeather.Response. Its fields are meaningful only when result is
     * R_OK.
     */
    interface CBSDKGetWeather {
        /**
         * 天気-API(取得)コールバック
         * @param result 
         * - InterfaceSdkCallback.R_OK
         * - InterfaceSdkCallback.R_REQUESTERR
         * - InterfaceSdkCallback.R_TICKETERR
         * - InterfaceSdkCallback.R_NOLOGIN
         * - InterfaceSdkCallback.R_CONNECTERR
         * @param message
         * @param weather
         */
        void onResultGetWeather(int result, String message, DataWeather.Response weather);
    }
	
	/**
	 * アバター-API(取得)コールバック
	 */
	interface CBSDKGetAvater {
		/**
		 * アバター取得結果通知
		 * @param result 
		 * - InterfaceSdkCallback.R_OK
		 * - InterfaceSdkCallback.R_CONNECTERR
		 * @param message
		 * @param avatars アバターレスポンスのリスト。
		 */			
		void onResultGetAvatar(int result, String message, List<DataAvatar.Response> avatars);
	}	
	
    /**
     * This callback can report any of the listed R_ codes, from request and ticket errors through
     * R_CONNECTERR. Receivers should handle each listed code rather than treat everything other
     * than R_OK the same way.
     */
    interface CBSDKAnotherGame {
        /**
         * 別のゲームを開く(ゲーム見学)-APIコールバック
         * @param result 
         * - InterfaceSdkCallback.R_OK
         * - InterfaceSdkCallback.R_REQUESTERR
         * - InterfaceSdkCallback.R_TICKETERR
         * - InterfaceSdkCallback.R_MAINTE
         * - InterfaceSdkCallback.R_SERVERERR
         * - InterfaceSdkCallback.R_NOLOGIN
         * - InterfaceSdkCallback.R_CONNECTERR
         * @param message
         */
        void onResultAnotherGame(int result, String message);
    }	
}
