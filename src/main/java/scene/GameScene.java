/*
 * Runs the play screen. Each frame, run() moves the touch points gathered by onTouchEvent into the
 * Wk copies and calls fncProc. fncProc checks the return button and the clear condition, updates
 * Stone, Saru, the four boards and the snow, and, once m_nStep is 4, drives the scroll animation
 * and its two buttons. fncDraw paints that state back to front inside a scissor box the size of
 * the scaled 320×480 area. init() hands this scene to every part through fncSetGS, and
 * fncRestartGame resets counters and parts and restarts the background sound.
 */
package scene;

import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import javax.microedition.khronos.opengles.GL10;

import jp.co.ixrorio.s_jmon.Graphics;
import jp.co.ixrorio.s_jmon.RunnableEx;
import jp.co.ixrorio.s_jmon.StartActivity;

public class GameScene implements RunnableEx, Define {

	private final String TAG = "GameScene";
	/**
	 * Codes handed back from run() through m_nRunRet. This class sets only STATE_OUT (return
	 * button) and STAGE_NEXT (title button without a login); otherwise it returns 0.
	 */
	public static final int STATE_GAME = 0;
	public static final int STATE_OUT = 1;
	public static final int STAGE_NEXT = 2;
	public static final int STATE_CLEAR = 3;
	public static final int STATE_GAMEOVER = 4;
	public static final int STATE_ALLCLEAR = 5;
	
	/**
	 * Set to 0 by fncRestartGame and to 4 here on a clear; 4 switches fncProc and fncDraw to the
	 * scroll and its buttons.
	 */
	public short m_nStep;
	public short m_nFrameCnt;
	public boolean m_bClear;
	
	/**
	 * Starts at 5 in fncRestartGame and is passed to m_pLifeBoard, which also copies it every
	 * frame while idle.
	 */
	public short m_nLife;
	
	private Thread m_thread;
    private SurfaceHolder m_holder;

	
	// 必要なサイズに合わせて拡大
	private  float m_fScale;	
	
	public Graphics m_graphics;
	private UnifyScene m_pApp;

	//  実タッチ座標
	public int m_nTouchInX;
	/**
	 * onTouchEvent writes the raw points, and run() clears them to -999 after copying, where -999
	 * means no event. run() does not clear the Rem pair.
	 */
	public int m_nTouchInY;
	public int m_nTouchMoveX;
	public int m_nTouchMoveY;
	public int m_nTouchOutX;
	public int m_nTouchOutY;
	public int m_nTouchRemX;
	public int m_nTouchRemY;

	//  加工タッチ座標
	public int m_nTouchInXWk;
	/**
	 * fncProc reads only the Wk copies, so a single release can trigger a button in one frame
	 * only.
	 */
	public int m_nTouchInYWk;
	public int m_nTouchMoveXWk;
	public int m_nTouchMoveYWk;
	public int m_nTouchOutXWk;
	public int m_nTouchOutYWk;
	
	public ResManager		pRes;

	/**
	 * Reset to 0 at the start of every run(), so a code is returned for a single frame.
	 */
	public int m_nRunRet;
	
	public Stone m_pStone;
    public Saru m_pSaru;
	public FloorBoard m_pFloorBoard;
	public ScoreBoard m_pScoreBoard;
	public ComboBoard m_pComboBoard;
	public LifeBoard m_pLifeBoard;
	public int m_nScore;
	
	private final int SNOW_EFF_MAX = 20;
	private final int SNOW_SPD_X_MIN = 1;
	private final int SNOW_SPD_X_MAX = 3;
	private final int SNOW_SPD_Y = 2;
	private final int SNOW_TURN_TIME = 5;
	
	/**
	 * Parallel per-flake arrays, SNOW_EFF_MAX long: position, size factor, sway amplitude, fall
	 * speed and a 0–359 phase counter that drives both the sway and the blinking.
	 */
	float m_SnowX[];
	float m_SnowY[];
	float m_SnowScl[];
	float m_SnowMX[];
	float m_SnowMY[];
	short m_SnowCnt[];
	
