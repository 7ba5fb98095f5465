/*
 * Plays background music through up to five MediaPlayer slots and short effects through a
 * SoundPool, each registered and then started, paused or resumed by a caller-chosen index.
 * m_MediaRemID tracks the music slot now playing, and m_MediaRePlayID tracks the slot fncRePlayBGM
 * restarts. Each music start first pauses the slot recorded as playing. Looping effects keep their
 * stream ID so they can be stopped. The play, pause and replay calls catch their exceptions, so
 * starting a music slot that was never registered does nothing visible.
 */
package scene;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class Sound implements MediaPlayer.OnCompletionListener {
	// メディア再生インスタンス
	MediaPlayer m_player[];			// BGM用のプレイヤーインスタンス配列
	// ＳＥ再生インスタンス
    private SoundPool		m_soundPool;						// 効果音用のプール
    /**
     * Sample IDs returned by load, or -1 for slots never registered.
     */
    private int				[] m_sounds;
    /**
     * Stream IDs of looping effects, or -1 when none is running; fncPlaySE uses it to refuse a
     * second loop on the same slot.
     */
    private int				[] m_soundsID;
    private int				m_PoolRemID;
    /**
     * -1 until something starts, then 0 after music and 1 after a looping effect.
     */
    public  int             m_nReplayFlg;                       // リプレイの必要性フラグ
    
    
	private Context			m_SoundContext;							// 音楽リソースのコンテキスト
    private int				m_MediaRemID;
    private int				m_MediaRePlayID;
    private final int SOUND_BGM_MAX = 5;		// BGM番号の最大値
    private final int SOUND_SE_MAX	= 20;		// ＳＥ番号の最大値
	
//  /////////////////////////////////////////////////////////////////////////////
// コンストラクタ
//  /////////////////////////////////////////////////////////////////////////////
	public Sound( Context context ){		

        // BGM/SE用のコンテキストを保持
        m_SoundContext = context;
		
		// メディア再生用のプレイヤーインタンス配列を用意
		// 再生可能なのは配列で定義するSOUND_BGM_MAXの数とする
        m_player		= new MediaPlayer[SOUND_BGM_MAX];
        m_MediaRemID	= -1;
        for( int i=0; i<SOUND_BGM_MAX; i++ ){
			m_player[i] = null;
		}
		// 効果音は細切れの音が多く使われるので、毎回Load/Play/Releaseを
		// するのは煩雑であり音切れの原因ともなる。よって、プールとして一括管理する。
		m_soundPool		= new SoundPool( SOUND_SE_MAX,AudioManager.STREAM_MUSIC,100 );
		m_sounds	= new int[SOUND_SE_MAX];
		m_soundsID	= new int[SOUND_SE_MAX];
		m_PoolRemID = -1;
		for( int i=0; i<SOUND_SE_MAX; i++ ){
			m_sounds[i] = -1;
			m_soundsID[i] = -1;
		}
		m_nReplayFlg = -1;
	}
	
//  /////////////////////////////////////////////////////////////////////////////
// BGM用プレイヤーインスタンスにBGM音源を登録
// setIdx番目の再生枠に、「resID」を登録。
//  /////////////////////////////////////////////////////////////////////////////
	public void setBGM( int resID,int setIdx,boolean loop ){
		// 登録されてないリソースのみ登録する。一回限りの登録
		if( m_player[setIdx] == null ){
			// create returns a prepared player; a slot that is already filled keeps its first
			// resource.
			m_player[setIdx] = MediaPlayer.create( m_SoundContext,resID );
			m_player[setIdx].setLooping(loop);
		}
	}
	
//  /////////////////////////////////////////////////////////////////////////////
// BGM再生指示
// 指定idxに登録済みのBGMをスタートする。再生中の場合は、一度停止し、先頭から再生
//  /////////////////////////////////////////////////////////////////////////////
	public void fncPlayBGM( int _Idx ){
		try{
			// Pausing the slot recorded as playing keeps only one music player running; both IDs
			// then point at the new slot.
			fncPauseBGM();
			m_player[_Idx].seekTo(0);
			m_player[_Idx].start();
			m_player[_Idx].setOnCompletionListener( this );
			m_MediaRemID    = _Idx;					// リプレイID設定
			m_MediaRePlayID = _Idx;
			m_nReplayFlg = 0;
		}catch( Exception e ){			
		}
	}

//  /////////////////////////////////////////////////////////////////////////////
// BGM一時停止指示
// 再生中のBGMを一時停止する。再生中でなければリプレイIDを消す
//  /////////////////////////////////////////////////////////////////////////////
	public void fncPauseBGM(){
		try{
			// Two calls in a row first pause and clear m_MediaRemID, then clear m_MediaRePlayID.
			// After that, fncRePlayBGM does nothing until fncPlayBGM runs again.
			if( m_MediaRemID != -1 ){
				if( m_player[m_MediaRemID] != null ){
					m_player[m_MediaRemID].pause();
					m_MediaRemID = -1;					// 再生中IDを消す
				}
			}else{
				m_MediaRePlayID = -1;					// 既に停止している場合は、リプレイID消す
			}
		}
		catch( Exception e ){
		}
	}

//  /////////////////////////////////////////////////////////////////////////////
// BGMリプレイ指示
// 最後に再生したBGMを先頭から再生し直す
//  /////////////////////////////////////////////////////////////////////////////
	public void fncRePlayBGM(){
		try{
			if( m_MediaRePlayID != -1 ){
				// メディア再生中が無いかの確認
				if( m_MediaRemID != -1 ){
					fncPauseBGM();
				}
				
				// Restarts from the beginning rather than resuming where the pause left off.
				m_player[m_MediaRePlayID].seekTo(0);
				m_player[m_MediaRePlayID].start();
				m_player[m_MediaRePlayID].setOnCompletionListener( this );
				m_MediaRemID = m_MediaRePlayID;					// リプレイID設定
			}
		}
		catch( Exception e ){
		}
	}

//  /////////////////////////////////////////////////////////////////////////////
// BGM終点検知（メディアプレイヤの仕様)
//  /////////////////////////////////////////////////////////////////////////////
	@Override
    public void onCompletion( MediaPlayer mediaplayer ) {
		// BGMを停止
		fncPauseBGM();
    }

//  /////////////////////////////////////////////////////////////////////////////
// SE用プールインスタンスにSE音源を登録
// pool領域にresIDの音源を読み込む
//  /////////////////////////////////////////////////////////////////////////////
    public void setSE( int resID,int _Idx ) {
		m_sounds[_Idx] = m_soundPool.load( m_SoundContext,resID,1 );
    }

//  /////////////////////////////////////////////////////////////////////////////
// SE再生指示
// 指定のID(プール領域内)を再生開始
//  /////////////////////////////////////////////////////////////////////////////
    public void fncPlaySE( int _Idx,boolean _loop ) {
    	try{
			// One-shot plays never fill m_soundsID, so they can overlap freely, while a looping
			// effect cannot start again until fncPauseSE clears its slot.
			if( m_soundsID[_Idx] == -1 ){			// ループ再生中でなければ再生する
				if( _loop == true ){
					// A loop count of -1 repeats until stopped.
					m_soundsID[_Idx] = m_soundPool.play( m_sounds[_Idx],1.0f,1.0f,1,-1,1f );
					m_PoolRemID = _Idx;					// リプレイID設定
					m_nReplayFlg = 1;
				}else{
					m_soundPool.play( m_sounds[_Idx],1.0f,1.0f,1,0,1f );
				}
			}
    	}
    	catch( Exception e ){
    		System.out.print( e );
    	}
    }

//  /////////////////////////////////////////////////////////////////////////////
// SE停止
// 指定のID(プール領域内)を停止
//  /////////////////////////////////////////////////////////////////////////////
    public void fncPauseSE( int _Idx ) {
    	try{
			// One-shot effects have no stored stream, so stopping their index does nothing.
			if( m_soundsID[_Idx] != -1 ){
				m_soundPool.stop( m_soundsID[_Idx] );
				m_soundsID[_Idx] = -1;
			}
    	}
    	catch( Exception e ){
    		System.out.print( e );
    	}
    }
    
//  /////////////////////////////////////////////////////////////////////////////
// SEリプレイ指示
// 最後にループ再生したSEを再びループ再生
//  /////////////////////////////////////////////////////////////////////////////
    public void fncRePlaySE( ) {
		// If no looping effect has played, the index is -1, and the resulting exception is caught
		// and printed by fncPlaySE.
		fncPlaySE( m_PoolRemID,true );
    }

//  /////////////////////////////////////////////////////////////////////////////
// サウンド解放
//  /////////////////////////////////////////////////////////////////////////////
	public void fncReleaseSound(){
		for( int i=0; i<SOUND_BGM_MAX; i++ ){
			if( m_player[i] != null ){
				m_player[i].stop();
				m_player[i].setOnCompletionListener( null );
				m_player[i].release();
				m_player[i] = null;
			}
		}
		for( int i=0; i<SOUND_SE_MAX; i++ ){
			if( m_sounds[i] != -1 ){
				m_soundPool.unload( m_sounds[i] );
			}
		}
		// After release the pool cannot play again; ResManager drops its instance right after
		// calling this.
		m_soundPool.release();    
	}
}
