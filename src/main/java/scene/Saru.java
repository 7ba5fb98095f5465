/*
 * Runs the player monkey as a per-frame state machine (standing on a stone, jumping, falling after
 * a miss, climbing back, game over) and draws the pose for the current state. fncSetGS must be
 * called before fncUpdate or fncRender, since both reach the stones, score, lives, touch input,
 * graphics and sounds through the GameScene. A landing within SARU_MISS_LIMIT of the target stone
 * advances the floor and score. A millisecond timer that runs only while standing on still stones
 * decides combos, and a miss costs a life or ends the game.
 */
package scene;

import javax.microedition.khronos.opengles.GL10;

import jp.co.ixrorio.s_jmon.Graphics;
import jp.co.ixrorio.s_jmon.Image;

public class Saru implements Define {

	  /**
	   * jy starts at -30 and grows by 4 per frame, so the landing check (jy above 20) comes on the
	   * 13th frame at jy 22, after a net rise of 78 units and 13 times jx sideways.
	   */
	  private final int SARU_JUMP_SPD		= -30;
	  private final int SARU_JUMP_GV		= 4;
	  private final float SARU_MISS_LIMIT	= 11;
	  private final int SARU_COMBO_LIMIT	= 800;
	  /**
	   * animeCnt gains this each frame, so a threshold of 40 is reached after 20 frames.
	   */
	  private final int ANI_SPD				= 2;
	  private final int SARU_ANI_NORMAL		= 0;
	  private final int SARU_ANI_JUMP		= 1;
	  private final int SARU_ANI_OUT		= 2;
	  private final int SARU_ANI_RETRY		= 3;
	  private final int SARU_ANI_OVER		= 4;
	float			x;
	float			y;
	/**
	 * Counts jumps until the combo lapses; the first three play SE_S_VOICE1 plus jumpCnt, and
	 * later ones play SE_S_VOICE4.
	 */
	short			jumpCnt;
	short			comboCnt;
	boolean			combo;
	short			animeNo;
	short			animeCnt;
	float			jx;
	float			jy;
	/**
	 * mx, my and rot hold the idle arm and head wobble; my also carries the head's rise in the
	 * retry state.
	 */
	float			mx;
	float			my;
	float			rot;

	GameScene pGS;

	long m_prevTime;
    long m_timeCounter;
 
	//////////////////////////////////////////////////////////////////////////////
	// コンストラクタ
	////////////////////////////////////////////////////////////////////////////
	public Saru() {
		fncReset();
	}