	// 巻物アニメ用
	public short m_nAniCnt;
	/**
	 * 0 while m_nAniCnt rises from -200 by 10 per frame (20 frames to reach 0); 1 while
	 * m_nMakimonoY grows by 10 per frame up to 120 (12 frames); 2 once the buttons respond.
	 */
	public short m_nAniStep;
	public short m_nMakimonoY;
	
	/**
	 * Equals m_nMakimonoY / 120, so it runs from 0 to 1; fncDraw scales the scroll's scissor
	 * height by it.
	 */
	public float m_fClip;	// クリップ処理で巻物を表示させる
	
	/**
	 * 0 or 1, added to the image index, so 1 picks the image after IMG_ONEMORE or IMG_TO_TITLE as
	 * the pressed look.
	 */
	public short m_nButtonState1;
	public short m_nButtonState2;
	
	
	/**
	 * Graphics gets the real surface size with factor 1.0, and every touch point starts at the
	 * -999 sentinel; the parts exist only after init(), so fncRestartGame must come after it.
	 */
	public GameScene(UnifyScene _app, int _width, int _height) {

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
		

		//  リソースマネージャ取得
		pRes = ResManager.getInstance();

		init();
	}
	
	
	
	/**
	 * Only creates the parts and snow arrays; their starting values come from fncRestartGame,
	 * which fncStateInit calls.
	 */
	public void init() {
		//  キャラクター
		m_pSaru = new Saru();
		m_pSaru.fncSetGS(this);
		m_pStone = new Stone();
		m_pStone.fncSetGS(this);
		
		// UI
		m_pFloorBoard = new FloorBoard();
		m_pFloorBoard.fncSetGS(this);
		m_pScoreBoard = new ScoreBoard();
		m_pScoreBoard.fncSetGS(this);
		m_pComboBoard = new ComboBoard();
		m_pComboBoard.fncSetGS(this);
		m_pLifeBoard = new LifeBoard();
		m_pLifeBoard.fncSetGS(this);
		
		m_SnowX = new float[SNOW_EFF_MAX];
		m_SnowY = new float[SNOW_EFF_MAX];
		m_SnowScl = new float[SNOW_EFF_MAX];
		m_SnowMX = new float[SNOW_EFF_MAX];
		m_SnowMY = new float[SNOW_EFF_MAX];
		m_SnowCnt = new short[SNOW_EFF_MAX];
	}
	

	
	//==================================
	// スレッド処理
	//==================================
	@Override
	public int run() {

		m_nRunRet = 0;
		// Cleared every frame, which re-enables the start-button handling in HelpScene.fncProc.
		StartActivity.bGameStart = false;
		
		// Copy then clear consumes each touch: a release seen now reads -999 next frame unless a
		// new one arrives.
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

		return m_nRunRet;
	}	
	
	
	
	//================================
	// タッチイベント
	//================================
	@Override
	public  boolean onTouchEvent(MotionEvent event)
	{
	
		// Only the primary finger's down, move, up and cancel match; other pointer actions carry
		// extra bits in getAction() and fall through.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// m_nTouchRemX/Y follow the finger while it is down and go back to -999 on release
			// or cancel.
			// They drive the pressed look of buttons; the Out values drive the actual press.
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
			Log.d("MyTag(DEBUG)","MotionEvent.ACTION_CANCEL:");
			m_nTouchRemX = m_nTouchRemY = -999;
		break;
		}
	
