/*
 * Holds a decoded bitmap, an optional alternate bitmap, a draw position, a width and height that
 * the GL paths in Graphics read, and a GL texture id. The constructors leave n_Width and n_Height
 * at 0 and textureId at -1, meaning no texture, so callers set these before GL drawing.
 */
package jp.co.ixrorio.s_jmon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import scene.ResManager;

public class Image {
	private Bitmap m_image;
	private Bitmap m_changeimg;
	private int m_posX;
	private int m_posY;
	public int n_Width;
	public int n_Height;

	//GL10でテクスチャとして使用する
	private int textureId; 

	public Image(){
		m_posX = 0;
		m_posY = 0;
		n_Width = 0; // 画像の横幅
		n_Height = 0; // 画像の縦幅
		m_image = null;
		m_changeimg=null;
		textureId=-1;
	}

	public Image(Context context, int resID){
		fncLoadImage(context, resID,0);
		m_posX = 0;
		m_posY = 0;
		n_Width = 0; 
		n_Height = 0; 
		textureId=-1;
	}
	public Image(Context context, int resID,int changeresID){
		fncLoadImage(context, resID,changeresID);
		m_posX = 0;
		m_posY = 0;
		n_Width = 0; 
		n_Height = 0;
		textureId=-1;
	}
	/**
	 * A changeresID of 0 means no alternate is loaded; when one is, it is decoded without the
	 * shared options.
	 */
	private void fncLoadImage(Context context, int resID,int changeresID){
		Resources r = context.getResources();
		m_image = BitmapFactory.decodeResource(r, resID,ResManager.sBitmapOptions); //ResManagerにある静的オプション
		if(changeresID!=0){
			m_changeimg=BitmapFactory.decodeResource(r, changeresID);
		}
	}

	//GL10でテクスチャを使用する際にバインドする
	public void setTexture(GL10 gl){
		// With no texture id set, nothing is bound.
		if(textureId != -1){
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		}
	}

	//テクスチャIDを設定する
	public void setTextureID(int _id){
		textureId = _id;
	}
	public int getTextureID(){
		return textureId;
	}

	public void fncSetPosition(int x, int y){
		m_posX = x;
		m_posY = y;
	}
	
	public int fncGetPosX(){
		return m_posX;
	}
	public int fncGetPosY(){
		return m_posY;
	}
	public Bitmap fncGetBitmap(boolean change){
		if(change && m_changeimg!=null){
			return m_changeimg;
		}else{
			return m_image;
		}
	}
	//タッチ座標が画像の範囲内にあるかチェック
	public boolean fncTouchHit(int touchX,int touchY,int Action){
		// Edges count as hits and ACTION_UP never hits. The main bitmap's size is used even when
		// the alternate is drawn, so a loaded main bitmap is required.
		if (Action == MotionEvent.ACTION_UP)
			return false;

		if (touchX < m_posX || touchX > m_posX+m_image.getWidth())
			return false;

		if (touchY < m_posY || touchY > m_posY+m_image.getHeight())
			return false;
		
		return true;
	}

}
