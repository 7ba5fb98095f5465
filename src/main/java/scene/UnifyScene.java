/*
 * Runs an OpenGL ES scene system in two loading frames, then hands control to one active scene. On
 * the first draw call it uploads and shows the loading image and sets m_bLoading. The next run
 * call loads the other textures and the sounds, builds the title, help and game scenes, and
 * activates the title. After that, run, draw and touch calls go to the active scene. A scene
 * change asked for through fncSetScene takes effect at the start of the next run, before that
 * scene runs. Texture ids and sizes are stored in the ResManager singleton by loadBitmap.
 */
package scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.Log;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import jp.co.ixrorio.s_jmon.Graphics;
import jp.co.ixrorio.s_jmon.RunnableEx;
import jp.co.ixrorio.s_jmon.StartActivity;

public class UnifyScene implements RunnableEx, Define{
	
	//--------------------------
	//テクスチャ
	//--------------------------
	
	GL10 m_pGL10;				//Android参照用
	Context m_pContext;
	
	//----------------------------------
	//シーン系
	//----------------------------------
	boolean m_bLoading;
	int m_nSceneNo;
	/**
	 * -1 means no change is pending; 0 is title, 1 help and 2 game, matching the switch in
	 * fncChengeScene.
	 */
	int m_nNextSceneNo;
	/**
	 * Stays null until fncCreateScene runs; run and fncDraw test for null to tell the loading
	 * phase from normal play.
	 */
	RunnableEx m_pActiveScene;
	
	int m_nWidth;
	int m_nHeight;
	TitleScene m_pTitle;
	HelpScene m_pHelp;
	GameScene m_pGame;
	Graphics m_graphics;
	
	// コンストラクタ
	public UnifyScene(Context context, int _width, int _height)
	{
		//テクスチャ系の変数
		m_pContext = context;
		
		//ゲーム系の変数
		m_bLoading = false;
		m_nSceneNo = -1;
		m_nNextSceneNo = -1;
		m_pActiveScene = null;		// 実行シーン初期化
		m_nWidth = _width;
		m_nHeight = _height;
		
		m_pTitle = null;
		m_pHelp = null;
		m_pGame = null;
		
		//基本グラフィック系の変数
		m_graphics = new Graphics(null);
		m_graphics.fncSetWindowSize( m_nWidth, m_nHeight, 1.0f );
	}


	
	// 初期化体
	public void fncCreateScene(){
		//リソースの読み込み
		ResManager pRes = ResManager.getInstance();
		pRes.initRes();
		pRes.LoadSound();
		//画像の読み込み（0番のロード中イメージは読み込み済み）
		for(int i = 1;i < IMG_MAX;i++){
			// Uses m_pGL10, the GL handle that fncDraw stored during the loading frame, so this
			// needs that draw to have happened first.
			loadBitmap( m_pContext, m_pGL10, g_ImgID[i], i);
		}
		//各シーンの生成
		m_pTitle = new TitleScene( this, m_nWidth, m_nHeight );
		m_pHelp = new HelpScene( this, m_nWidth, m_nHeight );
		m_pGame = new GameScene( this, m_nWidth, m_nHeight );
		// 実行シーンの決定
		m_pActiveScene = m_pTitle;
		// Starts the title directly instead of through fncSetScene, so it is live on this first
		// run; m_nSceneNo is set to match.
		m_pActiveScene.fncStateInit();
		m_nSceneNo = 0;
		//ハンゲームのバーを表示
		StartActivity.fncShowIxrorioBar(true);
	}