		// Returning true keeps the rest of each gesture coming to this handler.
		return true;
	}	
	
	//================================
	// 指定エリアチェック
	//================================
	public boolean checkArea(int _x, int _y, int _w, int _h, int _checkX, int _checkY) {
		
		// The box is given in 320×480 units and scaled to pixels, the touch point is shifted by
		// the window offset, and the edges count as outside. Example: with scale 2 and x offset
		// 40, box 102..221 becomes 204..442, and a touch at 300 gives cx 260, which is inside.
		// With offsets under 999, the -999 sentinel falls left of any box with a non-negative
		// origin, so an absent touch never matches.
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
	
	//================================
	// X座標を擬似X座標に変換
	//================================
	public short convertWindowX(short _x) {
		// Scales x proportionally onto a 480-wide range: 160 on a 640-wide m_fExWindowW gives
		// 0.25, so 120.
		float per = _x / m_graphics.m_fExWindowW;
		return (short) (480  * per);
	}
	
	//================================
	// Y座標を擬似Y座標に変換
	//================================
	public short convertWindowY(short _y) {
		return _y;
	}
	
	
	
	//==================================
	//  ゲーム本体
	//==================================
	private void fncProc() {
		
		// When the return button is hit, nothing else updates in that frame.
		if(fncUpdateView() != true ){
			
			// The clear branch takes the place of the object updates for that frame. m_bClear
			// keeps it from running again until fncRestartGame, and the score goes out only when
			// hgApi reports a login.
			if(m_pStone.fncGetNowFloor() >= 299 && !m_bClear){
				// ゲームクリア
				m_bClear = true;
				pRes.fncStopSound(SE_S_BACKGROUND);
				m_nStep = 4;
				StartActivity.nSendScore = m_nScore;
				if( StartActivity.hgApi.isLogin() ){
					StartActivity.fncSendScore(StartActivity.nSendScore);
				}
			}else{
			
				// オブジェクト更新
				m_pStone.fncUpdate();
				m_pSaru.fncUpdate();
				m_pFloorBoard.fncUpdate();
				m_pScoreBoard.fncUpdate();
				m_pComboBoard.fncUpdate();
				m_pLifeBoard.fncUpdate();
				
				// 雪更新
				fncUpdateSnow();
				
				// 死んだらアニメ
				if(m_nStep == 4){
					
					if(m_nAniStep == 0){
						// 転がってくる巻物
						m_nAniCnt += 10;
						if(m_nAniCnt >= 0){
							m_nAniStep = 1;
						}
					}else if(m_nAniStep == 1){
						// 巻物開く
						m_nMakimonoY += 10;
						if(m_nMakimonoY >= 120){
							m_nMakimonoY = 120;
							m_nAniStep = 2;
							// This runs only on the frame m_nAniStep becomes 2, so the score is
							// sent once per opening; a clear has sent it already.
							StartActivity.nSendScore = m_nScore;
							if( StartActivity.hgApi.isLogin() && !m_bClear ){
								StartActivity.fncSendScore(StartActivity.nSendScore);
							}
						}
						// Runs 10/120, 20/120 and so on up to 1 as the scroll opens.
						m_fClip = (float)m_nMakimonoY / 120;
						
					}else{
						
						// ボタン判定
						if(checkArea(102,210,119,45, m_nTouchRemX ,m_nTouchRemY )){
							m_nButtonState1 = 1;
						}else{
							m_nButtonState1 = 0;
						}
						if(checkArea(102,210,119,45, m_nTouchOutXWk ,m_nTouchOutYWk )){
							// Sets m_nStep back to 0, so the scroll disappears next frame and the
							// background sound starts again.
							fncRestartGame();
							m_nButtonState1 = 0;
						}
						
						if(checkArea(102,265,119,45, m_nTouchRemX ,m_nTouchRemY )){
							m_nButtonState2 = 1;
						}else{
							m_nButtonState2 = 0;
						}
						if(checkArea(102,265,119,45, m_nTouchOutXWk ,m_nTouchOutYWk )){
							
							// With a login, the launcher is called and UnifyScene switches to
							// scene 0; without one, STAGE_NEXT goes back to the caller of run().
							// Either way the background sound stops.
							if( StartActivity.hgApi.isLogin() ){
								StartActivity.fncCallLuncher();
								m_pApp.fncSetScene(0);
							}else{
								m_nRunRet = STAGE_NEXT;
							}
							pRes.fncStopSound(SE_S_BACKGROUND);
							
							m_nButtonState2 = 0;
						}
					}
				}
			}
		}
	}
	
	//================================
	// 描画処理
	//================================
	@Override
	public void fncDraw(GL10 gl) {
        
		// 画面ｸﾘｱ 
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// 黒枠分　背景を大きく表示
		float ClipScl = m_graphics.fncGetWindowScaleing();
		// glScissor takes its box from the lower-left of the window; this one covers the scaled
		// 320×480 area at the window offset, so nothing spills into the border around it.
		gl.glEnable(GL10.GL_SCISSOR_TEST);
		gl.glScissor(
				(int)(0.0f  + m_graphics.m_fOfsX),
				(int)(0.0f + m_graphics.m_fOfsY),
				(int)(320.0f * ClipScl),(int)(480.0f * ClipScl));
		
		//  背景
		m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_HAIKEI], 0, 0, 0,1.0f, 1.0f, 0);

		m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_TREE1], -80, 0, 0, 1.0f, 1.0f, 0);
		m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_TREE2], 200, 0, 0, 1.0f, 1.0f, 0);
		
		//============================================
		//  キャラクター、オブジェクト関係
		//============================================
		m_pStone.fncRender(gl);
		m_pSaru.fncRender(gl);

		// Drawn after Stone and Saru so it covers them, with the boards layered over it.
		m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_TREE3], 0, 0-30, 0, 1.0f, 1.0f, 0);
		m_pFloorBoard.fncRender(gl);
		m_pScoreBoard.fncRender(gl);
		m_pComboBoard.fncRender(gl);
		m_pLifeBoard.fncRender(gl);
		
		// 雪
		for(int i=0;i<SNOW_EFF_MAX;i++){
			// (count / 10) % 2 shows a flake for 10 frames and hides it for 10: counts 0–9 draw,
			// 10–19 do not.
			if((m_SnowCnt[i]/10)%2 == 0){
				m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_SNOW], m_SnowX[i], m_SnowY[i], 0, m_SnowScl[i], m_SnowScl[i], 0);
			}
		}
		
		if(m_nStep == 4){
			// Moves the whole scroll group; it is already 0 before the scroll opens, so the
			// buttons sit at their hit-test spots.
			short ofs = m_nAniCnt;
			
			//============================================
			//  巻物ローカル座標
			//============================================
			short x = 160;
			short y = (short) (130 + ofs);
			m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_ENDLINE], x, y, 0, 1.0f, 1.0f, 1);
			// y counts up from the bottom, so this box keeps its top at 158 + 135 = 293 units and
			// lowers its bottom as m_fClip grows. At 0 it is empty; at 1 it spans 158 to 293,
			// showing the base and buttons as the scroll unrolls.
			gl.glScissor(
					(int)((x - 75) *ClipScl + m_graphics.m_fOfsX),
					(int)((158 + 135 * (1.0f - m_fClip)) *ClipScl + m_graphics.m_fOfsY),
					(int)(150 * ClipScl), (int)(135 * m_fClip *ClipScl));
			m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_MAKIMONO_BASE], x+62, y+200, 0, 1.0f, 1.0f, 1);
			m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_ONEMORE + m_nButtonState1], 102, 210 + ofs, 0, 1.0f, 1.0f, 0);
			m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_TO_TITLE + m_nButtonState2], 102, 265 + ofs, 0, 1.0f, 1.0f, 0);
			//============================================
			//  画面左上ローカル座標
			//============================================
			gl.glScissor(
					(int)(0.0f  + m_graphics.m_fOfsX),
					(int)(0.0f + m_graphics.m_fOfsY),
					(int)(320.0f * ClipScl),(int)(480.0f * ClipScl));
			// The scissor is restored first so the rolled part and the top piece are never cut
			// off; IMG_MAKIMONO moves down with m_nMakimonoY to follow the opening edge.
			m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_MAKIMONO], 200, 205 + ofs +m_nMakimonoY, 0, 1.0f, 1.0f, 1);
			m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_MAKIMONO_UE], 200, 215 + ofs, 0, 1.0f, 1.0f, 1);
		}

		// Drawn last so it sits over everything; x 320-60 is the 260,0,64,64 box that
		// fncUpdateView tests.
		m_graphics.fncDrawTexture(gl, pRes.m_img[IMG_RETURN], 320-60, 0, 0, 1.0f, 1.0f, 0);
		
		
		gl.glDisable(GL10.GL_SCISSOR_TEST);
	}

	//==================================
	//  状態初期化
	//==================================
	@Override
	public void fncStateInit() {
		fncRestartGame();
	}

	
	//==================================
	// ﾘｽﾀｰﾄ
	//==================================
	public void fncRestartGame(){
		
		// Counters reset first, then each part. The snow loop re-seeds every flake, and
		// fncUpdateLife(5) starts the life board's drop, switching its count to 5 while it is
		// lowered.
		m_nStep = 0;
		m_bClear = false;
		
		m_nFrameCnt = 0;
		m_nLife = 5;
		m_nScore = 0;
		
		m_nAniCnt = -200;
		m_nAniStep = 0;
		
		m_nMakimonoY = 0;
		m_fClip = 0;
		
		// 各オブジェのリセット
		m_pSaru.fncReset();
		m_pStone.fncReset();
		m_pFloorBoard.fncReset();
		m_pScoreBoard.fncReset();
		m_pComboBoard.fncReset();
		m_pLifeBoard.fncReset();
		
		// 雪
		for(int i=0;i<SNOW_EFF_MAX;i++){
			fncSetSnow(i);
		}
		
		m_pLifeBoard.fncUpdateLife(m_nLife);
		
		//BGM再生
		pRes.fncPlaySound(SE_S_BACKGROUND);
	}

	
	// ============================
	// 雪セット
	// ============================
	public void fncSetSnow(int i){
		// A flake starts at a random x across the window and up to two window heights above it, so
		// flakes enter in a staggered stream; scale is 0.6 to under 0.8.
		m_SnowX[i] = (float) (Math.random() * m_graphics.m_fWindowW);
		m_SnowY[i] = (float) -(Math.random() * m_graphics.m_fWindowH * 2);
		m_SnowScl[i] = (float) ((Math.random() * 20+60)/100);
		// (2r - 0.5) * 2 spans -1 to under 3 and is multiplied by a speed of 1 to under 3 and by
		// scale; r = 0.25 gives 0, so no sway. The fall speed is 2 × scale, so 1.2 to 1.6 per
		// frame.
		m_SnowMX[i] = (float) (((2*Math.random()-0.5)*2) * (SNOW_SPD_X_MIN + (SNOW_SPD_X_MAX-SNOW_SPD_X_MIN) * Math.random()) * m_SnowScl[i]);
		m_SnowMY[i] = SNOW_SPD_Y * m_SnowScl[i];
		
		// A random starting phase keeps flakes swaying and blinking out of step.
		m_SnowCnt[i] = (short) (Math.random() * 360);
		
	}
	// ============================
	// 雪更新
	// ============================
	public void fncUpdateSnow(){
		// 雪
		for(int i=0;i<SNOW_EFF_MAX;i++){
			// 3.14 × count / 180 turns the 0–359 counter into radians, so x swings back and forth
			// by m_SnowMX with a 360-frame period.
			m_SnowX[i]+=Math.cos((3.14*m_SnowCnt[i])/180)*m_SnowMX[i];
			m_SnowY[i]+=m_SnowMY[i];
			m_SnowCnt[i]++;
			
			if(m_SnowCnt[i] >= 360){
				m_SnowCnt[i] = 0;
			}
			
			// Once a flake passes the window bottom, it is re-seeded above the top.
			if(m_SnowY[i] > m_graphics.m_fWindowH){
				fncSetSnow(i);
			}
		}
	}
	
	// ============================
	// プレイ画面のボタン処理とか
	// ============================
	public boolean fncUpdateView(){

		//  戻るボタン
		if( checkArea(260 ,  0, 64, 64, m_nTouchOutXWk ,m_nTouchOutYWk ) == true){
			
			m_nRunRet = STATE_OUT;
			return true;
		}
		return false;
	}
	
	// ============================
	// スコア取得
	// ============================
	public int fncGetScore(){
		return m_nScore;
	}
 
}
