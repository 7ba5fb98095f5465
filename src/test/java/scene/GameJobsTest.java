/*
 * Drives the game through GameRun from a fresh launch and checks scenes, lives, score, sounds and
 * SDK calls. SDK calls are found by scanning the INFO lines logged under the IxrorioAPI tag. The
 * helpers time taps from game state. jump waits for a frame where a simulated jump would land on,
 * or far from, the next stone. gameOver sets lives to zero and then misses. Scene numbers seen
 * here are 0 for the title, 1 for help and 2 for the game.
 */
package scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.media.SoundPool;
import android.util.Log;
import android.view.MotionEvent;

import jp.co.ixrorio.hcsdk.R;
import jp.co.ixrorio.s_jmon.GameRun;
import jp.co.ixrorio.s_jmon.Image;
import jp.co.ixrorio.s_jmon.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 2 to 10: the title, help, play, clear and game-over buttons, the dialogs, BACK, pause and
 * resume, each started from the activity as the phone starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

	private GameRun run;

	@Test
	public void startSignedOutPlaysOnTheNextFrame() {
		run = new GameRun().toTitle();
		run.tap(100, 240);
		// The tap only requests the start; the scene changes on the following frame.
		assertEquals(0, run.scene());
		run.frame();
		assertEquals(2, run.scene());
		assertTrue(bgm());
		assertEquals(5, game().m_nLife);
		assertEquals(0, game().m_nScore);
		assertEquals(0, game().m_pStone.fncGetNowFloor());
	}

	@Test
	public void startSignedInWaitsForTheSdkAnswer() {
		run = new GameRun().toTitle();
		signIn();
		// Signed in, the start waits for the SDK's answer, which is posted to the main thread. Two
		// frames drawn without idling the looper leave the title up. One idle plus a frame then
		// switches to the game.
		run.touch(MotionEvent.ACTION_DOWN, 100, 240);
		run.touch(MotionEvent.ACTION_UP, 100, 240);
		run.drawFrame();
		run.drawFrame();
		assertEquals(0, run.scene());
		ShadowLooper.idleMainLooper();
		run.frame();
		assertEquals(2, run.scene());
		assertTrue(bgm());
	}

	@Test
	public void instructionShowsHelpWhoseStartStartsTheGame() {
		run = new GameRun().toTitle();
		run.tap(100, 310);
		run.frame();
		assertEquals(1, run.scene());
		assertFalse(StartActivity.hgApi.isShowIxrorioBar());
		run.tap(240, 450);
		run.frame();
		assertEquals(2, run.scene());
		assertTrue(bgm());
	}

	@Test
	public void moreGamesOpensTheSdkGameList() {
		run = new GameRun().toTitle();
		run.tap(100, 380);
		// The game list is opened through the SDK while the title scene stays on.
		assertTrue(sdkSaid("anotherGame"));
		assertEquals(0, run.scene());
	}

	@Test
	public void landingsScoreAndCombosFillTheBananaRowUntilALife() {
		run = new GameRun().toGame();
		GameScene game = game();
		jump(true);
		// One successful landing moves to floor 1 and scores 50.
		assertEquals(1, game.m_pStone.fncGetNowFloor());
		assertEquals(50, game.m_nScore);
		assertTrue(effects().wasResourcePlayed(R.raw.ssuccess));
		run.frame();
		assertEquals(2, game.m_pFloorBoard.num[2]);

		int before;
		// Keeps jumping until the first combo. A combo landing adds 350 when the stone's state is
		// 1 and 200 otherwise.
		do {
			before = game.m_nScore;
			jump(true);
		} while (game.m_pSaru.comboCnt == 0);
		assertEquals(game.m_pStone.fncGetState() == 1 ? 350 : 200, game.m_nScore - before);
		assertTrue(game.m_pComboBoard.showFlg);
		assertEquals(1, game.m_pComboBoard.bananaCnt);
		// the combo count is drawn at 1.5 times its size, centred on x 289
		Image count = ResManager.getInstance().m_img[40 + game.m_pComboBoard.num];
		run.frame();
		int centred = 0;
		// Finds draws of the count texture at 1.5 times its width, where draw[1] is x and draw[3]
		// the width. x plus half the width must equal 289, and exactly one such draw is expected.
		for (float[] draw : run.renderer.drawn) {
			if (draw[0] == count.getTextureID() && draw[3] == count.n_Width * 1.5f) {
				assertEquals(289, draw[1] + draw[3] / 2, 0);
				centred++;
			}
		}
		assertEquals(1, centred);

		// Each combo adds a banana. The extra life must come before floor 40, and the banana row
		// then empties.
		while (game.m_nLife == 5) {
			assertTrue(game.m_pStone.fncGetNowFloor() < 40);
			jump(true);
		}
		assertEquals(6, game.m_nLife);
		assertEquals(0, game.m_pComboBoard.bananaCnt);
		assertTrue(effects().wasResourcePlayed(R.raw.slifeup));
	}

	@Test
	public void missesTakeLivesAndTheLastEndsTheGameWithTheScoreSent() {
		run = new GameRun().toGame();
		signIn();
		GameScene game = game();
		jump(true);
		// A miss costs one life (5 becomes 4 here) and stops the BGM until the fall animation
		// ends, when animeNo returns to 0.
		jump(false);
		assertEquals(4, game.m_nLife);
		assertFalse(bgm());
		assertTrue(effects().wasResourcePlayed(R.raw.sfail));
		while (game.m_pSaru.animeNo != 0) {
			run.frame();
		}
		assertTrue(bgm());

		while (game.m_nLife > 0) {
			jump(false);
			while (game.m_pSaru.animeNo != 0) {
				run.frame();
			}
		}
		jump(false);
		// Step 4 is the end state. Once m_nAniStep is 2 the scroll is open and the score has been
		// sent.
		while (game.m_nStep != 4) {
			run.frame();
		}
		assertTrue(effects().wasResourcePlayed(R.raw.sgameover));
		while (game.m_nAniStep != 2) {
			run.frame();
		}
		assertEquals(50, StartActivity.nSendScore);
		// The sent array holds the score 50 at both index 5 and index 9.
		assertTrue(sdkSaid("finishGame: member=local-member [0, 0, 0, 0, 0, 50, 0, 0, 0, 50, 0]"));
	}

	@Test
	public void floor299ClearsTheGameAndShowsTheEndScroll() {
		run = new GameRun().toGame();
		signIn();
		GameScene game = game();
		// Sets floor 298, with the stones built from 297, so one landing reaches floor 299 and
		// clears the game.
		game.m_pStone.drawStart = 297;
		game.m_pStone.nowFloor = 298;
		game.m_pStone.fncSetStoneData((short) 297);
		jump(true);
		run.frame();
		assertTrue(game.m_bClear);
		assertEquals(4, game.m_nStep);
		assertFalse(bgm());
		while (game.m_nAniStep != 2) {
			run.frame();
		}
		assertEquals(1.0f, game.m_fClip, 0);
		String sent = "finishGame: member=local-member [0, 0, 0, 0, 0, " + game.m_nScore + ", 0, 0, 0, " + game.m_nScore + ", 0]";
		// Every finishGame line logged must carry the final score, not an earlier one.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IxrorioAPI")) {
			assertTrue(item.msg, !item.msg.startsWith("finishGame") || item.msg.equals(sent));
		}
		assertTrue(sdkSaid(sent));
	}

	@Test
	public void oneMoreStartsANewGame() {
		run = new GameRun().toGame();
		jump(true);
		gameOver();
		run.tap(160, 232);
		assertEquals(0, game().m_nStep);
		assertEquals(5, game().m_nLife);
		assertEquals(0, game().m_nScore);
		assertEquals(0, game().m_pStone.fncGetNowFloor());
		assertTrue(bgm());
	}

	@Test
	public void toTitleSignedOutAsksToSignInFirst() {
		run = new GameRun().toGame();
		gameOver();
		// Dialog 2 asks the player to sign in. Answering No returns to the title after two frames
		// without calling the launcher.
		run.tap(160, 287);
		assertEquals(2, StartActivity.nDialogShowID);
		run.answerDialog(DialogInterface.BUTTON_NEGATIVE);
		run.frames(2);
		assertEquals(0, run.scene());
		assertFalse(sdkSaid("callLuncher"));

		run.tap(100, 240);
		run.frame();
		jump(true);
		gameOver();
		// A simulated GPS fix is expected to be added to finishGame as longitude and latitude.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLongitude(139.5);
		here.setLatitude(35.25);
		shadowOf((LocationManager) run.activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		run.tap(160, 287);
		run.answerDialog(DialogInterface.BUTTON_POSITIVE);
		run.drawFrame();
		assertTrue(run.back());
		assertTrue(run.activity.isFinishing());
		ShadowLooper.idleMainLooper();
		assertTrue(StartActivity.hgApi.isLogin());
		assertTrue(sdkSaid("finishGame: member=local-member [0, 0, 0, 0, 0, 50, 0, 0, 0, 50, 0] longitude=139.5 latitude=35.25"));
		assertTrue(sdkSaid("callLuncher"));
	}

	@Test
	public void toTitleSignedInCallsTheLauncherAndShowsTheTitle() {
		run = new GameRun().toGame();
		signIn();
		gameOver();
		run.tap(160, 287);
		run.frame();
		assertEquals(0, run.scene());
		assertFalse(bgm());
		assertTrue(sdkSaid("callLuncher"));
	}

	@Test
	public void returnButtonAsksBeforeGoingBackToTheTitle() {
		run = new GameRun().toGame();
		// (290, 30) is the return button in the header, and it opens a confirm dialog.
		run.tap(290, 30);
		assertTrue(StartActivity.bDialogShow);
		run.answerDialog(DialogInterface.BUTTON_NEGATIVE);
		run.frames(2);
		assertEquals(2, run.scene());
		assertTrue(bgm());

		run.tap(290, 30);
		run.answerDialog(DialogInterface.BUTTON_POSITIVE);
		run.frames(2);
		assertEquals(0, run.scene());
		assertFalse(bgm());
	}

	@Test
	public void backLeavesHelpAsksInTheGameAndFinishesOnTheTitle() {
		run = new GameRun().toTitle();
		run.tap(100, 310);
		run.frame();
		// BACK on help returns to the title. In the game it opens dialog 1, whose Yes also returns
		// to the title. On the title, BACK finishes the activity.
		assertTrue(run.back());
		run.frames(2);
		assertEquals(0, run.scene());

		run.tap(100, 240);
		run.frame();
		assertTrue(run.back());
		ShadowLooper.idleMainLooper();
		assertTrue(StartActivity.bDialogShow);
		assertEquals(1, StartActivity.nDialogShowID);
		run.answerDialog(DialogInterface.BUTTON_POSITIVE);
		run.frames(2);
		assertEquals(0, run.scene());

		assertFalse(run.activity.isFinishing());
		run.back();
		assertTrue(run.activity.isFinishing());
	}

	@Test
	public void pauseStopsTheBgmAndResumeReloadsTexturesThenReplaysIt() {
		run = new GameRun().toGame();
		run.controller.pause();
		assertFalse(bgm());
		run.controller.resume();
		run.frame();
		// Resume reloads all 74 textures under new names, 148 in all. The BGM restarts one frame
		// later.
		assertEquals(148, run.renderer.textureNames);
		assertFalse(bgm());
		run.frame();
		assertTrue(bgm());

		run.controller.pause();
		// With the keyguard in restricted input mode, resume must not restart the BGM even after
		// three frames.
		shadowOf(run.activity.getSystemService(android.app.KeyguardManager.class)).setinRestrictedInputMode(true);
		run.controller.resume();
		run.frames(3);
		assertFalse(bgm());
	}

	private static GameScene game() {
		return StartActivity.mGLSurfaceView.mScene.m_pGame;
	}

	static boolean bgm() {
		return ResManager.getInstance().m_sound.m_player[0].isPlaying();
	}

	static ShadowSoundPool effects() {
		// The SoundPool field is private, so it is read by reflection to check which effects
		// played.
		return shadowOf((SoundPool) ReflectionHelpers.getField(ResManager.getInstance().m_sound, "m_soundPool"));
	}

	/** The SDK stand-in signs its member in, as its login does. */
	private static void signIn() {
		StartActivity.hgApi.login(StartActivity.pActivity);
		ShadowLooper.idleMainLooper();
	}

	/** Whether the SDK stand-in logged a line starting so. */
	private static boolean sdkSaid(final String start) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IxrorioAPI")) {
			if (item.type == Log.INFO && item.msg.startsWith(start)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Touches below the header at the first frame where a jump lands on the next stone (or misses
	 * it by far), then waits for the landing or the fall.
	 */
	private void jump(final boolean land) {
		GameScene game = game();
		// Waits for a frame where the monkey is at rest and the stones are in state 0. The
		// simulated landing gap must be under 6 for a landing or over 30 for a miss, and the loop
		// gives up after 1000 frames.
		for (int i = 0; !(game.m_pSaru.animeNo == 0 && game.m_pStone.fncGetState() == 0
				&& (land ? gap(game) < 6 : gap(game) > 30)); i++) {
			assertTrue(i < 1000);
			run.frame();
		}
		run.tap(160, 300);
		// After the tap, frames run until the jump animation (animeNo 1) ends in a landing or a
		// fall.
		while (game.m_pSaru.animeNo == 1) {
			run.frame();
		}
	}

	/**
	 * How far from the next stone a jump started now lands: a copy of the stones moves on with
	 * the game's own code for the take-off frame and the 13 frames of the jump.
	 */
	private static float gap(final GameScene game) {
		Stone stones = game.m_pStone;
		// The copy gets its own position and speed arrays, so stepping it ahead leaves the game's
		// stones untouched.
		Stone ahead = new Stone();
		ahead.x = stones.x.clone();
		ahead.mx = stones.mx.clone();
		ahead.drawStart = stones.drawStart;
		ahead.nowFloor = stones.nowFloor;
		// Slot nowFloor % 3 holds the current stone, and slot + 1 holds the next one.
		int slot = stones.nowFloor % 3;
		ahead.fncUpdate();
		// The landing x is the current stone's x after the take-off frame plus 13 frames at its
		// speed. It is compared with where the next stone is after those 13 frames.
		float landing = ahead.x[slot] + 13 * ahead.mx[slot];
		for (int i = 0; i < 13; i++) {
			ahead.fncUpdate();
		}
		return Math.abs(landing - ahead.x[slot + 1]);
	}

	/** With no life left, a miss ends the game; waits until the scroll is open. */
	private void gameOver() {
		// With lives at 0, the next miss ends the game.
		game().m_nLife = 0;
		jump(false);
		while (game().m_nAniStep != 2) {
			run.frame();
		}
	}
}
