package ru.solberen.vamba;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

public class MainActivity extends Activity {

    private SoundPool Sounds;
    byte W_L = 0;

    public class GraphicsView extends View {

        Bitmap BMBG;
        Bitmap BMBGAll;
        Bitmap BMCaption;
        Bitmap BMFlag;
        Bitmap BMPole;
        Bitmap BMPole4;
        int Hi;
        int Wi;

        //Координаты объектов при расположении в меню
        //Титульный рисунок
        int aCaption = 90;
        int bCaption = 140;
        int cCaption = 390;
        int dCaption = 205;
        //Рисунок полигона
        int aPole = 0;
        int bPole = 30 ;
        int cPole = 0;
        int dPole = 0;
        //Рисунок режима
        int aMode = 5;
        int bMode = 250;
        //Рисунок уровня
        int aLevel = 5;
        int bLevel = 340;
        //Рисунок счета
        int aScore = 640;
        int bScore = 250;
        //Рисунок ходов
        int aMoves = 640;
        int bMoves = 340;
        //Положение кнопки режима 1
        int aBut1 = 5;
        int bBut1 = 10;
        /**
         * Every button is 155 wide and 40 high. Rows start at 10, 65, 120 and 175, which leaves a
         * 15 pixel gap between buttons.
         */
        int cBut1 = aBut1 + 155;//160;
        int dBut1 = bBut1 + 40;
        //Положение кнопки режима 2
        int aBut2 = 5;
        int bBut2 = 65;
        int cBut2 = aBut2 + 155;//160
        int dBut2 = bBut2 + 40;
        //Положение кнопки режима 3
        int aBut3 = 5;
        int bBut3 = 120;
        int cBut3 = aBut3 + 155;//160
        int dBut3 = bBut3 + 40;
        //Положение Кнопки Exit
        int aBut4 = 5;
        int bBut4 = 175;
        int cBut4 = aBut4 + 155;//160
        int dBut4 = bBut4 + 40;
        //Положение кнопки Top3
        int aBut5 = 640;
        int bBut5 = 10;
        int cBut5 = aBut5 + 155;
        int dBut5 = bBut5 + 40;
        //Положение кнопки Win Table
        int aBut6 = 640;
        int bBut6 = 65;
        int cBut6 = aBut6 + 155;
        int dBut6 = bBut6 + 40;
        //Положение кнопки Options
        int aBut7 = 640;
        int bBut7 = 120;
        int cBut7 = aBut7 + 155;
        int dBut7 = bBut7 + 40;
        //Положение кнопки About
        int aBut8 = 640;
        int bBut8 = 175;
        int cBut8 = aBut8 + 155;
        int dBut8 = bBut8 + 40;
        //Положение лампы
        int aAcc = 740;//780-40
        int bAcc = 10;//20-10
        int cAcc = 790;
        int dAcc = bAcc + 50;
        //Положение флага
        int aFlag = 190;
        int bFlag = 150;
        int cFlag = aFlag + 90;
        int dFlag = bFlag + 180;
        //Общие переменные
        String[][] Cham = new String[4][3];
        //Очки и места
        int[] Scores = new int[4];
        String[][] Players = new String[4][4];
        int[] Sco = new int[4];
        int[] Kon = new int[4];
        int NPlayer = 0;
        int xBtnEr = 0;
        int yBtnEr = 0;
        boolean First = true;
        boolean FirstInMenu = true;
        boolean FlagBeginGame = false;
        int NewMesto = 0;
        int[] Top = new int[4];
        //Переменные поля
        int LL = 7;//отступ от краев поля
        int K3 = 14;
        /**
         * With K3 = 14 this gives 70.
         */
        int K1 = 84 - K3;
        int K4 = 9;
        int K5 = 15;

        byte iMax = 4;
        byte jMax = 5;
        byte kMax = 6;
        /**
         * Each dimension is sized max+1 so indices 0..iMax, 0..jMax and 0..kMax are all valid,
         * giving 5x6x7 cells.
         */
        String[][][] AA = new String[iMax + 1][jMax + 1][kMax + 1];
        int[][][] InKvX1 = new int[iMax + 1][jMax + 1][kMax + 1];
        int[][][] InKvX2 = new int[iMax + 1][jMax + 1][kMax + 1];
        int[][][] InKvY1 = new int[iMax + 1][jMax + 1][kMax + 1];
        int[][][] InKvY2 = new int[iMax + 1][jMax + 1][kMax + 1];

