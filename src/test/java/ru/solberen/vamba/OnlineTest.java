/*
 * Drives MainActivity through GameTest's tap, click and draw helpers against a local GameServer or
 * a closed port. It checks both the screens and the static GAMES and XXX0 fields that the online
 * calls leave behind. Several tests first seed the server directly through GAMES calls and
 * preferences before start(), because the activity reads the saved account, licence, price and ad
 * flag as it starts. The helpers at the end build accounts, walk to the DiDs page and play through
 * all five levels.
 */
package ru.solberen.vamba;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ru.solberen.units.GAMES;
import ru.solberen.units.XXX0;

/** The online jobs, against the game server stand-in. */
public class OnlineTest extends GameTest {

	@Test
	public void startAgainstTheServerShowsTheDemoBandCountsTheStartAndLogsInTheSavedAccount() throws Exception {
		// The account is created on the server, then AcUser is replaced, so only the saved
		// preferences can bring it back at start.
		server(true);
		GAMES.AcUser.Nick = "Ann";
		GAMES.AcUser.Pw = "secret1";
		GAMES.AcUser.EMail = "ann@mail.example";
		GAMES.UsersCreateAc(GAMES.AcUser);
		GAMES.AcUser = new GAMES.TDiDUser();
		pref("Account", "Nick", "Ann");
		pref("Account", "Pw", "secret1");
		start();
		draw();
		draw();
		// ReadDemo matched the reply against LicKeyN.
		assertEquals(3, GAMES.LicStat); // "The game is no longer freeware! Click me!"
		assertTrue(GAMES.Demo);
		assertEquals(2, GAMES.AcOpen);
		assertTrue(GAMES.AcIsOnDisk);
		assertEquals("ann@mail.example", GAMES.AcUser.EMail);
		assertFalse(GAMES.LicOnLine);
		// A tap near the top of the licence window opens LinkPay, which ReadPay took from the
		// server's reply.
		tap(view.getWidth() / 2f, view.getHeight() / 10f);
		assertEquals(GAMES.LinkPay, browsed().toString());
		assertTrue(GAMES.LinkPay.startsWith("http://127.0.0.1:" + server.port() + "/pay"));
		assertEquals(-1, activity.Mode);
		// The centre tap closes the licence window and reaches the board.
		tap(view.getWidth() / 2f, view.getHeight() / 2f);
		draw();
		assertEquals(3, activity.Mode);
		// Read straight from the server, so the figures are the ones the start itself sent.
		GAMES.ServerReadStat();
		assertEquals(1, GAMES.Stat1); // starts
		assertEquals(1, GAMES.Stat2); // first runs
	}

	@Test
	public void theWorldTopTenShowsTheCountAndTheTopTenFromTheServer() throws Exception {
		server(true);
		toBoard();
		// Both results are written before the table opens; Ann's higher score must rank first.
		GAMES.ServerWriteRes("Bob", "Russia", "Moscow", "M", 12000, "#", "#");
		GAMES.ServerWriteRes("Ann", "Russia", "Moscow", "W", 15000, "#", "#");
		tap(view.aBut6, view.bBut6, view.cBut6, view.dBut6);
		assertEquals(7, activity.Mode);
		// WTState changes when the page opens, before the draw fetches the table.
		assertEquals(2, GAMES.WTState); // the clock was shown
		draw();
		assertTrue(GAMES.WTGood);
		assertEquals("Ann", GAMES.WTNick[1]);
		assertEquals("15000", GAMES.WTScore[1]);
		assertEquals("Bob", GAMES.WTNick[2]);
		// Only two results exist, so row 3 keeps the "#" empty marker.
		assertEquals("#", GAMES.WTNick[3]);
		assertEquals("2", GAMES.ServerReadKols(2));
		// A tap at the top-left corner goes back.
		tap(10, 10, 12, 12);
		assertEquals(3, activity.Mode);
	}

