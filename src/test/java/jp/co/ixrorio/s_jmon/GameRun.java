package jp.co.ixrorio.s_jmon;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import jp.co.ixrorio.hcsdk.util.kpi.Exclusive;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import scene.ResManager;
import standin.GLStandIn;

/**
 * Test helper: launches StartActivity as the phone does and drives the renderer's callbacks,
 * touches, keys and dialog buttons.
 */
public class GameRun {

	public final GLStandIn renderer = new GLStandIn();
	public final GL10 gl = renderer.gl();
	public final ActivityController<StartActivity> controller;
	public final StartActivity activity;

	/**
	 * The statics a real launch gets fresh (onDestroy ends the process) are made fresh here, the
	 * host is told about media, and the activity is created, started and resumed.
	 */
	public GameRun() {
		// Statics outlive a test within one JVM, so they are reset here.
		ResManager.g_pResManager = null;
		StartActivity.splash_disp = true;
		Exclusive.unsetWork();
		// Every media source reports a 1000 ms length, so MediaPlayer can prepare.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup runs create, start and resume in order.
		controller = Robolectric.buildActivity(StartActivity.class).setup();
		activity = controller.get();
	}

	/** The surface is made 320x480 and the loading frame and the next one are drawn. */
	public GameRun toTitle() {
		// No GL thread runs, so the renderer's callbacks are called directly.
		StartActivity.mGLSurfaceView.onSurfaceChanged(gl, 320, 480);
		frames(2);
		return this;
	}

	/** Title, START: the game scene is on from the next frame. */
	public GameRun toGame() {
		toTitle();
		tap(100, 240);
		frame();
		return this;
	}

	/** Frames, each followed by what it posted to the main thread. */
	public void frames(final int count) {
		for (int i = 0; i < count; i++) {
			drawFrame();
			// Whatever the frame posted runs before the next frame is drawn.
			ShadowLooper.idleMainLooper();
		}
	}

	/** One frame alone: what it posts waits. */
	public void drawFrame() {
		StartActivity.mGLSurfaceView.onDrawFrame(gl);
	}

	public void frame() {
		frames(1);
	}

	/** A finger down and up at one point, then a frame. */
	public void tap(final int x, final int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	public void touch(final int action, final int x, final int y) {
		long time = System.currentTimeMillis();
		// Down time and event time are equal, as for a new gesture.
		activity.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
	}

	/** BACK pressed and released; says whether the activity consumed the press. */
	public boolean back() {
		boolean consumed = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return consumed;
	}

	/** Clicks a button of the dialog on screen and lets the main thread run. */
	public void answerDialog(final int which) {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Lets the main thread and the clock run until the condition holds (at most 10 s). */
	public static void until(final BooleanSupplier condition) {
		// A wall-clock limit, separate from the looper's clock.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Moves the main looper's clock 10 ms each pass, so delayed posts fire.
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			// Gives the background send thread a chance to run.
			Thread.yield();
		}
	}

	public int scene() {
		return StartActivity.mGLSurfaceView.fncGetNowSceneNo();
	}
}
