/*
 * Draws a three-digit floor counter. fncUpdate reads the current floor from the game scene's stone
 * object, adds one and splits the result into hundreds, tens and ones; fncRender draws a backdrop
 * plus, per digit, a board, the digit image and one of two overlay images. fncSetGS must run
 * before either, since both go through pGS. A digit that changes starts a short countdown that
 * switches its overlay for a few updates.
 */
package scene;

import javax.microedition.khronos.opengles.GL10;

//--------------------------------------------------------------------------------
// 階数表示
//--------------------------------------------------------------------------------
public class FloorBoard implements Define
{
/**
 * Origin of the whole counter on screen; every draw position in fncRender is offset from these.
 */
private final int FLOOR_BX = 0;
private final int FLOOR_BY = 40;

/** ゲームシーンのポインタ */
GameScene pGS;

/**
 * num holds the shown digits, hundreds first; anime holds per-digit countdowns, nonzero while a
 * digit has recently changed.
 */
short num[];
short anime[];

	/**
	 * Starts at 0,0,1, so the first update for floor index 0, shown as 1, starts no animation.
	 */
	public FloorBoard()
	{
		num = new short [3];
		anime = new short [3];
		for(int i = 0; i < 3; i++)
		{
			num[i] = 0;
			anime[i] = 0;
		}
		num[2] = 1;
	}
	
	/**
	 * Restores the constructor's state.
	 */
	public void fncReset()
	{
		for(int i = 0; i < 3; i++)
		{
			num[i] = 0;
			anime[i] = 0;
		}
		num[2] = 1;
	}
	
	/** ゲームシーンのポインタ設定 */
	public void fncSetGS(GameScene _pGS){	pGS = _pGS;	}

	public void fncUpdate()
	{
		int div = 100;
		int floor = pGS.m_pStone.fncGetNowFloor() + 1;
		int [] tmp = new int [3];
		
		for(int i = 0; i < 3; i++)
		{
			// Worked split: for a floor index of 41, floor is 42; i=0 gives 42/100 = 0, i=1 gives
			// 42/10 = 4, i=2 gives 2/1 = 2. Each digit stays within 0 to 9 only while floor is at
			// most 999.
			tmp[i] =  floor / div;
			floor = floor % div;
			div /= 10;
			if(num[i] != tmp[i]) // 数字が変わったらアニメ開始
			{
				// Restart the countdown at 10 updates; otherwise it drops by one per call and is
				// held at 0.
				anime[i] = 10;
			}
			else
			{
				anime[i]--;
				if(anime[i] < 0)
				{
					anime[i] = 0;
				}
			}
			num[i] = (short) tmp[i];
		}
	}
	
	public void fncRender(GL10 gl)
	{
		// 背景
		pGS.m_graphics.fncDrawTexture(gl,
				               pGS.pRes.m_img[IMG_HEIGHTBIRD],
				               FLOOR_BX, 
				               FLOOR_BY, 
				               0.0f, 
				               1.0f,
				               1.0f,
				               0);
		// ボード
		
		for(int i = 0; i < 3; i++)
		{
			// Board x steps by 20 per digit from 47 and y is 40+40+16 = 96; e.g. digit 2 sits at x
			// 87.
			pGS.m_graphics.fncDrawTexture(gl,
		               pGS.pRes.m_img[IMG_BOAD],
		               FLOOR_BX + FLOOR_BX + i * 20 + 47, // 描画位置
		               FLOOR_BY + FLOOR_BY + 16, // 描画位置
		               0.0f, 
		               1.0f,
		               1.0f,
		               0);
			
	   		// 0-9の数字
			pGS.m_graphics.fncDrawTexture(gl,
						   pGS.pRes.m_img[num[i] + IMG_0],
			               FLOOR_BX + i * 20 + 57, // 描画位置
			               FLOOR_BY + 67, // 描画位置
			               0.0f, 
			               1.0f,
			               1.0f,
			               1);
		
	   		// IMG_BIRD2 shows once the countdown has run out, IMG_BIRD2_2 while it is still
	   		// running.
	   		if(anime[i] == 0)
	   		{
	   			// 赤猿
				pGS.m_graphics.fncDrawTexture(gl,
							   pGS.pRes.m_img[IMG_BIRD2],
				               FLOOR_BX + i * 20 + 45, // 描画位置
				               FLOOR_BY + 32, // 描画位置
				               0.0f, 
				               1.0f,
				               1.0f,
				               0);
	   		}
	   		else
	   		{
	   			// 黄猿
				pGS.m_graphics.fncDrawTexture(gl,
							   pGS.pRes.m_img[IMG_BIRD2_2],
				               FLOOR_BX + i * 20 + 45, // 描画位置
				               FLOOR_BY + 32, // 描画位置
				               0.0f, 
				               1.0f,
				               1.0f,
				               0);
	   		}
		}
	}
}
