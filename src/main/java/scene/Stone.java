/*
 * Keeps the course of stepping stones the player climbs. Fixed tables give each floor's start
 * column, sideways speed and movement limits, and eight slots (x, y, mx) hold the floors from
 * drawStart upward. fncUpdate slides and bounces the lowest four slots each frame. fncNextFloor
 * counts the climb, and after three floors it sets state 1, in which fncUpdate shifts every slot
 * down by three intervals and then reloads them. fncSetGS must be called before fncRender or
 * fncNextFloor, since both dereference pGS.
 */
package scene;

import javax.microedition.khronos.opengles.GL10;

public class Stone implements Define{

	GameScene			pGS;
	
	//状態
	short				state;
	//足場
	short				nowFloor;
	/**
	 * Table index of the floor held in slot 0; slot i holds floor drawStart+i.
	 */
	short				drawStart;
	float				sclY;
	
	//各種定数
	private final int	STONE_MAX			= 300;		//足場パターンの個数
	private final int	STONE_BASE_Y		= 420;		//開始位置Y
	private final int	STONE_INTERVAL		= 80;		//足場の間隔
	private final int	STONE_DRAW_X		= 100;		//表示開始位置X
	private final int	STONE_DRAW_W		= 160;		//足場一列の幅
	
	//足場
	public short[]		stonePos = new short[]{
		4,4,5,5,4,4,5,5,4,6,6,4,3,4,6,
		6,6,6,5,2,6,5,6,4,4,7,5,5,2,4,
		
		3,4,5,5,4,4,5,5,5,4,5,5,5,5,5,
		4,4,5,7,2,3,5,4,3,5,5,5,6,6,2,
		
		5,6,7,4,5,5,4,5,5,3,7,5,6,6,3,
		6,7,6,5,6,5,5,5,4,4,8,7,7,5,6,
		
		7,6,4,6,3,5,3,6,2,5,6,5,6,5,7,
		4,5,3,8,7,2,6,4,6,5,2,3,4,4,4,
		
		5,4,3,7,7,4,5,7,6,4,6,7,4,4,6,
		4,2,4,3,4,6,8,4,7,2,3,6,3,6,5,
		
		4,5,4,6,3,4,5,4,7,4,5,5,6,7,4,
		6,5,6,7,6,7,3,4,3,5,7,2,3,5,6,
		
		2,3,3,2,4,4,8,7,4,6,7,6,3,7,5,
		6,3,5,6,6,8,4,5,7,5,4,5,7,5,5,
		
		5,6,4,5,6,5,6,6,7,7,5,7,5,3,2,
		7,6,4,5,2,3,4,5,8,5,5,5,6,7,3,
		
		8,8,7,2,3,3,5,5,5,5,5,7,4,5,5,
		7,6,5,6,5,3,5,4,5,7,3,3,3,4,6,
		
		4,5,2,4,7,4,5,6,2,4,8,5,2,4,3,
		4,4,4,7,5,3,5,3,3,6,7,6,5,5,4,
	};
	/**
	 * Sideways speed per floor, scaled by 0.60 when loaded, so 2 becomes 1.2 per frame; the sign
	 * sets the starting direction and 0 keeps the stone still.
	 */
	public short[]		stoneSpd = {
		0,2,0,2,0,0,2,0,2,0,2,-2,0,-2,2,
		-2,0,-2,0,-2,0,-2,0,-2,0,-2,0,-2,2,0,
		2,-2,0,-2,0,-2,2,0,2,-2,2,0,2,0,2,
		-2,2,0,2,0,2,0,2,0,2,0,2,0,2,0,
		2,0,3,0,2,0,2,0,2,0,3,0,3,0,2,
		0,2,0,2,0,2,0,3,-2,0,-2,0,-2,2,-2,
		
		2,-2,3,0,3,-3,0,-2,2,0,2,0,3,-2,2,
		0,3,0,2,0,3,0,2,0,2,-2,0,-3,3,0,
		3,0,3,0,3,-3,0,-3,0,-3,4,0,4,0,4,
		0,4,-4,0,-4,0,-3,0,-4,4,0,3,0,4,0,
		3,0,3,-4,0,-4,3,0,4,0,4,0,3,0,4,
		0,3,0,3,0,3,0,4,0,4,-4,3,0,4,0,
		
		3,-4,0,-4,5,0,4,0,5,0,5,0,4,-5,0,
		-5,0,-5,0,-5,0,-5,0,-5,0,-5,4,0,5,0,
		4,-5,5,-4,0,-5,0,-5,5,-4,0,-5,0,-5,0,
		-4,0,-5,5,0,5,0,4,-4,5,-4,0,-4,0,-5,
		5,0,6,-6,0,-6,0,-5,0,-6,0,-6,0,-5,0,
		-5,0,-5,0,-5,0,-6,0,-6,5,0,5,0,5,-5,
		
		0,-5,0,-5,0,-5,6,0,5,0,6,-6,5,0,6,
		0,6,-5,6,0,5,0,5,0,6,0,5,0,5,0,
	};
	/**
	 * Two columns per floor packed in decimal, the tens digit for the left limit and the ones
	 * digit for the right. For example, 46 gives (4-1)*20+100 = 160 and (6-1)*20+100 = 200.
	 */
	public short[]		moveLim = {
		18,16,46,26,38,39,36,37,26,38,17,27,16,18,18,
		18,37,47,28,18,18,19,28,29,38,38,47,36,16,27,
		16,39,46,39,36,27,48,39,38,18,49,46,16,39,47,
		36,26,18,28,17,17,37,19,26,38,46,27,38,28,19,
		
		26,27,39,17,28,19,19,47,29,16,38,28,47,37,17,
		17,39,47,18,39,48,29,28,18,37,49,39,49,19,48,
		19,27,18,37,26,19,18,19,16,29,18,46,19,47,48,
		27,37,26,29,38,18,29,18,28,46,17,27,37,37,37,
		
		17,36,18,29,28,27,28,38,38,27,19,38,37,19,47,
		19,18,28,28,36,49,29,38,38,17,19,37,29,37,48,
		37,37,19,37,16,36,28,39,29,17,37,49,39,39,17,
		37,46,49,48,37,18,28,37,27,26,49,19,29,29,37,
		
		18,16,27,17,27,37,49,48,39,37,28,37,26,18,47,
		18,28,19,37,18,29,28,28,49,39,38,28,48,19,49,
		26,47,29,46,37,37,36,18,49,38,27,38,27,29,17,
		28,27,38,26,16,19,39,46,29,38,38,48,19,38,17,
		
		29,29,49,18,26,18,36,46,28,19,46,18,19,47,28,
		28,48,48,48,38,17,18,26,46,38,17,28,16,19,49,
		36,28,16,29,48,27,27,47,16,26,39,48,17,28,26,
		26,36,16,28,47,29,37,19,27,37,48,37,46,39,28,
	};
	/**
	 * Indexed by slot relative to drawStart, not by floor number.
	 */
	float	x[] = new float[8];
	float	y[] = new float[8];
	float	mx[] = new float[8];
	
