package ru.solberen.vamba;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

/** Options: the flag walks the ten languages, and the menu and the board are drawn in each. */
public class LanguagesTest extends GameTest {

	@Test
	public void theFlagWalksTheTenLanguagesAndTheMenuIsDrawnInEach() throws Exception {
		server(false);
		toBoard();
		for (int n = 1; n <= 10; n++) {
			tap(view.aBut7, view.bBut7, view.cBut7, view.dBut7);
			tap(view.aFlag, view.bFlag, view.cFlag, view.dFlag);
			// Ten taps go through 1..9 and back to 0, so the language is 0 again after the loop.
			byte lang = (byte) (n % 10);
			assertEquals(lang, activity.W_L);
			assertEquals("" + lang, pref("Champions", "Lang"));
			tap(10, 10, 12, 12); // back to the menu, redrawn in the new language
			assertEquals(3, activity.Mode);
			for (Field f : R.string.class.getFields()) {
				String key = f.getName();
				// Only keys ending in "_0" that exist as string resources are checked, each in the
				// current language.
				if (!key.endsWith("_0") || activity.getResources().getIdentifier(key, "string", activity.getPackageName()) == 0) continue;
				assertFalse(key, view.GetStr(key.substring(0, key.length() - 1), lang).isEmpty());
			}
		}
		assertEquals(0, activity.W_L);
	}
}
