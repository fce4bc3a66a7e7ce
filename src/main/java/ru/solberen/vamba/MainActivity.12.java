package ru.solberen.vamba;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;

import ru.solberen.units.GAMES;
import ru.solberen.units.XXX0;

public class MainActivity extends Activity {

    byte Mode=1;
    String NewName = "";
    String Pw = "";
    byte ModeX=1;
    private int S_DemoLi,S_Tada;
    int Level;
	boolean Nachalo1;
	private MediaPlayer mediaPlayer2;
	

    // GraphicsView class
    public class GraphicsView extends View {
        Bitmap BMDraw; // рабочая картинка
        private Paint paint;
        boolean PleaseWait = true;
        boolean First,O_SoundW,FirstInMenu;
        int Lines; 
        Bitmap BMClock;
        
        // константы для Vamba
        byte N_G=76; 
        byte V_G=6;
        String VGT = "1.6SL";
        int L_G=100;
        String KeyNews="NewsVamba2.5";
        String LicKeyYYY = "LicxXx1.6SYes"; //ключ на лицензию
        String LicKeyNNN="LicxXx1.6SDemo"; //ключ на демо
        String ShowAdvKeyL = "ShowAdvxXx1.6S";
        boolean OWasRun;

        

        
        @Override
        protected void onDraw(Canvas canvas) {
            int W, H;
                 String S;
                 Paint Paint1;
                 // The first pass only paints the wait screen, clears the flag and requests a
                 // redraw, so the slow setup below runs on the next pass while the message is
                 // already visible. Mode -1 sends that next pass into the license window.
                 if (PleaseWait) {
                         // While Mode is -1 the menu buttons stay inactive, until the first-time
                         // branch sets Mode 3.
                         Mode = -1; //отключает кнопки меню
                W = this.getMeasuredWidth();
                H = this.getMeasuredHeight();
                S = "Please Wait...";
                        Paint1 = new Paint();
                        Paint1.setAntiAlias(true);
                Paint1.setDither(true);
                Paint1.setFilterBitmap(true);
                        Paint1.setColor(Color.argb(255, 200, 255, 200));
                        canvas.drawRect(0, 0, W, H, Paint1);
                        //Рисуем сообщение
                        Paint1.setColor(Color.RED);
                        Paint1.setTextSize(30);
                        Rect bounds = new Rect(0, 0, 0, 0);
                        Paint1.getTextBounds(S, 0, S.length(), bounds);
                        BMClock =
                                        BitmapFactory.decodeResource(this.getResources(),
                                                                                                 R.drawable.clock);
                        // The clock sits 24 px left of centre and 50 px above the middle, and the
                        // text baseline is placed about 50 px below it.
                        canvas.drawBitmap(BMClock, W / 2 - 24, H / 2 - 50, null);
                        canvas.drawText(S, W / 2 - bounds.width() / 2,
                                                        H / 2 - bounds.height() / 2 + 50, Paint1);
                        PleaseWait = false;
                        invalidate();
                    } else if (Mode == -1) { //окно с кнопкой Ok и состоянием лицензии
                W = this.getMeasuredWidth();
                H = this.getMeasuredHeight();
                        Paint1 = new Paint();
                        Paint1.setAntiAlias(true);
                Paint1.setDither(true);
                Paint1.setFilterBitmap(true);
                        Paint1.setColor(Color.argb(255, 200, 255, 200));
                        canvas.drawRect(0, 0, W, H, Paint1);
               //рисуем кнопку ОК
                        Paint1.setColor(Color.argb(255, 255, 100, 100));
                        // The Ok button spans the middle half of the width and the band from 2/5
                        // to 3/5 of the height. The text is centred on H*5/10, the band's
                        // midpoint.
                        canvas.drawRect(W / 4, H*2 / 5, W * 3 / 4, H*3 / 5, Paint1);
                S = "Ok";
                Paint1.setColor(Color.WHITE);
                // Text size scales with width: W = 900 gives 30, W = 450 gives 15.
                Paint1.setTextSize((W * 30) / 900);
                Rect bounds = new Rect(0, 0, 0, 0);
                Paint1.getTextBounds(S, 0, S.length(), bounds);
                canvas.drawText(S, W / 2 - bounds.width() / 2, H * 5 / 10 +
                                                bounds.height() / 2, Paint1);
                GAMES.imei = GAMES.getDeviceName();
                GAMES.LicKeyY=LicKeyYYY;
                GAMES.LicKeyN=LicKeyNNN;
                        // First stays true for as long as this window is shown. It is cleared only
                        // in the branch below, when the menu is first reached.
                        if (First) {
                                GAMES.N_G = N_G;
                                GAMES.V_G = V_G;
                                GAMES.L_G = L_G;
                                GAMES.VGT = VGT;
                                GAMES.X_G = 76;
                        }
                        if (First) { //первый раз
                                LoadChampions();
                                //читаем линки
                                GAMES.ReadLinkWT();
                                GAMES.ReadLinkStat();
                              }
                              //дергаем сервер, кроме служебного ника
                        if (First&&(!NewName.equals("Tester-XY"))) {
                              if (OWasRun)
                                      GAMES.ServerWriteStat1(1,0);
                              else
                                      GAMES.ServerWriteStat1(1,1);
                        }
                              // OWasRun is saved with the champions right after the first stat
                              // call, so later runs send 0 instead of 1 as the second argument.
                              OWasRun = true;
                              SaveChampions();
                              //общие первый раз- сервер, аккаунт, и т.п.
                              if (First) {
                                    GAMES.AcOpen = 1;
                                    GAMES.AcIsOnDisk = false;
                                //начальные данные для аккаунта
                                GAMES.AcGameID = "xxxva";
                                GAMES.Index = XXX0.Index;
                                GAMES.AcGameOn=false;
                                //читаем показывать рекламу
                                                GAMES.ShowAdvKey=ShowAdvKeyL;
                                GAMES.ReadShowAdv();
                                //проверяем есть ли файл Ac
                                if (LoadAcc()) {
                                        GAMES.AcIsOnDisk = true;
                                        GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                                        if (GAMES.ResultPOST.equals("0")) {
                                                GAMES.AcOpen = 2;
                                        }
                                        //проверяем лицензии
                                        if (GAMES.ResultPOST.equals("0")) {
                                                S=GAMES.UsersReadLics(N_G <= 80);
                                        // The lics string is read as one character per game,
                                        // 1-based: with N_G = 76 this reads index 75. The length
                                        // check of 80 keeps that index inside the string.
                                        if (GAMES.WTGood&(S.length()>=80))
                                            GAMES.LicOnLine=(S.substring(N_G-1, N_G).equals("Y"));
                                        }
                                }
                                // AcTop10 is filled from index 1 to 10, so slot 0 is never set
                                // here.
                                for (int q = 1; q <= 10; q++)
                                       GAMES.AcTop10[q] = new GAMES.TDiDTop10();
                                GAMES.KeyNews=KeyNews;
                                GAMES.ReadPay();
                        }
                              //проверяем лицензию (демо/полная)
                              GAMES.Demo=true;
                        // A stored key that matches the device code always means full license
                        // (LicStat 0). ReadDemo is consulted only when it does not match.
                        if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) GAMES.LicStat = 0;
                        if (!(GAMES.LicStat==0)) GAMES.ReadDemo();
                              if (GAMES.LicStat == 0) GAMES.Demo = false;
                              if (GAMES.LicStat == 1)  GAMES.Demo = false;
                              if (GAMES.LicOnLine)   GAMES.Demo = false;
                              if (GAMES.LicStat<=1|GAMES.LicOnLine) { //открылось или свободный или онлайн
                                    // Moving AcOpen from 2 to 3 makes the game data request run
                                    // once per session even though this window is redrawn many
                                    // times.
                                    if(GAMES.AcOpen == 2) { //менимм на =3
                                            GAMES.AcOpen = 3; //только однократно
                                      XXX0.UsersReadGameXXX(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID );
                                    }
                                            S="";
                                            if (GAMES.LicStat==0&GAMES.LicOnLine) S="License: Online+Full";
                                            if (GAMES.LicStat==1&GAMES.LicOnLine) S="License: Online+FreeWare";
                                    // LicStat of 2 or more still counts as licensed when the
                                    // online license is present; the text then shows only
                                    // "Online".
                                    if (GAMES.LicStat>=2&GAMES.LicOnLine) S="License: Online";
                                            if (GAMES.LicStat==0&!GAMES.LicOnLine) S="License: Full";
                                            if (GAMES.LicStat==1&!GAMES.LicOnLine) S="License: FreeWare";
                                            Paint1.setColor(Color.RED);
                                            Paint1.setTextSize((W * 25) / 900);
                                            Paint1.getTextBounds(S, 0, S.length(), bounds);
                                            canvas.drawText(S, W / 2 - bounds.width() / 2,
                                     H * 9 / 100 + bounds.height() / 2, Paint1);
                                           }
                            // This is the exact complement of the condition at the label above, so
                            // exactly one of the two blocks draws a status line.
                            if (GAMES.LicStat>=2&(!GAMES.LicOnLine)) {
                                S="";
                        Zv_Sound(S_DemoLi);
                                    if (GAMES.LicStat==2) S="I can not license the game! No Internet? Click me!";
                                    if (GAMES.LicStat==3) S="The game is no longer freeware! Click me!";
                                    Paint1.setColor(Color.argb(255, 255, 100, 100));
                                    // The red bar covers the top band from H/20 to 3H/20 with 10
                                    // px side margins. The text is centred at 9H/100, inside that
                                    // band.
                                    canvas.drawRect(10, H * 1 / 20, W - 10, H * 3 / 20, Paint1);
                                    Paint1.setColor(Color.WHITE);
                            Paint1.setTextSize((W * 25) / 900);
                            Paint1.getTextBounds(S, 0, S.length(), bounds);
                            canvas.drawText(S, W / 2 - bounds.width() / 2,
                             H * 9 / 100 + bounds.height() / 2, Paint1);
                            }
                    } else {
                            // One-time menu setup. Bitmaps are loaded before CreateBGAll, and Mode
                            // 3 is the first page drawn.
                            if (First) {
                                                LoadBitmaps();
                                    First = false;
                                    FirstInMenu = true;
                                    Mode=3;
                                    CreateBGAll();
                                    Nachalo1 = true;
                                    Level=1;
                                    ModeX=1;
                                Lines=0;
                            }
                            if (Mode==15) {
                                BMDraw = DrawStat(BMDraw,GAMES.WTState);
                                canvas.drawBitmap(BMDraw, 0, 0, null);
                                // State 1 is drawn once and then advanced to 2 with an immediate
                                // redraw, so the screen shows both stages in turn.
                                if (GAMES.WTState == 1) {
                                    GAMES.WTState = 2;
                                    invalidate();
                                }
                            }
                            // Mode 17 re-checks the entered key. On a match the Tada sound plays
                            // only if the game was not already full. On a mismatch the key is
                            // cleared. Both paths save and continue to page 4 in this same pass,
                            // because DrawPage runs below for any mode except 15.
                            if (Mode==17) {
                                if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
                                    if (GAMES.LicStat!=0) { Zv_Sound(S_Tada); }
                                    GAMES.LicStat = 0;
                                    GAMES.Demo=false;
                                } else {
                                    GAMES.DiDKey="";
                                    if (GAMES.LicStat>=2) { Zv_Sound(S_DemoLi); }
                                }
                                SaveChampions();
                                Mode=4;
                            }
                            // аккаунт
                            if((Mode>=22)&(Mode<=26)) {
                                BMDraw = DrawAccount(BMDraw,Mode);
                                canvas.drawBitmap(BMDraw, 0, 0, null);
                            }
                            if (Mode!=15) {
                                BMDraw = DrawPage(BMDraw,Mode);
                                canvas.drawBitmap(BMDraw, 0, 0, null);
                                // Music starts only on the first menu draw, and only when sound is
                                // on.
                                if (FirstInMenu) {
                                    FirstInMenu = false;
                                    if (O_SoundW) mediaPlayer2.start();
                                }
                            }
                            if (Mode==0) {
                                BMDraw = DrawError(BMDraw);
                                canvas.drawBitmap(BMDraw, 0, 0, null);
                    }
                              } //общее - конец
        } //on paint end
    }//class end
}