	/**
	* コンストラクタ<BR>
	*
	*/
	public Stone(){
		fncReset();
	}
	public void fncSetGS(GameScene	_pGS){
		pGS = _pGS;
	}
	/**
	 * 足場更新<BR>
	 * 
	 */
	public void fncUpdate(){
		if(state == 0){
			for(int i=0; i<4; i++){
				// Slots past the table end were parked at -10 with zero speed; this check keeps
				// moveLim from being read out of range.
				if(drawStart+i < STONE_MAX){
					x[i] += mx[i];
					//足場の移動制限処理
					float	LimitL = (moveLim[drawStart+i]/10 - 1) * 20 + STONE_DRAW_X;
					float	LimitR = (moveLim[drawStart+i]%10 - 1) * 20 + STONE_DRAW_X;
					// Clamping to the limit and negating mx makes the stone bounce between its two
					// columns.
					if(x[i] < LimitL){
						x[i] = LimitL;
						mx[i] *= -1;
					}else if(x[i] > LimitR){
						x[i] = LimitR;
						mx[i] *= -1;
					}
				}
			}
		}
		else if(state == 1){
			//上に引っ込み中
			for(int i=0; i<8; i++) y[i] += 20.0f;
			// 240 is three STONE_INTERVALs and is reached after 12 frames of 20. Slot 3, loaded at
			// 420-240 = 180, then sits at the base 420, matching the three-floor shift made next.
			if(y[0] - STONE_BASE_Y >= 240){
				state = 0;
				// drawStart must advance before fncSetNextData, which reads the tables at
				// drawStart+i.
				drawStart = nowFloor;
				fncSetNextData();
			}
		}
	}
	
