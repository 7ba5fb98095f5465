/*
 * Animates the life panel: a base, a one- or two-digit count, and a sprite that bobs while idle.
 * fncUpdateLife starts a cycle: the sprite drops 40 units, a hand toggles for 8 frames while the
 * count switches to the new value, then the sprite rises and returns to idle. In idle, the count
 * is copied from GameScene.m_nLife every frame. fncSetGS must run before fncUpdate or fncRender,
 * since both read the scene's fields.
 */
package scene;

import javax.microedition.khronos.opengles.GL10;

public class LifeBoard implements Define {
	
	private final int LIFE_BX = -20;
	private final int LIFE_BY =  150;
	
	private final int ANI_SPD =  2;
	
	GameScene pGS;

	
	// ライフ数字描画
	short num[] = new short[2];
	short drawStart;
	
	short animeCnt = 0;
	float y = 0;
	short state = 1;	// 0：停止、１が動作
	short step = 0;	// 0：下がる、1:手・しゃがむ、2:上がる
	
	short life = 1;
	short next = 5;
	short handNum;
	
	public LifeBoard(){
		
	}
	
	//==========================================
	//  ゲームリセット
	//==========================================
	public void fncReset() {
		animeCnt = 0;
		y = 0;
		state = 1;
		step = 0;
		next = 5;
	}
	
	//==========================================
	//  GSをセット
	//==========================================
	public void fncSetGS(GameScene _pGS){
		pGS = _pGS;
	}
	
	//==========================================
	//  更新
	//==========================================
	public void fncUpdate(){
		
		// In idle, counts 2–68 lower y by 0.2 each (−6.8) and 200–268 raise it by 0.2 each (+7).
		// Counts 270–398 snap y to 0, and at 400 the cycle restarts.
		animeCnt += ANI_SPD;
		
		// 待機
		if(state == 0){
			life = pGS.m_nLife;
			
			if(animeCnt < 70){
				y -=0.2f;
			}else if(animeCnt >= 200){
				if(animeCnt < 270){
					y +=0.2f;
				}else if(animeCnt < 400){
					y = 0;
				}else if(animeCnt < 600){
					animeCnt = 0;
				}
			}
		}else{
			if(step == 0){
				// 下がる
				y -=2;
				
				// Starting from 0 at 2 per frame, y passes -40 on the 21st frame (-42) and is
				// clamped.
				if(y < -40){
					y = -40;
					step = 1;
					animeCnt = 0;
					handNum = 0;
				}
			}else if(step == 1){
				// The hand toggles at counts 4, 8, 12 and 16, and at 16 the new life is taken, so
				// this stage lasts 8 frames.
				if((animeCnt%4)==0){
					if(handNum == 0){
						handNum = 1;
					}else{
						handNum = 0;
					}
				}
				if(animeCnt >= 16){
					// ライフ変更
					life = next;
					step = 2;
				}
			}else if(step == 2){
				y +=2;
				if(y >= 0){
					y = 0;
					state = 0;
					step = 0;
					animeCnt = 0;
				}
			}
		}
		
		// 命描画用
		int tmp = life;
		int div = 10;
		drawStart = -1;
		for(int i=0;i<2;i++){
			num[i] = (short) (tmp/div);
			tmp %= div;
			div /= 10;
			// ０以外の数字が出たら位取りカウントスタート
			if(num[i] != 0 || i==1){
				if(drawStart == -1){
					drawStart = (short) i;
				}
			}
		}
	}
	
	//==========================================
	//  描画
	//==========================================
	public void fncRender(GL10 gl){
		
		// 土台表示
		pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_MONKEYLIFE], LIFE_BX, LIFE_BY, 0, 1.0f, 1.0f, 0);
		
		// 表示位置をどんどん横にずらす
		for(int i=0;i<2;i++){
			if(i >= drawStart){
				// Shifting by drawStart*4 centres a lone digit between the two-digit spots: one
				// digit lands at 61, two at 57 and 65.
				short ofs = (short) (drawStart*4);
				pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_L0+num[i]], LIFE_BX+77+i*8-ofs, LIFE_BY+51, 0, 1.0f, 1.0f, 1);
			}
		}
		
		if(state == 1){
			
			if(step == 1){
				pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_RACOONHAND_01+handNum], LIFE_BX+60+handNum*10, LIFE_BY+80+y+handNum*5, 0, 1.0f, 1.0f, 0);
			}
		}
		
		pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_ARAIGUMA], LIFE_BX+30, LIFE_BY+70+y, 0, 1.0f, 1.0f, 0);
		
		pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_GREEN2], LIFE_BX, LIFE_BY+90, 0, 1.0f, 1.0f, 0);
	}

	//==========================================
	//  ライフ更新
	//==========================================
	public void fncUpdateLife(short _next){
		next = _next;
		state = 1;
		animeCnt = 0;
		step = 0;
		handNum = 0;
	}
	
	
}
