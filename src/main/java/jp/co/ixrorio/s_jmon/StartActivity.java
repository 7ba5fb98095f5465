/*
 * Runs the game as a full-screen activity. onCreate loads resources through ResManager, creates
 * the SDK client hgApi, and adds a GLSurfaceView driven by a GLSurfaceViewEX renderer to the
 * GLFrame layout. Pause and resume go to both the renderer object and the GL view, touches go to
 * the renderer, and BACK is handled per scene. Static fields and helpers let game code start
 * login, score submission, game start and the SDK bar without an activity reference, so onCreate
 * must run before any of them. Dialog answers and SDK results come back as static flags such as
 * nDialogSelect, nDialogShowID and bDialogShow, and as scene switches on mGLSurfaceView.mScene.
 */
package jp.co.ixrorio.s_jmon;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.List;

import jp.co.ixrorio.hcsdk.api.DataAvatar;
import jp.co.ixrorio.hcsdk.api.DataWeather;
import jp.co.ixrorio.hcsdk.api.IxrorioAPI;
import jp.co.ixrorio.hcsdk.api.HgActivity;
import jp.co.ixrorio.hcsdk.api.InterfaceSdkCallback;

import scene.Define;
import scene.ResManager;

/************************************************
 * Activityクラス
 * SDK用
 ************************************************/
