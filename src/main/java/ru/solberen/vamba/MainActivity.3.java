package ru.solberen.vamba;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    CheckBox CheckBox1;
    EditText Edit1;
    EditText Edit2;
    EditText Edit3;
    EditText Edit4;
    EditText Edit5;
    EditText Edit6;
    RadioButton Radio1;
    RadioButton Radio2;
    TextView TextViewA;
    TextView TextViewB;
    Button buttonA1;
    Button buttonA2;
    Button buttonA3;
    Button buttonA4;
    byte W_L = 0;

// ========================КНОПКИ===========================КНОПКИ===========================КНОПКИ====================

    // Log In / Log Out of the account
    public void OnMyButtonClickExit(View view) {
        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);
        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        TextViewB.setText("");
        // Both checks always run: the non-short-circuit & still calls CheckSA on the password when
        // the nick check fails. Either result other than 3 skips the login and logout branches and
        // only shows the L_AcWr6_ message.
        boolean BB = CheckSA(Edit1.getText().toString(), 1) == 3 & CheckSA(Edit2.getText().toString(), 3) == 3;
        if (BB) {
            // AcOpen 1 means logged out, so this click logs in. Any other value (2, or 3 once the
            // checkbox is ticked) takes the logout branch instead.
            if (GAMES.AcOpen == 1) {
                // Keep a copy of the current user to restore it if the login fails
                GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();
                AcUserTemp.City = GAMES.AcUser.City;
                AcUserTemp.Country1 = GAMES.AcUser.Country1;
                AcUserTemp.Country2 = GAMES.AcUser.Country2;
                AcUserTemp.DateR = GAMES.AcUser.DateR;
                AcUserTemp.EMail = GAMES.AcUser.EMail;
                AcUserTemp.Nick = GAMES.AcUser.Nick;
                AcUserTemp.Pw = GAMES.AcUser.Pw;
                AcUserTemp.Sex = GAMES.AcUser.Sex;
                AcUserTemp.R01 = GAMES.AcUser.R01;
                AcUserTemp.R02 = GAMES.AcUser.R02;
                AcUserTemp.R03 = GAMES.AcUser.R03;
                AcUserTemp.R04 = GAMES.AcUser.R04;
                AcUserTemp.R05 = GAMES.AcUser.R05;
                AcUserTemp.R06 = GAMES.AcUser.R06;
                // The typed nick and password are written into the shared AcUser before the server
                // check. That is why the copy above has to be taken first, so a rejected login can
                // undo these writes.
                GAMES.AcUser.Nick = Edit1.getText().toString();
                GAMES.AcUser.Pw = Edit2.getText().toString();
                GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                // UsersReadAc leaves its outcome in ResultPOST. Only the exact string "0" counts
                // as success, and on success AcUser already holds the fields shown below.
                if (GAMES.ResultPOST.equals("0")) {
                    GAMES.AcOpen = 2;
                    Edit3.setText(GAMES.AcUser.EMail);
                    Edit4.setText(GAMES.AcUser.City);
                    Edit5.setText(GAMES.AcUser.Country1);
                    Edit6.setText(GAMES.AcUser.DateR);
                    // Any Sex value other than "M" checks the second radio button. This includes
                    // an empty value. A null Sex would throw here.
                    if (GAMES.AcUser.Sex.equals("M")) {
                        Radio1.setChecked(true);
                    } else {
                        Radio2.setChecked(true);
                    }
                    // Once logged in, all account fields are read-only. Disabling alone still
                    // leaves a cursor and key input on some views, so the key listener and touch
                    // focus are also removed. Edit6 is only filled in and is not locked here or
                    // unlocked on logout.
                    Edit1.setEnabled(false);
                    Edit1.setCursorVisible(false);
                    Edit1.setKeyListener(null);
                    Edit1.setFocusableInTouchMode(false);
                    Edit2.setEnabled(false);
                    Edit2.setCursorVisible(false);
                    Edit2.setKeyListener(null);
                    Edit2.setFocusableInTouchMode(false);
                    Edit3.setEnabled(false);
                    Edit3.setCursorVisible(false);
                    Edit3.setKeyListener(null);
                    Edit3.setFocusableInTouchMode(false);
                    Edit4.setEnabled(false);
                    Edit4.setCursorVisible(false);
                    Edit4.setKeyListener(null);
                    Edit4.setFocusableInTouchMode(false);
                    Edit5.setEnabled(false);
                    Edit5.setCursorVisible(false);
                    Edit5.setKeyListener(null);
                    Edit5.setFocusableInTouchMode(false);
                    Radio1.setEnabled(false);
                    Radio2.setEnabled(false);
                    // The second argument is true only when N_G is 80 or below. Demo mode applies
                    // when no online license was found and LicStat is 2 or higher.
                    GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);
                    GAMES.Demo = !GAMES.LicOnLine & GAMES.LicStat >= 2;
                    // Only a non-demo session can tick the checkbox, which is the switch from
                    // AcOpen 2 to 3.
                    CheckBox1.setEnabled(!GAMES.Demo);
                    // After login only Log Out (buttonA2) and Save (buttonA3) stay active.
                    buttonA1.setEnabled(false);
                    buttonA2.setEnabled(true);
                    buttonA3.setEnabled(true);
                    buttonA4.setEnabled(false);
                    buttonA2.setText("Log Out");
                } else {
                    // The message key is built from W_L. For example, W_L = 0 gives
                    // "L_AcEnterErr_0". getIdentifier returns 0 when no such string exists, and
                    // setText with resource id 0 throws.
                    TextViewB.setText(getResources()
                            .getIdentifier("L_AcEnterErr_" + (int) W_L, "string", getPackageName()));
                    // Every field copied into the backup is restored, so AcUser ends up exactly as
                    // it was before the failed attempt. A field added to TDiDUser must be added to
                    // both the copy and this restore.
                    GAMES.AcUser.City = AcUserTemp.City;
                    GAMES.AcUser.Country1 = AcUserTemp.Country1;
                    GAMES.AcUser.Country2 = AcUserTemp.Country2;
                    GAMES.AcUser.DateR = AcUserTemp.DateR;
                    GAMES.AcUser.EMail = AcUserTemp.EMail;
                    GAMES.AcUser.Nick = AcUserTemp.Nick;
                    GAMES.AcUser.Pw = AcUserTemp.Pw;
                    GAMES.AcUser.Sex = AcUserTemp.Sex;
                    GAMES.AcUser.R01 = AcUserTemp.R01;
                    GAMES.AcUser.R02 = AcUserTemp.R02;
                    GAMES.AcUser.R03 = AcUserTemp.R03;
                    GAMES.AcUser.R04 = AcUserTemp.R04;
                    GAMES.AcUser.R05 = AcUserTemp.R05;
                    GAMES.AcUser.R06 = AcUserTemp.R06;
                }
            } else {
                // Logout: the account goes back to state 1 and the edit fields become editable
                // again.
                GAMES.AcOpen = 1;
                Edit1.setEnabled(true);
                Edit1.setCursorVisible(true);
                // The key listener was set to null at login. It is restored by borrowing the
                // default listener from a new EditText. Without this, setEnabled(true) alone still
                // leaves the field unable to take typing.
                Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit1.setFocusableInTouchMode(true);
                Edit2.setEnabled(true);
                Edit2.setCursorVisible(true);
                Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit2.setFocusableInTouchMode(true);
                Edit3.setEnabled(true);
                Edit3.setCursorVisible(true);
                Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit3.setFocusableInTouchMode(true);
                Edit4.setEnabled(true);
                Edit4.setCursorVisible(true);
                Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit4.setFocusableInTouchMode(true);
                Edit5.setEnabled(true);
                Edit5.setCursorVisible(true);
                Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit5.setFocusableInTouchMode(true);
                Radio1.setEnabled(true);
                Radio2.setEnabled(true);
                // The checkbox is unticked and disabled, so state 3 cannot be reached again
                // without a new login.
                CheckBox1.setEnabled(false);
                CheckBox1.setChecked(false);
                buttonA1.setEnabled(true);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
                buttonA2.setText("Log In");
                // Logging out drops the online license, so Demo now depends only on LicStat being
                // 2 or higher.
                GAMES.LicOnLine = false;
                GAMES.Demo = !GAMES.LicOnLine & GAMES.LicStat >= 2;
                // R04 is cleared on the shared user and is not restored if the user logs in again.
                GAMES.AcUser.R04 = 0;
                // An account game in progress is ended, and the user is told through the
                // L_ReiDown_ message.
                if (GAMES.AcGameOn) {
                    TextViewB.setText(getResources().getIdentifier("L_ReiDown_" + (int) W_L, "string", getPackageName()));
                    GAMES.AcGameOn = false;
                }
            }
        } else {
            TextViewB.setText(getResources().getIdentifier("L_AcWr6_" + (int) W_L, "string", getPackageName()));
        }
    }

    /**
     * Saves the account, then flips the buttons so only Delete stays active until the next delete.
     */
    public void OnMyButtonClickSave(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        // AcIsOnDisk is set to true after SaveAcc returns, with no check of its result.
        SaveAcc();
        GAMES.AcIsOnDisk = true;
        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);
    }

    /**
     * The reverse of Save: deletes the stored account and leaves only Save active.
     */
    public void OnMyButtonClickDelete(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        DeleteAcc();
        GAMES.AcIsOnDisk = false;
        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);
    }

    /**
     * The checkbox moves the account between state 2 (logged in) and state 3 (logged in and
     * ticked). From state 1 nothing changes, because the checkbox is disabled there.
     */
    public void CheckBoxClick(View view) {
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        boolean checked = CheckBox1.isChecked();
        // The second test reads isChecked again, so a tick that just moved the state to 3 does not
        // fall through into the untick test.
        if (GAMES.AcOpen == 2 & checked) {
            GAMES.AcOpen = 3;
        }
        if (!CheckBox1.isChecked() & GAMES.AcOpen == 3) {
            GAMES.AcOpen = 2;
        }
        // Unticking while an account game is running ends it. TextViewB is set only by
        // OnMyButtonClickExit, so it is null here if that has not run yet.
        if (GAMES.AcGameOn & GAMES.AcOpen == 2) {
            TextViewB.setText(getResources().getIdentifier("L_ReiDown_" + (int) W_L, "string", getPackageName()));
            GAMES.AcGameOn = false;
        }
    }

    /**
     * Holds the drawing state. The int groups named a*, b*, c* and d* appear to describe
     * rectangles, with c and d computed from a and b. For example, cMode = 5 + 155 = 160 and dMode
     * = 250 + 85 = 335.
     */
    public class GraphicsView extends View {
        Bitmap BMBG;
        Bitmap BMBGAll;
        Bitmap BMBax;
        Bitmap BMButtonGL;
        Bitmap BMButtonGR;
        Bitmap BMButtonGT;
        Bitmap BMButtonRL;
        Bitmap BMButtonRR;
        Bitmap BMButtonRT;
        Bitmap BMButtonVL;
        Bitmap BMButtonVR;
        Bitmap BMButtonVT;
        Bitmap BMButtonYL;
        Bitmap BMButtonYR;
        Bitmap BMButtonYT;
        Bitmap BMCaption;
        Bitmap BMClock;
        Bitmap BMDraw;
        Bitmap BMEarth;
        Bitmap BMFirma;
        Bitmap BMFlag;
        Bitmap BMHelp;
        Bitmap BMIcon;
        Bitmap BMKeyL;
        Bitmap BMPole;
        Bitmap BMPole3;
        Bitmap BMPole4;
        Bitmap BMSound;
        Bitmap BMSoundN;
        Bitmap BMSoundY;
        Bitmap BMStat;
        Bitmap BMThank;
        int Hi;
        int Lines;
        boolean Move;
        int Res;
        byte SaveA;
        int Wi;
        private Paint paint;
        int x_Fly1;
        int x_FlyFrom1;
        int x_FlyTo1;
        int y_Fly1;
        int y_FlyFrom1;
        int y_FlyTo1;
        /**
         * This is evaluated when the view is built, so the outer activity must already have a
         * context by then. "phone" is the literal value of Context.TELEPHONY_SERVICE.
         */
        TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService("phone");
        byte N_G = 76;
        byte V_G = 6;
        String VGT = "1.6SL";
        String Version_G = "V 1.6SL";
        int L_G = 100;
        /**
         * L_Me, L_Date and L_Game each hold 10 entries, one per language. They are expected to be
         * indexed by the same language number, so every array must keep the same length and order.
         */
        String[] L_Me = {"J. Smith", "\u0414\u0436. \u0421\u043c\u0438\u0442", "J. Smith", "J. Smith",
                "J. Smith", "J. Smith", "J. Smith", "J. Smith", "J. Smith", "J. Smith"};
        String[] L_Date = {"December 12, 2022", "12 \u0414\u0435\u043a\u0430\u0431\u0440\u044f, 2022",
                "12. Dezember 2022", "12 D\u00e9cembre 2022", "12 Diciembre 2022", "2022 \u5e74 12 \u6708 12 \u65e5",
                "12 Dicembre 2022", "12. Prosince 2022", "2022 \u5e74 12 \u6708 12 \u65e5",
                "2022\ub144 12\uc6d4 12\uc77c"};
        String[] L_Game = {"Vamba", "\u0412\u0430\u043c\u0431\u0430", "Vamba", "Vamba", "Vamba", "\u842c\u5df4",
                "Vamba", "Vamba", "\u30f4\u30a1\u30f3\u30d0", "\ubc24\ubc14"};
        String L_Link11 = "http://www.author.example/progr/xxx.html";
        String L_Link12 = "www.author.example/progr/xxx.html";
        String L_Link21 = "http://www.company.example/progr/xxx.php";
        String L_Link22 = "www.company.example/progr/xxx.php";
        byte N_Link = 1;
        boolean Slow = true;
        String KeyNews = "NewsVamba2.5";
        String LicKeyYYY = "LicxXx1.6SYes";
        String LicKeyNNN = "LicxXx1.6SDemo";
        String ShowAdvKeyL = "ShowAdvxXx1.6S";
        String LinkHelp = "http://www.company.example/progr/xxx.php#Label_Vamba";
        String LinkYandex = GAMES.LinkYandex;
        boolean Legal = true;
        int aCaption = 90;
        int bCaption = 140;
        int cCaption = 390;
        int dCaption = 205;
        int aSvitok1 = 10;
        int bSvitok1 = 10;
        int cSvitok1 = 790;
        int dSvitok1 = 430;
        int aPole = 0;
        int bPole = 30;
        int cPole = 0;
        int dPole = 0;
        int aMode = 5;
        int bMode = 250;
        /**
         * The Mode, Level, Score and Moves boxes share a 155 by 85 size. Changing one a or b field
         * moves its box without resizing it.
         */
        int cMode = aMode + 155;
        int dMode = bMode + 85;
        int aLevel = 5;
        int bLevel = 340;
        int cLevel = aLevel + 155;
        int dLevel = bLevel + 85;
        int aScore = 640;
        int bScore = 250;
        int cScore = aScore + 155;
        int dScore = bScore + 85;
        int aMoves = 640;
        int bMoves = 340;
        int cMoves = aMoves + 155;
        int dMoves = bMoves + 85;
        int aBut1 = 5;
        int bBut1 = 10;
        /**
         * The eight buttons are 155 by 40 and spaced 55 apart vertically in two columns, at x = 5
         * and x = 640.
         */
        int cBut1 = aBut1 + 155;
        int dBut1 = bBut1 + 40;
        int aBut2 = 5;
        int bBut2 = 65;
        int cBut2 = aBut2 + 155;
        int dBut2 = bBut2 + 40;
        int aBut3 = 5;
        int bBut3 = 120;
        int cBut3 = aBut3 + 155;
        int dBut3 = bBut3 + 40;
        int aBut4 = 5;
        int bBut4 = 175;
        int cBut4 = aBut4 + 155;
        int dBut4 = bBut4 + 40;
        int aBut5 = 640;
        int bBut5 = 10;
        int cBut5 = aBut5 + 155;
        int dBut5 = bBut5 + 40;
        int aBut6 = 640;
        int bBut6 = 65;
        int cBut6 = aBut6 + 155;
        int dBut6 = bBut6 + 40;
        int aBut7 = 640;
        int bBut7 = 120;
        int cBut7 = aBut7 + 155;
        int dBut7 = bBut7 + 40;
        int aBut8 = 640;
        int bBut8 = 175;
        int cBut8 = aBut8 + 155;
        int dBut8 = bBut8 + 40;
        int aRamkaX = 10;
        int bRamkaX = 10;
        int cRamkaX = 470;
        int dRamkaX = 750;
        int aAbCap = 175;
        int bAbCap = 140;
        int cAbCap = 625;
        int dAbCap = 215;
        int bAbVer = 222;
        int bAbDate = 255;
        int bAbMe = 292;
        int bAbLink1 = 330;
        int aAbLink3 = 240;
        int bAbLink3 = 330;
        int cAbLink3 = 560;
        int dAbLink3 = 351;
        int aAbFirma = 0;
        int bAbFirma = 0;
        int cAbFirma = 0;
        int dAbFirma = 0;
        int aAbIcon = 0;
        int bAbIcon = 0;
        int cAbIcon = 0;
        int dAbIcon = 0;
        int aHelp = 0;
        int bHelp = 0;
        int cHelp = 0;
        int dHelp = 0;
        int aThank = 0;
        int bThank = 0;
        int cThank = 0;
        int dThank = 0;
        int aStat = 0;
        int bStat = 0;
        int cStat = 0;
        int dStat = 0;
        int aKeyL = 0;
        int bKeyL = 0;
        int cKeyL = 0;
        int dKeyL = 0;
        int aAcc = 740;
        int bAcc = 10;
        int cAcc = 790;
        int dAcc = 60;
        int aBtnLike = 230;
        int bBtnLike = 380;
        int cBtnLike = 570;
        int dBtnLike = 430;
        int aFlag = 190;
        int bFlag = 150;
        /**
         * The flag is 90 by 180. The sound area is 160 by 160, so cSound = 630 and dSound = 325.
         */
        int cFlag = aFlag + 90;
        int dFlag = bFlag + 180;
        int aSound = 470;
        int bSound = 165;
        int cSound = aSound + 160;
        int dSound = bSound + 160;
        int aBtnAc = 0;
        int bBtnAc = 0;
        int cBtnAc = 0;
        int dBtnAc = 0;
        int aBtnPr = 20;
        int bBtnPr = 15;
        int cBtnPr = aBtnPr + 65;
        int dBtnPr = bBtnPr + 35;
        int aBtnNe = 0;
        int bBtnNe = 0;
        int cBtnNe = 0;
        int dBtnNe = 0;
        int aAcDiDs1 = 0;
        int bAcDiDs1 = 0;
        int cAcDiDs1 = 0;
        int dAcDiDs1 = 0;
        int aAcDiDs2 = 0;
        int bAcDiDs2 = 0;
        int cAcDiDs2 = 0;
        int dAcDiDs2 = 0;
        int aReadWTAn = 0;
        int bReadWTAn = 0;
        int cReadWTAn = 0;
        int dReadWTAn = 0;
        int aReadWTAc = 0;
        int bReadWTAc = 0;
        int cReadWTAc = 0;
        int dReadWTAc = 0;
        float touchX = 0.0F;
        float touchY = 0.0F;
        boolean PleaseWait = true;
        float KK = 1.0F;
        float KKG = 1.0F;
        float KKV = 1.0F;
        String[][] Cham;
        int[] Scores;
        String[][] Players;
        int[] Sco;
        int[] Kon;
        int NPlayer;
        int xBtnEr;
        int yBtnEr;
        boolean First;
        boolean FirstInMenu;
        boolean FlagBeginGame;
        int NewMesto;
        int[] Top;
        int LL;
        int K3;
        int K1;
        int K4;
        int K5;
        byte iMax;
        byte jMax;
        byte kMax;
        String[][][] AA;
        int[][][] InKvX1;
        int[][][] InKvX2;
        int[][][] InKvY1;
        int[][][] InKvY2;
        byte MetI;
        byte MetJ;
        byte MetK;
        boolean TimerGo;
        int Moves;
        byte Konez;
        boolean WasTaDa;
        boolean Win;
        long curTime1;
        long curTime2;
        int MaxBax;
        int NBax;
        int[] xBax;
        int[] yBax;
        int[] nBax;
        boolean[] iBax;
        byte O_Speed;
        boolean O_SoundW;
        int DeleteKey;
        boolean OWasRun;
        boolean OWasLike;
        Bitmap BMPict;
        Bitmap BMKObl0;
        Bitmap BMVObl0;
        Bitmap BMKSun1;
        Bitmap BMKSun2;
        Bitmap BMKSun3;
        Bitmap BMKSun4;
        Bitmap BMVSun1;
        Bitmap BMVSun2;
        Bitmap BMVSun3;
        Bitmap BMVSun4;
        Bitmap BMKRom1;
        Bitmap BMKRom2;
        Bitmap BMKRom3;
        Bitmap BMKRom4;
        Bitmap BMVRom1;
        Bitmap BMVRom2;
        Bitmap BMVRom3;
        Bitmap BMVRom4;
        Bitmap BMKKap1;
        Bitmap BMKKap2;
        Bitmap BMKKap3;
        Bitmap BMKKap4;
        Bitmap BMVKap1;
        Bitmap BMVKap2;
        Bitmap BMVKap3;
        Bitmap BMVKap4;
        Bitmap BMKRak1;
        Bitmap BMKRak2;
        Bitmap BMKRak3;
        Bitmap BMKRak4;
        Bitmap BMVRak1;
        Bitmap BMVRak2;
        Bitmap BMVRak3;
        Bitmap BMVRak4;
    }
}
