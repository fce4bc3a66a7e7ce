/*
 * Checks the game's rules by direct calls instead of taps: Can on strings written into view.AA,
 * the Proverka1 count and Proverka2 flag, what buildLevel deals at levels one to five,
 * MainActivity's character and field checks, and the saving and loading of the Champions
 * preferences.
 */
package ru.solberen.vamba;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import ru.solberen.units.GAMES;

/** The rules the jobs rest on: which tile can be taken, the counts, the levels, the names, the preferences. */
public class RulesTest extends GameTest {

	@Test
	public void canTakeATileOnlyWithNothingInFrontAndOneSideOpen() throws Exception {
		server(false);
		toBoard();
		leave();
		byte top = view.iMax, k = view.kMax;
		view.AA[top][1][1] = "s1";
		view.AA[top][1][k] = "s1";
		view.AA[top][2][2] = "r1";
		view.AA[top][2][3] = "r1";
		view.AA[top][2][4] = "r1";
		assertTrue(view.Can(top, (byte) 1, (byte) 1)); // the edges of the front layer
		assertTrue(view.Can(top, (byte) 1, k));
		assertTrue(view.Can(top, (byte) 2, (byte) 2)); // one side open
		assertFalse(view.Can(top, (byte) 2, (byte) 3)); // both sides taken
		view.AA[1][3][1] = "k1";
		view.AA[1][3][3] = "k1";
		view.AA[2][3][1] = "x1";
		assertFalse(view.Can((byte) 1, (byte) 3, (byte) 1)); // a tile in front
		assertTrue(view.Can((byte) 1, (byte) 3, (byte) 3));
		// The k2 pair fills columns 2 and 4 around the k1 at column 3, which Can allowed a moment
		// before, while column 2 was empty.
		view.AA[1][3][2] = "k2";
		view.AA[1][3][4] = "k2";
		assertFalse(view.Can((byte) 1, (byte) 3, (byte) 3)); // nothing in front, but no side open
	}

	@Test
	public void proverka1CountsTakeablePairsAndProverka2AnEmptyField() throws Exception {
		server(false);
		toBoard();
		leave();
		assertTrue(view.Proverka2());
		assertEquals(0, view.Proverka1());
		leave("s1", "s1", "s1", "r1");
		view.AA[2][4][1] = "x1"; // the r1 is covered: its twin can't be taken
		view.AA[1][5][1] = "r1";
		assertFalse(view.Proverka2());
		assertEquals(3, view.Proverka1()); // three s1 make three pairs; r1 none
	}

	@Test
	public void buildLevelPutsEachCodeFourTimesAndFillsTheLevelsCells() throws Exception {
		server(false);
		toBoard();
		// These are the expected totals per level, with index 0 unused: cells counts every
		// non-empty string and fill counts only the o0 ones.
		int[] cells = {0, 32, 44, 56, 68, 80};
		int[] fill = {0, 8, 8, 8, 20, 16};
		for (int level = 1; level <= 5; level++) {
			activity.Level = level;
			leave();
			view.buildLevel();
			Map<String, Integer> count = new HashMap<>();
			for (String[][] l : view.AA) for (String[] r : l) for (String t : r) {
				assertNotNull(t);
				// Empty strings are skipped, and a null anywhere fails the test.
				if (!t.equals("")) count.merge(t, 1, Integer::sum);
			}
			int all = 0;
			for (Map.Entry<String, Integer> e : count.entrySet()) {
				all += e.getValue();
				if (!e.getKey().equals("o0")) assertEquals(level + " " + e.getKey(), 4, (int) e.getValue());
			}
			assertEquals(cells[level], all);
			assertEquals(fill[level], (int) count.get("o0"));
			// Codes other than o0 come in fours, so level 4 has (68 - 20) / 4 = 12 of them plus
			// o0, which makes 13 distinct strings.
			assertEquals((cells[level] - fill[level]) / 4 + 1, count.size());
		}
	}

	@Test
	public void namesAndAccountFieldsKeepOnlyTheAllowedCharacters() {
		MainActivity a = new MainActivity();
		// The single & and | evaluate every call, so each character is tried even after one has
		// already failed.
		assertTrue(a.GoodSymbol("Q") & a.GoodSymbol("\u0416") & a.GoodSymbol("@"));
		assertFalse(a.GoodSymbol("#") | a.GoodSymbol("\u00eb") | a.GoodSymbol(" "));
		// In these cases GoodSymbol2 gives 1 for a Latin letter, 2 for a Russian one, 3 for a
		// digit and 0 for a sign.
		assertEquals(1, a.GoodSymbol2("q"));
		assertEquals(2, a.GoodSymbol2("\u0436"));
		assertEquals(3, a.GoodSymbol2("7"));
		assertEquals(0, a.GoodSymbol2("|"));
		// The static bounds are set here so that the 21-character nick is over 20 and the
		// 3-character password is under 4.
		GAMES.MaxNick = 20;
		GAMES.MinPw = 4;
		// The second argument picks the kind of value, as the comments below show: 1 nick, 2 city,
		// 3 password and 4 e-mail; a result of 1 means the value is rejected.
		assertEquals(3, a.CheckSA("Ann_1", 1));
		assertEquals(1, a.CheckSA("", 1));
		assertEquals(1, a.CheckSA("A", 1));
		assertEquals(1, a.CheckSA("A23456789012345678901", 1)); // too long
		assertEquals(1, a.CheckSA("\u0410\u043d\u044f", 1)); // a nick in Latin letters only
		assertEquals(2, a.CheckSA("\u041c\u043e\u0441\u043a\u0432\u0430", 2)); // a city may be Russian
		assertEquals(1, a.CheckSA("Mos cow", 2));
		assertEquals(1, a.CheckSA("abc", 3)); // a short password
		assertEquals(1, a.CheckSA("\u043f\u0430\u0440\u043e\u043b\u044c", 3));
		assertEquals(3, a.CheckSA("a@b.cd", 4));
		assertEquals(1, a.CheckSA("@b.cd", 4));
		assertEquals(1, a.CheckSA("abcde@", 4));
	}

	@Test
	public void theChampionsPreferencesAreSavedAndLoadedBack() throws Exception {
		server(false);
		pref("Champions", "Cham02_Name", "Bob");
		pref("Champions", "Cham02_Score", "7000");
		pref("Champions", "PHPPath", "");
		toBoard();
		assertEquals("Bob", view.Cham[2][1]);
		// Slot 1 has no stored keys, so it loads as Unknown with a score of 0.
		assertEquals("Unknown", view.Cham[1][1]);
		assertEquals("0", view.Cham[1][2]);
		assertEquals("http://127.0.0.1:9/", GAMES.PHPPath); // an empty path leaves the current one
		assertEquals("Newbie", activity.NewName);
		// These values are saved and then overwritten in memory, so after LoadChampions they can
		// only have come back from the preferences.
		view.Cham[3][1] = "Cid";
		view.Cham[3][2] = "5000";
		view.Top[2] = 12;
		activity.W_L = 4;
		view.O_SoundW = false;
		view.SaveChampions();
		view.Cham[3][1] = "";
		view.Top[2] = 0;
		view.LoadChampions();
		assertEquals("Cid", view.Cham[3][1]);
		assertEquals(5000, view.Scores[3]);
		assertEquals(12, view.Top[2]);
		assertEquals(4, activity.W_L);
		assertFalse(view.O_SoundW);
		assertTrue(view.OWasRun);
		assertEquals("http://127.0.0.1:9/", pref("Champions", "PHPPath"));
	}
}
