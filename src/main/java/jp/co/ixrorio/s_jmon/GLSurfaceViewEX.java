package jp.co.ixrorio.s_jmon;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import scene.Define;
import scene.ResManager;
import scene.UnifyScene;

/***
 * GLSurfaceViewEX 클래스
 */
public class GLSurfaceViewEX implements  GLSurfaceView.Renderer, Define
{
	private Context mContext; 
	private StartActivity mJungleMonkeys;
	public Handler mHandler;
	public boolean mSuspend;
	public boolean mReCreate;
	public boolean mRePlaySound;
	public boolean bSceneCreate;
	public UnifyScene mScene;
	public int mWinWidth;
	public int mWinHeight;
	public long lStartTime;
	public long lWaitTime;
	
	/*
	 * Method: GLSurfaceViewEX
	 * Description: 생성자 
	*/
	public GLSurfaceViewEX(StartActivity pJM, Context context)
	{
		mContext = context;
		mJungleMonkeys = pJM;
		init();
	}

	/*
	 * Method: init
	 * Description: 초기화
	*/
	public void init()
	{
		mHandler = new Handler();
		mSuspend = false;
		mReCreate = false;
		mRePlaySound = false;	
		bSceneCreate = false;
		mScene = null;
		lStartTime = 0;
		lWaitTime = 0;
	}


	/*
	 * Method: fncSuspend
	 * Description: Pause 시 정지
	*/
	public void fncSuspend()
	{
		if(mScene != null)
		{
			ResManager.getInstance().fncStopSound(SE_S_BACKGROUND);
		}
		mSuspend = true;
	}
	
	/*
	 * Method: fncResume
	 * Description: Pause 시 복귀
	*/
	public void fncResume()
	{
		if(mScene != null)
		{
			if(mSuspend)
			{
				mRePlaySound = true;
			}
			mReCreate = true;
		}
		mSuspend = false;
	}
	/*
	 * Method: onSurfaceCreated
	 * Description: Surface 생성시 호출. 미사용
	*/
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{

	}

	/*
	 * Method: onSurfaceChanged
	 * Description: Surface 가 변경될때 호출.
	*/
	public void onSurfaceChanged(final GL10 gl, final int width, final int height) 
	{
        mWinWidth = width;
        mWinHeight = height;

        // The scene is built only on the first size change; later changes, such as rotation, reuse
        // it with its original size.
        if(bSceneCreate == false)
        {
        	mScene = new UnifyScene(mContext, mWinWidth, mWinHeight);
        	bSceneCreate = true;
        }


        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();

        // Orthographic projection with the origin at bottom-left and one unit per pixel.
        gl.glOrthof(0, width, 0, height, 0, 1);
        gl.glShadeModel(GL10.GL_FLAT);

        gl.glEnable(GL10.GL_BLEND); 
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);        
        gl.glEnable(GL10.GL_TEXTURE_2D);         

        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
        // 혹시라도 탑재 단말기 스펙 문제로 기본으로 설정되어 있을지도 모를 부분들을 비활성화 시킨다.
        // 뎁스버퍼링
        gl.glDisable(GL10.GL_DEPTH_TEST);
        // 디더링
        gl.glDisable(GL10.GL_DITHER);
        // 라이팅
        gl.glDisable(GL10.GL_LIGHTING);
	}
	
	/*
	 * Method: onDrawFrame
	 * Description: 실제 드로잉이 일어나는 메소드
	 * Parameter	GL10 gl - OGLES 10구현
	*/
	public void onDrawFrame( final GL10 gl ) 
	{
		int res = 0;
		
		lStartTime = System.currentTimeMillis();

		// The scene logic advances unless the view is suspended while a dialog is showing.
		if((mSuspend == false) || (StartActivity.bDialogShow == false))
		{
			// 메세지 표시중에서는 업로드 시 텍스처 해제처리 되므로 리로드시 오류가 나오므로 남은 이미지만 처리하지 않는다.
			if(mRePlaySound && !fncGetLockState() && !mReCreate){
				if(fncGetNowSceneNo() == 2){
					ResManager.getInstance().fncRePlaySound();
				}
				mRePlaySound = false;
			}
			
			if(mScene != null)
			{	
				res = mScene.run();
			}
		}
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT |GL10.GL_DEPTH_BUFFER_BIT);          

		// On a recreate frame the bitmaps are reloaded instead of drawing, so that frame shows
		// only the clear colour.
		if(!mReCreate)
		{
			if(mScene != null)
			{
				mScene.fncDraw(gl);
			}

		}
		else
		{
			if(mScene != null)
			{
				mScene.ReLoadBitmap(gl);
				mReCreate = false;
			}
		}
		
		// Dialogs are created on the thread that made mHandler, not on the GL thread.
		fncDialog(res);
				
		lWaitTime = System.currentTimeMillis() - lStartTime;
		// Busy-waits until at least 30 ms have passed since the frame started, capping the rate
		// near 33 frames per second.
		while(lWaitTime < 30)
		{
			lWaitTime = System.currentTimeMillis() - lStartTime;
		}
	}

	/*
	 * Method: fncDialog
	 * Description: 현재 화면의 상태에 따라서 대화창을 생성한다.
	 * Parameter	int _id - Scene 실행 결과 값
	*/
	private void fncDialog( final int _id )
	{
		switch(_id)
		{
			// Result 1 opens the to-title dialog and 2 the login dialog; any other value does
			// nothing.
			case 1:
			{
				mHandler.post(new Runnable() 
				{
					public void run() 
					{
						mJungleMonkeys.fncCreateToTitleDialog();
					}
				});
			}
			break;
			case 2:
			{
				mHandler.post(new Runnable() 
				{
					public void run() 
					{
						mJungleMonkeys.fncCreateLoginDialog();
					}
				});
			}
			break;
		}
	}

	/*
	 * Method: onTouchEvent
	 * Description: 터치 이벤트가 발생했을때 일어나는 메소드
	 * Parameter	MotionEvent e - 터치 이벤트 종류를 검출할때
	*/
	public boolean onTouchEvent(final MotionEvent e) 
	{  
	 	if(mScene != null)
	 	{
	 		mScene.onTouchEvent(e);	
			}
			
   		return true; 
	}

	/*
	 * Method: fncGetNowSceneNo
	 * Description: 현재 화면 씬의 번호를 반환해 주는 메소드
	*/
	public int fncGetNowSceneNo()
	{
		if (mScene != null)
		{
 			return mScene.fncGetNowSceneNo();
 		}
 		else
 		{
 			return 0;
 		}
	}

	/*
	 * Method: fncGetLockState
	 * Description: Activity 의 잠금 상태를 반환한다.
	*/
	public boolean fncGetLockState()
	{
		return mJungleMonkeys.fncGetLockState();
	}
}