	// Setter（ゲームクラス設定）
	public void fncSetGS( GameScene _pGS ) {
		pGS = _pGS;
	}

//////////////////////////////////////////////////////////////////////////////
// 更新処理
////////////////////////////////////////////////////////////////////////////
	public void fncUpdate() {
		this.animeCnt+=ANI_SPD;
		
		// 待機状態
		if( this.animeNo==SARU_ANI_NORMAL ) {

			// 移動中の場合は止まるまで更新しない
			if( pGS.m_pStone.fncGetState() == 0 ) {	// とまっている
				//時間判定
				fncUpdateTimer();
				
				// ここで床の位置取り・・・
				short stoneFloor = pGS.m_pStone.fncGetNowFloor();
				// The monkey stands 30 units above stone floor%3; for example, floor 7 uses stone
				// 1.
				this.x = pGS.m_pStone.fncGetStoneX( (short)(stoneFloor%3) );
			    this.y = pGS.m_pStone.fncGetStoneY( (short)(stoneFloor%3) ) - 30;

				// タッチ入力をチェック・・・
			    if( pGS.m_nTouchInXWk!=-999 ) {	// 前回タッチしてあるかどうか
					if( pGS.m_nTouchInYWk > ( 64 + pGS.m_graphics.m_fOfsY ) ) {	// フッター領域より下か判定
						if( stoneFloor<299 ) {	// 最上階の手前でない	
			              this.jx = pGS.m_pStone.fncGetStoneMX( (short)(stoneFloor%3) );
			              this.jy = SARU_JUMP_SPD;
			              this.animeNo = SARU_ANI_JUMP;
							// 一定回数以内はコンボ音
							if( this.jumpCnt<3 ) {
		            			pGS.pRes.fncPlaySound( jumpCnt+SE_S_VOICE1 );
		            		}else {
		            			pGS.pRes.fncPlaySound( SE_S_VOICE4 );
		            		}
			              this.jumpCnt++;
						}
					}
				}
			} else {	// 動いてる場合
				this.x = pGS.m_pStone.fncGetStoneX( (short)3 );
			    this.y = pGS.m_pStone.fncGetStoneY( (short)3 ) - 30;
			}
			// animeCnt values 2 to 28 raise my and rot 14 times (to 1.4 and 7), and 30 to 58 lower
			// them 15 times. At 60 all three are zeroed, so the wobble repeats every 30 frames.
			if( this.animeCnt<30 ) {
				this.my+=0.1f;
				this.mx=this.my;
				this.rot+=0.5;
			}else if( this.animeCnt<60 ) {
				this.my-=0.1f;
				this.mx=this.my;
				this.rot-=0.5;
			}else {
				this.animeCnt=0;
				this.my=0;this.mx=0;
				this.rot=0;
			}
		}
		// ジャンプ中の処理
		else if( this.animeNo==SARU_ANI_JUMP ) {
			this.x+=this.jx;
			this.y+=this.jy;
			this.jy+=SARU_JUMP_GV;
			if( this.jy>20 ) {
				boolean bOut = true;
				// 着陸位置によるエラー処理を行う
				short nowFloor = pGS.m_pStone.fncGetNowFloor();
				if( nowFloor<300 ) {
					// The target is the stone one index past the current one, and an x distance
					// under 11 lands: x 108 against sx 100 succeeds, while x 112 misses.
					float sx = pGS.m_pStone.fncGetStoneX( (short)(nowFloor%3+1) );					
					if( Math.abs((this.x-sx))<SARU_MISS_LIMIT ) {
						pGS.m_pStone.fncNextFloor( );			
						pGS.m_nScore+=50;
						this.animeNo=SARU_ANI_NORMAL;
						this.animeCnt=0;
						this.my=this.mx=this.rot=0;
		            	// コンボ時間判定・・・コンボ時の処理とNG時処理
		            	// 一定時間内はコンボ表示。
		            	if( this.combo==true ) {
		            		fncResetTimer();
		            		this.comboCnt++;
							pGS.m_nScore+=150;	// +コンボ加点
							pGS.m_pComboBoard.fncShowBoard( comboCnt );
		            	}else {	// コンボでない
		            		fncResetTimer();
		            		this.comboCnt=0;
		            	}
						bOut = false;
		            	pGS.pRes.fncPlaySound( SE_S_SUCCESS );
		            }
				}
				// 外れてしまった場合
				if(bOut ) {
					this.animeNo=SARU_ANI_OUT;
					// ライフがなくなったらゲームオーバー
					if(pGS.m_nLife==0 ) {
						this.animeNo = SARU_ANI_OVER;
						this.animeCnt = 0;
					}else {
						pGS.m_nLife--;
						pGS.m_pLifeBoard.fncUpdateLife(pGS.m_nLife);					
					}
					pGS.pRes.fncPlaySound( SE_S_FAIL );
					pGS.pRes.fncStopSound( SE_S_BACKGROUND );
				}
			}
		}
		// サルが落ちてゆく時の処理
		else if( this.animeNo==SARU_ANI_OUT ) {
			// The fall starts at the jump's final speed of 22 and gains 1 per frame.
			this.y+=this.jy;
			this.jy+=1;
			if( this.y>pGS.m_graphics.m_fWindowH + 40) {
				this.animeNo=SARU_ANI_RETRY;
				this.animeCnt=0;
				this.my=30;
				// 初期ポジ
				short  nowFloor = pGS.m_pStone.fncGetNowFloor();
				this.x = pGS.m_pStone.fncGetStoneX( (short) (nowFloor%3) );
				this.y = pGS.m_pStone.fncGetStoneY( (short) (nowFloor%3 ) ) - 30;
			}
		}else if( this.animeNo==SARU_ANI_RETRY ) {
			// 現在の床を参照
			short  nowFloor = pGS.m_pStone.fncGetNowFloor();
			this.x = pGS.m_pStone.fncGetStoneX( (short) (nowFloor%3 ) );
			// 復帰描画モーション
			if( this.animeCnt<10 ) {
			}else {
				if( this.animeCnt<25 ) {
					this.my-=2;
				}else {
					this.animeNo=SARU_ANI_NORMAL;
					pGS.pRes.fncPlaySound( SE_S_BACKGROUND );
					this.animeCnt=0;
					this.my=0;
				}
			}
		}else if( this.animeNo==SARU_ANI_OVER ) {
			// Holds still for 20 frames, then falls at a constant jy of 22 until 40 units below
			// the window, where it sets step 4 and plays the game-over sound.
			if( this.animeCnt<40 ) {
			}else if( this.animeCnt<150 ) {
				if( this.y>pGS.m_graphics.m_fWindowH + 40 ) {
					pGS.m_nStep = 4;
					// Parking animeCnt at 200 keeps later frames in the last branch, so the step
					// change and the sound happen once.
					this.animeCnt=200;
					pGS.pRes.fncPlaySound( SE_S_GAMEOVER );
				}else {
					this.y+=this.jy;
				}
			}else {
				this.animeCnt = 200;
			}
		}
	}

//////////////////////////////////////////////////////////////////////////////
// 描画処理
////////////////////////////////////////////////////////////////////////////
	public void fncRender( GL10 gl ) {
		if( this.animeNo==SARU_ANI_NORMAL ) {
			fncRenderNomarlSaru( gl );
		}else if( this.animeNo==SARU_ANI_RETRY ) {
			// マスクエリアを設定
			float ClipScl = pGS.m_graphics.fncGetWindowScaleing();
			// GL scissor y counts up from the bottom, so 480 minus y flips the top-down y; the 50
			// by 35 box spans y-18 to y+17 and clips the rising head.
			gl.glScissor( (int) (( this.x-18 )*ClipScl+pGS.m_graphics.m_fOfsX) ,
						(int) (((480-this.y-17)*ClipScl+pGS.m_graphics.m_fOfsY)),
						(int)   ( 50*ClipScl ),
						(int)   ( 35*ClipScl ) );

            pGS.m_graphics.fncDrawTexture( gl,pGS.pRes.m_img[IMG_G_MONKEYHEAD],
                                           this.x+0, 5+this.y+this.my,0,1,1,1 );
            // Restores the scissor to the full 320 by 480 area, scaled and offset the same way, so
            // the frame drawn next is not clipped and sits over the head.
            gl.glScissor( (int) (pGS.m_graphics.m_fOfsX) ,
			              (int) (pGS.m_graphics.m_fOfsY),
						  (int)   (320*ClipScl ),
						  (int)   (480*ClipScl ) );
            // 背景の枠を描画
			pGS.m_graphics.fncDrawTexture( gl, pGS.pRes.m_img[IMG_M_START],
                                           this.x-38, this.y-34,0,1,1,0 );

		}else if( this.animeNo==SARU_ANI_OVER ) {
			if( this.animeCnt<40 ) {
				pGS.m_graphics.fncDrawTexture( gl,pGS.pRes.m_img[IMG_MONKEY01],
                                               10+this.x,this.y,0,1,1,1 );
			}else {
				pGS.m_graphics.fncDrawTexture( gl,pGS.pRes.m_img[IMG_MONKEY02],
                                               10+this.x,this.y,0,1,1,1 );
			}
			pGS.m_graphics.fncDrawTexture( gl,pGS.pRes.m_img[IMG_SWEAR],
                                           8+this.x,this.y-2+this.my,0,1,1,1 );

		}else{
			// Only the jump and out states reach here, drawing IMG_MONKEY01 and IMG_MONKEY02.
			pGS.m_graphics.fncDrawTexture( gl,pGS.pRes.m_img[IMG_MONKEY00+this.animeNo],
                                           10+this.x,this.y,0,1,1,1 );
	    }
    }

//////////////////////////////////////////////////////////////////////////////
// リセット処理
////////////////////////////////////////////////////////////////////////////
	public void fncReset() {
		 	x=-20;
		    y=-20;
			jumpCnt=0;
			comboCnt=0;
			combo=false;
			animeNo=0;
			animeCnt=0;
			mx=0;
			my=0;
			rot=0;
		    m_prevTime = 0;
		    m_timeCounter = 0;
	}
	