	@Test
	public void worldStatsShowTheFiguresAndLikeRecordsALikeOnce() throws Exception {
		server(true);
		toBoard();
		tap(view.aBut8, view.bBut8, view.cBut8, view.dBut8);
		tap(view.aStat, view.bStat, view.cStat, view.dStat);
		assertEquals(15, activity.Mode);
		draw();
		assertTrue(GAMES.WTGood);
		assertEquals(1, GAMES.Stat1);
		tap(view.aBtnLike, view.bBtnLike, view.cBtnLike, view.dBtnLike);
		assertTrue(view.OWasLike);
		assertEquals("1", pref("Champions", "OWasLike"));
		// A second tap on like must not send another like.
		tap(view.aBtnLike, view.bBtnLike, view.cBtnLike, view.dBtnLike);
		assertEquals(15, activity.Mode);
		assertEquals(1, GAMES.Stat3); // one like, read back when the page was drawn again
		assertEquals("Newbie", GAMES.Stat4);
		tap(10, 10, 12, 12);
		assertEquals(4, activity.Mode);
	}

	@Test
	public void theAccountPanelCreatesLogsInAndOutSavesAndDeletes() throws Exception {
		server(true);
		// Pre-created so that the last bad row below gets the nick-taken message.
		GAMES.AcUser.Nick = "Taken";
		GAMES.AcUser.Pw = "secret1";
		GAMES.UsersCreateAc(GAMES.AcUser);
		GAMES.AcUser = new GAMES.TDiDUser();
		toBoard();
		openPanel();
		assertEquals(21, activity.Mode);
		assertEquals("Members: 1", text(R.id.TextViewA1));
		// Each row breaks one rule: a one-letter nick, a two-character password, a mail with no @,
		// a '#' in the city, an empty country and a taken nick. The last column is the name of the
		// string resource the message must show.
		String[][] bad = {
				{"A", "secret1", "ann@mail.example", "Moscow", "Russia", "L_AcWr5_0"},
				{"Ann", "12", "ann@mail.example", "Moscow", "Russia", "L_AcWr4_0"},
				{"Ann", "secret1", "ann.mail.example", "Moscow", "Russia", "L_AcWr3_0"},
				{"Ann", "secret1", "ann@mail.example", "Mos#cow", "Russia", "L_AcWr2_0"},
				{"Ann", "secret1", "ann@mail.example", "Moscow", "", "L_AcWr1_0"},
				{"Taken", "secret1", "ann@mail.example", "Moscow", "Russia", "L_AcEstNick_0"}};
		for (String[] b : bad) {
			fill(b[0], b[1], b[2], b[3], b[4]);
			click(R.id.buttoncreate);
			assertEquals(b[5], string(b[5]), text(R.id.TextViewMes));
			assertEquals(1, GAMES.AcOpen);
		}
		fill("Ann", "secret1", "ann@mail.example", "Moscow", "Russia");
		click(R.id.buttoncreate);
		assertEquals(string("L_AcCreateY_0"), text(R.id.TextViewMes));
		assertEquals(2, GAMES.AcOpen);
		// CountryToN turns "Russia" into "1-007".
		assertEquals("1-007", GAMES.AcUser.Country2);
		assertEquals(new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date()), GAMES.AcUser.DateR);
		assertEquals("Log Out", text(R.id.buttonexit));
		// The count now includes the account created above as well as "Taken".
		assertEquals("Members: 2", text(R.id.TextViewA1));

		click(R.id.buttonexit); // log out
		assertEquals(1, GAMES.AcOpen);
		assertEquals("Log In", text(R.id.buttonexit));
		// A wrong password must not replace the password held in AcUser.
		type(R.id.EditTextA2, "wrong1");
		click(R.id.buttonexit);
		assertEquals(string("L_AcEnterErr_0"), text(R.id.TextViewMes));
		assertEquals(1, GAMES.AcOpen);
		assertEquals("secret1", GAMES.AcUser.Pw);
		type(R.id.EditTextA2, "secret1");
		// The mail field is emptied so that the test can see it refilled from the server after
		// login.
		type(R.id.EditTextA3, "");
		click(R.id.buttonexit);
		assertEquals(2, GAMES.AcOpen);
		assertEquals("ann@mail.example", text(R.id.EditTextA3));
		assertFalse(activity.findViewById(R.id.EditTextA1).isEnabled());

		click(R.id.buttonsave);
		assertEquals("Ann", pref("Account", "Nick"));
		assertTrue(GAMES.AcIsOnDisk);
		// Deleting clears the saved nick and the on-disk flag.
		click(R.id.buttondelete);
		assertEquals("", pref("Account", "Nick"));
		assertFalse(GAMES.AcIsOnDisk);

