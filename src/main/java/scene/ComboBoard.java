/*
 * Animates and draws the combo banner and the row of collected bananas. It reads textures, the
 * drawing helper, the monkey position and the life count through pGS, so fncSetGS must run before
 * the other methods. fncShowBoard shows the banner and sends one banana from the monkey toward the
 * row. The sixth banana empties the row, adds a life and starts a gather animation that ends with
 * a scaled IMG_G_MONKEYHEAD sprite. fncUpdate advances counters once per tick, while fncRender
 * draws and also moves the flying bananas.
 */
package scene;

import javax.microedition.khronos.opengles.GL10;

public class ComboBoard implements Define
{
    //------------------------
    // 数値
    //------------------------
	private final int BANANA_ANI_MAX = 20;	// バナナアニメの枚数
	
	/**
	 * For a flying banana this is overwritten on every render call. Slot 5 keeps the monkey
	 * position, because the sixth banana is never drawn flying.
	 */
	VECTOR2[] lerpPos = new VECTOR2[6];
	/**
	 * Grows by 0.05 per update and is the blend weight passed to GLMath.Lerp2D in fncRender.
	 */
	float[] bananaLerp = new float[6];		// バナナ移動補完
	/**
	 * 1 while a banana flies and is drawn at lerpPos; cleared once bananaLerp reaches 1, after
	 * about 20 updates.
	 */
	short[] bananaMoveflg = new short[6];	// バナナの移動フラグ
	/**
	 * Cycles 0 to 19; seeding slot i with i keeps neighbouring bananas out of step.
	 */
	int[] bananaAnime = new int[6];			// バナナアニメ値
	
	float[]	animeLerp = new float[6];
	VECTOR2[] animePos = new VECTOR2[6];	// アニメ位置
	
	boolean showFlg;		// 表示フラグ
	short timeCnt;			// 時間カウント
	short bananaCnt;		// バナナカウント
	/**
	 * Starts at 160 and moves by my each tick, with my reversing every 40 ticks, so y swings
	 * between 160 and 172.
	 */
	float y;				// 表示座標オフセットY
	float my;				// 表示座標オフセットの移動Y
	/**
	 * Toggled every 6 ticks together with wingOfs, between (1.0, 0) and (0.8, 6); only the left
	 * wing uses the offset.
	 */
	float wingScale;		// 翼スケール
	float wingOfs;			// 翼表示オフセットX
	
	float animeScale;		// アニメスケール
	/**
	 * 0 is the first banana's flight, 1 the gather, 2 the growth and 3 the shrink-and-hold.
	 */
	short animeStep;	// アニメステップ
	short animeCnt;	// アニメカウント

	short num;				// 表示コンボ数
	
	//------------------------
	// クラスポインタ
	//------------------------
	GameScene pGS;
	
    //-------------------------------------------
    // 初期化
    //-------------------------------------------
    public ComboBoard()
    {
    	for(int i = 0; i < 6; i++)
    	{
    		lerpPos[i] = new VECTOR2();
    		animePos[i] = new VECTOR2();
    	}
    	
    	showFlg = false;
        timeCnt = 0;
        bananaCnt = 0;
        y = 160;
        my = 0.3f;
        wingScale = 1.0f;
        wingOfs = 0;
        for(int i = 0; i < 6; i++)
        	bananaAnime[i] = i;
    }
    
    //-------------------------------------------
	// リセット
	//-------------------------------------------
	public void fncReset(){
		// Does not clear animeFlg or bananaMoveflg, so a gather animation already running keeps
		// playing.
		showFlg = false;
        timeCnt = 0;
        bananaCnt = 0;
        y = 160;
        my = 0.3f;
        wingScale = 1.0f;
        wingOfs = 0;
        for(int i = 0; i < 6; i++)
        	bananaAnime[i] = i;
	}
    
    //-------------------------------------------
	// GamSceneポインタセット
	//-------------------------------------------
	public void fncSetGS(GameScene _pGS){
		pGS = _pGS;
	}

