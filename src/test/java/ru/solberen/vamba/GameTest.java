package ru.solberen.vamba;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ru.solberen.units.GAMES;
import server.GameServer;

/** The host's part: launches MainActivity, draws its frames and taps on them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	MainActivity.GraphicsView view;
	Bitmap frame;
	GameServer server;

	@Before
	public void host() {
		Context c = RuntimeEnvironment.getApplication();
		// Both raw sounds are registered with a 300 ms duration because the shadow media player
		// needs info for every source it is given.
		for (int id : new int[] {R.raw.zvaend, R.raw.zvabegin}) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + c.getPackageName() + "/" + id),
					new ShadowMediaPlayer.MediaInfo(300, 0));
		}
		// GAMES is static and lives as long as the test JVM, as it lives as long as the app's process
		GAMES.AcUser = new GAMES.TDiDUser();
		// Reset to the class's starting values, so the licence, price and ads of one test don't
		// leak into the next.
		GAMES.LicStat = 2;
		GAMES.LicOnLine = false;
		GAMES.DiDKey = "";
		GAMES.Price = 0;
		GAMES.ShowAdv = false;
	}

	@After
	public void stopServer() {
		if (server != null) server.stop();
	}

	/** Points the game at a fresh server stand-in, or at a closed loopback port. */
	void server(boolean on) throws Exception {
		if (on) server = GameServer.start(0);
		// Nothing listens on loopback port 9, so with the server off every call fails and WTGood
		// is false.
		GAMES.PHPPath = on ? "http://127.0.0.1:" + server.port() + "/" : "http://127.0.0.1:9/";
		pref("Champions", "PHPPath", GAMES.PHPPath);
	}

	void pref(String file, String key, String value) {
		// commit writes synchronously, so the value is in place before the activity starts.
		RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit().putString(key, value).commit();
	}

	String pref(String file, String key) {
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
		return p.getString(key, "");
	}

	void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = activity.myview2;
	}

	Bitmap draw() {
		// Each draw replaces frame, and pixel reads from the latest one.
		frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(frame));
		return frame;
	}

	void tap(float x, float y) {
		// Only ACTION_DOWN is sent; no ACTION_UP follows.
		MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	void tap(int a, int b, int c, int d) {
		// Taps the centre of the box (a,b)-(c,d), then redraws so the frame shows the result.
		// Example: (10, 10, 12, 12) taps (11, 11).
		tap((a + c) / 2f, (b + d) / 2f);
		draw();
	}

	/** From the start to the board of level 1: Please Wait, the licence window, its Ok. */
	void toBoard() {
		start();
		draw();
		draw();
		tap(view.getWidth() / 2f, view.getHeight() / 2f);
		draw();
	}

	int tiles() {
		int n = 0;
		for (String[][] l : view.AA) for (String[] r : l) for (String t : r) if (!t.equals("")) n++;
		return n;
	}

	/** Two equal tiles that can both be taken, as a player finds them. */
	int[][] takeablePair() {
		// Indices start at 1. The non-short-circuit & and | bind tighter than &&, so Can runs only
		// for two equal, different, non-empty cells.
		for (byte a = 1; a <= view.iMax; a++) for (byte b = 1; b <= view.jMax; b++) for (byte c = 1; c <= view.kMax; c++)
			for (byte d = 1; d <= view.iMax; d++) for (byte e = 1; e <= view.jMax; e++) for (byte f = 1; f <= view.kMax; f++)
				if (!view.AA[a][b][c].equals("") & view.AA[a][b][c].equals(view.AA[d][e][f]) & (a != d | b != e | c != f)
						&& view.Can(a, b, c) && view.Can(d, e, f)) return new int[][] {{a, b, c}, {d, e, f}};
		throw new AssertionError("no move on a new board");
	}

	/** Empties the board but for the given tiles, at the left edge of the bottom layer. */
	void leave(String... codes) {
		for (String[][] l : view.AA) for (String[] r : l) java.util.Arrays.fill(r, "");
		// The tiles go to AA[1][n+1][1]: the first to [1][1][1], the second to [1][2][1].
		for (int n = 0; n < codes.length; n++) view.AA[1][n + 1][1] = codes[n];
	}

	/** Leaves one takeable pair on the board and takes it: the field is cleared. */
	void clearLevel() {
		leave("s1", "s1");
		tapCell(new int[] {1, 1, 1});
		tapCell(new int[] {1, 2, 1});
	}

	void tapCell(int[] c) {
		// Taps the centre of the tile's on-screen box.
		tap((view.InKvX1[c[0]][c[1]][c[2]] + view.InKvX2[c[0]][c[1]][c[2]]) / 2f,
				(view.InKvY1[c[0]][c[1]][c[2]] + view.InKvY2[c[0]][c[1]][c[2]]) / 2f);
	}

	/** From the board to the account panel: About, the lamp, the panel's first button. */
	void openPanel() {
		tap(view.aBut8, view.bBut8, view.cBut8, view.dBut8);
		tap(view.aAcc, view.bAcc, view.cAcc, view.dAcc);
		click(R.id.buttonA1);
	}

	void click(int id) {
		activity.findViewById(id).performClick();
	}

	void type(int id, String text) {
		((android.widget.TextView) activity.findViewById(id)).setText(text);
	}

	String text(int id) {
		return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
	}

	void fill(String nick, String pw, String mail, String city, String country) {
		type(R.id.EditTextA1, nick);
		type(R.id.EditTextA2, pw);
		type(R.id.EditTextA3, mail);
		type(R.id.EditTextA4, city);
		type(R.id.EditTextA5, country);
	}

	int pixel(int x, int y) {
		return frame.getPixel(x, y);
	}

	Uri browsed() {
		Intent i = shadowOf(activity).getNextStartedActivity();
		return i == null ? null : i.getData();
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			// Reads a private field. Any reflection failure becomes an AssertionError carrying the
			// cause.
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
