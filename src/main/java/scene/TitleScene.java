/*
 * Runs the title screen. onTouchEvent stores the latest down, move and up coordinates, and run()
 * copies them into work fields, resets the originals to the -999 sentinel and calls fncProc to
 * hit-test three buttons. A finger held over a button sets its state to 1, and fncDraw adds that
 * state to the image index to show the pressed image. Lifting inside a button starts the game,
 * switches to scene 1 or opens the game list. Buttons respond only while StartActivity.bGameStart
 * is false.
 */
package scene;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import jp.co.ixrorio.s_jmon.Graphics;
import jp.co.ixrorio.s_jmon.RunnableEx;
import jp.co.ixrorio.s_jmon.StartActivity;

public class TitleScene implements RunnableEx, Define{
	private final String TAG = "TitleScene";
	
	long			lStartTime;
	long			lWaitTime;
	private int		m_nWindowWidth;
	private int		m_nWindowHeight;
	private float	m_fScale;
	private UnifyScene	m_pApp;
	private Graphics m_graphics;

	/**
	 * Raw coordinates written by onTouchEvent; -999 means no such event since the last run().
	 */
	public int		m_nTouchInX;
	public int		m_nTouchInY;
	public int		m_nTouchMoveX;
	public int		m_nTouchMoveY;
	public int		m_nTouchOutX;
	public int		m_nTouchOutY;
	/**
	 * Where the finger currently rests, set on down and move and cleared on up or cancel; it
	 * drives the highlight, never an action.
	 */
	public int		m_nTouchRemX;
	public int		m_nTouchRemY;
	/**
	 * Snapshots taken by run() so that fncProc reads one set of values per frame.
	 */
	public int		m_nTouchInXWk;
	public int		m_nTouchInYWk;
	public int		m_nTouchMoveXWk;
	public int		m_nTouchMoveYWk;
	public int		m_nTouchOutXWk;
	public int		m_nTouchOutYWk;

	/**
	 * 0 or 1, added to the button's base image index in fncDraw.
	 */
	private short	m_nButtonState1;
	private short	m_nButtonState2;
	private short	m_nButtonState3;

	//リソースポインタ
	public ResManager	pRes;

	/**
	 * コンストラクタ<BR>
	 *
	 */
	public TitleScene(UnifyScene _app, int _width, int	_height ){
		m_pApp = _app;
		m_graphics = new Graphics(null);
		m_graphics.fncSetWindowSize(_width, _height, 1.0f);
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
		m_nButtonState1 = 0;
		m_nButtonState2 = 0;
		lStartTime = 0;
		lWaitTime = 0;
		
		pRes = ResManager.getInstance();
	}
	
	/**
	 * Stateメソッド初期化<BR>
	 * (各Stateごとに初期化が必要なメンバはこのメソッド内に記述する)
	 * 
	 *
	 */
	@Override
	public void fncStateInit(){
		        // 各Stateごとに初期化が必要なメンバはここに記述する //
		m_nButtonState1			= 0;
		m_nButtonState2			= 0;
	}

	/* (非 Javadoc)
	 * @see jp.co.ixrorio.s_jmon.RunnableEx#run()
	 */
	@Override
	public int	run(){
		// タッチイベント取込
		m_nTouchInXWk = m_nTouchInX;
		m_nTouchInYWk = m_nTouchInY;
		m_nTouchMoveXWk = m_nTouchMoveX;
		m_nTouchMoveYWk = m_nTouchMoveY;
		m_nTouchOutXWk = m_nTouchOutX;
		m_nTouchOutYWk = m_nTouchOutY;
		// Resetting after the copy means an up event fires its button once rather than on every
		// later frame.
		m_nTouchInX = -999;
		m_nTouchInY = -999;
		m_nTouchMoveX = -999;
		m_nTouchMoveY = -999;
		m_nTouchOutX = -999;
		m_nTouchOutY = -999;

		// 処理振り分け
		fncProc();

		return 0;
	}
	
