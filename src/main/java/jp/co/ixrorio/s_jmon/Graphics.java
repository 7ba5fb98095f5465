/*
 * Fits a 320x480 logical game area into the real window with one uniform scale and centering
 * offsets, then draws through either an Android Canvas or OpenGL ES 1.x fixed-point calls.
 * fncSetWindowSize must run first, since every scaled draw reads m_fSclX, m_fSclY, m_fOfsX and
 * m_fOfsY. Canvas drawing works only between fncLock, which sets m_canvas, and fncUnlock, which
 * posts it. The GL paths flip Y so that game Y grows downward while GL window Y grows upward, and
 * Image supplies the texture binding and the n_Width/n_Height sizes.
 */
package jp.co.ixrorio.s_jmon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class Graphics{
	/**
	 * 1.0 in the 16.16 fixed-point format that GL_FIXED arrays use, so a pixel count times ONE is
	 * that many units.
	 */
	public static final int ONE				= 0x10000;
	private SurfaceHolder m_holder;
	private Canvas m_canvas;
	private Paint m_paint;
	public  float m_fWindowW;
	public  float m_fWindowH;
	public  float m_fOfsX;
	public  float m_fOfsY;
	public  float m_fSclX;
	public  float m_fSclY;
	/**
	 * Correction factor from fncSetWindowSize: equal to the scale when the scale is above 1, and 2
	 * minus the scale when it is at or below 1.
	 */
	public  float m_fUnScl;
	/**
	 * Centering X offset, saved before m_fiPhoneOfsX is added to m_fOfsX.
	 */
	public  float m_fTmpOfs;
	public  float m_fExWindowW;
	public  float m_fExWindowH;
	/**
	 * Set to 46 here, but fncSetWindowSize resets it to 0 before scaling it and adding it to
	 * m_fOfsX.
	 */
	private  float m_fiPhoneOfsX;
	
	public Graphics(SurfaceHolder holder) {
		m_holder = holder;
		m_paint = new Paint();
		m_paint.setAntiAlias(true);
		m_fWindowW = 0;
		m_fWindowH = 0;
		m_fOfsX = 0;
		m_fOfsY = 0;
		m_fSclX = 1;
		m_fSclY = 1;
		m_fiPhoneOfsX=46.0f;
	}
	public void fncLock() {
		// lockCanvas returns null when the surface is not ready, so Canvas draws depend on this
		// call succeeding.
		m_canvas = m_holder.lockCanvas();
	}
	public void fncUnlock() {
		m_holder.unlockCanvasAndPost(m_canvas);
	}
	public void fncClearDisp(int color){
		m_canvas.drawColor(color);
	}
	/**
	 * Picks the smaller of window/320 and window/480 for both axes so the whole game area fits.
	 * Example: 720x1280 gives 2.25 and 2.667, so the scale is 2.25, the game area is 720x1080,
	 * m_fOfsX is 0 and m_fOfsY is (1280-1080)/2 = 100. _Scale is only logged.
	 */
	public void fncSetWindowSize(int _WindowW, int _WindowH, float _Scale){
		m_fWindowW = _WindowW;
		m_fWindowH = _WindowH;
		m_fOfsX = 0;
		m_fOfsY = 0;
		m_fSclX = 1;
		m_fSclY = 1;
		m_fUnScl= 1;
		m_fiPhoneOfsX=0;
		Log.d("(MyDebug)","WX:"+_WindowW+"/WY:"+_WindowH+"/SCL:"+_Scale);
		float tmpSclX = 0;
		float tmpSclY = 0;
		float fGameW = 320;
		float fGameH = 480;
		// _WindowW is an int but fGameW is a float, so this is float division.
		tmpSclX = _WindowW/fGameW;
		tmpSclY = _WindowH/fGameH;
		if(tmpSclX < tmpSclY){
			m_fSclY = tmpSclX;
			m_fSclX = tmpSclX;
		}
		else{
			m_fSclY = tmpSclY;
			m_fSclX = tmpSclY;
		}
		
		//画面倍率に応じた補正値を求める
		if(m_fSclY > 1){
			m_fUnScl = 1.0f * m_fSclY;
		}
		else {
			// Below 1, the factor grows as the scale shrinks: a scale of 0.75 gives 1.25.
			m_fUnScl = (1.0f - m_fSclY
					   )+ 1.0f; 
		}
		fGameW *= m_fSclX;
		fGameH *= m_fSclY;
		m_fExWindowW = fGameW;
		m_fExWindowH = fGameH;
		// An offset stays 0 on the axis the scale was taken from, because that axis is filled
		// exactly.
		if(m_fWindowW > fGameW)		m_fOfsX = (m_fWindowW - fGameW) / 2;
		if(m_fWindowH > fGameH)		m_fOfsY = (m_fWindowH - fGameH) / 2;
		m_fTmpOfs=m_fOfsX;
		// This is 0 here after the reset above, so m_fOfsX keeps the centered value.
		m_fiPhoneOfsX*=m_fSclX;
		m_fOfsX+=m_fiPhoneOfsX;

		Log.d("(MyDebug)","m_fScl:"+m_fSclX+"/m_fOfsX:"+m_fOfsX+"/m_fOfsY:"+m_fOfsY);
	}
	/**
	 * Returns m_fSclY, which equals m_fSclX after fncSetWindowSize.
	 */
	public float fncGetWindowScaleing(){
		return m_fSclY;
	}
	public float fncGetWindowUnScaleing(){
		return m_fUnScl;
	}
	public float fncGetWindowOfsX(){
		return m_fOfsX;
	}
	public float fncGetWindowOfsY(){
		return m_fOfsY;
	}
	
	/**
	 * GL reads client arrays from native memory, so the buffer is direct and in native byte order;
	 * the position is reset to 0 because put leaves it at the end.
	 */
	public  IntBuffer getIntBuffer(int[] table){
	       ByteBuffer bb = ByteBuffer.allocateDirect(table.length * 4);
	       bb.order(ByteOrder.nativeOrder());
	       IntBuffer ib = bb.asIntBuffer();
	       ib.put(table);
	       ((Buffer) ib).position(0);
	       return ib;
	   }
	public void fncSetColor(int color){
		m_paint.setColor(color);
	
	}

	public void fncSetFontSize(int fontSize){
		m_paint.setTextSize(fontSize);
	}
	public int fncStringWidth(String string){
		// measureText returns a float, and the cast truncates it.
		return (int)m_paint.measureText(string);
	}

	public void drawString(String string, int x, int y){
		m_canvas.drawText(string, x, y, m_paint);
	}
	public void fncFillRect(int x, int y, int w, int h){
		// The style stays on the shared Paint, so later drawString calls also use FILL.
		m_paint.setStyle(Paint.Style.FILL);
		m_canvas.drawRect(new Rect(x, y, x+w, y+h), m_paint);

	}
	/**
	 * Draws the main bitmap at the image's stored position and natural size, with no window scale
	 * or offset applied.
	 */
	public void fncDrawImage(Image img){
		Bitmap bitmap = img.fncGetBitmap(false);
		int drawX = img.fncGetPosX();
		int drawY = img.fncGetPosY();
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Rect src = new Rect(0, 0, w, h);
		Rect dst = new Rect(drawX, drawY, drawX + w, drawY + h);
		m_canvas.drawBitmap(bitmap, src, dst, null);
	}

	public void fncDrawImage(Image img,boolean change){
		int drawX = img.fncGetPosX();
		int drawY = img.fncGetPosY();
		// With change true, the alternate bitmap is drawn if one was loaded; otherwise the main
		// one is drawn.
		Bitmap bitmap = img.fncGetBitmap(change);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Rect src = new Rect(0, 0, w, h);
		Rect dst = new Rect(drawX, drawY, drawX + w, drawY + h);
		m_canvas.drawBitmap(bitmap, src, dst, null);
	}

	//----------------------------------------------------------------------------------
	// 表示処理
	//[引数]	float _x; 表示座標x
	//[引数]	float _y; 表示座標y
	//[引数]	float _rot; 角度
	//[引数]	float _sx; 拡大率
	//[引数]	float _sy; 拡大率
	//----------------------------------------------------------------------------------
	public void fncDrawTexture(Image img, float _x, float _y, float _rot, float _sx, float _sy, int type){
		Bitmap bitmap = img.fncGetBitmap(false);
		Matrix mat = new Matrix();		
		float xx = (_x) * m_fSclX;		//座標を読み込む
		float yy = (_y) * m_fSclY;		//座標を読み込む
		if(type == 0){
			// Scales, then rotates about the bitmap's top-left corner, then moves that corner to
			// the offset plus the scaled position.
			mat.setScale(m_fSclX * _sx, m_fSclY * _sy);		//拡大率セット
			mat.postRotate(_rot);											//回転セット
			mat.postTranslate(m_fOfsX + xx, m_fOfsY + yy);				//表示座標セット
		}else{	//中心座標
			// For any type other than 0, scaling and rotation pivot on the bitmap centre, and the
			// translation puts that centre at the scaled position.
			float px = bitmap.getWidth() / 2.0f;			//テクスチャのWHの半分を割り出す
			float py = bitmap.getHeight() / 2.0f;
			mat.setScale(m_fSclX * _sx, m_fSclY * _sy, px, py);
			mat.postRotate(_rot, px, py);
			mat.postTranslate((xx - px) + m_fOfsX, (yy - py) + m_fOfsY);
		}
		m_canvas.drawBitmap(bitmap, mat, null);
	}
	
	//----------------------------------------------------------------------------------
	// 表示処理
	//[引数]	GL10 gl; GLで必須
	//[引数]	float _x; 表示座標x
	//[引数]	float _y; 表示座標y
	//[引数]	float _rot; 角度
	//[引数]	float _sx; 拡大率
	//[引数]	float _sy; 拡大率
	//----------------------------------------------------------------------------------
	public void fncDrawTexture(GL10 gl, Image img, float _x, float _y, float _rot, float _sx, float _sy, int type){
		// Sizes come from n_Width/n_Height, not from the bitmap, so they must already be set on
		// the Image.
		float bw = img.n_Width;
		float bh = img.n_Height;
		float drawX = (_x * m_fSclX) + m_fOfsX;
		// GL window Y grows upward, so the scaled Y is subtracted from the window height.
		float drawY = (m_fWindowH - (_y * m_fSclY)) - m_fOfsY;
		int drawW = (int)(bw * _sx * m_fSclX);
		int drawH = (int)(bh * _sy * m_fSclY);
		
		if(type == 0 || type == 1){
			if(type == 0){
				// Type 0 anchors the top-left corner, so drawY is the bottom edge. Example: window
				// height 1280, scale 2.25, m_fOfsY 100, _y 0 and a 64-pixel image at _sx 1 give
				// drawH 144 and drawY 1036, which puts the top at 1180, the top of the game area.
				drawY = (m_fWindowH - drawH - (_y * m_fSclY)) - m_fOfsY;
				fncDrawTextureExtension(gl, img, drawX, drawY, drawW, drawH);
			}
			else if(type == 1){
				// Half the scaled width, as drawW includes _sx, puts the sprite's centre on _x.
				drawX = ((_x - bw * _sx / 2) * m_fSclX) + m_fOfsX;
				// drawH / 2 is integer division and rounds down for an odd height.
				drawY = (m_fWindowH - drawH / 2 - (_y * m_fSclY)) - m_fOfsY;
				fncDrawTextureExtension(gl, img, drawX, drawY, drawW, drawH);
			}
		}
		else{
			// The quad is sized at the window scale alone; glScalef below applies _sx/_sy.
			drawW = (int)(bw * m_fSclX);
			drawH = (int)(bh * m_fSclY);
			// The four corners are given as x,y,z in the order top-left, top-right, bottom-left,
			// bottom-right, which GL_TRIANGLE_STRIP turns into two triangles; the quad runs right
			// and down (negative Y) from the origin. drawW * ONE fits in an int only while drawW
			// is below 32768.
			int[] Vertex = {
				0,  0,  0,
				0,  0,  0,
				0,  0,  0,
				0,  0,  0
			};
			Vertex[3] = drawW * ONE;
			Vertex[7] = -(drawH * ONE);
			Vertex[9] = drawW * ONE;
			Vertex[10] = -(drawH * ONE);
			if(type == 1 || type == 3){
				// Here, after types 0 and 1 were handled above, this shift applies to type 3:
				// moving every corner left by half the width and up by half the height puts the
				// origin at the quad centre, so the transforms below pivot there. Any other type
				// keeps the top-left origin.
				Vertex[0]  -= (drawW / 2) * ONE;
				Vertex[1]  += (drawH / 2) * ONE;
				Vertex[3]  -= (drawW / 2) * ONE;
				Vertex[4]  += (drawH / 2) * ONE;
				Vertex[6]  -= (drawW / 2) * ONE;
				Vertex[7]  += (drawH / 2) * ONE;
				Vertex[9]  -= (drawW / 2) * ONE;
				Vertex[10] += (drawH / 2) * ONE;
			}
			
			//Τ型で一枚に
			int[] Texture = {
				0,  0,
				ONE,  0,
				0,  ONE,
				ONE,  ONE
			};
			// GL applies the last-specified transform first, so the corners are scaled by _sx/_sy,
			// then rotated _rot degrees about Z, then moved to drawX, drawY; the push/pop pair
			// keeps this off later draws.
			gl.glPushMatrix();
			gl.glTranslatef(drawX, drawY ,0.0f);
			gl.glRotatef(_rot, 0.0f, 0.0f, 1.0f);
			gl.glScalef(_sx, _sy ,0.0f);

			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			// MODULATE multiplies the texture by the current color during this draw, and REPLACE
			// is set back afterwards.
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV,GL10.GL_TEXTURE_ENV_MODE,GL10.GL_MODULATE);

			// Binds nothing when the Image has no texture id, leaving whichever texture is already
			// bound.
			img.setTexture(gl);

			// Both arrays are read at glDrawArrays; new buffers are built on each call.
			gl.glVertexPointer(3, GL10.GL_FIXED, 0, getIntBuffer(Vertex));
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, getIntBuffer(Texture));

			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			
			// Client states are turned off again so that later draws using other arrays don't read
			// these.
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV,GL10.GL_TEXTURE_ENV_MODE,GL10.GL_REPLACE);
			gl.glPopMatrix();
		}
	}
	
	//----------------------------------------------------------------------------------
	// 表示処理
	//[引数]	GL10 gl; GLで必須
	//[引数]	float _x; 表示座標x
	//[引数]	float _y; 表示座標y
	//[引数]	float _w; 表示幅
	//[引数]	float _h; 表示高さ
	//----------------------------------------------------------------------------------
	public void fncDrawTextureExtension(GL10 gl, Image img, float _x, float _y, float _w, float _h){
		int imgW = img.n_Width;
		int imgH = img.n_Height;
		// This must come before the crop is set, because glTexParameteriv acts on the bound
		// texture.
		img.setTexture(gl);
		// glDrawTexfOES draws in window pixels, ignores the modelview matrix and takes _x,_y as
		// the bottom-left corner. A crop that starts at row imgH with a negative height flips the
		// texture so the image's top row lands at the top.
		int[] rect = new int[]{0, imgH, imgW, -imgH};
		((GL11)gl).glTexParameteriv(GL11.GL_TEXTURE_2D,GL11Ext.GL_TEXTURE_CROP_RECT_OES, rect, 0);
		((GL11Ext)gl).glDrawTexfOES(_x, _y, 0.0f, _w, _h);
	}

	/**
	 * Draws a 480x320 textured quad whose top-left corner sits at the window offsets, tinted by
	 * per-vertex colors, with no rotation or scale.
	 */
	public void drawBlackFade(GL10 gl, Image img){
		float ox = 0;
		float oy = 0;
		float bw = 480;
		float bh = 320;
		float drawX = (ox * m_fSclX) + m_fOfsX;
		// As in fncDrawTexture, the Y offset is taken off the flipped Y.
		float drawY = m_fWindowH - (oy * m_fSclY) - m_fOfsY;
		int drawW = (int)(bw * m_fSclX);
		int drawH = (int)(bh * m_fSclY);

		int[] Vertex = {
			0,  0,  0,
			0,  0,  0,
			0,  0,  0,
			0,  0,  0
		};
		Vertex[3] = drawW * ONE;
		Vertex[7] = -(drawH * ONE);
		Vertex[9] = drawW * ONE;
		Vertex[10] = -(drawH * ONE);
			// One RGBA color per corner, in fixed point; under GL_MODULATE these multiply the
			// texture. The color array is disabled afterwards so later draws use the current color
			// again.
			int[] Color = {
				ONE,0,ONE,ONE,
				ONE,0,ONE,ONE,
				ONE,0,ONE,ONE,
				ONE,0,ONE,ONE
			};
		
			//Τ型で一枚に
			int[] Texture = {
				0,  0,
				ONE,  0,
				0,  ONE,
				ONE,  ONE
			};
			
			gl.glPushMatrix();
			gl.glTranslatef(drawX, drawY ,0.0f);
	

			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV,GL10.GL_TEXTURE_ENV_MODE,GL10.GL_MODULATE);

			img.setTexture(gl);

			gl.glVertexPointer(3, GL10.GL_FIXED, 0, getIntBuffer(Vertex));
			gl.glColorPointer(4, GL10.GL_FIXED, 0, getIntBuffer(Color));
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, getIntBuffer(Texture));

			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV,GL10.GL_TEXTURE_ENV_MODE,GL10.GL_REPLACE);
			gl.glPopMatrix();

	}

}