	// アクティブシーン実行
	@Override
	public int run() {
		int nRet = 0;// 戻り値
		
		//ダイアログの操作処理
		if( StartActivity.nDialogSelect != -1 ){
			//終了ボタンの処理
			if(StartActivity.nDialogShowID == 1){
				//はい
				if( StartActivity.nDialogSelect == 0 )
				{
					//サウンドを停止
					ResManager pRes = ResManager.getInstance();
					pRes.fncStopSound(SE_S_BACKGROUND);
					//タイトルに戻る
					this.fncSetScene(0);
				}
			}
			//スコア送信の処理
			else if( StartActivity.nDialogShowID == 2)
			{
				//はい	
				if( StartActivity.nDialogSelect == 0 )
				{
					StartActivity.fncCallLogin();
					//ログイン終了後にスコアを送信
					StartActivity.bSendScoreFlg = true;
				}
				//いいえ
				else
				{
					StartActivity.fncCallLuncher();
				}
			}
			StartActivity.nDialogShowID = 0;
			StartActivity.nDialogSelect = -1;
		}
	
		// シーン更新
		if( m_pActiveScene != null )
		{
			// The pending change is applied before the scene runs, so a request made during a
			// scene's run takes effect on the next frame.
			fncChengeScene();
			nRet = m_pActiveScene.run();
		}
		else
		{
			// m_bLoading becomes true only after fncDraw has drawn the loading image, so the heavy
			// loading starts on the frame after that image has been drawn.
			if( m_bLoading )// ロード中イメージ表示後にリソース取得
			{
				fncCreateScene();
			}
		}

		return nRet;
	}
	
	// 描画処理
	@Override
	public void fncDraw(GL10 gl) {
		// 描画
		if( m_pActiveScene != null )
		{
			m_pActiveScene.fncDraw(gl);
		}
		else
		{
			// Runs only once; once m_bLoading is set, draw does nothing until the scenes exist.
			if( !m_bLoading )
			{
				m_pGL10 = gl;
				//ロード中イメージを読み込む
				loadBitmap( m_pContext, m_pGL10, g_ImgID[IMG_LOADING],IMG_LOADING);
				// 画面初期化
				gl.glClearColor(0f, 0f, 0f, 1f);
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
				//基本画面を描画
				ResManager pRes = ResManager.getInstance();
				m_graphics.fncDrawTexture( gl, pRes.m_img[IMG_LOADING],0, 0, 0,
						 1.0f,1.0f,0);
				//ロード中イメージを見せてから次のフレームで読み込む
				m_bLoading = true;
			}
		}
	}

	// タッチイベント
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// アクティブシーンにタッチを渡す
		if( m_pActiveScene != null )
		{
			m_pActiveScene.onTouchEvent(event);
		}
		
