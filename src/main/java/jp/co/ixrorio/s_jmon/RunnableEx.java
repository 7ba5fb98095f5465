/*
 * Contract for a scene: touch handling, GL drawing, state reset and a run step that returns an
 * int.
 */
package jp.co.ixrorio.s_jmon;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

	public  interface RunnableEx{
	
	//タッチイベントの処理をするメソッド
  	public abstract boolean onTouchEvent(MotionEvent event);
	
	public abstract void fncDraw(GL10 gl);
	
	public abstract void fncStateInit();
	
	public abstract int run();
}