        byte MetI = 0, MetJ = 0, MetK = 0;
        boolean TimerGo = false;
        //Разное полезное
        int Moves = 0;
        byte Konez = 0;
        boolean WasTaDa = false;
        boolean Win = false;
        long curTime1 = 0;
        long curTime2 = 0;
        int MaxBax = 10;
        int NBax = 1;
        /**
         * The arrays hold MaxBax+1 = 11 entries so index MaxBax is usable.
         */
        int[] xBax = new int[MaxBax + 1];
        int[] yBax = new int[MaxBax + 1];
        int[] nBax = new int[MaxBax + 1];
        boolean[] iBax = new boolean[MaxBax + 1];
        byte O_Speed = 5;
        boolean O_SoundW = true;

        int DeleteKey = 0;
        boolean OWasRun = false;
        boolean OWasLike = false;
        Bitmap BMPict = null;
        Bitmap BMKObl0 = null;
        Bitmap BMVObl0 = null;
        Bitmap BMKSun1 = null;
        Bitmap BMKSun2 = null;
        Bitmap BMKSun3 = null;
        Bitmap BMKSun4 = null;
        Bitmap BMVSun1 = null;
        Bitmap BMVSun2 = null;
        Bitmap BMVSun3 = null;
        Bitmap BMVSun4 = null;
        Bitmap BMKRom1 = null;
        Bitmap BMKRom2 = null;
        Bitmap BMKRom3 = null;
        Bitmap BMKRom4 = null;
        Bitmap BMVRom1 = null;
        Bitmap BMVRom2 = null;
        Bitmap BMVRom3 = null;
        Bitmap BMVRom4 = null;
        Bitmap BMKKap1 = null;
        Bitmap BMKKap2 = null;
        Bitmap BMKKap3 = null;
        Bitmap BMKKap4 = null;
        Bitmap BMVKap1 = null;
        Bitmap BMVKap2 = null;
        Bitmap BMVKap3 = null;
        Bitmap BMVKap4 = null;
        Bitmap BMKRak1 = null;
        Bitmap BMKRak2 = null;
        Bitmap BMKRak3 = null;
        Bitmap BMKRak4 = null;
        Bitmap BMVRak1 = null;
        Bitmap BMVRak2 = null;
        Bitmap BMVRak3 = null;
        Bitmap BMVRak4 = null;

        /**
         * Plays at full volume on both channels, priority 1, no loop (0) and normal rate (1).
         * Nothing is played while O_SoundW is false.
         */
        public void Zv_Sound(int SoundIn) {
            if (O_SoundW) {
                Sounds.play(SoundIn, 1, 1, 1, 0, 1);
            }
        }