		// Always reports the event as consumed, even during loading.
		return true;
	}



	@Override
	public void fncStateInit() {
		
	}

	public void fncChengeScene(){
		//シーン切り替え要求がある場合
		if( m_nNextSceneNo != -1 ){
			
			//この時点のシーンをアクティブにする
			m_nSceneNo = m_nNextSceneNo;
			
			// A value other than 0, 1 or 2 keeps the current scene but still reinitialises it and
			// clears the request.
			switch( m_nSceneNo )
			{
			case 0:	//タイトル
				m_pActiveScene = m_pTitle;
				//ハンゲームバーを有効化
				StartActivity.fncShowIxrorioBar(true);
				break;
			case 1:	//ヘルプ
				m_pActiveScene = m_pHelp;
				//ハンゲームバーを無効化
				StartActivity.fncShowIxrorioBar(false);
				break;
			case 2:	//ゲーム
				m_pActiveScene = m_pGame;
				//ハンゲームバーを無効化
				StartActivity.fncShowIxrorioBar(false);
				break;
			}
			//状態を初期化
			m_pActiveScene.fncStateInit();
			//状態を戻す
			m_nNextSceneNo = -1;
		}
	}
	
	public void fncSetScene( int _next )
	{
		m_nNextSceneNo = _next;
	}
	
	public int fncGetNowSceneNo()
	{
		return m_nSceneNo;
	}
	
	/**
	 * Uploads every image from index 0 to IMG_MAX-1 again into the given GL, giving each one a new
	 * texture name.
	 */
	public void ReLoadBitmap( GL10 gl){
		for(int i = 0;i < IMG_MAX;i++){
			loadBitmap( m_pContext, gl, g_ImgID[i],i);
		}
	}
	
	/**
	 * Loads a bitmap into OpenGL, sets up the common texture parameters
	 * and stores the texture ID and size in the resource manager.
     */
    private int loadBitmap(Context context, GL10 gl,
                            int resourceId,int imgIdx) {
        // Stays -1 when context or gl is null; in that case nothing is uploaded and the ResManager
        // entry is left as it was.
        int textureName = -1;
        if (context != null && gl != null) {
        	int[] mTextureNameWorkspace = new int[1];
        	int[] mCropWorkspace = new int[4];
        	BitmapFactory.Options sBitmapOptions = new BitmapFactory.Options(); 
        	sBitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        	
                gl.glGenTextures(1, mTextureNameWorkspace, 0);
                textureName = mTextureNameWorkspace[0];
                gl.glBindTexture(GL10.GL_TEXTURE_2D, textureName);
                
                // Nearest filtering for minification and linear for magnification, clamped at the
                // edges; REPLACE mode makes texels ignore the current colour.
                gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                                GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST); 
                gl.glTexParameterf(GL10.GL_TEXTURE_2D,
                                GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR); 
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, 
                                GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE); 
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, 
                                GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE); 
                gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,GL10.GL_REPLACE);
                
        		InputStream is = context.getResources()
                        .openRawResource(resourceId);
        		Bitmap bitmap;
		        try { 
		        	bitmap = BitmapFactory.decodeStream(is,null,sBitmapOptions); 
		        } 
		        finally { 
		                try { 
		                        is.close();
		                } catch(IOException e) { 
		                	// Ignore.
		                } 
		        }
                
                // Uploads mip level 0; the bitmap is read again below for its size, so it is
                // recycled only after that.
                GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
                
                //エラー情報の取得
                GLGetGrror( gl, imgIdx );
                
                ResManager pRes = ResManager.getInstance();
                pRes.m_img[imgIdx].setTextureID(textureName);
	       	 	pRes.m_img[imgIdx].n_Width = bitmap.getWidth();	//テクスチャの幅
	       	 	pRes.m_img[imgIdx].n_Height = bitmap.getHeight();	//テクスチャの高さ
	       	 
	       	 	// The crop rectangle is x, y, width, height; a negative height starting at the
	       	 	// bottom row flips the image vertically. For example, a 64×32 bitmap gives {0, 32,
	       	 	// 64, -32}.
	       	 	mCropWorkspace[0] = 0;
	       	 	mCropWorkspace[1] = bitmap.getHeight();
	       	 	mCropWorkspace[2] = bitmap.getWidth();
	       	 	mCropWorkspace[3] = -bitmap.getHeight();
	       	 	bitmap.recycle();
       	 
	       	 	((GL11) gl).glTexParameteriv(GL10.GL_TEXTURE_2D, 
			                GL11Ext.GL_TEXTURE_CROP_RECT_OES, mCropWorkspace, 0);
                        
        }
        return textureName;
    }
    
    //-------------------------------------
    //glのエラー報告
    //-------------------------------------
    private void GLGetGrror(GL10 gl,int _no){
    	// Reads one pending error flag and logs its name with the image index.
    	int error = gl.glGetError(); 
    	if( error != GL10.GL_NO_ERROR ){
    		if( error == GL10.GL_INVALID_ENUM ){
    			Log.d("MyTag(DEBUG)", "loadBitmap:GL_INVALID_ENUM" + _no);
    		} else if( error == GL10.GL_INVALID_VALUE ){
    			Log.d("MyTag(DEBUG)", "loadBitmap:GL_INVALID_VALUE" + _no);
    		} else if( error == GL10.GL_INVALID_OPERATION ){
    			Log.d("MyTag(DEBUG)", "loadBitmap:GL_INVALID_OPERATION" + _no);
    		} else if( error == GL10.GL_OUT_OF_MEMORY ){
    			Log.d("MyTag(DEBUG)", "loadBitmap:GL_OUT_OF_MEMORY" + _no);
    		} else {
    			Log.d("MyTag(DEBUG)", "loadBitmap:other" + _no);
    		}
    	}
    }
}