    //-------------------------------------------
	// 更新処理
	//-------------------------------------------
    public void fncUpdate()
    {
    	if(showFlg)
        {
            y += my;
            
            timeCnt++;
            
            if(timeCnt % 40 == 0)
            {
            	my *= -1.0f;
            }
            if(timeCnt % 6 == 0)
            {
            	// オフセットが0ならスケールを小さく＆オフセットプラス
            	if(wingOfs == 0)
            	{
            		wingScale = 0.8f;
            		wingOfs = 6.0f;
            	}else{
            		wingScale = 1.0f;
            		wingOfs = 0;
            	}
            }
            
            // Hides on the 201st tick after fncShowBoard last zeroed timeCnt.
            if(timeCnt > 200)
            {
                showFlg = false;
            }
        }
        // 移動フラグが立っている場合
        int i;
        for(i = 0; i < bananaCnt; i++)
        {
        	if(bananaMoveflg[i] == 1)
        	{
        		bananaLerp[i] += 0.05f;
        		
        		if(bananaLerp[i] >= 1.0f){
        			bananaMoveflg[i] = 0;
        		}
        	}
        	// アニメ値更新
        	bananaAnime[i]++;
        	if(bananaAnime[i] >= BANANA_ANI_MAX)
        		bananaAnime[i] = 0;
        }
        // アニメフラグがある場合
        if(animeFlg)
        {
        	// Step 0 ends after tick 50, step 1 after tick 80 and step 3 after tick 150; step 2
        	// ends by scale, taking about 25 ticks from 0.7 to 1.2.
        	animeCnt++;
        	if(animeStep == 0)
        	{
        		VECTOR2 EndPos = new VECTOR2();
        		EndPos.x = 206;
        		EndPos.y = 420;
        		animeLerp[0] += 0.05f;
        		
        		// The sixth banana flies from where it was caught into slot 0.
        		animePos[0] = GLMath.Lerp2D( lerpPos[5], EndPos, animeLerp[0] );
        		if(animeLerp[0] >= 1)
        			animeLerp[0] = 1;
        		
        		if(animeCnt > 50)
        		{
        			animeStep = 1;
        		}
        	}else if(animeStep == 1){
        		for(i = 0; i < 6; i++)
        		{
        			animeLerp[i] += 0.05f;
        			if(animeLerp[i] >= 1.0f)
        				animeLerp[i] = 1.0f;
        			
        			// Because animePos[3] is rewritten when i is 3, slots 4 and 5 are pulled
        			// toward its new value in the same tick.
        			animePos[i] = GLMath.Lerp2D( animePos[i], animePos[3], animeLerp[i] );
        		}
        		if(animeCnt > 80)
        		{
        			animeStep = 2;
        		}
        	}else if(animeStep == 2){
        		animeScale += 0.02f;
        		if(animeScale >= 1.2f)
        		{
        			animeStep = 3;
        		}
        	}else{
        		animeScale -= 0.02f;
        		if(animeScale <= 1)
        		{
        			animeScale = 1;
        		}
        		
        		if(animeCnt > 150)
        		{
        			animeFlg = false;
        		}
        	}
        }
    }