	/**
	 * 描画<BR>
	 * 
	 * @param gl {@link GL10}
	 */
	public void	fncRender(GL10 gl){
		if(state == 0){
			for(int i=drawStart, k=0; i<drawStart+4; i++, k++){
				if(i < STONE_MAX) pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_STONE], x[k], y[k], 0.0f, 1.0f,1.0f, 1);
			}
		}
		else if(state == 1){
			for(int i=drawStart, k=0; i<drawStart+7; i++, k++){
				if(i < STONE_MAX) pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_STONE], x[k], y[k], 0.0f, 1.0f, 1.0f, 1);
			}
		}
	}
	
	/** リセット<BR>
	 * 
	 *
	 */
	public void	fncReset(){
		state		= 0;
		nowFloor	= 0;
		
		drawStart = nowFloor;
		//足場の最初のデータを取得する
		fncSetStoneData(drawStart);
	}
	
	/**
	 * 足場の初期データを設定<BR>
	 * 
	 * @param _val 設定する開始足場番号
	 */
	public void	fncSetStoneData(short _val){
		// y steps up the course from the base: slot 0 sits at 420 and slot 7 at 420-7*80 = -140.
		for(int i=0; i<8; i++){
			if(_val + i < STONE_MAX){
				x[i] = (stonePos[_val+i] - 1) * 20 + STONE_DRAW_X;
				y[i] = STONE_BASE_Y - i * STONE_INTERVAL;
				mx[i] = stoneSpd[_val+i] * 0.60f;
			}else{
				x[i] = -10.0f;
				y[i] = -10.0f;
				mx[i] = 0.0f;
			}
		}
	}
	
	/**
	 * 上に収納後の次のデータ設定<BR>
	 * 
	 */
	public void	fncSetNextData(){
		for(int i=0; i<8; i++){
			if(drawStart + i < STONE_MAX){
				// The three lowest slots take the x of the slots three above, so stones already in
				// view keep their sideways position after the shift; slots 3 to 7 load fresh from
				// the tables.
				if(i < 3){
					x[i] = x[i+3];
					y[i] = STONE_BASE_Y - i * STONE_INTERVAL;
				}else{
					x[i] = (stonePos[drawStart+i] - 1) * 20 + STONE_DRAW_X;
					y[i] = STONE_BASE_Y - i * STONE_INTERVAL;
					mx[i] = stoneSpd[drawStart+i] * 0.60f;
				}
				// mx is reloaded from the table for every slot, the three carried over included,
				// so they restart at their table speed and direction.
				mx[i] = stoneSpd[drawStart+i] * 0.60f;
			}else{
				x[i] = -10.0f;
				y[i] = -10.0f;
				mx[i] = 0.0f;
			}
		}
	}
	
	//ステータス情報系
	/** 状態取得 0:standby, 1:next
	 * @return state
	 */
	public short	fncGetState(){ return	state; }
	/**
	 * @return nowFloor
	 */
	public short	fncGetNowFloor(){ return	nowFloor;	}
	
	/** 足場座標取得
	 * @param _val	データ配列番号
	 * @return	x
	 */
	public float	fncGetStoneX(short _val){ return	x[_val]; }
	/**
	 * @param _val
	 * @return	y
	 */
	public float	fncGetStoneY(short _val){ return	y[_val];	}
	/**
	 * @param _val
	 * @return	mx
	 */
	public float	fncGetStoneMX(short _val){ return	mx[_val]; }
	/**
	 * 次の足場に移動<BR>
	 */
	public void	fncNextFloor(){
		nowFloor++;
		// Only the third floor climbed since drawStart starts the shift. State 1 stops sideways
		// movement until fncUpdate finishes the shift.
		if(nowFloor - drawStart == 3){
			state	= 1;
			sclY	= 0.0f;
			pGS.m_nScore += 150;
		}
	}
}
