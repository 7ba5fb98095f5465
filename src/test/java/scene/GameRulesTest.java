/*
 * Robolectric tests that check the game's rules by driving its scene objects directly: they set
 * public fields such as positions, counters and timers, call the update methods and assert the
 * results. Before each test the resource manager is rebuilt with fresh sounds, and a new GameScene
 * is put in its initial state at 320x480. jumpToStoneAt plays one whole jump through run() and
 * onTouchEvent. The sound checks read the background and effect players through GameJobsTest's
 * bgm() and effects().
 */
package scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static scene.GameJobsTest.bgm;
import static scene.GameJobsTest.effects;

import android.view.MotionEvent;

import jp.co.ixrorio.hcsdk.R;
import jp.co.ixrorio.s_jmon.Graphics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The rules the jobs rest on: stones, landing and combo, bananas, boards, touch areas, window
 * fitting and sound.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	private GameScene game;

	@Before
	public void freshGame() {
		// Clearing the singleton makes getInstance build a new manager for this test's application
		// instead of reusing the one an earlier test left.
		ResManager.g_pResManager = null;
		// Each sound source reports a 1000 ms duration and no preparation delay, so the shadow
		// players can prepare any sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ResManager.getInstance(RuntimeEnvironment.getApplication()).LoadSound();
		game = new GameScene(null, 320, 480);
		game.fncStateInit();
	}

	@Test
	public void stonesBounceAtTheirBoundsAndScrollEveryThirdFloor() {
		Stone stones = game.m_pStone;
		// floor 1's stone moves 1.2 a frame between 100 and 200
		stones.x[1] = 199.5f;
		stones.fncUpdate();
		assertEquals(200, stones.x[1], 0);
		assertEquals(-1.2f, stones.mx[1], 1e-6);
		// 100.5 - 1.2 = 99.3 passes the lower bound, so the stone stops at 100 and its step turns
		// back to +1.2.
		stones.x[1] = 100.5f;
		stones.fncUpdate();
		assertEquals(100, stones.x[1], 0);
		assertEquals(1.2f, stones.mx[1], 1e-6);
		assertEquals(160, stones.x[0], 0);

		// Floor 3's x is kept so the test can see that, after the scroll, index 0 draws floor 3's
		// stone at the same x.
		float carried = stones.x[3];
		stones.fncNextFloor();
		stones.fncNextFloor();
		assertEquals(0, stones.fncGetState());
		// Only the third floor starts the scroll, and the three floors have added 150 to the score
		// by then.
		stones.fncNextFloor();
		assertEquals(1, stones.fncGetState());
		assertEquals(150, game.m_nScore);
		for (int i = 0; i < 12; i++) {
			stones.fncUpdate();
		}
		assertEquals(0, stones.fncGetState());
		assertEquals(3, stones.drawStart);
		assertEquals(420, stones.fncGetStoneY((short) 0), 0);
		assertEquals(carried, stones.fncGetStoneX((short) 0), 0);
	}

	@Test
	public void aJumpLandsOnlyWithin11PixelsOfTheNextStone() {
		assertEquals(1, jumpToStoneAt(10.9f));
		assertEquals(1, jumpToStoneAt(-10.9f));
		assertEquals(0, jumpToStoneAt(11f));
		assertEquals(4, game.m_nLife);
	}

	@Test
	public void standingOver800msBreaksTheCombo() {
		Saru saru = game.m_pSaru;
		saru.comboCnt = 2;
		saru.jumpCnt = 3;
		saru.fncResetTimer();
		saru.fncUpdateTimer();
		// At 700 ms the combo holds; 150 ms more makes 850, past 800, which clears the combo,
		// comboCnt and jumpCnt.
		saru.m_prevTime -= 700;
		saru.fncUpdateTimer();
		assertTrue(saru.combo);
		assertEquals(2, saru.comboCnt);
		saru.m_prevTime -= 150;
		saru.fncUpdateTimer();
		assertFalse(saru.combo);
		assertEquals(0, saru.comboCnt);
		assertEquals(0, saru.jumpCnt);
	}

	@Test
	public void theSixthBananaEmptiesTheRowAndAddsALife() {
		ComboBoard board = game.m_pComboBoard;
		game.m_nLife = 3;
		for (short combo = 1; combo <= 5; combo++) {
			board.fncShowBoard(combo);
		}
		assertEquals(5, board.bananaCnt);
		assertEquals(3, game.m_nLife);
		assertFalse(board.animeFlg);
		// The sixth banana empties the row, raises life from 3 to 4, starts the animation and
		// plays the life-up sound.
		board.fncShowBoard((short) 6);
		assertEquals(0, board.bananaCnt);
		assertEquals(4, game.m_nLife);
		assertTrue(board.animeFlg);
		assertEquals(4, game.m_pLifeBoard.next);
		assertTrue(effects().wasResourcePlayed(R.raw.slifeup));
	}

	@Test
	public void boardsSplitTheirNumbersIntoDigits() {
		// 1250 fills six digits as 001250, and drawStart 2 skips the two leading zeros; a score of
		// 0 still draws its last digit.
		game.m_nScore = 1250;
		game.m_pScoreBoard.fncUpdate();
		assertArrayEquals(new short[] { 0, 0, 1, 2, 5, 0 }, game.m_pScoreBoard.num);
		assertEquals(2, game.m_pScoreBoard.drawStart);
		game.m_nScore = 0;
		game.m_pScoreBoard.fncUpdate();
		assertEquals(5, game.m_pScoreBoard.drawStart);

		LifeBoard life = game.m_pLifeBoard;
		life.state = 0;
		game.m_nLife = 12;
		life.fncUpdate();
		assertArrayEquals(new short[] { 1, 2 }, life.num);
		assertEquals(0, life.drawStart);
		game.m_nLife = 0;
		life.fncUpdate();
		assertArrayEquals(new short[] { 0, 0 }, life.num);
		assertEquals(1, life.drawStart);

		FloorBoard floor = game.m_pFloorBoard;
		// Floor 102 is shown as 103; the outer digits start an animation count of 10, and each
		// update lowers it by one.
		game.m_pStone.nowFloor = 102;
		floor.fncUpdate();
		assertArrayEquals(new short[] { 1, 0, 3 }, floor.num);
		assertArrayEquals(new short[] { 10, 0, 10 }, floor.anime);
		floor.fncUpdate();
		assertArrayEquals(new short[] { 9, 0, 9 }, floor.anime);
	}

	@Test
	public void touchAreasLeaveOutTheirEdges() {
		TitleScene title = new TitleScene(null, 320, 480);
		HelpScene help = new HelpScene(null, 320, 480);
		// The area spans x 35 to 154 and y 220 to 265; points on those edges fail and points one
		// pixel inside pass.
		assertTrue(title.checkArea(35, 220, 119, 45, 36, 221));
		assertTrue(title.checkArea(35, 220, 119, 45, 153, 264));
		assertFalse(title.checkArea(35, 220, 119, 45, 35, 240));
		assertFalse(title.checkArea(35, 220, 119, 45, 154, 240));
		assertFalse(title.checkArea(35, 220, 119, 45, 100, 220));
		assertFalse(title.checkArea(35, 220, 119, 45, 100, 265));
		assertTrue(help.checkArea(180, 430, 119, 45, 181, 431));
		assertFalse(help.checkArea(180, 430, 119, 45, 180, 440));
		assertFalse(help.checkArea(180, 430, 119, 45, 240, 475));
		assertTrue(game.checkArea(260, 0, 64, 64, 261, 1));
		assertFalse(game.checkArea(260, 0, 64, 64, 324, 30));
		assertFalse(game.checkArea(260, 0, 64, 64, 290, 0));

		// on 480x800 the layout is scaled 1.5 and moved down 40
		GameScene tall = new GameScene(null, 480, 800);
		// On 480x800, (356 - 40) / 1.5 = 210.67 is inside the area's top; 355 maps to exactly 210,
		// the edge, so it fails.
		assertTrue(tall.checkArea(102, 210, 119, 45, 154, 356));
		assertFalse(tall.checkArea(102, 210, 119, 45, 154, 355));
	}

	@Test
	public void windowSizeScalesUniformlyAndCentres() {
		Graphics graphics = new Graphics(null);
		// 480/320 = 1.5 and 800/480 = 1.67, so the smaller 1.5 wins; 480 * 1.5 = 720 leaves 80
		// spare rows, 40 above.
		graphics.fncSetWindowSize(480, 800, 1.0f);
		assertEquals(1.5f, graphics.fncGetWindowScaleing(), 0);
		assertEquals(0, graphics.fncGetWindowOfsX(), 0);
		assertEquals(40, graphics.fncGetWindowOfsY(), 0);
		// 640/320 = 2 and 480/480 = 1 give a scale of 1, and the 320 spare columns put 160 on the
		// left.
		graphics.fncSetWindowSize(640, 480, 1.0f);
		assertEquals(1, graphics.fncGetWindowScaleing(), 0);
		assertEquals(160, graphics.fncGetWindowOfsX(), 0);
		assertEquals(0, graphics.fncGetWindowOfsY(), 0);
		graphics.fncSetWindowSize(240, 360, 1.0f);
		assertEquals(0.75f, graphics.fncGetWindowScaleing(), 0);
		assertEquals(1.25f, graphics.fncGetWindowUnScaleing(), 0);
	}

	@Test
	public void soundZeroIsTheBgmWhichPausesAndReplays() {
		ResManager res = ResManager.getInstance();
		// The background track is stopped first, so the effect sound is checked with no background
		// track playing.
		res.fncStopSound(0);
		res.fncPlaySound(5);
		assertTrue(effects().wasResourcePlayed(R.raw.ssuccess));
		assertFalse(bgm());
		res.fncPlaySound(0);
		assertTrue(bgm());
		assertFalse(effects().wasResourcePlayed(R.raw.sbackground));
		res.fncStopSound(0);
		assertFalse(bgm());
		res.fncRePlaySound();
		assertTrue(bgm());
		res.fncStopSound(0);
		// After two stops the replay leaves the background track silent.
		res.fncStopSound(0);
		res.fncRePlaySound();
		assertFalse(bgm());
	}

	/**
	 * From floor 0, with both stones still and the next one put at the given offset, a touch
	 * below the header and the frames of the jump; returns the floor after it.
	 */
	private int jumpToStoneAt(final float offset) {
		game.fncRestartGame();
		Stone stones = game.m_pStone;
		// Both stones are held still so the offset stays the same for the whole jump.
		stones.mx[0] = 0;
		stones.mx[1] = 0;
		stones.x[1] = stones.x[0] + offset;
		game.run();
		// The touch at y 300 is below the 64-pixel top area that the other test checks.
		game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 300, 0));
		game.run();
		// animeNo 1 lasts while the jump runs; the 20-frame cap makes a stuck jump fail instead of
		// looping forever.
		for (int i = 0; game.m_pSaru.animeNo == 1; i++) {
			assertTrue(i < 20);
			game.run();
		}
		return stones.fncGetNowFloor();
	}
}