	// 主人公の座標を返却する
	public CGPoint fncGetSaruPos() {
		CGPoint ret = new CGPoint();
		ret.x = this.x;
		ret.y = this.y;
		return ret;
	}

	// 汎用タイマ
	public void fncResetTimer() {
	    m_prevTime = 0;
	    m_timeCounter = 0;
	    // combo stays true until fncUpdateTimer sees the limit pass or fncReset runs.
	    combo=true;
	}

	// コンボ継続判定タイマー
	public void fncUpdateTimer() {
		// フレーム間隔で経過時間を加算
	    long nextTime = System.currentTimeMillis();
		
	    // 2週目以降
	    if(  m_prevTime!=0) {
	      m_timeCounter += nextTime - m_prevTime;
              if ( m_timeCounter > SARU_COMBO_LIMIT         ) {
                  combo=false;
                  this.comboCnt=0;
                  this.jumpCnt=0;
              }
	    }
	    m_prevTime = nextTime;
    }

	// アニメ中の標準サル描画
	public void fncRenderNomarlSaru( GL10 gl ) {
		// 両足部分の描画
		pGS.m_graphics.fncDrawTexture( gl,pGS.pRes.m_img[IMG_G_MONKEY04],
				                       x-6,y+11,0,1,1,1 );
		pGS.m_graphics.fncDrawTexture( gl,pGS.pRes.m_img[IMG_G_MONKEY041],
				                       6+x,y+11,0,1,1,1 );
		// 背景の枠を描画
		pGS.m_graphics.fncDrawTexture( gl, pGS.pRes.m_img[IMG_G_MONKEY02],
				                       x-10,y-4,0,1,1,0 );

		// 両手の描画
		pGS.m_graphics.fncDrawTexture( gl,pGS.pRes.m_img[IMG_G_MONKEY03],
				                       x-10+this.mx,6+y,this.rot,1,1,1 );
		pGS.m_graphics.fncDrawTexture( gl,pGS.pRes.m_img[IMG_G_MONKEY031],
				                       x+10-this.mx,6+y,-this.rot,1,1,1 );
		// 照準描画最前列
		pGS.m_graphics.fncDrawTexture( gl,pGS.pRes.m_img[IMG_G_MONKEYHEAD],
				                       x-2,y-13+this.my,0,1,1,1 );
	}
}