		// the demo can't play for rating: the box stays off
		assertFalse(activity.findViewById(R.id.checkBox1).isEnabled());
		// buttonA1 toggles the panel, so the second click hides it.
		click(R.id.buttonA1); // hides the panel
		assertEquals(4, activity.Mode);
		assertSame(view, org.robolectric.Shadows.shadowOf(activity).getContentView());
	}


	@Test
	public void theDiDsPageTopsUpAndBuysTheLicence() throws Exception {
		server(true);
		account("Ann", 60, false);
		toBoard();
		assertEquals(2, GAMES.AcOpen);
		assertEquals(60, GAMES.AcUser.R04);
		// The price of 50 comes from the server's ReadPay reply.
		assertEquals(50, GAMES.Price);
		toDiDsPage();
		// The first button copies the nick with a message to the clipboard and opens LinkYandex.
		tap(view.aAcDiDs1, view.bAcDiDs1, view.cAcDiDs1, view.dAcDiDs1);
		assertEquals("Ann#" + string("L_AcDiDsAdd_0"), clipboard());
		assertEquals(GAMES.LinkYandex, browsed().toString());
		// Buying spends the 50 of 60 DiDs, leaving 10, and sets the licence flag for game 76.
		tap(view.aAcDiDs2, view.bAcDiDs2, view.cAcDiDs2, view.dAcDiDs2);
		assertTrue(GAMES.LicOnLine);
		assertFalse(GAMES.Demo);
		assertEquals(10, GAMES.AcUser.R04);
		// Index 75 on page 1 is game 76, following IsOnLineLic's mapping.
		assertEquals('Y', GAMES.UsersReadLics(true).charAt(75));
		GAMES.UsersReadDiDs();
		assertEquals("10", GAMES.ResultPOST);
	}

	@Test
	public void withoutEnoughDiDsTheLicenceIsNotSold() throws Exception {
		server(true);
		// 40 DiDs is below the price of 50.
		account("Bob", 40, false);
		toBoard();
		toDiDsPage();
		tap(view.aAcDiDs2, view.bAcDiDs2, view.cAcDiDs2, view.dAcDiDs2);
		assertFalse(GAMES.LicOnLine);
		assertTrue(GAMES.Demo);
		GAMES.UsersReadDiDs();
		assertEquals("40", GAMES.ResultPOST);
	}

	@Test
	public void aRatingGameCountsTheGameAndItsScoreAndTheInfoPagesShowIt() throws Exception {
		server(true);
		account("Ann", 0, true);
		toBoard();
		assertEquals(3, GAMES.AcOpen); // licensed, so the saved account plays for rating
		tap(view.aBut1, view.bBut1, view.cBut1, view.dBut1);
		assertTrue(GAMES.AcGameOn);
		// The game is counted as soon as it starts, before any result.
		assertEquals(1, XXX0.AcGame.Kon);
		assertEquals(string("L_AcMes3_0"), ShadowToast.getTextOfLatestToast());
		int score = finishGame(12000);
		assertFalse(GAMES.AcGameOn);
		assertTrue(GAMES.WTAccount);
		XXX0.UsersReadGameXXX("Ann", "secret1", GAMES.AcGameID);
		assertEquals(1, XXX0.AcGame.Kon);
		// After a single game the average rating equals that game's score.
		assertEquals(score, XXX0.AcGame.Rating, 0.001);
		assertEquals(score, XXX0.AcGame.Best);

		// the account's pages: info, the top ten by rating, DiDs
		controller.pause().stop().destroy();
		toBoard();
		openPanel();
		click(R.id.buttonA2);
		assertEquals(22, activity.Mode);
		draw();
		assertEquals(1, XXX0.AcGame.Place);
		tap(view.aBtnNe, view.bBtnNe, view.cBtnNe, view.dBtnNe);
		assertEquals(23, activity.Mode);
		assertEquals("Ann", GAMES.AcTop10[1].Nick);
		assertEquals(score, GAMES.AcTop10[1].Rating, 0.001);
		// Rows past the only player are fresh TDiDTop10 entries with an empty nick.
		assertEquals("", GAMES.AcTop10[2].Nick);
		tap(view.aBtnNe, view.bBtnNe, view.cBtnNe, view.dBtnNe);
		assertEquals(24, activity.Mode);
		tap(view.aBtnAc, view.bBtnAc, view.cBtnAc, view.dBtnAc);
		assertEquals(4, activity.Mode);
	}

	@Test
	public void aLicensedGamesEndTakesTheNameEntersTop3AndTheWorldTableWithItsBonus() throws Exception {
		server(true);
		account("Ann", 0, true);
		toBoard();
		tap(view.aBut1, view.bBut1, view.cBut1, view.dBut1);
		int score = finishGame(12000);
		assertEquals(5, activity.Mode);
		click(R.id.button1);
		assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.EditText).getVisibility());
		// The name has a non-ASCII letter and a '#'; both must come out as '_'.
		type(R.id.EditText, "Zo\u00eb#1");
		click(R.id.button1);
		assertEquals("Zo__1", activity.NewName);
		assertEquals(2, activity.Mode);
		draw();
		assertEquals("Zo__1", view.Cham[1][1]);
		assertEquals(score, view.Scores[1]);
		assertEquals("Zo__1", pref("Champions", "Cham01_Name"));
		tap(10, 10, 12, 12);
		assertEquals(6, activity.Mode);
		draw();
		// First place in the world table pays Bonus1 onto a balance of 0.
		assertEquals("1", GAMES.WTPlaceX);
		assertEquals(XXX0.Bonus1, GAMES.AcUser.R04);
		assertEquals(string("L_AcDiDsWin_0") + " " + XXX0.Bonus1 + " DiDs!!!", ShadowToast.getTextOfLatestToast());
		assertEquals("1", GAMES.ServerReadKols(2));
		tap(10, 10, 12, 12);
		assertEquals(3, activity.Mode);
	}

	@Test
	public void theKeyWindowShowsAndCopiesTheDeviceCodeAndRefusesAWrongKey() throws Exception {
		server(true);
		toBoard();
		tap(view.aBut8, view.bBut8, view.cBut8, view.dBut8);
		tap(view.aKeyL, view.bKeyL, view.cKeyL, view.dKeyL);
		assertEquals(16, activity.Mode);
		okButton().performClick();
		// The expected code is computed the same way from the device name.
		String code = GAMES.IMEIToCode1(GAMES.getDeviceName());
		assertEquals(code, text(R.id.EditText01));
		assertEquals("Demo-version", text(R.id.TextView03));
		click(R.id.button2);
		assertEquals(code, clipboard());
		// A hand-typed 16-digit key, which must be refused and not saved.
		type(R.id.EditText02, "0123456789ABCDEF");
		okButton().performClick();
		assertEquals(17, activity.Mode);
		draw();
		// Mode 17 lasts for one frame; the draw returns to mode 4.
		assertEquals(4, activity.Mode);
		assertEquals("", GAMES.DiDKey);
		assertEquals("", pref("Champions", "DiDKey"));
		assertTrue(GAMES.Demo);
		assertEquals(3, GAMES.LicStat);
	}

	@Test
	public void theAdIsShownOnTheMoveToLevel2OfADemoGame() throws Exception {
		server(true);
		toBoard();
		// Set from the server's ShowAdv reply during the start.
		assertTrue(GAMES.ShowAdv);
		final java.util.List<String> ads = new java.util.ArrayList<>();
		com.unity3d.ads.UnityAds.initialize(activity, "test", new com.unity3d.ads.IUnityAdsListener() {
			public void onUnityAdsReady(String s) {}
			public void onUnityAdsStart(String s) { ads.add("start"); }
			public void onUnityAdsFinish(String s, com.unity3d.ads.UnityAds.FinishState f) { ads.add("finish"); }
			public void onUnityAdsError(com.unity3d.ads.UnityAds.UnityAdsError e, String s) {}
		});
		clearLevel();
		// After the field is cleared, a tap on cell {1,3,3} moves to the next level; finishGame
		// relies on the same tap.
		tapCell(new int[] {1, 3, 3});
		assertEquals(2, activity.Level);
		assertEquals(java.util.Arrays.asList("start", "finish"), ads);
	}

	@Test
	public void withNoServerEachPageShowsNoConnect() throws Exception {
		// Port 9 on loopback is closed, so every POST fails quickly and leaves WTGood false.
		server(false);
		toBoard();
		tap(view.aBut6, view.bBut6, view.cBut6, view.dBut6);
		draw();
		assertFalse(GAMES.WTGood);
		assertEquals("#", GAMES.WTNick[1]);
		tap(10, 10, 12, 12);
		tap(view.aBut8, view.bBut8, view.cBut8, view.dBut8);
		tap(view.aStat, view.bStat, view.cStat, view.dStat);
		draw();
		assertFalse(GAMES.WTGood);
		tap(view.aBtnLike, view.bBtnLike, view.cBtnLike, view.dBtnLike);
		assertFalse(view.OWasLike);
		tap(10, 10, 12, 12);
		tap(view.aAcc, view.bAcc, view.cAcc, view.dAcc);
		click(R.id.buttonA1);
		// "?" stands in the count when the member count cannot be read.
		assertEquals("Members: ?", text(R.id.TextViewA1));
		click(R.id.buttonA2);
		draw();
		assertFalse(XXX0.WTGood);
	}

	@Test
	public void aPurchaseThatTheServerCannotSaveChargesNothingAndLeavesTheGameADemo() throws Exception {
		server(true);
		account("Ann", 60, false);
		toBoard();
		toDiDsPage();
		// With saves refused, the purchase must neither charge the balance nor license the game.
		server.refuseSaves(true);
		tap(view.aAcDiDs2, view.bAcDiDs2, view.cAcDiDs2, view.dAcDiDs2);
		assertFalse(GAMES.LicOnLine);
		assertTrue(GAMES.Demo);
		assertEquals(60, GAMES.AcUser.R04);
		// With the server gone, the same tap gets no reply and only shows the toast.
		server.stop();
		tap(view.aAcDiDs2, view.bAcDiDs2, view.cAcDiDs2, view.dAcDiDs2);
		assertEquals("No Connect!", ShadowToast.getTextOfLatestToast());
		assertFalse(GAMES.LicOnLine);
		assertEquals(60, GAMES.AcUser.R04);
		// Cleared so that stopServer after the test does not stop it a second time.
		server = null;
	}

	// ---- helpers

	/** An account on the server, kept on the device so that the start logs it in. */
	void account(String nick, int dids, boolean licensed) {
		GAMES.AcUser.Nick = nick;
		GAMES.AcUser.Pw = "secret1";
		GAMES.UsersCreateAc(GAMES.AcUser);
		// 80 characters with 'Y' only at index 75, game 76 on page 1.
		if (licensed) GAMES.UsersSaveLics("N".repeat(75) + "Y" + "N".repeat(4), true);
		// The balance is seeded on the server directly, because no client call adds DiDs without a
		// reason.
		if (dids > 0) server.addDiDs(nick, dids);
		GAMES.AcUser = new GAMES.TDiDUser();
		pref("Account", "Nick", nick);
		pref("Account", "Pw", "secret1");
	}

	void toDiDsPage() {
		openPanel();
		click(R.id.buttonA2);
		draw();
		// Two Next taps go from the info page (22) through the top ten (23) to the DiDs page (24).
		tap(view.aBtnNe, view.bBtnNe, view.cBtnNe, view.dBtnNe);
		tap(view.aBtnNe, view.bBtnNe, view.cBtnNe, view.dBtnNe);
		assertEquals(24, activity.Mode);
	}

	/** Clears the five levels, the last one with the given score, and draws the finish. */
	int finishGame(int score) {
		for (int level = 1; level <= 5; level++) {
			// Lines starts at score - 100, for example 11900 for 12000. Clearing level 5 must add
			// the last 100, which the assertion below checks.
			if (level == 5) view.Lines = score - 100;
			clearLevel();
			// Level 5 ends the game by itself, so only levels 1..4 need the tap that moves on.
			if (level < 5) tapCell(new int[] {1, 3, 3});
			draw();
		}
		assertEquals(score, view.Lines);
		return score;
	}

	String clipboard() {
		return ((android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString();
	}

	android.view.View okButton() {
		android.view.ViewGroup root = activity.findViewById(android.R.id.content);
		android.view.ViewGroup layout = (android.view.ViewGroup) root.getChildAt(0);
		// The Ok button is taken to be the last child of the layout under the content root.
		return layout.getChildAt(layout.getChildCount() - 1);
	}

	String string(String name) {
		// Looks up a string by its resource name, the same names used in the bad-input table.
		return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
	}
}
