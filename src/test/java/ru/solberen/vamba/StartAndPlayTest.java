/*
 * Drives the game through the activity as a user would, with GameTest's taps and draws, and checks
 * the mode, level, tiles, sounds and pixels that follow. The start test runs in order: a first
 * draw in mode -1, a second that shows the licence window with no game server, and a tap on its Ok
 * button that reaches the board. Mode numbers name the screens: 3 is the board, 2 Top 3, 4 About,
 * 8 the options and 0 the error screen.
 */
package ru.solberen.vamba;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.SoundPool;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import ru.solberen.units.GAMES;

/** The jobs: start, play, modes, Top 3, options, About, the error screen. */
public class StartAndPlayTest extends GameTest {

	@Test
	public void startShowsPleaseWaitThenTheLicenceWindowThenTheBoard() throws Exception {
		server(false);
		start();
		int W = view.getWidth(), H = view.getHeight();
		draw();
		assertEquals(-1, activity.Mode);
		assertEquals(Color.rgb(200, 255, 200), pixel(5, 5));
		draw();
		// no game server: the demo band on top, the Ok button in the middle
		assertEquals(2, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		assertEquals(Color.rgb(255, 100, 100), pixel(12, H / 10));
		assertEquals(Color.rgb(255, 100, 100), pixel(W / 4 + 3, H / 2));
		tap(W / 2f, H / 2f);
		draw();
		assertEquals(3, activity.Mode);
		assertEquals(1, activity.Level);
		assertEquals(1, activity.ModeX);
		assertEquals(32, tiles());
		// Moves holds the same count that Proverka1 gives, so it tracks the pairs that can be
		// taken.
		assertEquals(view.Proverka1(), view.Moves);
		// the menu buttons are on the board
		int middle = center(R.drawable.button_rt);
		// The point sampled lies one button height left of the button's right edge and is centred
		// vertically, and it must show the middle colour of button_rt.
		assertEquals(middle, pixel(view.cBut1 - (view.dBut1 - view.bBut1), (view.bBut1 + view.dBut1) / 2));
		assertEquals(middle, pixel(view.cBut5 - (view.dBut5 - view.bBut5), (view.bBut5 + view.dBut5) / 2));
	}

	@Test
	public void aTapMarksAndUnmarksATileAndAnEqualTileTakesThePair() throws Exception {
		server(false);
		toBoard();
		int[][] pair = takeablePair();
		int[] a = pair[0], b = pair[1];
		// A first tap stores the cell in MetI, MetJ and MetK; a second tap on the same cell clears
		// the mark, which shows as MetI 0.
		tapCell(a);
		assertArrayEquals(a, new int[] {view.MetI, view.MetJ, view.MetK});
		tapCell(a);
		assertEquals(0, view.MetI);
		tapCell(a);
		// Marking a and then tapping its equal b empties both cells, so the 32 tiles become 30 and
		// no mark is left.
		tapCell(b);
		assertEquals("", view.AA[a[0]][a[1]][a[2]]);
		assertEquals("", view.AA[b[0]][b[1]][b[2]]);
		assertEquals(0, view.MetI);
		assertEquals(5100, view.Lines);
		assertEquals(30, tiles());
		assertEquals(view.Proverka1(), view.Moves);
		assertTrue(view.TimerGo);
		assertTrue(view.iBax[1] & view.iBax[2]);
		draw();
		assertEquals(2, view.nBax[1]); // an explosion frame was drawn
		// where an upper tile lies over the edge of a lower one, a tap there marks the upper one
		leave("s1", "s1");
		view.AA[2][2][2] = "r1";
		// x is one pixel inside the upper cell's left edge, and y lies midway between InKvY1 of
		// cell [1][2][1] and InKvY2 of [2][2][2]; the mark must go to the upper cell.
		tap(view.InKvX1[2][2][2] + 1, (view.InKvY1[1][2][1] + view.InKvY2[2][2][2]) / 2f);
		assertArrayEquals(new int[] {2, 2, 2}, new int[] {view.MetI, view.MetJ, view.MetK});
	}

	@Test
	public void aClearedFieldLeadsToTheNextLevelUpToFiveAndClearingLevelFiveWins() throws Exception {
		server(false);
		toBoard();
		SoundPool sounds = field(activity, "Sounds");
		// These match the tile counts that buildLevel gives in RulesTest: 32 at level 1, rising by
		// 12 per level to 80 at level 5.
		int[] sizes = {0, 32, 44, 56, 68, 80};
		for (int level = 1; level <= 5; level++) {
			assertEquals(level, activity.Level);
			assertEquals(sizes[level], tiles());
			shadowOf(sounds).clearPlayed();
			clearLevel();
			assertTrue(view.Proverka2());
			assertFalse(view.TimerGo);
			if (level < 5) {
				assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.tada));
				// Below level 5, a tap on the cleared field and a draw move the game on, and the
				// loop's first assert then expects the next level.
				tapCell(new int[] {1, 3, 3}); // a tap on the cleared field
				draw();
			}
		}
		// Winning leaves Konez at 2, while a loss in noMoveLeftLoses leaves it at 1.
		assertEquals(2, view.Konez);
		draw();
		MediaPlayer end = field(activity, "mediaPlayer");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(end).getState());
		// the demo's finished game stays on the board
		assertTrue(GAMES.Demo);
		assertEquals(1, activity.KONEZ);
		assertEquals(3, activity.Mode);
		assertSame(view, shadowOf(activity).getContentView());
	}

	@Test
	public void noMoveLeftLoses() throws Exception {
		server(false);
		toBoard();
		// s1, s1, r1 and k1 leave one pair; taking it leaves r1 and k1, which cannot pair, so
		// Moves falls to 0 and the game is lost.
		leave("s1", "s1", "r1", "k1");
		tapCell(new int[] {1, 1, 1});
		tapCell(new int[] {1, 2, 1});
		assertEquals(0, view.Moves);
		assertEquals(1, view.Konez);
		assertFalse(view.TimerGo);
		SoundPool sounds = field(activity, "Sounds");
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.haha));
		// a level 5 deal with no pair to take (about one in a hundred) is lost as it is dealt
		activity.Level = 5;
		// Setting Nachalo1 before each draw deals a new level 5 board, and the loop keeps dealing
		// until a deal has no move.
		do { activity.Nachalo1 = true; draw(); } while (view.Moves != 0);
		assertEquals(1, view.Konez);
		draw();
		assertEquals(1, activity.KONEZ);
	}

	@Test
	public void theModeButtonsStartANewGameWithTheirOwnPictures() throws Exception {
		server(false);
		toBoard();
		// Buttons 2, 3 and 1 are paired by index with ModeX 2, 3 and 1 and with the pictures
		// pic21, pic31 and pic11.
		int[][] buttons = {{view.aBut2, view.bBut2, view.cBut2, view.dBut2}, {view.aBut3, view.bBut3, view.cBut3, view.dBut3},
				{view.aBut1, view.bBut1, view.cBut1, view.dBut1}};
		int[] modes = {2, 3, 1};
		int[] pictures = {R.drawable.pic21, R.drawable.pic31, R.drawable.pic11};
		for (int n = 0; n < 3; n++) {
			tap(buttons[n][0], buttons[n][1], buttons[n][2], buttons[n][3]);
			assertEquals(modes[n], activity.ModeX);
			assertEquals(1, activity.Level);
			assertEquals(32, tiles());
			assertEquals(center(pictures[n]), view.BMPict.getPixel(view.BMPict.getWidth() / 2, view.BMPict.getHeight() / 2));
		}
	}

	@Test
	public void top3ShowsTheChampionsKeptInThePreferences() throws Exception {
		server(false);
		pref("Champions", "Cham01_Name", "Ann");
		pref("Champions", "Cham01_Score", "9000");
		pref("Champions", "Cham02_Name", "Bob");
		pref("Champions", "Cham02_Score", "7000");
		toBoard();
		tap(view.aBut5, view.bBut5, view.cBut5, view.dBut5);
		assertEquals(2, activity.Mode);
		assertEquals("Ann", view.Cham[1][1]);
		assertEquals(9000, view.Scores[1]);
		assertEquals("Bob", view.Cham[2][1]);
		assertEquals(7000, view.Scores[2]);
		assertEquals("Unknown", view.Cham[3][1]);
		assertEquals(0, view.Scores[3]);
		tap(10, 10, 12, 12);
		assertEquals(3, activity.Mode);
	}

	@Test
	public void optionsChangeTheLanguageAndTheSoundAndKeepThemAcrossARestart() throws Exception {
		server(false);
		toBoard();
		tap(view.aBut7, view.bBut7, view.cBut7, view.dBut7);
		assertEquals(8, activity.Mode);
		// The flag tap sets W_L to 1 and shows flag_rus; the sound tap then turns O_SoundW off.
		tap(view.aFlag, view.bFlag, view.cFlag, view.dFlag);
		assertEquals(1, activity.W_L);
		assertEquals(center(R.drawable.flag_rus), view.BMFlag.getPixel(view.BMFlag.getWidth() / 2, view.BMFlag.getHeight() / 2));
		tap(view.aSound, view.bSound, view.cSound, view.dSound);
		assertFalse(view.O_SoundW);
		Bitmap off = BitmapFactory.decodeResource(activity.getResources(), R.drawable.soundn);
		// The soundn image is sampled a quarter of the way down, and the screen point (3b + d) / 4
		// = b + (d - b) / 4 is a quarter of the way down the button.
		assertEquals(off.getPixel(off.getWidth() / 2, off.getHeight() / 4), pixel((view.aSound + view.cSound) / 2, (3 * view.bSound + view.dSound) / 4));
		assertEquals("1", pref("Champions", "Lang"));
		assertEquals("0", pref("Champions", "Sound"));
		// After the activity is destroyed, toBoard is called again, and both choices must come
		// back through the Champions preferences.
		controller.pause().stop().destroy();
		toBoard();
		assertEquals(1, activity.W_L);
		assertFalse(view.O_SoundW);
	}

	@Test
	public void theAboutPageOpensItsLinksInTheBrowser() throws Exception {
		server(false);
		toBoard();
		tap(view.aBut8, view.bBut8, view.cBut8, view.dBut8);
		assertEquals(4, activity.Mode);
		// Link 3 opens L_Link21 or L_Link11 depending on N_Link; the thank and help buttons open
		// LinkYandex and LinkHelp, and none of them leaves mode 4.
		tap(view.aAbLink3, view.bAbLink3, view.cAbLink3, view.dAbLink3);
		assertEquals(view.N_Link == 2 ? view.L_Link21 : view.L_Link11, browsed().toString());
		tap(view.aThank, view.bThank, view.cThank, view.dThank);
		assertEquals(view.LinkYandex, browsed().toString());
		tap(view.aHelp, view.bHelp, view.cHelp, view.dHelp);
		assertEquals(view.LinkHelp, browsed().toString());
		assertEquals(4, activity.Mode);
		tap(view.aBut1, view.bBut1, view.cBut1, view.dBut1);
		assertEquals(3, activity.Mode);
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp-mdpi")
	public void aTooSmallViewShowsTheErrorScreen() throws Exception {
		server(false);
		toBoard();
		// At 800 by 480 dp the view counts as too small, so it opens on the error screen, mode 0.
		assertEquals(0, activity.Mode);
		// its Ok button (a tap on it ends the process: System.exit)
		assertEquals(center(R.drawable.button_rt), pixel(view.xBtnEr + 170, view.yBtnEr + 14));
	}

	// ---- helpers

	int center(int drawable) {
		// The middle pixel of the decoded drawable is the colour the tests look for on the screen
		// or in a view's bitmap.
		Bitmap b = BitmapFactory.decodeResource(activity.getResources(), drawable);
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}
}