    //-------------------------------------------
	// 描写処理
	//-------------------------------------------
    public void fncRender(GL10 gl)
    {
        if(showFlg)
        {
            // 左翼
            pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_COMBO_02], wingOfs + 230, 45 + y, 0f, wingScale, 1f, 0);
            // 右翼
            pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_COMBO_03], 310, 45 + y, 0f, wingScale, 1f, 0);
            // 背景板
            pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_COMBO_01], 250, y, 0f, 1, 1, 0);
            // combo
            pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_L0 + num], 289, 67 + y, 0f, 1.5f, 1.5f, 1);
        }
        pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_BANANA_SHADOW], 220, 410, 0f, 1, 1, 0);
        
        for(int i = 0; i < bananaCnt; i++)
        {
        	// バナナ移動フラグが立っている場合
        	if(bananaMoveflg[i] == 1){
	        	// Starts from the position the previous frame left, which this call then replaces.
	        	VECTOR2 StartPos = new VECTOR2( lerpPos[i].x, lerpPos[i].y );
	    		VECTOR2 EndPos = new VECTOR2();
	    		// Slot i rests at x 220 + 14·i; for example, slot 2 rests at 248, the same x the
	    		// bobbing branch uses.
	    		EndPos.x = (220 + (i * 14));
	    		EndPos.y = 420;
	    		
				lerpPos[i] = GLMath.Lerp2D( StartPos, EndPos, bananaLerp[i] );
	    		
				pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_BANANA], lerpPos[i].x, lerpPos[i].y, 0, 1, 1, 0);
        	}else{	// 通常時
        		// Rebuilt each frame. Counter values 4–7 and 12–15 add 1 to y, 8–11 add 2, and the
        		// rest add 0.
        		short[] nAni = new short[BANANA_ANI_MAX];
        		nAni[4] = 1;
        		nAni[5] = 1;
        		nAni[6] = 1;
        		nAni[7] = 1;
        		nAni[8] = 2;
        		nAni[9] = 2;
        		nAni[10] = 2;
        		nAni[11] = 2;
        		nAni[12] = 1;
        		nAni[13] = 1;
        		nAni[14] = 1;
        		nAni[15] = 1;
	        	pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_BANANA], 220 + (i * 14), (420 + nAni[bananaAnime[i]]) , 0, 1, 1, 0);
        	}
        }
        
        if(animeFlg)
        {
        	if(animeStep <= 1){
	        	for(int i = 0; i < 6; i++)
	        	{
	        		pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_BANANA], animePos[i].x, animePos[i].y, 0, 1, 1, 0);
				}
        	}else{
        		pGS.m_graphics.fncDrawTexture(gl, pGS.pRes.m_img[IMG_G_MONKEYHEAD], 260, 430, 0, animeScale, animeScale, 1);
        	}
        }
    }

    //-------------------------------------------
    // コンボボード表示
    //-------------------------------------------
    public void fncShowBoard(short _val)
    {
    	// 未表示状態だった場合
    	if(!showFlg)
    	{
    		// Drift and wing state reset only when the banner was hidden; timeCnt always restarts.
    		y = 160;
            my = 0.3f;
            wingScale = 1.0f;
            wingOfs = 0;
    	}
    	
    	showFlg = true;
        timeCnt = 0;
        // The texture used is m_img[IMG_L0 + num]. A _val of 0 selects IMG_L1.
        num = (short) (_val + 1);

        // サルの位置からバナナを移動させる
        CGPoint pos = pGS.m_pSaru.fncGetSaruPos();
        bananaLerp[bananaCnt] = 0.0f;
        bananaMoveflg[bananaCnt] = 1;
        lerpPos[bananaCnt].x = pos.x;
        lerpPos[bananaCnt].y = pos.y;
        bananaCnt++;

        // After five earlier calls, bananaCnt goes from 5 to 6 here, which starts the gather, adds
        // a life and empties the row.
        if(bananaCnt > 5)
        {
        	animeFlg = true;
        	animeStep = 0;
            animeCnt = 0;
        	for(int i = 0; i < 6; i++)
        	{
        		animePos[i].x = (204 + (i * 16));
        		animePos[i].y = 420;
        		animeLerp[i] = 0;
        	}
        	animeScale = 0.7f;
        	animeLerp[0] = 0;
        	
            // The banana just added is never drawn in the row; it appears only through the gather,
            // which starts from lerpPos[5].
            bananaCnt = 0;
            pGS.m_nLife++;
            	
            pGS.m_pLifeBoard.fncUpdateLife(pGS.m_nLife);
            
            pGS.pRes.fncPlaySound(SE_S_LIFEUP);	// 残機加算
        }
        pGS.pRes.fncPlaySound(SE_S_COMBO);
    }
    
	/**
	 * False by default and set by the sixth banana; only step 3 clears it, once it passes tick
	 * 150.
	 */
	boolean animeFlg;
}
