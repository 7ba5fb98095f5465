/*
 * Keeps one shared manager that owns the image slots and a Sound player, and routes play and stop
 * requests by sound number either to background music or to the effect pool. getInstance(Context)
 * must run first so Sound gets that context. LoadSound must register the sounds before they are
 * played. releaseInstance frees them and drops the instance, so the next getInstance builds a new
 * one.
 */
package scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.ixrorio.s_jmon.Image;

public class ResManager implements Define {
	public static ResManager		g_pResManager			= null;				// インスタンス
	public Image					m_img[]					= new Image[ IMG_MAX ];
	public Sound					m_sound;
	public static Context			g_pResManagerContext	= null;
	/**
	 * Static and shared by every decode that uses it; the constructor sets RGB_565, which is 16
	 * bits per pixel with no alpha.
	 */
	public static BitmapFactory.Options	sBitmapOptions		= new BitmapFactory.Options();

//////////////////////////////////////////////////////////////////////////////
	// コンストラクタ
	// 画像枠を初期化し、サウンドを生成する。
	////////////////////////////////////////////////////////////////////////////
	private ResManager () {
		for( int i=0; i<IMG_MAX; i++ ) {
			m_img[i] = null;
		}
		// Reads the static context, which is why getInstance(Context) stores it before
		// constructing.
		m_sound = new Sound( g_pResManagerContext );

        sBitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
	}

//////////////////////////////////////////////////////////////////////////////
	// 
	// インスタンス作成メソッド
	// 引数は、サウンド読み込みに使うコンテキスト
	//////////////////////////////////////////////////////////////////////////////
	static public ResManager getInstance( Context contex ) {
		// Only the first call keeps its context; later calls return the existing manager
		// unchanged.
		if ( g_pResManager == null ) {
			g_pResManagerContext = contex;
			g_pResManager = new ResManager();	//  インスタンス作成
		}

		return	g_pResManager;
	}


//////////////////////////////////////////////////////////////////////////////
	// 
	// インスタンス取得メソッド
	// リソースが読み込まれていなくても、こちらではエラーを吐かないので注意。
	//////////////////////////////////////////////////////////////////////////////
	static public ResManager getInstance() {
		if ( g_pResManager == null ) {
			g_pResManager = new ResManager();	//  インスタンス作成
		}

		return	g_pResManager;
	}


	// インスタンス削除
	static public void releaseInstance() {
		if ( g_pResManager != null ) {
			for( int i=0; i<IMG_MAX; i++ ) {
				g_pResManager.m_img[i] = null;
			}
			g_pResManager.m_sound.fncReleaseSound();
			g_pResManager = null;
			System.gc();
		}
	}


	// 画像のソースを個別に生成する
	public void initRes() {
		for( int i=0; i<IMG_MAX; i++ ) {
			// Filled slots are kept, so repeated calls only create images for empty ones.
			if( m_img[i]==null ) {
				m_img[i] = new Image();
			}
		}
	}


	public void LoadSound() {
		for( int i=0; i<SE_MAX; i++ ) {
			// The background number gets a looping BGM slot and every other number gets an
			// effect-pool slot under the same index, which is how fncPlaySound and fncStopSound
			// find them.
			if( i == SE_S_BACKGROUND )
				m_sound.setBGM( g_SoundID[i],i,true );
			else
				m_sound.setSE( g_SoundID[i],i );
		}
	}

	public void fncPlaySound( int _nNo ) {
		if( _nNo == SE_S_BACKGROUND ) {	// 0はB.G.Mしかない
			m_sound.fncPlayBGM( _nNo );
		} else {
			m_sound.fncPlaySE( _nNo,false );
		}
	}

	public void fncStopSound( int _nNo ) {
		if( _nNo == SE_S_BACKGROUND ) {	// 0はB.G.Mしかない
			m_sound.fncPauseBGM();
		} else {
			m_sound.fncPauseSE( _nNo );
		}
	}

	public void fncRePlaySound( ) {
		m_sound.fncRePlayBGM();
	}
}
