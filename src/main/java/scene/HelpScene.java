/*
 * Shows the help screen. fncDraw paints the title backdrop and its buttons, lays the help image
 * over them 35 units higher, then draws a start button at 180,430. Each run() copies the touch
 * points from onTouchEvent into the Wk fields, clears the raw ones and lets fncProc handle that
 * button. A release inside it calls StartActivity.fncGameStart. Input is handled only while
 * StartActivity.bGameStart is false, a flag that GameScene.run clears every frame.
 */
package scene;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import jp.co.ixrorio.s_jmon.Graphics;
import jp.co.ixrorio.s_jmon.RunnableEx;
import jp.co.ixrorio.s_jmon.StartActivity;

public class HelpScene implements RunnableEx, Define {

	private final String TAG = "HelpScene";

	private  float m_fScale;	// 必要なサイズに合わせて拡大

	private short 				m_nStep;
	/**
	 * 0 or 1; fncDraw adds it to IMG_START to pick the pressed look.
	 */
	private short 				m_nButtonState1;

	private Graphics m_graphics;		/* 描画サポートするGraphicsクラスインスタンス */
	private UnifyScene m_pApp;
	public ResManager		pRes;

	//  実タッチ座標
	public int m_nTouchInX;
	public int m_nTouchInY;
	public int m_nTouchMoveX;
	public int m_nTouchMoveY;
	public int m_nTouchOutX;
	public int m_nTouchOutY;
	public int m_nTouchRemX;
	public int m_nTouchRemY;

	//  加工タッチ座標
	public int m_nTouchInXWk;
	public int m_nTouchInYWk;
	public int m_nTouchMoveXWk;
	public int m_nTouchMoveYWk;
	public int m_nTouchOutXWk;
	public int m_nTouchOutYWk;

	public HelpScene(UnifyScene _app, int _width, int _height) {

		m_pApp = _app;
		m_graphics = new Graphics(null);
		m_graphics.fncSetWindowSize(_width,_height,1.0f);

		m_nTouchInX = -999;
		m_nTouchInY = -999;
		m_nTouchMoveX = -999;
		m_nTouchMoveY = -999;
		m_nTouchOutX = -999;
		m_nTouchOutY = -999;
		m_nTouchRemX = -999;
		m_nTouchRemY = -999;

		m_nTouchInXWk = -999;
		m_nTouchInYWk = -999;
		m_nTouchMoveXWk = -999;
		m_nTouchMoveYWk = -999;
		m_nTouchOutXWk = -999;
		m_nTouchOutYWk = -999;

		m_nStep = 0;
		m_nButtonState1 = 0;

		//  リソースマネージャ取得
		pRes = ResManager.getInstance();
	}

	/**
	 * Leaves the button state alone; fncProc recomputes it every frame while bGameStart is false.
	 */
	@Override
	public void fncStateInit() {
	}



	//==================================
	// スレッド処理
	//==================================
	@Override
	public int run() {

		// Same consume-once copy as GameScene.run, so a release reaches fncProc for one frame
		// only. Always returns 0.
		m_nTouchInXWk = m_nTouchInX;
		m_nTouchInYWk = m_nTouchInY;
		m_nTouchMoveXWk = m_nTouchMoveX;
		m_nTouchMoveYWk = m_nTouchMoveY;
		m_nTouchOutXWk = m_nTouchOutX;
		m_nTouchOutYWk = m_nTouchOutY;
		m_nTouchInX = -999;
		m_nTouchInY = -999;
		m_nTouchMoveX = -999;
		m_nTouchMoveY = -999;
		m_nTouchOutX = -999;
		m_nTouchOutY = -999;

		fncProc();

		return 0;
	}	



	//================================
	// 描画処理
	//================================
	@Override
	public void fncDraw(GL10 gl) {

		// 画面ｸﾘｱ 
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		//============================================
		//  操作説明
		//============================================
		m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_TITLE], 0, 0, 0, 1.0f, 1.0f, 0);
		m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_START], 35, 270, 0, 1.0f, 1.0f, 0);
		m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_HELP], 35, 340, 0, 1.0f, 1.0f, 0);
		// Drawn after the start and help buttons, so the help image covers them where it overlaps.
		m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_HELPIMAGE], 0, 0-35, 0, 1.0f, 1.0f, 0);
		// The start button uses IMG_START and IMG_START_DOWN by state, so IMG_START is also the
		// unpressed look.
		m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_START + m_nButtonState1], 180, 430, 0, 1.0f, 1.0f, 0);

	}

	//================================
	// タッチイベント
	//================================
	@Override
	public  boolean onTouchEvent(MotionEvent event)
	{

		// Returns true so the rest of each gesture reaches this handler; Rem follows the held
		// finger and is reset to -999 on release or cancel.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			m_nTouchInX = m_nTouchRemX = (int)event.getX(); 
			m_nTouchInY = m_nTouchRemY = (int)event.getY(); 
			break;
		case MotionEvent.ACTION_MOVE:
			m_nTouchMoveX = m_nTouchRemX  = (int)event.getX(); 
			m_nTouchMoveY = m_nTouchRemY = (int)event.getY(); 
			break;
		case MotionEvent.ACTION_UP:
			m_nTouchOutX = (int)event.getX(); 
			m_nTouchOutY = (int)event.getY(); 
			m_nTouchRemX = m_nTouchRemY = -999;
			break;
		case MotionEvent.ACTION_CANCEL:
			m_nTouchRemX = m_nTouchRemY = -999;
			break;
		}
		return true;
	}	

	//================================
	// 指定エリアチェック
	//================================
	public boolean checkArea(int _x, int _y, int _w, int _h, int _checkX, int _checkY) {

		// Same test as GameScene.checkArea: the 320×480-unit box is scaled, the touch is shifted
		// by the window offset, and the edges are outside.
		float scale = m_graphics.fncGetWindowScaleing();

		float ofsx = m_graphics.fncGetWindowOfsX();
		float ofsy = m_graphics.fncGetWindowOfsY();

		float  x = _x * scale;
		float  y = _y * scale;
		float  w = _w * scale;
		float  h = _h * scale;


		float  cx = (_checkX - ofsx);
		float  cy = (_checkY - ofsy);


		if (x < cx && cx < x + w && y < cy && cy < y + h ) {
			return true;
		}

		return false;
	}

	//==================================
	//  ヒントノート
	//==================================
	private void fncProc() {

		// While bGameStart is true, the button neither highlights nor responds and m_nButtonState1
		// keeps its last value. The box sits at 180,430, where fncDraw places the button.
		if( !StartActivity.bGameStart ){

			if( checkArea(180,430,119,45, m_nTouchRemX ,m_nTouchRemY ) == true){
				m_nButtonState1 = 1;
			}else{
				m_nButtonState1 = 0;
			}
			if( checkArea(180,430,119,45, m_nTouchOutXWk ,m_nTouchOutYWk ) == true){
				// Clears the pressed look at once so the button is not left drawn as held.
				StartActivity.fncGameStart();
				m_nButtonState1 = 0;
			}
		}
	}
}