	/**
	 * タイトル処理<BR>
	 * 
	 */
	private void fncProc(){
		if(StartActivity.bGameStart == false){
			//Boot中はタッチ未処理
			             // START_GAME //
			if(checkArea(35, 220, 119, 45, m_nTouchRemX, m_nTouchRemY)){
				m_nButtonState1			= 1;
			}else{
				m_nButtonState1			= 0;
			}
			// The action fires on release inside the rectangle, tested with the up coordinates.
			if(checkArea(35, 220, 119, 45, m_nTouchOutXWk, m_nTouchOutYWk)){
				StartActivity.fncGameStart();			// ゲーム開始処理を呼ぶ
				m_nButtonState1			= 0;
			}
			             // INSTRUCTION //
			if(checkArea(35, 290, 119, 45, m_nTouchRemX, m_nTouchRemY)){
				m_nButtonState2			= 1;
			}else{
				m_nButtonState2			= 0;
			}
			if(checkArea(35, 290, 119, 45, m_nTouchOutXWk, m_nTouchOutYWk)){
				m_pApp.fncSetScene(1);
				m_nButtonState2			= 0;
			}
			             // MORE_GAMES //
			if(checkArea(35, 360, 119, 45, m_nTouchRemX, m_nTouchRemY)){
				m_nButtonState3			= 1;
			}else{
				m_nButtonState3			= 0;
			}
			if(checkArea(35, 360, 119, 45, m_nTouchOutXWk, m_nTouchOutYWk)){
				StartActivity.fncOpenGameList();
				m_nButtonState3			= 0;
			}
		}
		
	}

	/**
	 * 描画<BR>
	 * 
	 * @param gl {@link GL10}
	 */
	@Override
	public void	fncDraw(GL10 gl){
		gl.glClearColor(0f, 0f, 0f, 1.0f); //クリア色 R, G, B
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);			//default

		m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_TITLE],  0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0);		//TitleBG(いきてぜろ)
		
		m_graphics.fncDrawTexture(gl, pRes.m_img[m_nButtonState1+IMG_START],		35.0f, 220.0f, 0.0f, 1.0f, 1.0f, 0);
		m_graphics.fncDrawTexture(gl, pRes.m_img[m_nButtonState2+IMG_HELP],		35.0f, 290.0f, 0.0f, 1.0f, 1.0f, 0);
		m_graphics.fncDrawTexture(gl, pRes.m_img[m_nButtonState3+IMG_GAMELIST],		35.0f, 360.0f, 0.0f, 1.0f, 1.0f, 0);
	}

	/**
	 * タッチイベント<BR>
	 * 
	 * @param event {@link MotionEvent}
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getAction() is not masked, so secondary-pointer actions fall to default and are ignored;
		// every event is reported as consumed.
		switch (event.getAction()) { 
		case MotionEvent.ACTION_DOWN:
			m_nTouchRemX = m_nTouchInX = (int)event.getX();
			m_nTouchRemY = m_nTouchInY = (int)event.getY();
			break;
		case MotionEvent.ACTION_UP:
			m_nTouchOutX = (int)event.getX();
			m_nTouchOutY = (int)event.getY();

			m_nTouchRemX = -999;
			m_nTouchRemY = -999;
			break;
		case MotionEvent.ACTION_MOVE:
			m_nTouchRemX = m_nTouchMoveX = (int)event.getX();
			m_nTouchRemY = m_nTouchMoveY = (int)event.getY();
			break;
		case MotionEvent.ACTION_CANCEL:
			m_nTouchRemX = m_nTouchRemY = -999;
			break;
		default:
		}
		return true;
	}
	
	/**
	 * 座標内バウンダリチェック<BR>
	 * 
	 * @param _x 範囲内X座標
	 * @param _y 範囲内Y座標
	 * @param _w 範囲内サイズX
	 * @param _h 範囲内サイズY
	 * @param _checkX チェック座標X
	 * @param _checkY チェック座標Y
	 * @return 範囲内ならtrue
	 */
	public boolean checkArea(int _x, int _y, int _w, int _h, int _checkX, int _checkY){
		// The rectangle is scaled to screen pixels and the window offset is removed from the touch
		// point. With a scale of 2 and zero offsets, the first button spans x 70 to 308.
		float scale		= m_graphics.fncGetWindowScaleing();								// 画面のスケーリング比率　この数値で対象座標を乗算する
		float ofsX		= m_graphics.fncGetWindowOfsX();
		float ofsY		= m_graphics.fncGetWindowOfsY();
		float xx = _x * scale;
		float yy = _y * scale;
		float ww = _w * scale;
		float hh = _h * scale;
		float cx = _checkX - ofsX;
		float cy = _checkY - ofsY;
		
		// The comparisons are strict, so the edges miss. With a scale of 1 and zero offsets, the
		// -999 sentinel lies left of every button.
		if(		( xx < cx )&&
				( cx < ( xx + ww ) )&&
				( yy < cy )&&
				( cy < ( yy + hh ) ) ){
			return	true;
		}
		else{
			return	false;
		}
	}
}