        /**
         * Draws onto BMIn in place and returns that same object, so BMIn must be a mutable bitmap.
         * The star image fills the whole lamp rectangle; the lamp image goes into its top-right
         * quarter, x 765..790 and y 10..35 with the defaults.
         */
        public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen) {

            Bitmap BM;
            Canvas c;
            Paint paint;

            c = new Canvas(BMIn);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
            c.drawBitmap(BM, null, new Rect(
                    aAcc, bAcc, cAcc, dAcc), paint);

            //цвет лампы по состоянию
            if (LAcOpen == 1)
            {
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampr);
            }
            if (LAcOpen == 2)
            {
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampy);
            }
            if (LAcOpen == 3)
            {
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampg);
            }
            c.drawBitmap(BM, null, new Rect(
                    aAcc + (cAcc - aAcc) / 2, bAcc, cAcc, bAcc + (dAcc - bAcc) / 2), paint);

            return BMIn;
        }

        /**
         * W_L selects one of ten languages, 0..9. Several languages reuse caption_eng, but each
         * has its own flag. The caption is scaled to 300x65 (390-90 by 205-140) and the flag to
         * 90x180.
         */
        public void LoadCaption() {
            //Подгружает рисунок заголовка для игры

            Bitmap BM1 = null;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            Paint paint;

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption - bCaption, Bitmap.Config.ARGB_8888);

            if (W_L == 0) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
            }
            if (W_L == 1) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);
            }
            if (W_L == 2) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
            }
            if (W_L == 3) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
            }
            if (W_L == 4) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
            }
            if (W_L == 5) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_chi);
            }
            if (W_L == 6) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
            }
            if (W_L == 7) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
            }
            if (W_L == 8) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_jap);
            }
            if (W_L == 9) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_kor);
            }

            // The decoded image is stretched to the whole BMCaption, whatever its own size.
            Canvas c = new Canvas(BMCaption);
            c.drawBitmap(BM1, null, new Rect(
                    0, 0, cCaption - aCaption, dCaption - bCaption), paint);
            //Подгружает Флаг

            BMFlag = Bitmap.createBitmap(cFlag - aFlag, dFlag - bFlag, Bitmap.Config.ARGB_8888);

            if (W_L == 0) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_eng);
            }
            if (W_L == 1) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_rus);
            }
            if (W_L == 2) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_ger);
            }
            if (W_L == 3) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_fra);
            }
            if (W_L == 4) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_spa);
            }
            if (W_L == 5) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_chi);
            }
            if (W_L == 6) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_ita);
            }
            if (W_L == 7) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_cze);
            }
            if (W_L == 8) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_jap);
            }
            if (W_L == 9) {
                BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_kor);
            }

            // The flag is stretched over the whole BMFlag in the same way.
            Canvas c1 = new Canvas(BMFlag);
            c1.drawBitmap(BM1, null, new Rect(
                    0, 0, cFlag - aFlag, dFlag - bFlag), paint);
        }

        /**
         * Wi and Hi must already hold the view size. Bitmap.createBitmap throws
         * IllegalArgumentException when either is zero or negative.
         */
        public void LoadBG() {
            //Подгружает рисунок фона для игры
            Bitmap BM;
            Canvas c;
            Paint paint;

            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);

            c = new Canvas(BMBG);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // The background resource is stretched to exactly Wi x Hi, so its aspect ratio is not
            // kept.
            c.drawBitmap(BM, null, new Rect(
                    0, 0, Wi, Hi), paint);
        }

        /**
         * Rebuilds the static menu picture in BMBGAll. BMBGAll, BMBG, BMPole and BMPole4 must be
         * assigned before this call. Drawing order matters: background first, then the four info
         * panels, then the field frame, the field fill, and the buttons last so they stay on top.
         */
        public void CreateBGAll() {
            Canvas c;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            Paint paint;

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            c = new Canvas(BMBGAll);
            c.drawBitmap(BMBG, 0, 0, null);

            c.drawBitmap(BMPole4, aMode, bMode, null);
            c.drawBitmap(BMPole4, aLevel, bLevel, null);
            c.drawBitmap(BMPole4, aScore, bScore, null);
            c.drawBitmap(BMPole4, aMoves, bMoves, null);

            c.drawBitmap(BMPole, aPole, bPole, null);
            //Поле
            paint.setColor(Color.argb(255, 200, 255, 200));
            // The light green field is inset by P(LL) on every side of the pole rectangle.
            c.drawRect(aPole + P(LL), bPole + P(LL), cPole - P(LL), dPole - P(LL), paint);

            // DrawButton's result is assigned back to BMBGAll so that later buttons draw onto the
            // current bitmap.
            BMBGAll = DrawButton(BMBGAll, aBut1, bBut1, cBut1, dBut1, GetStr("L_Mode1_", W_L), "", "", "red", 0, true);
            BMBGAll = DrawButton(BMBGAll, aBut2, bBut2, cBut2, dBut2, GetStr("L_Mode2_", W_L), "", "", "yellow", 0, true);
            BMBGAll = DrawButton(BMBGAll, aBut3, bBut3, cBut3, dBut3, GetStr("L_Mode3_", W_L), "", "", "green", 0, true);
            BMBGAll = DrawButton(BMBGAll, aBut4, bBut4, cBut4, dBut4, GetStr("L_Exit_", W_L), "", "", "violet", 0, true);

            BMBGAll = DrawButton(BMBGAll, aBut5, bBut5, cBut5, dBut5, GetStr("L_Top3_", W_L), "", "", "red", 0, true);
            BMBGAll = DrawButton(BMBGAll, aBut6, bBut6, cBut6, dBut6, GetStr("L_WT_", W_L), "", "", "yellow", 0, true);
            BMBGAll = DrawButton(BMBGAll, aBut7, bBut7, cBut7, dBut7, GetStr("L_Opt_", W_L), "", "", "green", 0, true);
            BMBGAll = DrawButton(BMBGAll, aBut8, bBut8, cBut8, dBut8, GetStr("L_About_", W_L), "", "", "violet", 0, true);
        }

        public GraphicsView(Context context) {
            super(context);
        }
    }
}
