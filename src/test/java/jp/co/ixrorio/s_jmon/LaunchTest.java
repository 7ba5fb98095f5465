/*
 * Launches StartActivity through GameRun and steps its renderer one frame at a time. It checks
 * that the 74 image slots exist at creation. The first frame must upload only the loading image as
 * texture 1. The second frame must upload the remaining 73, enter scene 0 and show the SDK bar,
 * and the splash view must leave the layout one frame later.
 */
package jp.co.ixrorio.s_jmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scene.ResManager;

/**
 * Job 1, and the README's start command: StartActivity launched, its renderer driven frame by
 * frame up to the title screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchLoadsThenShowsTheTitle() {
		GameRun run = new GameRun();
		ResManager res = ResManager.getInstance();
		assertEquals(74, res.m_img.length);
		assertNotNull(res.m_img[73]);
		assertNotNull(run.activity.findViewById(R.id.hgSplashKitView));
		assertFalse(StartActivity.hgApi.isShowIxrorioBar());
		System.out.println("launch: StartActivity created, splash view shown, SDK bar hidden");

		StartActivity.mGLSurfaceView.onSurfaceChanged(run.gl, 320, 480);
		assertNotNull(StartActivity.mGLSurfaceView.mScene);
		run.frame();
		assertEquals(1, run.renderer.textureNames);
		assertEquals(1, res.m_img[0].getTextureID());
		assertEquals(320, res.m_img[0].n_Width);
		System.out.println("frame 1: loading image uploaded as texture " + res.m_img[0].getTextureID() + " and drawn");

		run.frame();
		// Texture names count up from 1. So 74 names means 1 from the first frame plus 73 from the
		// second, and the last image gets name 74.
		assertEquals(74, run.renderer.textureNames);
		assertEquals(74, res.m_img[73].getTextureID());
		System.out.println("frame 2: " + (run.renderer.textureNames - 1) + " more textures uploaded, 74 in all");
		assertEquals(0, run.scene());
		assertTrue(StartActivity.hgApi.isShowIxrorioBar());
		System.out.println("scene " + run.scene() + " (title), SDK bar shown");
		run.frame();
		assertNull(run.activity.findViewById(R.id.hgSplashKitView));
		System.out.println("hgSplashKitView removed from the layout: the title screen is up");
	}
}
