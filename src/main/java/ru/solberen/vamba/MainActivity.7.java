package ru.solberen.vamba;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	String NOCONNECT0 = "No Connect";
	byte W_L = 0;

	public class GraphicsView extends View {

		Bitmap BMBG, BMButtonGL, BMButtonGR, BMButtonGT, BMButtonRL,
				BMButtonRR, BMButtonRT, BMButtonVL, BMButtonVR, BMButtonVT,
				BMButtonYL, BMButtonYR, BMButtonYT, BMClock, BMEarth,
				BMPole3, BMStat;
		int Wi;
		private Paint paint;
		int aSvitok1 = 10, bSvitok1 = 10, cSvitok1 = 790, dSvitok1 = 430,
				aBtnLike = 230, bBtnLike = 380, cBtnLike = 570, dBtnLike = 430;

		// scale factors: general, globe width, globe height
		float KK = 1.0f;
		float KKG = 1.0f;
		float KKV = 1.0f;

		int xBtnEr;
		int yBtnEr;
		boolean OWasLike;

		// straight
		public Bitmap MyWrite(Bitmap BMIn, String S, int Size, int MyColor,
				int x1, int x2, int y, byte Kak) {
			// Draws onto BMIn itself and returns the same bitmap, so callers may ignore the return
			// value.
			Canvas c = new Canvas(BMIn);
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			paint.setTextSize(Size);
			paint.setColor(MyColor);
			Rect bounds = new Rect(0, 0, 0, 0);
			paint.getTextBounds(S, 0, (S.length()), bounds);

			// Kak 1 to 3 treat y as the top of the text and add its height to get the baseline;
			// Kak 4 to 6 use y directly as the baseline. Any other Kak draws nothing.
			if (Kak == 1) {
				// ////////// *********CENTER*************/////
				c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y
						+ bounds.height(), paint);// center
			}

			if (Kak == 2) {
				// ************LEFT****************/////
				c.drawText(S, x1, y + bounds.height(), paint);// прямо
			}

			if (Kak == 3) {
				// /////////******* right********************/////
				c.drawText(S, x2 - bounds.width(), y + bounds.height(), paint);// прямо
			}

			if (Kak == 4) {
				// ///////// *********CENTER Verh************/////
				c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y, paint);// center
																				// Verh
			}

			if (Kak == 5) {
				// ************LEFT Verh****************/////
				c.drawText(S, x1, y, paint);// Verh left
			}

			if (Kak == 6) {
				// /////////******* right Verh********************/////
				c.drawText(S, x2 - bounds.width(), y, paint);// Verh right
			}

			return BMIn;
		}

		public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor,
				int x1, int x2, int y, byte Kak) {// darker copy shifted by 2 as a shadow

			Bitmap BMOut = BMIn;
			int Col = Color.argb(255, 128, 0, 0);
			// Each known colour gets a half-brightness shadow; any other colour gets dark red.
			if (MyColor == Color.RED) {
				Col = Color.argb(255, 128, 0, 0);
			}
			if (MyColor == Color.GREEN) {
				Col = Color.argb(255, 0, 128, 0);
			}
			if (MyColor == Color.YELLOW) {
				Col = Color.argb(255, 128, 128, 0);
			}
			if (MyColor == Color.CYAN) {
				Col = Color.argb(255, 0, 128, 128);
			}
			if (MyColor == Color.BLUE) {
				Col = Color.argb(255, 0, 64, 128);
			}
			// The shadow must be drawn first so the main text covers it.
			BMOut = MyWrite(BMOut, S, Size, Col, x1 + 2, x2 + 2, y + 2, Kak);
			BMOut = MyWrite(BMOut, S, Size, MyColor, x1, x2, y, Kak);
			return BMOut;
		}

		public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1,
				String S1, String S2, String S3, String Col, int Flag,
				boolean Enabled) {
			int W = W1 - x;
			int H = H1 - y;
			Canvas c = new Canvas(BMIn);

			// Any colour name other than the four below falls back to the red images, including
			// "aqua" and "navy" used with Flag 2.
			Bitmap BMLL = BMButtonRL;
			Bitmap BMRR = BMButtonRR;
			Bitmap BMTT = BMButtonRT;
			if (Col.equals("red")) {
				BMLL = BMButtonRL;
				BMRR = BMButtonRR;
				BMTT = BMButtonRT;
			}
			if (Col.equals("yellow")) {
				BMLL = BMButtonYL;
				BMRR = BMButtonYR;
				BMTT = BMButtonYT;
			}
			if (Col.equals("green")) {
				BMLL = BMButtonGL;
				BMRR = BMButtonGR;
				BMTT = BMButtonGT;
			}
			if (Col.equals("violet")) {
				BMLL = BMButtonVL;
				BMRR = BMButtonVR;
				BMTT = BMButtonVT;
			}

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			// End-cap width is two thirds of the button height, so the rounded ends scale with the
			// button rather than its width.
			int j = (int) (H / 1.5);

			// Rounding j up to even keeps the end caps and the middle strip on whole pixels; e.g.
			// H=29 gives j=19, which becomes 20.
			if (j % 2 == 1) {
				j = j + 1;
			}

			// The middle strip spans x+j to x+W-j, so when W is under 2*j the end caps overlap and
			// the middle rectangle is inverted.
			c.drawBitmap(BMLL, null, new Rect(x, y, x + j, y + H), paint);

			c.drawBitmap(BMRR, null, new Rect(x + W - 1 * j, y, x + W, y + H),
					paint);

			c.drawBitmap(BMTT, null, new Rect(x + j, y, x + W - j, y + H), paint);

			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

			float F = (20 * KK);

			paint.setTextSize(F);
			// F becomes 60% of the base text size and is used as the text height for vertical
			// centering; baseline = y + (H-F)/2 + F.
			F = 6 * F / 10;

			// The checks run from shortest to longest label, so a later match overwrites an
			// earlier one; a 21-character label ends at P(12).
			if (S1.length() >= 14) {
				paint.setTextSize(P(18));
			}
			if (S1.length() >= 16) {
				paint.setTextSize(P(16));
			}
			if (S1.length() >= 18) {
				paint.setTextSize(P(14));
			}
			if (S1.length() >= 20) {
				paint.setTextSize(P(12));
			}
			if (S1.length() >= 22) {
				paint.setTextSize(P(10));
			}
			// Languages 8 and 9 shrink to P(15) at much shorter lengths, overriding the general
			// length rules above.
			if (MainActivity.this.W_L == 8 && S1.length() >= 8) {
				paint.setTextSize(P(15));
			}
			if (MainActivity.this.W_L == 9 && S1.length() >= 7) {
				paint.setTextSize(P(15));
			}
			// A localized "Like" label always gets size P(20), overriding every length-based size
			// chosen above, so it must stay the last size check.
			if (S1.equals(GetStr("L_Like_", MainActivity.this.W_L))) {
				paint.setTextSize(P(20));
			}

			if (Enabled) {
				paint.setColor(Color.WHITE);
			} else {
				paint.setColor(Color.LTGRAY);
			}

			Rect bounds = new Rect(0, 0, 0, 0);

			if (Flag == 0) {
				paint.getTextBounds(S1, 0, (S1.length()), bounds);
				c.drawText(S1, (x + (W - bounds.width()) / 2), (float) (y
						+ (H - F) / 2.0F + F), paint);
			}

			// Flag 1 forces white text even on a disabled button, so only Flag 0 shows the grey
			// disabled state.
			if (Flag == 1) {
				paint.setColor(Color.WHITE);
				paint.getTextBounds(S2, 0, (S2.length()), bounds);
				c.drawText(S1, (float) (x + 40 * KK), (float) (y
						+ (H - F) / 2.0F + F), paint);
				c.drawText(S2, (float) (x + W - 40 * KK - bounds.width()),
						(float) (y + (H - F) / 2.0F + F), paint);
			}

			// Flag 2 lays out three strings: S1 on the left, S2 offset 90*KK from the right edge,
			// S3 offset 30*KK; S2 and S3 may overlap if S3 is wide.
			if (Flag == 2) {
				if (Col.equals("aqua")) {
					paint.setColor(Color.WHITE);
				}
				if (Col.equals("navy")) {
					paint.setColor(Color.CYAN);
				}
				paint.getTextBounds(S2, 0, (S2.length()), bounds);
				c.drawText(S1, (float) (x + 30 * KK), (float) (y
						+ (H - F) / 2.0F + F), paint);
				c.drawText(S2, (float) (x + W - 90 * KK - bounds.width()),
						(float) (y + (H - F) / 2.0F + F), paint);
				paint.getTextBounds(S3, 0, (S3.length()), bounds);
				c.drawText(S3, (float) (x + W - 30 * KK - bounds.width()),
						(float) (y + (H - F) / 2.0F + F), paint);
			}

			return BMIn;
		}

		/**
		 * State 1 shows the waiting clock, State 2 reads the server and lists the top ten; any
		 * other State draws only the background and scroll.
		 */
		public Bitmap DrawReadWT(Bitmap BMIn, byte State) {

			int p;
			String K;

			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();

			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			c.drawBitmap(BMBG, 0, 0, null);
			c.drawBitmap(BMPole3, aSvitok1, bSvitok1, null);

			if (State == 1) {
				c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15) , P(220),
						Wi / 2 + P(15), P(220) + P(30)), paint);
				
				c.drawBitmap(BMEarth, null, new Rect(cSvitok1 - (int)(150*KKG), bSvitok1 + (int)(100*KKV),cSvitok1
						- (int)(150*KKG)+ P(50), bSvitok1 + (int)(100*KKV) + P(50)), paint);

				BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(28),
						Color.BLUE, 0, Wi, bSvitok1 + PV(165),
						(byte) 4);
			}

			if (State == 2) {
				String NW = "";

				// GAMES.WTGood is checked after each server read, so it reflects the last read
				// done before each check.
				K = GAMES.ServerReadKols(2);

				if (GAMES.WTGood) {
					NW = getString(getResources().getIdentifier(
							"L_WTAll_" + MainActivity.this.W_L, "string",
							getPackageName()));
					BMIn = MyWrite(BMIn, NW + " " + K, P(16),
							Color.BLUE, 0, Wi, dSvitok1 - P(88), (byte) 1);
				}

				if (!GAMES.WTGood) {
					BMIn = MyWrite(BMIn, NOCONNECT0, P(16), Color.BLUE, 0, Wi,
							dSvitok1 - P(88), (byte) 1);
				}

				c.drawBitmap(BMEarth, null, new Rect(cSvitok1 - (int)(150*KKG), bSvitok1 + (int)(100*KKV),cSvitok1
						- (int)(150*KKG)+ P(50), bSvitok1 + (int)(100*KKV) + P(50)), paint);

				BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(28),
						Color.BLUE, 0, Wi, bSvitok1 + PV(165),
						(byte) 4);

				GAMES.ServerReadTop10(2);

				if (GAMES.WTGood) {

					// The lists are read from index 1 through 10; a nick of "#" marks an empty
					// slot, which is skipped.
					for (p = 1; p <= 10; p++) {
						if (!(GAMES.WTNick[p].equals("#"))) {
							// Rows are 16 scaled units apart, starting at 189 below the scroll top
							// for place 1.
							BMIn = MyWrite(BMIn, GAMES.WTPlace[p] + ".",
									P(16), Color.RED, aSvitok1 + P(160), 0,
									bSvitok1 + P(p * 16 + 173), (byte) 5);

							BMIn = MyWrite(BMIn, GAMES.WTNick[p] + " ",
									P(16), Color.RED, aSvitok1 + P(190), 0,
									bSvitok1 + P(p * 16 + 173), (byte) 5);

							BMIn = MyWrite(BMIn, GAMES.WTScore[p] + " ",
									P(16), Color.RED, 0, cSvitok1 - P(160),
									bSvitok1 + P(p * 16 + 173), (byte) 6);
						}
					}
				} else {
					BMIn = MyWrite(BMIn, NOCONNECT0, P(16), Color.RED, 0,  Wi, dSvitok1 - P(88),
							(byte) 1);
				}
			}
			return BMIn;
		}

		/**
		 * Poisk 1 shows the waiting clock; Poisk 2 fetches the stats and draws the labels on the
		 * left and the values right-aligned.
		 */
		public Bitmap DrawStat(Bitmap BMIn, byte State) {
			byte Poisk = State;

			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();

			
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			c.drawBitmap(BMBG, 0, 0, null);

			BMIn = GAMES.MyWrite3D(BMIn, "WORLD STATS", P(40), Color.RED, 0,  Wi, P(55), (byte) 4);
			c.drawBitmap(BMStat, null, new Rect(P(110), P(20), P(110) + P(50),
					P(20) + P(50)), paint);

			if (Poisk == 1) {
				c.drawBitmap(BMClock, null, new Rect(Wi / 2- P(15), P(200),
						Wi / 2 + P(15), P(200) + P(30)), paint);
			}

			if (Poisk == 2) {
				GAMES.ServerReadStat();

				if (GAMES.WTGood) {
					String KN;
					KN = GetStr("L_Stat1_", MainActivity.this.W_L);
					BMIn = GAMES.MyWrite(BMIn, KN, P(20), Color.YELLOW, P(80), Wi,	PV(125), (byte) 5);
					KN = GetStr("L_Stat2_", MainActivity.this.W_L);
					BMIn = GAMES.MyWrite(BMIn, KN, P(20), Color.YELLOW, P(80), Wi,	PV(155), (byte) 5);
					KN = GetStr("L_Stat3_", MainActivity.this.W_L);
					BMIn = GAMES.MyWrite(BMIn, KN, P(20), Color.GREEN, P(80), Wi,	PV(185), (byte) 5);
					KN = GetStr("L_Stat4_", MainActivity.this.W_L);
					BMIn = GAMES.MyWrite(BMIn, KN, P(20), Color.GREEN, P(80), Wi,	PV(215), (byte) 5);
					KN = GetStr("L_Stat5_", MainActivity.this.W_L);
					// The same Stat5 label is reused for the three rows, each with its own suffix.
					BMIn = GAMES.MyWrite(BMIn, KN + " Normal", P(20), Color.CYAN,	P(80), Wi, PV(245), (byte) 5);
					BMIn = GAMES.MyWrite(BMIn, KN + " Extra", P(20), Color.CYAN,	P(80), Wi, PV(275), (byte) 5);
					BMIn = GAMES.MyWrite(BMIn, KN + " Super", P(20), Color.CYAN,	P(80), Wi, PV(305), (byte) 5);

					BMIn = GAMES.MyWrite(BMIn, GAMES.Stat1 + "", P(20), Color.YELLOW, 0, 0 + Wi - P(80), PV(125), (byte) 6);
					BMIn = GAMES.MyWrite(BMIn, GAMES.Stat2 + "", P(20), Color.YELLOW, 0, 0 + Wi - P(80), PV(155), (byte) 6);
					BMIn = GAMES.MyWrite(BMIn, GAMES.Stat3 + "", P(20), Color.GREEN, 0, 0 + Wi - P(80), PV(185), (byte) 6);
					BMIn = GAMES.MyWrite(BMIn, GAMES.Stat4, P(20), Color.GREEN, 0, 0 + Wi - P(80), PV(215), (byte) 6);

					BMIn = GAMES.MyWrite(BMIn, GAMES.Stat[1] + "", P(20), Color.CYAN, 0, 0 + Wi - P(80), PV(245), (byte) 6);
					BMIn = GAMES.MyWrite(BMIn, GAMES.Stat[2] + "", P(20), Color.CYAN, 0, 0 + Wi - P(80), PV(275), (byte) 6);
					BMIn = GAMES.MyWrite(BMIn, GAMES.Stat[3] + "", P(20), Color.CYAN, 0, 0 + Wi - P(80), PV(305), (byte) 6);

					// The Like button is shown disabled once OWasLike is set.
					BMIn = DrawButton(BMIn, aBtnLike, bBtnLike, cBtnLike,
							dBtnLike, GetStr("L_Like_", MainActivity.this.W_L), "", "","red", 0, !OWasLike);
				} else {
					BMIn = GAMES.MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0,
							Wi, PV(170), (byte) 1);
				}

			}

			return BMIn;
		}

		public Bitmap DrawError(Bitmap BMIn) {
			// The error button is 190 pixels wide and centred horizontally; xBtnEr and yBtnEr are
			// stored so touch handling can hit-test it.
			xBtnEr = (Wi - 190) / 2;
			yBtnEr = 120;
			Canvas c = new Canvas(BMIn);

			Paint paint = new Paint();

			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			c.drawBitmap(BMBG, 0, 0, null);

			// The error text uses fixed pixel sizes and positions, unlike the scaled screens drawn
			// above.
			BMIn = MyWrite(
					BMIn,
					getString(getResources().getIdentifier(
							"error1", "string", getPackageName())), 14, Color.YELLOW, 0,  Wi, 30, (byte) 1);

			BMIn = MyWrite(
					BMIn,
					getString(getResources().getIdentifier(
							"error2", "string", getPackageName())), 14, Color.YELLOW, 0,  Wi, 55, (byte) 1);

			BMIn = MyWrite(
					BMIn,
					getString(getResources().getIdentifier(
							"error3", "string", getPackageName())), 14, Color.YELLOW, 0,  Wi, 80, (byte) 1);

			BMIn = DrawButton(BMIn, xBtnEr, yBtnEr, xBtnEr + 190, yBtnEr + 29,"Ok", "", "", "red", 0, true);

			return BMIn;
		}

	}
}