public class StartActivity extends HgActivity implements Define,
		InterfaceSdkCallback.CBSDKLogin, InterfaceSdkCallback.CBSDKLogout, InterfaceSdkCallback.CBSDKStartGame,
		InterfaceSdkCallback.CBSDKShop, InterfaceSdkCallback.CBSDKFinishGame,
		InterfaceSdkCallback.CBSDKImakore, InterfaceSdkCallback.CBSDKGetAvater, InterfaceSdkCallback.CBSDKGetWeather,
		InterfaceSdkCallback.CBSDKFeedImapiko,
		InterfaceSdkCallback.CBSDKAutoLogin ,InterfaceSdkCallback.CBSDKAnotherGame
{

	public static final int DEBUG = 0;			// デバッグ表示するか

	/**
	 * Set true at the end of onPause and false at the end of onResume; nothing else in this class
	 * reads it.
	 */
	public boolean bSuspend = false;			// サスペンドしたかどうか
	/**
	 * Created on the main looper in onCreate. fncShowIxrorioBar posts the splash-view removal
	 * through it, so that view change runs on the UI thread whichever thread calls the static
	 * method.
	 */
	public static Handler mHandler;				// ハンドラ

	/**
	 * Starts true and is cleared the first time fncShowIxrorioBar actually shows the bar, so the
	 * splash view is removed at most once; onCreate does not reset it.
	 */
	public static boolean splash_disp = true;	// スプラッシュ画面を表示中かどうか

	private GLSurfaceView mGLView;				// SurfaceView
	/**
	 * Used as the renderer of mGLView, not as a view. It is static so SDK callbacks and static
	 * helpers can switch scenes through its mScene.
	 */
	public static GLSurfaceViewEX mGLSurfaceView;		// 自作SurfaceViewクラス実体
	/**
	 * Static so the static helpers and dialog builders below can reach the activity; they all
	 * build on this reference.
	 */
	public static StartActivity pActivity;		// ActivityオブジェクトのポインタをSDKを簡単に使うようにpublic staticにしておく
	
	////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////
	//	SDKに関わる定義
	////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////
	private static final String GAME_ID = "YOUR_GAME_ID";		// ハンゲームに登録したGAME_ID
	private static final String GAME_KEY = "YOUR_GAME_KEY";	// ハンゲームに登録したGAME_KEY
	
	/**
	 * Null until onCreate builds it. The static SDK helpers dereference it without a check, so
	 * they may only run after onCreate.
	 */
	public static IxrorioAPI hgApi = null;		// ハンゲームAPI
	
	/**
	 * Score that onResultLogin submits when bSendScoreFlg is set and hgApi reports a login.
	 */
	public static int nSendScore = 0;			// 送りたいスコア
	/**
	 * Cleared at the end of every onResultLogin, so a pending score is tried against one login
	 * result only.
	 */
	public static boolean bSendScoreFlg = false;// スコア送信フラグ、true状態でのログインは成功時にデータ送信を行う
	
	/**
	 * While true, dispatchKeyEvent leaves BACK to the default handling. fncCallLogin sets it and
	 * onResultLogin clears it.
	 */
	public static boolean bIxrorioShow = false;				// ハンゲームバー利用中フラグ
	
	/// ダイアログ関係
    public static int nDialogSelect;		// どのダイアログが選択されたか。0→OK,1→Cancel 。ダイアログ関係では毎回値を初期化する
     
    /**
     * Set true only after a dialog's show() returns, and set false by either of its buttons; the
     * scene-1 BACK path does not touch it.
     */
    public static boolean bDialogShow = false;	// ダイアログが現在表示されているか
    /**
     * Written when a dialog is shown; dispatchKeyEvent also writes 1 for scene 1 without building
     * any dialog.
     */
    public static int nDialogShowID = 0;		// どのダイアログが表示されているか、1→ゲーム終了ダイアログ、2→ログイン確認ダイアログ
    
    /**
     * Set by fncGameStart and reset in onCreate; nothing in this class reads it.
     */
    public static boolean bGameStart = false;	// ゲームを開始したか
    ////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////
	
	/**
	 * Called when the activity is first created.
	 */
	//---------------------------------------------
	// 作成
	//---------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// 基本の作成
		super.onCreate(savedInstanceState);

		// ノータイトルバーにするために
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// フルスクリーンするために
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// サスペンド状態初期化
		bSuspend = false;
		// Must come before ResManager.getInstance(pActivity), which receives this static
		// reference.
		pActivity = this;
		
		// ダイアログ関係の初期化
		nDialogSelect = -1;
		// These dialog fields are static, so without this reset values left by an earlier instance
		// in the same process would carry over.
		bDialogShow = false;

		// アセットマネージャ初期化
		ResManager pRes = ResManager.getInstance(pActivity);
		// テクスチャ関係の初期化
		pRes.initRes();
		// サウンド読み込み
		pRes.LoadSound();

		// SDKの初期化
		// ハンゲームAPI
		hgApi = new IxrorioAPI(this, GAME_ID, GAME_KEY);
		// ハンゲームバーを非表示にしておく
		hgApi.hideIxrorioBar();
		
		// 自動ログイン完了通知の設定
    	hgApi.setOnAutoLoginCompleted( this );
		
    	// handler起動
		mHandler = new Handler(getMainLooper());

		// レイアウト設定
		setContentView(R.layout.main);
		// setContentView(R.layout.main) has to run first, or this lookup finds no GLFrame.
		FrameLayout frameLayout = findViewById(R.id.GLFrame);	// ViewGroupにGLViewを追加するためにViewGroupを取得する
		
		// GLViewのセットアップ
		mGLView = new GLSurfaceView(this);		// GLViewのインスタンスを作成する
		// The constructor receives this activity in both arguments.
		mGLSurfaceView = new GLSurfaceViewEX(this, this);	// インスタンスを作成
		// Asks for 5-bit red, 6-bit green and 5-bit blue with no alpha, a 16-bit depth buffer and
		// no stencil. GLSurfaceView requires the config chooser to be set before setRenderer, so
		// this order matters.
		mGLView.setEGLConfigChooser( 5, 6, 5, 0, 16, 0 );	// RGB565のを作成
		mGLView.setRenderer(mGLSurfaceView);				// 作成したRendererクラスをセットする
		
		frameLayout.addView(mGLView);				// レイアウトにGLView追加
		
		// 変数初期化
		nSendScore = 0;
		// Score and SDK-bar flags are static like the dialog flags, so they are reset on every
		// create.
		bSendScoreFlg = false;
		bIxrorioShow = false;
		
		bGameStart = false;
	}

	//---------------------------------------------
	// 開始
	//---------------------------------------------
	@Override
	public void onStart()
	{
		super.onStart();
	}

	//---------------------------------------------
	// 活性からポーズ状態
	//---------------------------------------------
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause()
	{
		super.onPause();

		// スレッドをサスペンド状態に
		mGLSurfaceView.fncSuspend();

		// The GL view pauses its render thread only after the renderer object has been told to
		// suspend; bSuspend is set last.
		mGLView.onPause();
		bSuspend = true;
	}

	//---------------------------------------------
	// ポーズ状態から活性になるときに呼ばれる
	//---------------------------------------------
	@Override
	public void onResume()
	{
		super.onResume();

		// スレッドをリジューム状態に
		mGLSurfaceView.fncResume();

		// Mirrors onPause: the renderer object resumes first, then the GL view's render thread.
		mGLView.onResume();
		bSuspend = false;
	}

	//---------------------------------------------
	// 不可視化される前の動作
	//---------------------------------------------
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	public void onStop()
	{
		super.onStop();
	}

	//---------------------------------------------
	// 不可視後の動作
	//---------------------------------------------
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onRestart()
	 */
	@Override
	public void onRestart()
	{
		super.onRestart();
	}

	//---------------------------------------------
	// 完全終了
	//---------------------------------------------
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		super.finish();
		finish();
		
		// Releases the ResManager singleton, then System.exit(-1) ends the whole process, so no
		// code in this class runs after this point.
		ResManager.releaseInstance();
		System.exit(-1);
	}

	////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////
	//	ボタンイベントハンドリング
	////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every touch goes to the renderer object and is reported as consumed, whatever the
		// renderer does with it.
		mGLSurfaceView.onTouchEvent(event);
		return true;
	}

	// 実機のボタンが押されたときに呼ばれる
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ハンゲームバーが有効以外の場合
		if(!bIxrorioShow){
			// ダウンイベントの場合
			if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK )
			{
				// Scene 0 falls through to the default BACK handling. Scene 1 records an automatic
				// OK for dialog 1, scene 2 opens the back-to-title dialog, and any other nonzero
				// scene just swallows the key.
				int nSceneNo = mGLSurfaceView.fncGetNowSceneNo();
				// シーン0以外ではBACKキーを消費する
				if(nSceneNo != 0){
					if(nSceneNo == 1){
						// ダイアログ表示する
						nDialogShowID = 1;		// ゲーム終了を確認するダイアログを表示するようにする
						// No dialog is built here. The fields are set as though dialog 1 had been
						// answered OK, and bDialogShow keeps its previous value.
						nDialogSelect = 0;		// 自動で、はいを選択される
					}else if(nSceneNo == 2){
						fncCreateToTitleDialog();
					}
					return true;
				}
			}
		}
		// 規定の処理を実施
		return super.dispatchKeyEvent(event);
	}

	//---------------------------------------------
	// 「ゲームを終了してタイトルに戻りますか?」ダイアログ表示
	//---------------------------------------------
	public void fncCreateToTitleDialog()
	{
		// Any exception while building or showing the dialog is swallowed. nDialogShowID and
		// bDialogShow then stay unchanged, and nDialogSelect stays -1.
		try{
			// Stays -1 until a button writes 0 for yes or 1 for no.
			nDialogSelect = -1;		// ダイアログ結果はいないにする
			// メッセージ送信ダイアログ作成
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(pActivity);
			
	        alertDialogBuilder.setTitle("確認");
	        alertDialogBuilder.setMessage("ゲームを終了して\nタイトルへ戻りますか？");
	        // OKの場合
	        alertDialogBuilder.setPositiveButton("はい",
	          new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					nDialogSelect = 0;	// OK
					
					bDialogShow = false;	// ダイアログが閉じたのでfalse化
				}
        	});
	        // Cancelの場合
	        alertDialogBuilder.setNegativeButton("いいえ",
	          new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					nDialogSelect = 1;	// Cancel
					
					bDialogShow = false;	// ダイアログが閉じたのでfalse化
				}
        	});
            // With cancel disabled, BACK cannot dismiss it either, so the dialog only closes
            // through a button, and that button writes nDialogSelect.
            alertDialogBuilder.setCancelable(false);// 画面外を触っても消えないようにする

            // ダイアログを表示
            alertDialogBuilder.create().show();
            
            // A click arrives through the UI thread's message queue, so when this runs on the UI
            // thread a listener cannot clear bDialogShow before it is set here. ID 1 is the same
            // value the scene-1 BACK path writes, so readers cannot tell the two apart.
            nDialogShowID = 1;		// ゲーム終了を確認するダイアログを表示するようにする
	        bDialogShow = true;		// ダイアログが表示されているようにする
		}catch(Exception e){
			System.out.print(" ");
		}
	}
	
	//---------------------------------------------
	// 機器がロックされているかを取得(trueだった場合はsuspend状態)
	//---------------------------------------------
	public boolean fncGetLockState() {
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// The lock state is queried fresh on every call; nothing here caches it.
		return keyguardManager.inKeyguardRestrictedInputMode();
	}
	
	////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////
	//	ここからSDK用関数群
	////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////
	
	// ハンゲームバーポップアップ表示
	public static void fncShowIxrorioBar(boolean _show)
	{
		// Each branch acts only when the SDK's own visibility differs from the request, so
		// repeating the same request does nothing.
		if( _show )
		{
			// ハンゲームバーを表示する
			if( !hgApi.isShowIxrorioBar() ){
				hgApi.showIxrorioBar();
				
				if(splash_disp){
					// スプラッシュ画面を非表示にする
					splash_disp=false;
					// splash_disp is cleared before posting, so a later show cannot queue a second
					// removal of the same view.
					mHandler.post(new Runnable(){
						@Override
						public void run() {
							View hgSplashKitView = pActivity.findViewById(R.id.hgSplashKitView);
							((ViewGroup)hgSplashKitView.getParent()).removeView(hgSplashKitView);
						}
					});
				}
			}
		}else{
			// ハンゲームバーを非表示にする
			if( hgApi.isShowIxrorioBar() ){
				hgApi.hideIxrorioBar();
			}
		}
    }
	
    // スコアを送る
	public static void fncSendScore(int _val)
	{
		// With location available, the SDK's longitude and latitude are added; otherwise the
		// shorter overload is used. In both calls the score fills the 6th and 10th string
		// arguments and every other numeric field is "0"; for example, _val 1250 sends "1250" in
		// both places.
		if(hgApi.isAvailableLocationInfo()){
			hgApi.finishGame(
					pActivity,
		        	"0",
		        	"0",
		        	"0",
		        	"0",
		        	"0",
		        	String.valueOf(_val),
		        	"0",
		        	"0",
		        	"0",
		        	String.valueOf(_val),
		        	"0",
		        	hgApi.getLocationLongitude(),
		        	hgApi.getLocationLatitude()
		        );
		}else{
			hgApi.finishGame(
					pActivity,
		        	"0",
		        	"0",
		        	"0",
		        	"0",
		        	"0",
		        	String.valueOf(_val),
		        	"0",
		        	"0",
		        	"0",
		        	String.valueOf(_val),
		        	"0"
		        );
		}
	}
	
	// ログインを呼ぶ 結果はonResultLoginで受け取る
	public static void fncCallLogin()
	{
		// The outcome arrives later in onResultLogin. bIxrorioShow is set right after the call, so
		// BACK is left to the default handling until that callback.
		hgApi.login(pActivity);
		
		bIxrorioShow = true;	// ハンゲームバーを表示にする
	}
	
	// ランチャー呼び出し(ログインと分割)
	public static void fncCallLuncher()
	{
		// When logged in, the SDK launcher opens; otherwise scene 0 is selected directly.
		if(hgApi.isLogin()){
			hgApi.callLuncher();
		}else{
			mGLSurfaceView.mScene.fncSetScene(0);
		}
	}

    // ゲーム開始 ログイン中はonResultGameStartでシーンを切り替える
	public static void fncGameStart()
	{
		// When logged in, the switch to scene 2 waits for onResultGameStart; when logged out, it
		// happens here. startSinglePlay is sent in both cases.
		if(hgApi.isLogin()){
			hgApi.startGame(pActivity);
		}else{
			mGLSurfaceView.mScene.fncSetScene(2);
		}
		// シングルプレイを開始したことを送る。
		hgApi.startSinglePlay();
		
		bGameStart = true;	// ゲームを開始したようにする
	}
    
	// 他ゲームを見る。
	public static void fncOpenGameList()
	{
		// The outcome comes back to onResultAnotherGame, which does nothing with it.
		hgApi.anotherGame(pActivity);
	}
	
	//---------------------------------------------
	// ログイン確認ダイアログ表示
	//---------------------------------------------
	public void fncCreateLoginDialog()
	{
		try{
			// Follows the same pattern as fncCreateToTitleDialog, but records nDialogShowID 2, so
			// the login prompt can be told apart from the exit prompt.
			nDialogSelect = -1;		// ダイアログ結果はいないにする
			// メッセージ送信ダイアログ作成
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(pActivity);
			
	        alertDialogBuilder.setTitle("確認");
	        alertDialogBuilder.setMessage("これはすごいスコアかも！\nハンゲームにログインで\nランキングが残せます！\n人気の無料ゲームが遊び放題の\nハンゲームにログインする");
	        // OKの場合
	        alertDialogBuilder.setPositiveButton("OK",
	          new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					nDialogSelect = 0;	// OK
					
					bDialogShow = false;	// ダイアログが閉じたのでfalse化
				}
        	});
	        // Cancelの場合
	        alertDialogBuilder.setNegativeButton("キャンセル",
	          new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					nDialogSelect = 1;	// Cancel
					
					bDialogShow = false;	// ダイアログが閉じたのでfalse化
				}
        	});
            alertDialogBuilder.setCancelable(false);// 画面外を触っても消えないようにする

            // ダイアログを表示
            alertDialogBuilder.create().show();
            
            nDialogShowID = 2;		// ログインを確認するダイアログを表示するようにする
	        bDialogShow = true;		// ダイアログが表示されているようにする
		}catch(Exception e){
			System.out.print(" ");
		}
	}
    
	//---------------------------------------------
	// ハンゲームへのログイン結果のコールバック
	//---------------------------------------------
	/*
	 * (non-Javadoc)
	 * @see jp.co.ixrorio.hcsdk.api.InterfaceSdkCallback.CBSDKLogin#onResultLogin(int, java.lang.String)
	 * responseCode		リクエスト結果区分
	 * errorMessage		エラーメッセージ
	 */
	@Override
	public void onResultLogin(int responseCode, String errorMessage) {
		// Runs for every result, success or failure. The bar is hidden and bIxrorioShow cleared,
		// so BACK goes back to dispatchKeyEvent's scene logic.
		fncShowIxrorioBar(false);
		bIxrorioShow = false;
		
		// ログイン成功かつ送信予定のスコアがある場合
		if(hgApi.isLogin() && bSendScoreFlg){
			// スコア送信
			fncSendScore(nSendScore);
			
			// ランチャー呼び出し
			fncCallLuncher();
		}
		
		// Cleared whether or not the score went out, so a failed login drops the pending score.
		// Success is judged by hgApi.isLogin(), not by responseCode.
		bSendScoreFlg = false;
	}
	
	
	
	//----------------------------------------------
	// ハンゲームへのログアウト結果のコールバック
	//---------------------------------------------
	/*
	 * (non-Javadoc)
	 * @see jp.co.ixrorio.hcsdk.api.InterfaceSdkCallback.CBSDKLogout#onResultLogout(int, java.lang.String)
     *  responseCode	リクエスト結果区分
     * errorMessage		エラーメッセージ
     */
	@Override
	public void onResultLogout(int responseCode, String errorMessage) {
	}

	//---------------------------------------------
	// 他のゲームコールバック
	//---------------------------------------------
	/* (non-Javadoc)
	 * @see jp.co.ixrorio.hcsdk.api.InterfaceSdkCallback.CBSDKAnotherGame#onResultAnotherGame(int, java.lang.String)
	 * responseCode		リクエスト結果区分
	 * errorMessage		エラーメッセージ
	 */
	@Override
	public void onResultAnotherGame(int responseCode, String errorMessage) {
	}

	//---------------------------------------------
	// ゲーム開始コールバック
	//---------------------------------------------
	/*
	 * (non-Javadoc)
	 * @see jp.co.ixrorio.hcsdk.api.InterfaceSdkCallback.CBSDKStartGame#onResultGameStart(int, java.lang.String, java.lang.String, java.lang.String)
	 * responseCode		リクエスト結果区分
	 * errorMessage		エラーメッセージ
	 * accCode			アカウンティングコード
	 * ticket			チケット番号
	 */
	@Override
	public void onResultGameStart(int responseCode, String errorMessage,
			String accCode, String ticket) 
	{
		// ゲームのシーンへ移す
		mGLSurfaceView.mScene.fncSetScene(2);

	}

	//---------------------------------------------
	// 始コレコールバック
	//---------------------------------------------
	/* (non-Javadoc)
	 * @see jp.co.ixrorio.hcsdk.api.InterfaceSdkCallback.CBSDKImakore#onResultImakore()
	 */
	@Override
	public void onResultImakore() {
	}

	//---------------------------------------------
	// フィードのコールバック
	//---------------------------------------------
	/* (non-Javadoc)
	 * @see jp.co.ixrorio.hcsdk.api.InterfaceSdkCallback.CBSDKFeedImapiko#onResultFeedImapiko(int, java.lang.String)
	 * responseCode		リクエスト結果区分
	 * errorMessage		エラーメッセージ
	 */
	@Override
	public void onResultFeedImapiko(int responseCode, String errorMessage) {
	}

	//---------------------------------------------
	// アバター取得コールバック
	//---------------------------------------------
	/* (non-Javadoc)
	 * @see jp.co.ixrorio.hcsdk.api.InterfaceSdkCallback.CBSDKGetAvater#onResultGetAvatar(int, java.lang.String, java.util.List)
	 * responseCode		リクエスト結果区分
	 * errorMessage		エラーメッセージ
	 *  avatarDatas アバター情報
	 */
	@Override
	public void onResultGetAvatar(int responseCode, String errorMessage,
			List<DataAvatar.Response> avatarDatas) {
	}

	//---------------------------------------------
	// 天気取得コールバック
	//---------------------------------------------
	/* (non-Javadoc)
	 * @see jp.co.ixrorio.hcsdk.api.InterfaceSdkCallback.CBSDKGetWeather#onResultGetWeather(int, java.lang.String, jp.co.ixrorio.hcsdk.api.DataWeather.Response)
	 * responseCode		リクエスト結果区分
	 * errorMessage		エラーメッセージ
	 * weatherData : 天気情報クラス
	 */
	@Override
	public void onResultGetWeather(int responseCode, String errorMessage,
			DataWeather.Response weatherData) {
	}

	//---------------------------------------------
	// ショップボタン処理コールバック
	//---------------------------------------------
	/*
	 * (non-Javadoc)
	 * @see jp.co.ixrorio.hcsdk.api.InterfaceSdkCallback.CBSDKShop#onResultShop(int, java.lang.String)
     * responseCode		リクエスト結果区分
     * errorMessage		エラーメッセージ
	 */
	@Override
	public void onResultShop(int responseCode, String errorMessage) {
	}

	//---------------------------------------------
	// スコアデータ送信結果コールバック
	//---------------------------------------------
	/*
	 * (non-Javadoc)
	 * @see jp.co.ixrorio.hcsdk.api.InterfaceSdkCallback.CBSDKFinishGame#onResultFinishGame(int, java.lang.String)
     * responseCode		リクエスト結果区分
     * errorMessage		エラーメッセージ
	 */
	@Override
	public void onResultFinishGame(int responseCode, String errorMessage) {
	}

	//---------------------------------------------
	// 自動ログイン完了コールバック
	//---------------------------------------------
	@Override
	public void onAutoLoginCompleted() {
	}

}
