/*
 * Splits GameScene's score into six decimal digits on each update and draws them, without leading
 * zeros, over a background image; fncSetGS must come first.
 */
package scene;

import javax.microedition.khronos.opengles.GL10;

public class ScoreBoard implements Define {
  // ゲーム本体
  GameScene pGS;
  short[] num;
  short drawStart;
  private final int SCORE_BX=202;
  private final int SCORE_BY=50;

  //////////////////////////////////////////////////////////////////////////////
  // コンストラクタ
  ////////////////////////////////////////////////////////////////////////////
  public ScoreBoard() {
	num = new short[6];
  }
  
  public void fncReset() {
	
  }

  // Setter（ゲームクラスをセット）
  public void fncSetGS( GameScene _pGS ) {
	pGS = _pGS;
  }

  public void fncUpdate() {
	// Digits come from the 100000 place down: 2350 gives 0,0,2,3,5,0 with drawStart 2, and a score
	// of 0 still shows index 5.
	int val=100000;
	int score = pGS.m_nScore;
	drawStart=-1;
	for( int i=0; i<6; i++ ) {
		num[i]=(short)(score/val);
		score%=val;
		val /= 10;		

		if( num[i]!=0||i==5 ) {
			if( drawStart==-1 ) drawStart=(short)i;
		}
	}
  }
  // 描画処理
  public void fncRender( GL10 gl ) {
    pGS.m_graphics.fncDrawTexture( gl,pGS.pRes.m_img[IMG_SCORESNAKE],
                                   SCORE_BX, SCORE_BY,0,1,1,0 );

	gl.glColor4f(1.0f, 0.7f, 0.3f, 1.0f);
	
    for( int i=0; i<6; i++ ) {
      if( i>=drawStart ) {
          // Each hidden digit shifts the rest left by 4, half the 8-unit spacing; drawStart 2 puts
          // the first digit at 262.
          short ofs = (short)(drawStart*4);
          pGS.m_graphics.fncDrawTexture( gl,pGS.pRes.m_img[IMG_L0+num[i]],
                                         (SCORE_BX+52)+i*8-ofs, SCORE_BY+47,0,1,1,1 );
      }
    }
    gl.glColor4f(1, 1, 1, 1);	
  }
}
