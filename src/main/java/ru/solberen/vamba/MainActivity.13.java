package ru.solberen.vamba;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity
{
    byte Mode=1;
    byte ModeX=1;
    byte ModeAcc=21;
    int Level;
    String NewName="";
    byte MyStop=0;
    byte Ok12=1;
    byte KONEZ=0;
    boolean Nachalo1;
    byte MakePw=0;
    String NAME0="Newbie";
    byte W_L=0;
    public class GraphicsView extends View
    {
        int Res;
        byte N_G=76;
        String L_Link11="http://www.games-mirror.example/progr/xxx.html";
        String L_Link21="http://www.games-site.example/progr/xxx.php";

        byte N_Link=1;
        String LinkHelp="http://www.games-site.example/progr/xxx.php#Label_Vamba";
        String LinkYandex=GAMES.LinkYandex;
        boolean Legal=true;
        int aBut1=5,bBut1=10,cBut1=aBut1+155,dBut1=bBut1+40;
        int aBut2=5,bBut2=65,cBut2=aBut2+155,dBut2=bBut2+40;
        int aBut3=5,bBut3=120,cBut3=aBut3+155,dBut3=bBut3+40;
        int aBut4=5,bBut4=175,cBut4=aBut4+155,dBut4=bBut4+40;
        int aBut5=640,bBut5=10,cBut5=aBut5+155,dBut5=bBut5+40;
        int aBut6=640,bBut6=65,cBut6=aBut6+155,dBut6=bBut6+40;
        int aBut7=640,bBut7=120,cBut7=aBut7+155,dBut7=bBut7+40;
        int aBut8=640,bBut8=175,cBut8=aBut8+155,dBut8=bBut8+40;
        int aAbCap=175,bAbCap=140,cAbCap=625,dAbCap=215;

        int aAbLink3=240,bAbLink3=330,cAbLink3=560,dAbLink3=351;
        int aHelp=0,bHelp=0,cHelp=0,dHelp=0;
        int aThank=0,bThank=0,cThank=0,dThank=0;
        int aStat=0,bStat=0,cStat=0,dStat=0;
        int aKeyL=0,bKeyL=0,cKeyL=0,dKeyL=0;

        int aAcc=740,bAcc=10,cAcc=790,dAcc=60;
        int aBtnLike=230,bBtnLike=380,cBtnLike=570,dBtnLike=430;

        int aFlag=190,bFlag=150,cFlag=aFlag+90,dFlag=bFlag+180;
        int aSound=470,bSound=165,cSound=aSound+160,dSound=bSound+160;

        int aBtnAc=0,bBtnAc=0,cBtnAc=0,dBtnAc=0;
        int aBtnPr=20,bBtnPr=15,cBtnPr=aBtnPr+65,dBtnPr=bBtnPr+35;

        int aBtnNe=0,bBtnNe=0,cBtnNe=0,dBtnNe=0;
        int aAcDiDs1=0,bAcDiDs1=0,cAcDiDs1=0,dAcDiDs1=0;
        int aAcDiDs2=0,bAcDiDs2=0,cAcDiDs2=0,dAcDiDs2=0;

        int xBtnEr,yBtnEr;
        byte iMax,jMax,kMax;
        boolean TimerGo;
        int Moves;boolean Move;
        byte Konez;
        int Lines;
        String[][][] AA;
        int[][][] InKvX1;
        int[][][] InKvX2;
        int[][][] InKvY1;
        int[][][] InKvY2;
        byte MetI,MetJ,MetK;

        int MaxBax;
        int NBax;
        int[] xBax;
        int[] yBax;
        int[] nBax;
        boolean[] iBax;

        boolean O_SoundW;
        int DeleteKey;
        boolean OWasLike;

        float touchX=0,touchY=0;
        @Override public boolean onTouchEvent(MotionEvent event)
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX(); touchY = event.getY();
                boolean DoIt=true;
                MyStop=0;
                int W=getMeasuredWidth(), H=getMeasuredHeight();
                // Mode -1 is handled on its own: after the two checks below, invalidate() runs and
                // the rest of the dispatch is skipped.
                if ((DoIt)&(Mode==-1)&(touchX>W/4 )&(touchX<W*3/4 )&(touchY>H*2/5 )&(touchY<H*3/5 )) { DoIt=false;
                    Zv_Sound(S_Click2);
                    Mode=6;
                    // The empty branch means the toast appears only when AcOpen>=2 and AcGameOn is
                    // false.
                    if (((GAMES.AcOpen<2 )|(GAMES.AcGameOn )))  ;else{
                        Toast toast = Toast.makeText(getApplicationContext(),
                                GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG); toast.show();
                    }
                }

                // The pay link band is the strip from H/20 to 3H/20, active only when LicStat>=2
                // and the licence is not online.
                if ((DoIt)&(Mode==-1)&(touchX>10 )&(touchX<W-10 )&(touchY>H*1/20 )&(touchY<H*3/20 )
                    &(GAMES.LicStat>=2)&(!GAMES.LicOnLine )) { DoIt=false;
                    Zv_Sound(S_Click2);
                    String url = GAMES.LinkPay;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));startActivity(i);
                }

                // Every later block tests DoIt, so the first match consumes the tap; order matters
                // wherever the regions or modes overlap.
                if (Mode==-1) {invalidate();} else{

                if ((Mode==2)& (DoIt)) { DoIt=false;
                    Mode=3;
                    Zv_Sound(S_Click2);
                    if (KONEZ==4) { Mode=6;
                    }
                }
                if ((DoIt)&(Mode==3)&(touchX>aBut1 )&(touchX<cBut1 )&(touchY>bBut1 )&(touchY<dBut1 )&(!Move )) { DoIt=false;
                    Nachalo1=true;
                    Level=1;
                    ModeX=1;
                    Zv_Sound(S_Click2);
                    if ((GAMES.AcOpen==3)&&(!BEGIN_AC()))
                    {
                        Toast.makeText(getApplicationContext(), GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG).show();
                    }
                }
                // Buttons 2 and 3 share their rectangles between the !Legal and Legal blocks;
                // Legal chooses between opening the layout in mode 12/13 and starting game variant
                // 2/3.
                if ((DoIt)&(Mode==3)&(touchX>aBut2 )&(touchX<cBut2 )&(touchY>bBut2 )&(touchY<dBut2 )&(!Move )&(!Legal )) { DoIt=false;
                    Zv_Sound(S_Click2);
                    setContentView(R.layout.main);
                    Mode=12;
                    MakePw=1;
                    KONEZ=0;
                    if ((GAMES.AcOpen==3)&&(!BEGIN_AC()))
                    {
                        Toast.makeText(getApplicationContext(), GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG).show();
                    }
                }
                if ((DoIt)&(Mode==3)&(touchX>aBut2 )&(touchX<cBut2 )&(touchY>bBut2 )&(touchY<dBut2 )&(!Move )&(Legal)) { DoIt=false;
                    Nachalo1=true;
                    Level=1;
                    ModeX=2;
                    Zv_Sound(S_Click2);
                    if ((GAMES.AcOpen==3)&&(!BEGIN_AC()))
                    {
                        Toast.makeText(getApplicationContext(), GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG).show();
                    }
                }
                if ((DoIt)&(Mode==3)&(touchX>aBut3 )&(touchX<cBut3 )&(touchY>bBut3 )&(touchY<dBut3 )&(!Move )&(!Legal )) { DoIt=false;
                    Zv_Sound(S_Click2);
                    setContentView(R.layout.main);
                    Mode=13;
                    KONEZ=0;
                    MakePw=1;
                    if ((GAMES.AcOpen==3)&&(!BEGIN_AC()))
                    {
                        Toast.makeText(getApplicationContext(), GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG).show();
                    }
                }
                if ((DoIt)&(Mode==3)&(touchX>aBut3 )&(touchX<cBut3 )&(touchY>bBut3 )&(touchY<dBut3 )&(!Move )&(Legal)) { DoIt=false;
                    Nachalo1=true;
                    Level=1;
                    ModeX=3;
                    Zv_Sound(S_Click2);
                    if ((GAMES.AcOpen==3)&&(!BEGIN_AC()))
                    {
                        Toast.makeText(getApplicationContext(), GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG).show();
                    }
                }
                // tap on the field after the level is cleared: go to the next level
                if ((DoIt)&(Mode==3)&(touchX>InKvX1[iMax][1][1])&(touchX<InKvX2[1][jMax][kMax])&(touchY>InKvY1[iMax][1][1])&(touchY<InKvY2[1][jMax][kMax])&(!Move )&(Konez==0 )) {
                    boolean DoIt1=Proverka2();
                    if ((Level<(5 ))&(DoIt1)) { Level++;
                        Zv_Sound(S_Click1);
                        Nachalo1=true;
                        DoIt=false;
                        // The ad is tried only on the move to level 2, and only when an ad is
                        // ready, the name differs from "Owner-Dev", ads are enabled, LicStat>=1
                        // and the licence is not online.
                        if ((Level==2)) {
                            boolean v20=UnityAds.isReady();
                            v20&=(!(NewName.equals("Owner-Dev")));
                            v20&=(GAMES.ShowAdv )&(GAMES.LicStat>=1);
                            if ((!GAMES.LicOnLine )&( v20)) { UnityAds.show(MainActivity.this);
                            }
                        }
                    }
                }
                // tap on a tile: mark it, unmark it, or remove a matching pair
                if ((DoIt)&(Mode==3)&(touchX>InKvX1[iMax][1][1])&(touchX<InKvX2[1][jMax][kMax])&(touchY>InKvY1[iMax][1][1])&(touchY<InKvY2[1][jMax][kMax])&(!Move )&(Konez==0 )) {
                    // B stays true until one tile has been handled, so a single tap never acts on
                    // two overlapping cells even though the loops keep running.
                    boolean B=true;
                    // Indices start at 1 throughout; index 0 is reserved, and MetI==0 means no
                    // tile is currently marked.
                    for ( byte i=1;i<= iMax;i++) {
                        for ( byte j=1;j<= jMax;j++) {
                            for ( byte k=1;k<= kMax;k++) {
                                boolean InCell=(touchX>=InKvX1[i][j][k])&(touchX<=InKvX2[i][j][k])
                                        &(touchY>=InKvY1[i][j][k])&(touchY<=InKvY2[i][j][k]);
                                // Empty strings mark removed tiles; only non-empty cells that
                                // Can() accepts respond to a tap.
                                if ((!AA[i][j][k].equals(""))&(InCell)&(Can(i,j,k))&(B)) {
                                    // Tapping the already marked tile clears the mark.
                                    if ((B)&(i==MetI)&(j==MetJ)&(k==MetK)) {MetI=0;
                                        MetJ=0;
                                        MetK=0; Zv_Sound(S_Click1);B=false; DoIt=false; }
                                    // A different tile with another value moves the mark to it
                                    // instead of forming a pair.
                                    if ((B)&(!((i==MetI)&(j==MetJ)&(k==MetK)))&(MetI!=0)
                                            &(!AA[MetI][MetJ][MetK].equals(AA[i][j][k]))) {MetI=i;MetJ=j;MetK=k; Zv_Sound(S_Click1);B=false; DoIt=false; }
                                    // Two distinct tiles with equal values are removed as a pair;
                                    // the marked one must be read before it is cleared.
                                    if ((MetI!=0)&(B)&(!((i==MetI)&(j==MetJ)&(k==MetK)))&(AA[MetI][MetJ][MetK].equals(AA[i][j][k]))) {
                                        // Each removed tile starts a slot in the circular
                                        // xBax/yBax/nBax/iBax buffer at an offset of P(15), P(50)
                                        // from the tile's corner.
                                        xBax[NBax]=InKvX1[MetI][MetJ][MetK]-P(15); yBax[NBax]=InKvY1[MetI][MetJ][MetK]-P(50);
                                        nBax[NBax]=1; iBax[NBax]=true;
                                        NBax++;
                                        // NBax wraps back to 1, not 0, once it passes MaxBax, so
                                        // the arrays need at least MaxBax+1 entries; slot 0 is
                                        // never written here.
                                        if ((NBax>MaxBax)) {NBax=1;}
                                        xBax[NBax]=InKvX1[i][j][k]-P(15); yBax[NBax]=InKvY1[i][j][k]-P(50);
                                        nBax[NBax]=1; iBax[NBax]=true;
                                        NBax++;
                                        if ((NBax>MaxBax)) {NBax=1;}
                                        AA[MetI][MetJ][MetK]=""; AA[i][j][k]="";
                                        MetI=0;MetJ=0;
                                        MetK=0; Zv_Sound(S_Click2);
                                        // Proverka1 is read as the number of remaining moves after
                                        // the removal; each pair adds 100 to Lines and restarts
                                        // the timer.
                                        Moves=Proverka1(); Lines+=100; TimerGo=true;
                                        // Proverka2 is true when the level is cleared; levels
                                        // below 5 play a sound, while level 5 sets Konez=2, which
                                        // ends the game.
                                        if (Proverka2()) { if (Level<5) {Zv_Sound(S_Tada);}
                                            if ((Level==5)) {Konez=2; }
                                            TimerGo=false; }
                                        // No moves left on an uncleared field is a loss: Konez=1.
                                        if (((Moves==0) &  (!Proverka2()))) { Zv_Sound(S_HaHa); Konez=1; }
                                        // The timer stops on a loss or on clearing the last level.
                                        if (((Moves==0)&(!Proverka2()))|((Level==5)&(Proverka2()))) { TimerGo=false; }
                                        B=false; DoIt=false; }
                                    // With nothing marked, the tapped tile becomes the marked one.
                                    if ((MetI==0)&(B)&(!((i==MetI)&(j==MetJ)&(k==MetK)))) {MetI=i;MetJ=j;MetK=k; Zv_Sound(S_Click1);B=false; DoIt=false; }
                                }
                            }
                        }
                    }
                }

                if ((DoIt)&(Mode==3)&(touchX>aBut5 )&(touchX<cBut5 )&(touchY>bBut5 )&(touchY<dBut5 )&(!Move )) { DoIt=false;
                    Mode=2;
                    Zv_Sound(S_Click2);
                }
                if ((DoIt)&(Mode==3)&(touchX>aBut6 )&(touchX<cBut6 )&(touchY>bBut6 )&(touchY<dBut6 )&(!Move )) { DoIt=false;
                    Zv_Sound(S_Click2);
                    Mode=7; GAMES.WTState=1;
                }
                if ((DoIt)&(Mode==3)&(touchX>aBut4 )&(touchX<cBut4 )&(touchY>bBut4 )&(touchY<dBut4 )&(!Move )) { DoIt=false;
                    System.exit(Res);
                }
                if ((DoIt)&(Mode==3)&(touchX>aBut7 )&(touchX<cBut7 )&(touchY>bBut7 )&(touchY<dBut7 )&(!Move )) { DoIt=false;
                    Zv_Sound(S_Click2);
                    Mode=8;
                }
                if ((DoIt)&(Mode==3)&(touchX>aBut8 )&(touchX<cBut8 )&(touchY>bBut8 )&(touchY<dBut8 )&(!Move )) { DoIt=false;
                    Zv_Sound(S_Click2);
                    // N_Link becomes 1 or 2 at random: 1 + random()*2 lies in [1,3) and the byte
                    // cast truncates it.
                    Mode=4; N_Link=(byte) (1 + Math.random() * 2);
                }
                if ((DoIt)&(Mode==6)&(KONEZ==5 )) { DoIt=false;
                    Mode=3;
                    Zv_Sound(S_Click2);
                }
                if ((Mode==7)&(DoIt)) { DoIt=false;
                    Mode=3;
                    Zv_Sound(S_Click2);
                }
                if ((DoIt)&(Mode==8)&(touchX>aFlag )&(touchX<cFlag )&(touchY>bFlag )&(touchY<dFlag )) { DoIt=false;
                    // W_L cycles through 0..9.
                    W_L++; if ((W_L>=10)) {W_L=0; }
                    LoadCaption(); SaveChampions();
                    Zv_Sound(S_Click2);
                }
                if ((DoIt)&(Mode==8)&(touchX>aSound )&(touchX<cSound )&(touchY>bSound )&(touchY<dSound )) { DoIt=false;
                    O_SoundW=!O_SoundW; SaveChampions();
                    Zv_Sound(S_Click2);
                }
                // Any other tap in Mode 8 returns to the game and rebuilds backgrounds.
                if ((Mode==8)&(DoIt)) { DoIt=false;
                    Mode=3;
                    Zv_Sound(S_Click2); CreateBGAll();
                }
                if ((DoIt)&(Mode==4)&(touchX>aAcc )&(touchX<cAcc )&(touchY>bAcc )&(touchY<dAcc)) { DoIt=false;
                    Zv_Sound(S_Click2);
                    Mode=ModeAcc;
                    // ModeAcc remembers the last account page; only page 21 needs the macc layout
                    // to be loaded again.
                    if ((Mode==21)) { Ok12=1; setContentView(R.layout.macc);  }
                }
                if ((DoIt)&(Mode==4)&(touchX>aAbLink3 )&(touchX<cAbLink3 )&(touchY>bAbLink3 )&(touchY<dAbLink3)) { DoIt=false;
                    String url=L_Link11; if ((N_Link==2)) { url=L_Link21;  }
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));startActivity(i);
                }
                if ((DoIt)&(Mode==4)&(touchX>aThank )&(touchX<cThank )&(touchY>bThank )&(touchY<dThank)) { DoIt=false;
                    Zv_Sound(S_Click2);
                    String url=LinkYandex;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));startActivity(i);
                }
                if ((DoIt)&(Mode==4)&(touchX>aHelp )&(touchX<cHelp )&(touchY>bHelp )&(touchY<dHelp)) { DoIt=false;
                    Zv_Sound(S_Click2);
                    String url=LinkHelp;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));startActivity(i);
                }
                if ((DoIt)&(Mode==4)&(touchX>aStat )&(touchX<cStat )&(touchY>bStat )&(touchY<dStat)) { DoIt=false;
                    Mode=15; GAMES.WTState=1;
                    Zv_Sound(S_Click2);
                }
                if ((DoIt)&(Mode==15)&(touchX>aBtnLike )&(touchX<cBtnLike )
                           &(touchY>bBtnLike)&(touchY<dBtnLike)&!(OWasLike)) { DoIt=false;
                    String T1="";
                    boolean B=true;
                    byte i;
                    // T1 is NewName.length() spaces, so S1 has exactly as many slots as the name
                    // has characters.
                    for ( i=1;i<= NewName.length();i++) { T1+=" "; }
                    StringBuffer S1=new StringBuffer(T1);

                    // unusable characters become '_'; a name of such characters only falls back to NAME0
                    if ((NewName.length()<=1)) { NewName=NAME0; }
                    else{
                        for ( i=1;i<= NewName.length();i++) {
                            // GoodSymbol2 results 0 and 2 count as unusable; any other result
                            // keeps the character and clears B.
                            if ((((GoodSymbol2((NewName).substring(i-1,i))==0))|(GoodSymbol2((NewName).substring(i-1,i))==2))) { S1.setCharAt(i-1,'_');  }
                            else{S1.setCharAt(i-1,(NewName.charAt(i-1)));B=false;  }
                        }

                    }
                    NewName=S1.substring(0,S1.length());
                    if ((B)) { NewName=NAME0; }
                    // OWasLike is set only when the server write reports success, so a failed
                    // attempt can be repeated.
                    GAMES.ServerWriteStat2(1,NewName);
                    if ((GAMES.WTGood)) {
                        OWasLike=true; SaveChampions();
                        Zv_Sound(S_Chpok);invalidate();
                    }
                    else { Zv_Sound(S_Down);  }
                }
                // In mode 15, any tap outside the like button returns to mode 4, including taps on
                // it once OWasLike is set.
                if ((DoIt)&(Mode==15)&!((touchX>aBtnLike)&(touchX<cBtnLike)
                          &(touchY>bBtnLike)&(touchY<dBtnLike))) {
                    DoIt=false; Mode=4; Zv_Sound(S_Click2); }

                if ((DoIt)&(Mode==4)&(touchX>aKeyL )&(touchX<cKeyL )&(touchY>bKeyL )&(touchY<dKeyL)) { DoIt=false;
                    Mode=16; Ok12=1;
                    setContentView(R.layout.mkey);
                    Zv_Sound(S_Click2);
                }
                // twenty taps on the caption reset the key and switch to demo
                if ((DoIt)&(Mode==4)&(touchX>aAbCap )&(touchX<cAbCap )&(touchY>bAbCap )&(touchY<dAbCap)) { DoIt=false;
                    DeleteKey++;
                    if ((DeleteKey==20)) {GAMES.LicStat=3;
                        GAMES.Demo=true;
                        DeleteKey=0;
                        Zv_Sound(S_DemoLi);
                        GAMES.DiDKey=""; NewName="Owner-Dev";
                        SaveChampions();
                    }
                }
                // Any other tap in mode 4 resets the counter, so the 20 taps have to be
                // consecutive.
                if ((DoIt)&(Mode==4)&!((touchX>aAbCap )&(touchX<cAbCap )&(touchY>bAbCap )&(touchY<dAbCap))) { DeleteKey=0;  }
                if ((Mode==4)&(DoIt)) { DoIt=false;
                    Mode=3;
                    Zv_Sound(S_Click2);
                }
                if ((DoIt)&(Mode==22)&(touchX>aBtnPr )&(touchX<cBtnPr )&(touchY>bBtnPr)&(touchY<dBtnPr)) { DoIt=false;
                    Mode=21; ModeAcc=21; Ok12=1;
                    Zv_Sound(S_Click2);
                    if ((Mode==21)) { Ok12=1; setContentView(R.layout.macc);  }
                }
                if ((DoIt)&(Mode==23)&(touchX>aBtnPr )&(touchX<cBtnPr )&(touchY>bBtnPr)&(touchY<dBtnPr)) { DoIt=false;
                    Mode=22; ModeAcc=22;
                    Zv_Sound(S_Click2);
                }
                if ((DoIt)&(Mode==24)&(touchX>aBtnPr )&(touchX<cBtnPr )&(touchY>bBtnPr)&(touchY<dBtnPr)) { DoIt=false;
                    Mode=23; ModeAcc=23;
                    Zv_Sound(S_Click2);
                }
                if ((DoIt)&(Mode==22)&(touchX>aBtnNe )&(touchX<cBtnNe )&(touchY>bBtnNe)&(touchY<dBtnNe)) { DoIt=false;
                    Mode=23; ModeAcc=23;
                    Zv_Sound(S_Click2);
                }
                if ((DoIt)&(Mode==23)&(touchX>aBtnNe )&(touchX<cBtnNe )&(touchY>bBtnNe)&(touchY<dBtnNe)) { DoIt=false;
                    Mode=24; ModeAcc=24;
                    Zv_Sound(S_Click2);
                }
                if ((DoIt)&(Mode==24)&(touchX>aAcDiDs1 )&(touchX<cAcDiDs1 )
                           &(touchY>bAcDiDs1) &(touchY<dAcDiDs1)&(GAMES.AcOpen>=2)) { DoIt=false;
                    Zv_Sound(S_Click2);
                    Toast.makeText(getApplicationContext(), GetStr("L_AcClip_",W_L), Toast.LENGTH_LONG).show();
                    ClipboardManager clipboard=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText( GAMES.AcUser.Nick + "#" + GetStr("L_AcDiDsAdd_",W_L));
                    String url=GAMES.LinkYandex;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));startActivity(i);
                }
                // buy this game's licence for DiDs
                if ((DoIt)&(Mode==24)&(touchX>aAcDiDs2 )&(touchX<cAcDiDs2 )
                           &(touchY>bAcDiDs2) &(touchY<dAcDiDs2)) {
                    // The purchase needs a non-zero price covered by the cached balance R04, an
                    // open account and no online licence; otherwise DoIt stays true and later
                    // blocks may handle the tap.
                    if (((GAMES.AcUser.R04>=GAMES.Price)) &((GAMES.Price!=0))&(GAMES.AcOpen>=2)&(!GAMES.LicOnLine)) { DoIt=false;
                        Zv_Sound(S_Click2);
                        GAMES.UsersReadDiDs();
                        boolean Good1=GAMES.WTGood;
                        int Res=0;
                        // The balance is refreshed from the server before the check; parseInt
                        // throws if ResultPOST is not numeric.
                        if ((Good1)) { Res=Integer.parseInt(GAMES.ResultPOST );  }
                        // RR is a string of per-game flags; character N_G-1 (0-based) is 'Y' when
                        // game N_G is owned. The flag selects the page, true for N_G up to 80.
                        String RR=GAMES.UsersReadLics((N_G<=80));
                        boolean Good2=GAMES.WTGood;
                        boolean Good3=false; // licence already bought
                        // If fewer than 80 characters come back, the game is treated as not owned.
                        if ((RR.length()>=80)&(Good2)) { Good3=((RR).substring(N_G-1,N_G)).equals("Y"); }
                        if ((Good1)) { GAMES.AcUser.R04=Res; }
                        // The DiDs are deducted before the licence string is saved, so a failed
                        // second save leaves the balance charged and LicOnLine false.
                        if ((GAMES.AcUser.R04>=GAMES.Price) & (Good1)&(Good2)&(!Good3)) {
                            GAMES.UsersSaveDiDs(-GAMES.Price);
                            boolean Good4=GAMES.WTGood;
                            // These cases rebuild RR with 'Y' at position N_G; for example, N_G=76
                            // gives substring(0,75)+"Y"+substring(76).
                            if ((N_G==1)) { RR="Y"+(RR).substring(1,RR.length());  }
                            if ((N_G==80)&(RR.length()==80)) { RR=(RR).substring(0,79)+"Y";   }
                            if ((N_G==80)&(RR.length()>80)) { RR=(RR).substring(0,79)+"Y"+(RR).substring(80,RR.length());  }
                            if ((N_G>1)&(N_G<80)) { RR=(RR).substring(0,N_G-1)+"Y"+(RR).substring(N_G,RR.length());  }

                            GAMES.UsersSaveLics(RR,(N_G<=80));
                            boolean Good5=GAMES.WTGood;
                            if ((Good4)&(Good5)) { GAMES.LicOnLine=true;  }
                            boolean Good6=false;
                            // After the deduction the balance is read again, and R04 is updated
                            // only if that read succeeds.
                            if ((Good4)) { GAMES.UsersReadDiDs();
                                if ((GAMES.WTGood)) { Res=Integer.parseInt(GAMES.ResultPOST ); Good6=GAMES.WTGood; }
                            }
                            if ((Good6)) { GAMES.AcUser.R04=Res; }
                        }
                        if (((!Good2)|(!Good1))) {
                            Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
                        }
                        if ((GAMES.LicOnLine)) { GAMES.Demo=false; }
                    }
                }
                if ((DoIt)&((Mode>=22 )&(Mode<=24))&(touchX>aBtnAc )&(touchX<cBtnAc )&(touchY>bBtnAc )&(touchY<dBtnAc)) { DoIt=false;
                    Mode=4;
                    Zv_Sound(S_Click2);
                }
                // The error button is a fixed 190x29 box anchored at xBtnEr, yBtnEr.
                if ((DoIt)&(Mode==0)&(touchX>xBtnEr )&(touchX<(xBtnEr+190) )&(touchY>yBtnEr)&(touchY<yBtnEr+29)) { DoIt=false;
                    System.exit(Res);
                }
                // A redraw is requested only when some block handled the tap.
                if (!(DoIt)) {
                    invalidate();
                }
                }
            }
            // Every event is consumed, including the moves and lifts that are otherwise ignored.
            return true;
        }
    }// GraphicsView

    /**
     * All callbacks are empty; ads are shown without reacting to their results.
     */
    private class UnityAdsListener implements IUnityAdsListener
    {
        @Override public void onUnityAdsReady(String s) {}

        @Override public void onUnityAdsStart(String s) {}

        @Override public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {}

        @Override public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {}
    }

    private int S_DemoLi;
    private int S_Click1;
    private int S_Click2;
    private int S_Tada;
    private int S_HaHa;
    private int S_Down;
    private int S_Chpok;

} // MainActivity
