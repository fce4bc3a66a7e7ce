package ru.solberen.vamba;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {
	int Level;

	/**
	 * Holds a three-dimensional grid AA of short string codes, filled from a shuffled deck whose
	 * size depends on Level. iMax, jMax and kMax bound the rectangular part of the fill. AA must
	 * be allocated before b1 runs, with room for index 6 in the last dimension because levels 3
	 * and 5 write k = 6.
	 */
	public class GraphicsView extends View {
		byte iMax, jMax, kMax;
		String[][][] AA;
		/**
		 * Builds a random layout for the current Level. It draws a permutation of 1..N and maps
		 * each value to a code, so every code appears exactly four times and the rest is padding
		 * "o0". The codes then go into AA. For a Level other than 1 to 5 no branch runs and AA is
		 * left as it was.
		 */
		void b1()  {
			int i, j, k;
			byte N;
			byte dup, eq2, eq3, eq4, eq5, eq6, eq7;

			// Indices run from 1 and the draw area is e[N+1..2N], so the arrays need at least
			// 2*80+1 = 161 slots for level 5.
			int[] e = new int[161];
			int[] f = new int[161];
			String[] m = new String[81];
			// N is set to the largest level size before the zeroing loop below. That way e[1..80]
			// is cleared for every level, including level 5, whose first draw at i = 81 looks back
			// as far as e[1].
			N = 80;
			// The window checked for duplicates reaches into e[1..N], which holds no accepted
			// draws. These slots must hold 0, a value Math.random()*N+1 can never produce, so they
			// never count as a match. Java already zeroes new int arrays, so this loop restates
			// that.
			for (i = 1; i <= N; i++) {
				e[i] = 0;
			}
			;
			
			// //////////Level 1/////////////
			if (Level == 1) {
				N = 32;
				// a value is kept only if it differs from the N values before it,
				// so f[N+1..2N] ends up as a random permutation of 1..N
				for (i = N + 1; i <= 2 * N;) {
					// Math.random() lies in [0, 1), so the cast gives an integer from 1 to N
					// inclusive. With N = 32, a random value of 0.999 gives (int)(32.97) = 32.
					e[i] = (int) (Math.random() * N + 1);
					dup = (byte) ((e[i] == e[i - 1]) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 2]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 3]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 4]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 5]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 6]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 7]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 8]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 9]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 10]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 11]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 12]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 13]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 14]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 15]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 16]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 17]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 18]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 19]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 20]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 21]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 22]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 23]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 24]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 25]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 26]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 27]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 28]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 29]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 30]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 31]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					// The offsets 1..N cover every value accepted so far in this level, plus the
					// zero slots below N+1. The value is therefore rejected exactly when it was
					// already taken. If N changes, the chain of offsets must still reach e[i-N],
					// or duplicates slip through.
					eq2 = (byte) ((e[i] == e[i - N]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1) ? 1 : 0);

					// On a rejection i is not advanced, so the same slot is drawn again. The loop
					// ends with probability 1. Late slots need many retries: the expected number
					// of draws is about N times the N-th harmonic number, roughly 130 for N = 32
					// and 397 for N = 80.
					if (dup == 1)
						continue;
					f[i] = e[i];
					i++;
				}
				;
				// Moves the finished permutation down to e[1..N], overwriting the zero guard
				// slots. e is not used for duplicate checks after this point.
				for (i = 1; i <= N; i++) {
					e[i] = f[i + N];
				}
				;
				// Each code takes four consecutive values. Values 25..32 become "o0", so level 1
				// yields 4 each of s1, r1, k1, s2, r2 and k2, plus 8 "o0". Because e is a
				// permutation, m[1..N] is fully set with no nulls.
				for (i = 1; i <= N; i++) {
					if (e[i] == 1)
						m[i] = "s1";
					if (e[i] == 2)
						m[i] = "s1";
					if (e[i] == 3)
						m[i] = "s1";
					if (e[i] == 4)
						m[i] = "s1";

					if (e[i] == 5)
						m[i] = "r1";
					if (e[i] == 6)
						m[i] = "r1";
					if (e[i] == 7)
						m[i] = "r1";
					if (e[i] == 8)
						m[i] = "r1";

					if (e[i] == 9)
						m[i] = "k1";
					if (e[i] == 10)
						m[i] = "k1";
					if (e[i] == 11)
						m[i] = "k1";
					if (e[i] == 12)
						m[i] = "k1";

					if (e[i] == 13)
						m[i] = "s2";
					if (e[i] == 14)
						m[i] = "s2";
					if (e[i] == 15)
						m[i] = "s2";
					if (e[i] == 16)
						m[i] = "s2";

					if (e[i] == 17)
						m[i] = "r2";
					if (e[i] == 18)
						m[i] = "r2";
					if (e[i] == 19)
						m[i] = "r2";
					if (e[i] == 20)
						m[i] = "r2";

					if (e[i] == 21)
						m[i] = "k2";
					if (e[i] == 22)
						m[i] = "k2";
					if (e[i] == 23)
						m[i] = "k2";
					if (e[i] == 24)
						m[i] = "k2";

					if (e[i] == 25)
						m[i] = "o0";
					if (e[i] == 26)
						m[i] = "o0";
					if (e[i] == 27)
						m[i] = "o0";
					if (e[i] == 28)
						m[i] = "o0";
					if (e[i] == 29)
						m[i] = "o0";
					if (e[i] == 30)
						m[i] = "o0";
					if (e[i] == 31)
						m[i] = "o0";
					if (e[i] == 32)
						m[i] = "o0";

				}
				;
				// Fills a box of (iMax-3) by jMax by kMax cells, with i varying fastest, then j,
				// then k. For example, with iMax-3 = 2 and jMax = 5, cell (2,1,2) reads m[2 + 0 +
				// 1*2*5] = m[12]. The box must use no entry above m[30], since the cells set below
				// start at m[31]. Otherwise one deck entry would appear in two cells.
				for (i = 1; i <= (iMax-3); i++) {
					for (j = 1; j <= jMax; j++) {
						for (k = 1; k <= kMax; k++) {
							AA[i][j][k] = m[i + (j-1)*(iMax-3) + ((k-1)*(iMax-3)*jMax)];
						}
					}
				}
				
				// These run after the box loop, so they overwrite any box cell at the same index.
				// Together with the box, they use up m[1..32] exactly.
				AA[2][3][3]=m[31]; AA[2][3][4]=m[32];
			}
			;

			// //////////////Level 2//////////////
			if (Level == 2) {
				// Level 2 has 44 values. Values 37..44 are padding, so there are 9 coded groups of
				// four plus 8 "o0".
				N = 44;
				for (i = N + 1; i <= 2 * N;) {
					e[i] = (int) (Math.random() * N + 1);
					dup = (byte) ((e[i] == e[i - 1]) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 2]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 3]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 4]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 5]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 6]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 7]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 8]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 9]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 10]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 11]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 12]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 13]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 14]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 15]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 16]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 17]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 18]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 19]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 20]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 21]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 22]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 23]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 24]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 25]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 26]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 27]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 28]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 29]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 30]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 31]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 32]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 33]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 34]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 35]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 36]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 37]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 38]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 39]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 40]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 41]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 42]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 43]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					// The last comparison must use offset N itself (44 here). Stopping one short
					// would let a repeat of the value at e[i-44] through.
					eq2 = (byte) ((e[i] == e[i - 44]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1) ? 1 : 0);

					if (dup == 1)
						continue;
					f[i] = e[i];
					i++;
				}
				;
				for (i = 1; i <= N; i++) {
					e[i] = f[i + N];
				}
				;
				// Same mapping as level 1, extended with s3, r3 and k3 for values 25..36.
				for (i = 1; i <= N; i++) {
					if (e[i] == 1)
						m[i] = "s1";
					if (e[i] == 2)
						m[i] = "s1";
					if (e[i] == 3)
						m[i] = "s1";
					if (e[i] == 4)
						m[i] = "s1";

					if (e[i] == 5)
						m[i] = "r1";
					if (e[i] == 6)
						m[i] = "r1";
					if (e[i] == 7)
						m[i] = "r1";
					if (e[i] == 8)
						m[i] = "r1";

					if (e[i] == 9)
						m[i] = "k1";
					if (e[i] == 10)
						m[i] = "k1";
					if (e[i] == 11)
						m[i] = "k1";
					if (e[i] == 12)
						m[i] = "k1";

					if (e[i] == 13)
						m[i] = "s2";
					if (e[i] == 14)
						m[i] = "s2";
					if (e[i] == 15)
						m[i] = "s2";
					if (e[i] == 16)
						m[i] = "s2";

					if (e[i] == 17)
						m[i] = "r2";
					if (e[i] == 18)
						m[i] = "r2";
					if (e[i] == 19)
						m[i] = "r2";
					if (e[i] == 20)
						m[i] = "r2";

					if (e[i] == 21)
						m[i] = "k2";
					if (e[i] == 22)
						m[i] = "k2";
					if (e[i] == 23)
						m[i] = "k2";
					if (e[i] == 24)
						m[i] = "k2";

					if (e[i] == 25)
						m[i] = "s3";
					if (e[i] == 26)
						m[i] = "s3";
					if (e[i] == 27)
						m[i] = "s3";
					if (e[i] == 28)
						m[i] = "s3";

					if (e[i] == 29)
						m[i] = "r3";
					if (e[i] == 30)
						m[i] = "r3";
					if (e[i] == 31)
						m[i] = "r3";
					if (e[i] == 32)
						m[i] = "r3";

					if (e[i] == 33)
						m[i] = "k3";
					if (e[i] == 34)
						m[i] = "k3";
					if (e[i] == 35)
						m[i] = "k3";
					if (e[i] == 36)
						m[i] = "k3";

					if (e[i] == 37)
						m[i] = "o0";
					if (e[i] == 38)
						m[i] = "o0";
					if (e[i] == 39)
						m[i] = "o0";
					if (e[i] == 40)
						m[i] = "o0";
					if (e[i] == 41)
						m[i] = "o0";
					if (e[i] == 42)
						m[i] = "o0";
					if (e[i] == 43)
						m[i] = "o0";
					if (e[i] == 44)
						m[i] = "o0";

				}
				;
				// The box must fit within m[1..30], because the fixed cells below take m[31..44].
				for (i = 1; i <= (iMax-3); i++) {
					for (j = 1; j <= jMax; j++) {
						for (k = 1; k <= kMax; k++) {
							AA[i][j][k] = m[i + (j-1)*(iMax-3) + ((k-1)*(iMax-3)*jMax)];
						}
					}
				}
				
				// The 14 fixed cells take m[31] through m[44] in order, each exactly once. Adding
				// or removing a cell means shifting every later index and keeping N equal to the
				// last one used.
				AA[2][1][3]=m[31]; AA[2][1][4]=m[32]; AA[2][2][2]=m[33];
				AA[2][2][3]=m[34]; AA[2][2][4]=m[35]; AA[2][2][5]=m[36];
				AA[2][3][3]=m[37]; AA[2][3][4]=m[38]; AA[2][4][2]=m[39];
				AA[2][4][3]=m[40]; AA[2][4][4]=m[41]; AA[2][4][5]=m[42];
				AA[2][5][3]=m[43]; AA[2][5][4]=m[44];
			}
			;

			// /////////Level 3///////////////////////
			if (Level == 3) {
				// Level 3 has 56 values: 12 coded groups of four (s, r and k for tiers 1 to 4) and
				// 8 "o0".
				N = 56;
				for (i = N + 1; i <= 2 * N;) {
					e[i] = (int) (Math.random() * N + 1);
					dup = (byte) ((e[i] == e[i - 1]) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 2]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 3]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 4]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 5]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 6]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 7]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 8]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 9]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 10]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 11]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 12]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 13]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 14]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 15]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 16]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 17]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 18]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 19]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 20]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 21]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 22]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 23]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 24]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 25]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 26]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 27]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 28]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 29]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 30]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 31]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 32]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 33]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 34]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 35]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 36]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 37]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 38]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 39]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 40]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 41]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 42]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 43]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 44]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 45]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 46]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 47]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 48]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 49]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 50]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 51]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 52]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 53]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 54]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 55]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 56]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1) ? 1 : 0);

					if (dup == 1)
						continue;
					f[i] = e[i];
					i++;
				}
				;
				for (i = 1; i <= N; i++) {
					e[i] = f[i + N];
				}
				;
				for (i = 1; i <= N; i++) {
					if (e[i] == 1)
						m[i] = "s1";
					if (e[i] == 2)
						m[i] = "s1";
					if (e[i] == 3)
						m[i] = "s1";
					if (e[i] == 4)
						m[i] = "s1";

					if (e[i] == 5)
						m[i] = "r1";
					if (e[i] == 6)
						m[i] = "r1";
					if (e[i] == 7)
						m[i] = "r1";
					if (e[i] == 8)
						m[i] = "r1";

					if (e[i] == 9)
						m[i] = "k1";
					if (e[i] == 10)
						m[i] = "k1";
					if (e[i] == 11)
						m[i] = "k1";
					if (e[i] == 12)
						m[i] = "k1";

					if (e[i] == 13)
						m[i] = "s2";
					if (e[i] == 14)
						m[i] = "s2";
					if (e[i] == 15)
						m[i] = "s2";
					if (e[i] == 16)
						m[i] = "s2";

					if (e[i] == 17)
						m[i] = "r2";
					if (e[i] == 18)
						m[i] = "r2";
					if (e[i] == 19)
						m[i] = "r2";
					if (e[i] == 20)
						m[i] = "r2";

					if (e[i] == 21)
						m[i] = "k2";
					if (e[i] == 22)
						m[i] = "k2";
					if (e[i] == 23)
						m[i] = "k2";
					if (e[i] == 24)
						m[i] = "k2";

					if (e[i] == 25)
						m[i] = "s3";
					if (e[i] == 26)
						m[i] = "s3";
					if (e[i] == 27)
						m[i] = "s3";
					if (e[i] == 28)
						m[i] = "s3";

					if (e[i] == 29)
						m[i] = "r3";
					if (e[i] == 30)
						m[i] = "r3";
					if (e[i] == 31)
						m[i] = "r3";
					if (e[i] == 32)
						m[i] = "r3";

					if (e[i] == 33)
						m[i] = "k3";
					if (e[i] == 34)
						m[i] = "k3";
					if (e[i] == 35)
						m[i] = "k3";
					if (e[i] == 36)
						m[i] = "k3";

					if (e[i] == 37)
						m[i] = "s4";
					if (e[i] == 38)
						m[i] = "s4";
					if (e[i] == 39)
						m[i] = "s4";
					if (e[i] == 40)
						m[i] = "s4";

					if (e[i] == 41)
						m[i] = "r4";
					if (e[i] == 42)
						m[i] = "r4";
					if (e[i] == 43)
						m[i] = "r4";
					if (e[i] == 44)
						m[i] = "r4";

					if (e[i] == 45)
						m[i] = "k4";
					if (e[i] == 46)
						m[i] = "k4";
					if (e[i] == 47)
						m[i] = "k4";
					if (e[i] == 48)
						m[i] = "k4";

					if (e[i] == 49)
						m[i] = "o0";
					if (e[i] == 50)
						m[i] = "o0";
					if (e[i] == 51)
						m[i] = "o0";
					if (e[i] == 52)
						m[i] = "o0";
					if (e[i] == 53)
						m[i] = "o0";
					if (e[i] == 54)
						m[i] = "o0";
					if (e[i] == 55)
						m[i] = "o0";
					if (e[i] == 56)
						m[i] = "o0";

				}
				;
				// The box again takes m[1..30]. The 26 fixed cells below take m[31..56].
				for (i = 1; i <= (iMax-3); i++) {
					for (j = 1; j <= jMax; j++) {
						for (k = 1; k <= kMax; k++) {
							AA[i][j][k] = m[i + (j-1)*(iMax-3) + ((k-1)*(iMax-3)*jMax)];
						}
					}
				}
				// These writes reach k = 6 and j = 5, so AA needs those indices whatever kMax and
				// jMax are. Cells such as AA[2][2][2] and AA[2][2][5] are skipped and keep their
				// box value.
				AA[2][1][1]=m[31]; AA[2][1][2]=m[32]; AA[2][1][3]=m[33]; AA[2][1][4]=m[34]; 
				AA[2][1][5]=m[35]; AA[2][1][6]=m[36];
				AA[2][2][1]=m[37]; AA[2][2][3]=m[38]; AA[2][2][4]=m[39]; AA[2][2][6]=m[40]; 
				AA[2][3][1]=m[41]; AA[2][3][2]=m[42]; AA[2][3][3]=m[43]; AA[2][3][4]=m[44];
				AA[2][3][5]=m[45]; AA[2][3][6]=m[46]; AA[2][4][1]=m[47]; AA[2][4][3]=m[48]; AA[2][4][4]=m[49]; AA[2][4][6]=m[50]; 
				AA[2][5][1]=m[51]; AA[2][5][2]=m[52]; AA[2][5][3]=m[53]; AA[2][5][4]=m[54]; AA[2][5][5]=m[55]; AA[2][5][6]=m[56];
			}
			;

			// /////Level 4///////////////
			if (Level == 4) {
				// Level 4 adds "x" codes. Values 1..48 form 12 groups of four (s, r, k and x for
				// tiers 1 to 3), and values 49..68 give 20 "o0".
				N = 68;
				for (i = N + 1; i <= 2 * N;) {
					e[i] = (int) (Math.random() * N + 1);
					dup = (byte) ((e[i] == e[i - 1]) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 2]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 3]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 4]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 5]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 6]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 7]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 8]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 9]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 10]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 11]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 12]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 13]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 14]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 15]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 16]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 17]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 18]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 19]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 20]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 21]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 22]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 23]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 24]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 25]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 26]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 27]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 28]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 29]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 30]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 31]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 32]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 33]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 34]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 35]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 36]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 37]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 38]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 39]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 40]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 41]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 42]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 43]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 44]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 45]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 46]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 47]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 48]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 49]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 50]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 51]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 52]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 53]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 54]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 55]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 56]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 57]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 58]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 59]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 60]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 61]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 62]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 63]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 64]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 65]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 66]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 67]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 68]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1) ? 1 : 0);

					if (dup == 1)
						continue;
					f[i] = e[i];
					i++;
				}
				;
				for (i = 1; i <= N; i++) {
					e[i] = f[i + N];
				}
				;
				// The group order differs from level 3: each tier is s, r, k, x, so s2 starts at
				// 17 here rather than 13.
				for (i = 1; i <= N; i++) {
					if (e[i] == 1)
						m[i] = "s1";
					if (e[i] == 2)
						m[i] = "s1";
					if (e[i] == 3)
						m[i] = "s1";
					if (e[i] == 4)
						m[i] = "s1";

					if (e[i] == 5)
						m[i] = "r1";
					if (e[i] == 6)
						m[i] = "r1";
					if (e[i] == 7)
						m[i] = "r1";
					if (e[i] == 8)
						m[i] = "r1";

					if (e[i] == 9)
						m[i] = "k1";
					if (e[i] == 10)
						m[i] = "k1";
					if (e[i] == 11)
						m[i] = "k1";
					if (e[i] == 12)
						m[i] = "k1";

					if (e[i] == 13)
						m[i] = "x1";
					if (e[i] == 14)
						m[i] = "x1";
					if (e[i] == 15)
						m[i] = "x1";
					if (e[i] == 16)
						m[i] = "x1";

					if (e[i] == 17)
						m[i] = "s2";
					if (e[i] == 18)
						m[i] = "s2";
					if (e[i] == 19)
						m[i] = "s2";
					if (e[i] == 20)
						m[i] = "s2";

					if (e[i] == 21)
						m[i] = "r2";
					if (e[i] == 22)
						m[i] = "r2";
					if (e[i] == 23)
						m[i] = "r2";
					if (e[i] == 24)
						m[i] = "r2";

					if (e[i] == 25)
						m[i] = "k2";
					if (e[i] == 26)
						m[i] = "k2";
					if (e[i] == 27)
						m[i] = "k2";
					if (e[i] == 28)
						m[i] = "k2";

					if (e[i] == 29)
						m[i] = "x2";
					if (e[i] == 30)
						m[i] = "x2";
					if (e[i] == 31)
						m[i] = "x2";
					if (e[i] == 32)
						m[i] = "x2";

					if (e[i] == 33)
						m[i] = "s3";
					if (e[i] == 34)
						m[i] = "s3";
					if (e[i] == 35)
						m[i] = "s3";
					if (e[i] == 36)
						m[i] = "s3";

					if (e[i] == 37)
						m[i] = "r3";
					if (e[i] == 38)
						m[i] = "r3";
					if (e[i] == 39)
						m[i] = "r3";
					if (e[i] == 40)
						m[i] = "r3";

					if (e[i] == 41)
						m[i] = "k3";
					if (e[i] == 42)
						m[i] = "k3";
					if (e[i] == 43)
						m[i] = "k3";
					if (e[i] == 44)
						m[i] = "k3";

					if (e[i] == 45)
						m[i] = "x3";
					if (e[i] == 46)
						m[i] = "x3";
					if (e[i] == 47)
						m[i] = "x3";
					if (e[i] == 48)
						m[i] = "x3";

					if (e[i] == 49)
						m[i] = "o0";
					if (e[i] == 50)
						m[i] = "o0";
					if (e[i] == 51)
						m[i] = "o0";
					if (e[i] == 52)
						m[i] = "o0";
					if (e[i] == 53)
						m[i] = "o0";
					if (e[i] == 54)
						m[i] = "o0";
					if (e[i] == 55)
						m[i] = "o0";
					if (e[i] == 56)
						m[i] = "o0";
					if (e[i] == 57)
						m[i] = "o0";
					if (e[i] == 58)
						m[i] = "o0";
					if (e[i] == 59)
						m[i] = "o0";
					if (e[i] == 60)
						m[i] = "o0";
					if (e[i] == 61)
						m[i] = "o0";
					if (e[i] == 62)
						m[i] = "o0";
					if (e[i] == 63)
						m[i] = "o0";
					if (e[i] == 64)
						m[i] = "o0";
					if (e[i] == 65)
						m[i] = "o0";
					if (e[i] == 66)
						m[i] = "o0";
					if (e[i] == 67)
						m[i] = "o0";
					if (e[i] == 68)
						m[i] = "o0";

				}
				;
				// From level 4 on, the box is iMax-2 deep instead of iMax-3. It must then use at
				// most m[1..60], because the fixed cells take m[61..68].
				for (i = 1; i <= (iMax-2); i++) {
					for (j = 1; j <= jMax; j++) {
						for (k = 1; k <= kMax; k++) {
							AA[i][j][k] = m[i + (j-1)*(iMax-2) + ((k-1)*(iMax-2)*jMax)];
						}
					}
				}
				// The fixed cells sit at i = 3, so AA's first dimension must allow index 3. These
				// writes run after the box loop and override it wherever they overlap.
				AA[3][2][2]=m[61]; AA[3][2][3]=m[62]; AA[3][2][4]=m[63]; AA[3][2][5]=m[64]; 
				AA[3][4][2]=m[65]; AA[3][4][3]=m[66]; AA[3][4][4]=m[67]; AA[3][4][5]=m[68];
			}
			;

			// //////Level 5////////////////
			if (Level == 5) {
				// Level 5 is the largest case. N = 80 fills m[1..80], the whole of m (size 81),
				// and 2N = 160 is the last index of e and f.
				N = 80;
				for (i = N + 1; i <= 2 * N;) {
					e[i] = (int) (Math.random() * N + 1);
					dup = (byte) ((e[i] == e[i - 1]) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 2]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 3]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 4]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 5]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 6]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 7]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 8]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 9]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 10]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 11]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 12]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 13]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 14]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 15]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 16]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 17]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 18]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 19]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 20]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 21]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 22]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 23]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 24]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 25]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 26]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 27]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 28]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 29]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 30]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 31]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 32]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 33]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 34]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 35]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 36]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 37]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 38]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 39]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 40]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 41]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 42]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 43]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 44]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 45]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 46]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 47]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 48]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 49]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 50]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 51]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 52]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 53]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 54]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 55]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 56]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 57]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 58]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 59]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 60]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 61]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 62]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 63]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 64]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 65]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 66]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 67]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 68]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 69]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 70]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 71]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 72]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 73]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 74]) ? 1 : 0);
					eq3 = (byte) ((e[i] == e[i - 75]) ? 1 : 0);
					eq4 = (byte) ((e[i] == e[i - 76]) ? 1 : 0);
					eq5 = (byte) ((e[i] == e[i - 77]) ? 1 : 0);
					eq6 = (byte) ((e[i] == e[i - 78]) ? 1 : 0);
					eq7 = (byte) ((e[i] == e[i - 79]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1 || eq3 == 1 || eq4 == 1
							|| eq5 == 1 || eq6 == 1 || eq7 == 1) ? 1 : 0);
					eq2 = (byte) ((e[i] == e[i - 80]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1) ? 1 : 0);

					if (dup == 1)
						continue;
					f[i] = e[i];
					i++;
				}
				;
				for (i = 1; i <= N; i++) {
					e[i] = f[i + N];
				}
				// Values 1..64 form 16 groups of four (s, r, k and x for tiers 1 to 4), and values
				// 65..80 give 16 "o0".
				for (i = 1; i <= N; i++) {
					if (e[i] == 1)
						m[i] = "s1";
					if (e[i] == 2)
						m[i] = "s1";
					if (e[i] == 3)
						m[i] = "s1";
					if (e[i] == 4)
						m[i] = "s1";

					if (e[i] == 5)
						m[i] = "r1";
					if (e[i] == 6)
						m[i] = "r1";
					if (e[i] == 7)
						m[i] = "r1";
					if (e[i] == 8)
						m[i] = "r1";

					if (e[i] == 9)
						m[i] = "k1";
					if (e[i] == 10)
						m[i] = "k1";
					if (e[i] == 11)
						m[i] = "k1";
					if (e[i] == 12)
						m[i] = "k1";

					if (e[i] == 13)
						m[i] = "x1";
					if (e[i] == 14)
						m[i] = "x1";
					if (e[i] == 15)
						m[i] = "x1";
					if (e[i] == 16)
						m[i] = "x1";

					if (e[i] == 17)
						m[i] = "s2";
					if (e[i] == 18)
						m[i] = "s2";
					if (e[i] == 19)
						m[i] = "s2";
					if (e[i] == 20)
						m[i] = "s2";

					if (e[i] == 21)
						m[i] = "r2";
					if (e[i] == 22)
						m[i] = "r2";
					if (e[i] == 23)
						m[i] = "r2";
					if (e[i] == 24)
						m[i] = "r2";

					if (e[i] == 25)
						m[i] = "k2";
					if (e[i] == 26)
						m[i] = "k2";
					if (e[i] == 27)
						m[i] = "k2";
					if (e[i] == 28)
						m[i] = "k2";

					if (e[i] == 29)
						m[i] = "x2";
					if (e[i] == 30)
						m[i] = "x2";
					if (e[i] == 31)
						m[i] = "x2";
					if (e[i] == 32)
						m[i] = "x2";

					if (e[i] == 33)
						m[i] = "s3";
					if (e[i] == 34)
						m[i] = "s3";
					if (e[i] == 35)
						m[i] = "s3";
					if (e[i] == 36)
						m[i] = "s3";

					if (e[i] == 37)
						m[i] = "r3";
					if (e[i] == 38)
						m[i] = "r3";
					if (e[i] == 39)
						m[i] = "r3";
					if (e[i] == 40)
						m[i] = "r3";

					if (e[i] == 41)
						m[i] = "k3";
					if (e[i] == 42)
						m[i] = "k3";
					if (e[i] == 43)
						m[i] = "k3";
					if (e[i] == 44)
						m[i] = "k3";

					if (e[i] == 45)
						m[i] = "x3";
					if (e[i] == 46)
						m[i] = "x3";
					if (e[i] == 47)
						m[i] = "x3";
					if (e[i] == 48)
						m[i] = "x3";

					if (e[i] == 49)
						m[i] = "s4";
					if (e[i] == 50)
						m[i] = "s4";
					if (e[i] == 51)
						m[i] = "s4";
					if (e[i] == 52)
						m[i] = "s4";

					if (e[i] == 53)
						m[i] = "r4";
					if (e[i] == 54)
						m[i] = "r4";
					if (e[i] == 55)
						m[i] = "r4";
					if (e[i] == 56)
						m[i] = "r4";

					if (e[i] == 57)
						m[i] = "k4";
					if (e[i] == 58)
						m[i] = "k4";
					if (e[i] == 59)
						m[i] = "k4";
					if (e[i] == 60)
						m[i] = "k4";

					if (e[i] == 61)
						m[i] = "x4";
					if (e[i] == 62)
						m[i] = "x4";
					if (e[i] == 63)
						m[i] = "x4";
					if (e[i] == 64)
						m[i] = "x4";

					if (e[i] == 65)
						m[i] = "o0";
					if (e[i] == 66)
						m[i] = "o0";
					if (e[i] == 67)
						m[i] = "o0";
					if (e[i] == 68)
						m[i] = "o0";
					if (e[i] == 69)
						m[i] = "o0";
					if (e[i] == 70)
						m[i] = "o0";
					if (e[i] == 71)
						m[i] = "o0";
					if (e[i] == 72)
						m[i] = "o0";
					if (e[i] == 73)
						m[i] = "o0";
					if (e[i] == 74)
						m[i] = "o0";
					if (e[i] == 75)
						m[i] = "o0";
					if (e[i] == 76)
						m[i] = "o0";
					if (e[i] == 77)
						m[i] = "o0";
					if (e[i] == 78)
						m[i] = "o0";
					if (e[i] == 79)
						m[i] = "o0";
					if (e[i] == 80)
						m[i] = "o0";
				}
				;
				// The box must fit within m[1..60], because the 20 fixed cells below take
				// m[61..80].
				for (i = 1; i <= (iMax-2); i++) {
					for (j = 1; j <= jMax; j++) {
						for (k = 1; k <= kMax; k++) {
							AA[i][j][k] = m[i + (j-1)*(iMax-2) + ((k-1)*(iMax-2)*jMax)];
						}
					}
				}
				// The fixed cells trace the edge of the i = 3 layer, plus AA[3][3][3] and
				// AA[3][3][4]. The m indices must stay consecutive and end at N = 80.
				AA[3][1][1]=m[61]; AA[3][1][2]=m[62]; AA[3][1][3]=m[63]; AA[3][1][4]=m[64]; 
				AA[3][1][5]=m[65]; AA[3][1][6]=m[66]; AA[3][2][1]=m[67]; AA[3][2][6]=m[68]; 
				AA[3][3][1]=m[69]; AA[3][3][3]=m[70]; AA[3][3][4]=m[71]; AA[3][3][6]=m[72]; 
				AA[3][4][1]=m[73]; AA[3][4][6]=m[74]; AA[3][5][1]=m[75]; AA[3][5][2]=m[76]; 
				AA[3][5][3]=m[77]; AA[3][5][4]=m[78]; AA[3][5][5]=m[79]; AA[3][5][6]=m[80];
			}
			;
			
		} ;
		
	};
};
