/*
 * Exercises the static calls of GAMES and XXX0 against the server that GameTest's server(true)
 * starts, and once against a local socket that never answers. The rating test creates an account,
 * sets AcOpen to 3 and pairs BEGIN_AC with END_AC, so the rating is the average score over the
 * games that have ended.
 */
package ru.solberen.vamba;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

import ru.solberen.units.GAMES;
import ru.solberen.units.XXX0;

/** The rules of the maker's units, through the game's own calls. */
public class UnitsTest extends GameTest {

	@Test
	public void theRatingIsTheAverageScoreOverABeginAndAnEnd() throws Exception {
		server(true);
		toBoard();
		GAMES.AcUser.Nick = "Ann";
		GAMES.AcUser.Pw = "secret1";
		GAMES.UsersCreateAc(GAMES.AcUser);
		GAMES.AcOpen = 3;
		assertTrue(view.BEGIN_AC());
		assertEquals(0, XXX0.AcGame.Rating, 0);
		assertTrue(view.END_AC(100));
		assertTrue(view.BEGIN_AC());
		assertEquals(2, XXX0.AcGame.Kon);
		assertEquals(50, XXX0.AcGame.Rating, 1e-9); // the new game counts 0 until it ends
		assertTrue(view.END_AC(50));
		XXX0.UsersReadGameXXX("Ann", "secret1", GAMES.AcGameID);
		assertEquals(2, XXX0.AcGame.Kon);
		// Two games scoring 100 and 50 give (100 + 50) / 2 = 75, and Best keeps the higher score,
		// 100.
		assertEquals(75, XXX0.AcGame.Rating, 1e-9);
		assertEquals(100, XXX0.AcGame.Best);
		assertEquals("75.00", GAMES.PlusZero2(XXX0.AcGame.Rating));
		assertEquals("12.50", GAMES.PlusZero2(12.5));
		assertFalse(view.END_AC(10)); // one end for one begin
	}

	@Test
	public void countriesOfTheGamesLanguagesHaveTheirNumbers() {
		assertEquals("1-007", GAMES.CountryToN("russia"));
		assertEquals("1-007", GAMES.CountryToN("\u0420\u043e\u0441\u0441\u0438\u044f"));
		assertEquals("1-081", GAMES.CountryToN("Japan"));
		assertEquals("1-000", GAMES.CountryToN("Atlantis"));
	}

	@Test
	public void aServerThatDoesNotAnswerGivesNoConnectAfterTheTimeOut() throws Exception {
		// Nothing ever calls accept, so connections wait in the backlog of 5 and no reply comes;
		// the call must return an empty string within eight seconds.
		try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
			GAMES.PHPPath = "http://127.0.0.1:" + silent.getLocalPort() + "/";
			long t = System.currentTimeMillis();
			assertEquals("", GAMES.UsersReadKolAc());
			assertFalse(GAMES.WTGood);
			assertTrue(System.currentTimeMillis() - t < 8000);
			GAMES.ReadDemo();
			assertEquals(2, GAMES.LicStat); // "I can not license the game!"
		}
	}
}
