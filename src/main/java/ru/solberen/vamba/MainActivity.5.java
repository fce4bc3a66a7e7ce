package ru.solberen.vamba;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class MainActivity extends Activity {

    /**
     * Starts at 1. LoadBitmaps may lower it to 0 on small views.
     */
    byte Mode = 1;

    /**
     * Custom view that prepares every bitmap and screen rectangle for the game at the size the
     * view was measured to.
     */
    public class GraphicsView extends View  {
        Bitmap BMBGAll, BMButtonGL, BMButtonGR, BMButtonGT, BMButtonRL, BMButtonRR, BMButtonRT, BMButtonVL, BMButtonVR, BMButtonVT,
                BMButtonYL, BMButtonYR, BMButtonYT, BMClock, BMDraw, BMEarth, BMFirma, BMHelp, BMIcon, BMKeyL, BMPole, BMPole3, BMPole4,
                BMSoundN, BMSoundY, BMStat, BMThank;
        int Hi, Wi;
        int aSvitok1 = 10, bSvitok1 = 10, cSvitok1 = 790, dSvitok1 = 430, // Для строки сообщений верхний свиток
            aPole = 0, bPole = 30, cPole = 0, dPole = 0, // Для поля с рисунком игры
            aMode = 5, bMode = 250, cMode = aMode + 155, dMode = bMode + 85; // кнопки режима
        /**
         * KK is the uniform scale, KKG the horizontal ratio and KKV the vertical ratio. All three
         * hold 1.0 until LoadBitmaps runs.
         */
        float KK = 1.0F, KKG = 1.0F, KKV = 1.0F;
        int LL, K3, K1, K4, K5;
        byte iMax, jMax, kMax;
        /**
         * Indexed [layer][row][column] from 1. They must be allocated before LoadBitmaps fills
         * them.
         */
        int[][][] InKvX1, InKvX2, InKvY1, InKvY2;
        /**
         * K and V bitmaps come in matching pairs for each kind and number.
         */
        Bitmap BMPict, BMKObl0, BMVObl0,
                BMKSun1, BMKSun2, BMKSun3, BMKSun4, BMVSun1, BMVSun2, BMVSun3, BMVSun4,
                BMKRom1, BMKRom2, BMKRom3, BMKRom4, BMVRom1, BMVRom2, BMVRom3, BMVRom4,
                BMKKap1, BMKKap2, BMKKap3, BMKKap4, BMVKap1, BMVKap2, BMVKap3, BMVKap4,
                BMKRak1, BMKRak2, BMKRak3, BMKRak4, BMVRak1, BMVRak2, BMVRak3, BMVRak4;

        /**
         * Builds the drawing buffer and background, computes scale and cell coordinates from the
         * measured size, and pre-renders frames and piece sprites at that scale. Layout-dependent
         * fields are undefined until this has run.
         */
        public void LoadBitmaps() {
            Wi = getMeasuredWidth();
            Hi = getMeasuredHeight();
            // Wi and Hi come from the measured size, so this must run after layout.
            // Bitmap.createBitmap throws IllegalArgumentException when either side is 0.
            BMDraw = Bitmap.createBitmap(Wi, Hi, Config.ARGB_8888);
            // Масштаб по меньшей стороне относительно 800x440
            KKG = Wi / 800.0F;
            KKV = Hi / 440.0F;
            if (KKG > KKV) {
                KK = KKV;
            } else {
                KK = KKG;
            }
            // RecountXY runs only after KK is final, so any use it makes of KK sees this view's
            // scale.
            RecountXY();
            Options myOptions = new Options();
            myOptions.inScaled = false;
            Bitmap BM;
            int H1 ;
            int H2 ;

            LoadCaption();
            LoadBG();

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // The message scroll keeps its fixed coordinates, 780x420 from the field values. It is
            // not scaled by KK.
            BMPole3 = Bitmap.createBitmap(cSvitok1 - aSvitok1, dSvitok1 - bSvitok1, Config.ARGB_8888);
            Canvas c = new Canvas(BMPole3); //Рисуем на Канвасе BMPole3
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.frame3);
            // A null source Rect draws the whole decoded image, stretched to the destination. The
            // paint's filtering smooths this scaling.
            c.drawBitmap(BM, null, new Rect(0, 0, cSvitok1 - aSvitok1, dSvitok1 - bSvitok1), paint);

            // The mode button frame uses the same frame3 image stretched to 155x85. Those sizes
            // follow from cMode and dMode being defined relative to aMode and bMode.
            BMPole4 = Bitmap.createBitmap(cMode - aMode, dMode - bMode, Config.ARGB_8888);
            c = new Canvas(BMPole4); //Рисуем на Канвасе BMPole4
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.frame3);
            c.drawBitmap(BM, null, new Rect(0, 0, cMode - aMode, dMode - bMode), paint);

            // The background is stretched to the full view size, ignoring its aspect ratio.
            BMBGAll = Bitmap.createBitmap(Wi, Hi, Config.ARGB_8888);
            c = new Canvas(BMBGAll); //Рисуем на Канвасе BMBGAll
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            c.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi), paint);

            // Horizontal origin of the grid: half the view width, minus three cells, plus the K5
            // offset, so six cells sit roughly centred.
            H1= Wi/2 - P(K1) *3 +P(K5);
            // Vertical origin of the grid: below the top of the picture area by the LL and K5
            // offsets.
            H2= P(bPole) + P(LL)+P(K5);
            // Экранные координаты клеток по слоям
            for (int i = 1; i <= iMax; i++)
                for (int j = 1; j <= jMax; j++)
                    for (int k = 1; k <= kMax; k++) {
                        // All three loops start at 1, so each array needs at least iMax+1, jMax+1
                        // and kMax+1 slots. Index 0 is never filled. Column k sets X and row j
                        // sets Y. Each deeper layer i moves the whole grid up and left by P(K4).
                        InKvX1 [i][j][k] = (k - 1) * P(K1) +H1 - P(K3) * 1 - (i - 1) * P(K4);
                        InKvY1 [i][j][k] = (j - 1) * P(K1) +H2 - P(K3) * 1 - (i - 1) * P(K4);
                        // Each cell is a square whose side is P(K1), with the far corner exclusive
                        // in the Rect sense.
                        InKvX2 [i][j][k] = InKvX1[i][j][k] + P(K1);
                        InKvY2 [i][j][k] = InKvY1[i][j][k] + P(K1);
                    }

            // The frame around the picture extends P(LL) past the cell area on the left, right and
            // bottom. Its top comes from bPole and K5 instead.
            aPole = H1 - P(LL);
            // bPole is overwritten in place. H2 above must read the unchanged value first, so keep
            // this line after it. A second call would start from the already changed bPole.
            bPole = P(bPole) + P(K5);
            // The width spans six cells and the height five, matching BMPict below. Changing the
            // board size means changing both places.
            cPole = P(K1) * 6 + H1 + P(LL);
            dPole = P(K1) * 5 + H2 + P(LL);

            BMPole = Bitmap.createBitmap(cPole - aPole, dPole - bPole, Config.ARGB_8888);
            c = new Canvas(BMPole); //Рисуем на Канвасе BMPole
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.frame1);
            c.drawBitmap(BM, null, new Rect(0, 0, cPole - aPole, dPole - bPole), paint);

            // BMPict has no frame margin and holds exactly six by five cells.
            BMPict = Bitmap.createBitmap(P(K1) * 6, P(K1) * 5, Config.ARGB_8888);

            // Every piece sprite is decoded and redrawn into a square P(K1+K3) on a side. This is
            // larger than a cell by K3, which matches the P(K3) shift subtracted from InKvX1 and
            // InKvY1. Each K image has a V counterpart, numbered 1 to 4 per kind.
            BMKObl0 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKObl0);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.kobl0);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVObl0 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVObl0);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vobl0);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKSun1 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKSun1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.ksun1);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVSun1 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVSun1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vsun1);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKSun2 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKSun2);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.ksun2);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVSun2 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVSun2);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vsun2);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKSun3 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKSun3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.ksun3);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVSun3 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVSun3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vsun3);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKSun4 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKSun4);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.ksun4);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVSun4 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVSun4);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vsun4);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKRom1 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKRom1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.krom1);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVRom1 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVRom1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vrom1);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKRom2 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKRom2);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.krom2);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVRom2 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVRom2);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vrom2);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKRom3 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKRom3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.krom3);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVRom3 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVRom3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vrom3);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKRom4 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKRom4);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.krom4);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVRom4 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVRom4);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vrom4);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKKap1 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKKap1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.kkap1);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVKap1 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVKap1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vkap1);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKKap2 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKKap2);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.kkap2);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVKap2 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVKap2);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vkap2);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKKap3 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKKap3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.kkap3);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVKap3 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVKap3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vkap3);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKKap4 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKKap4);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.kkap4);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVKap4 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVKap4);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vkap4);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKRak1 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKRak1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.krak1);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVRak1 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVRak1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vrak1);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKRak2 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKRak2);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.krak2);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVRak2 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVRak2);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vrak2);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKRak3 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKRak3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.krak3);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVRak3 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVRak3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vrak3);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMKRak4 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMKRak4);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.krak4);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            BMVRak4 = Bitmap.createBitmap( P(K1+K3), P(K1+K3), Config.ARGB_8888 );
            c = new Canvas(BMVRak4);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.vrak4);
            c.drawBitmap(BM, null, new Rect(0, 0, P(K1+K3), P(K1+K3)), paint);

            // These images are kept at their decoded resource size and are not redrawn to the
            // layout scale.
            BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
            BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
            BMSoundY = BitmapFactory.decodeResource(getResources(), R.drawable.soundy);
            BMSoundN = BitmapFactory.decodeResource(getResources(), R.drawable.soundn);
            BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
            BMEarth = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);
            BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help);
            BMThank = BitmapFactory.decodeResource(getResources(), R.drawable.baks);
            BMStat = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
            BMKeyL = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
            BMButtonRL = BitmapFactory.decodeResource(getResources(), R.drawable.button_rl);
            BMButtonRR = BitmapFactory.decodeResource(getResources(), R.drawable.button_rr);
            BMButtonRT = BitmapFactory.decodeResource(getResources(), R.drawable.button_rt);
            BMButtonGL = BitmapFactory.decodeResource(getResources(), R.drawable.button_gl);
            BMButtonGR = BitmapFactory.decodeResource(getResources(), R.drawable.button_gr);
            BMButtonGT = BitmapFactory.decodeResource(getResources(), R.drawable.button_gt);
            BMButtonYL = BitmapFactory.decodeResource(getResources(), R.drawable.button_yl);
            BMButtonYR = BitmapFactory.decodeResource(getResources(), R.drawable.button_yr);
            BMButtonYT = BitmapFactory.decodeResource(getResources(), R.drawable.button_yt);
            BMButtonVL = BitmapFactory.decodeResource(getResources(), R.drawable.button_vl);
            BMButtonVR = BitmapFactory.decodeResource(getResources(), R.drawable.button_vr);
            BMButtonVT = BitmapFactory.decodeResource(getResources(), R.drawable.button_vt);

            // Mode drops to 0 when the view is narrower than 480 or shorter than 760 pixels. The
            // non-short-circuit | evaluates both sides, which changes nothing here. Nothing in
            // this method sets Mode back to 1.
            if((Wi< 480) | (Hi<760) ) { Mode=0; }

        }
    }
}
