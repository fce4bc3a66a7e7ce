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
import android.widget.Toast;

import ru.solberen.units.GAMES;
import ru.solberen.units.XXX0;

public class MainActivity extends Activity {
	
	int Level;
	boolean Nachalo1;
	private int S_Timer;
	private MediaPlayer mediaPlayer;
	byte Mode = 1;
	String NewName = "";
	byte KONEZ = 0;
	byte ModeX = 1;
	String COUNTRY0 = "Russia";
	String CITY0 = "Moscow";
	String NOCONNECT0 = "No Connect";
	byte W_L = 0;

	
	public class GraphicsView extends View{
		String Version_G = "V 1.6SL";
		
		String L_Me[] = {
				"J. Smith",    "И.И. Петров",    "J. Smith",    "J. Smith",     "J. Smith",
				"J. Smith",    "J. Smith",    "J. Smith",    "J. Smith",     "J. Smith"
		};
		String L_Link12 = "www.author.example/progr/xxx.html";
		String L_Link22 = "www.vendor.example/progr/xxx.php";
		
		byte N_Link = 1;
		
		
		int aSvitok1 = 10;
		int bSvitok1 = 10;
		int cSvitok1 = 790;
		
		int aAbCap = 175;
		int bAbCap = 140;
		int cAbCap = 625;
		int dAbCap = 215;
		int bAbVer = 222;
		int bAbDate = 255;
		int bAbMe = 292;
		int bAbLink1 = 330;
		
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
		
		int aFlag = 190;
		int bFlag = 150;
		int cFlag = aFlag+180/2;
		int dFlag = bFlag+180;
		
		int aSound = 470;
		int bSound = 165;
		int cSound = aSound+320/2;
		int dSound = bSound+320/2;
		
	
		float KKG = 1.0F;
		float KKV = 1.0F;
		
		boolean Move;
		int Wi;

		int Lines;
		
		String[][] Cham;
		int[] Scores;
		
		int NewMesto;
		int K1;
		byte iMax, jMax, kMax;
		String[][][] AA;
		byte MetI,MetJ,MetK;
		
		boolean TimerGo;
		int Moves;
		byte Konez;
		boolean WasTaDa;
		boolean Win;

		Bitmap 
		
	    BMBax,
	    BMThank,
	    BMPole3, 
	    BMEarth,
		BMCaption,
		BMBGAll,
		BMBG,
		BMHelp,
		BMStat,
		BMKeyL,
		BMFlag,
		BMIcon,
		BMFirma,
		BMSoundN,
		BMSoundY,
		BMDraw,
		BMClock
		;
		
      long curTime1,curTime2;
      int MaxBax,NBax;
      int[] xBax,yBax,nBax;
      boolean[] iBax;
      
	  boolean O_SoundW;
	  
	  Bitmap BMPict;
	
  public Bitmap DrawPage(Bitmap BMIn1,byte PAGE){Bitmap BM;
       
       // Renders one screen into BMIn1 according to PAGE and returns the bitmap to show; PAGE
       // values with no branch here return BMIn1 unchanged.
       Paint paint=new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		
	    Canvas c = new Canvas(BMIn1);
	    
	    if (PAGE==1){
	    	c.drawBitmap(BMBG,0,0,null);
	    	
	    	try {
				Thread.sleep(10);
			} catch (InterruptedException e) {}
			
			invalidate();
	    };
		
	    if (PAGE==2){
	    	// insert the finished game's score into the local top three
	    	if (KONEZ==3 & (!GAMES.Demo)){
		    	NewMesto=0;
			     // Ties go to the new score: Lines equal to the current first place takes first
			     // and pushes the old holders down. The Lines<Scores[n] guards stop a score that
			     // already qualified higher from matching again.
			     if (Lines>=Scores[1] & (NewMesto==0)) { NewMesto = 1; }
			     if (Lines>=Scores[2] & Lines<Scores[1] & (NewMesto==0)) { NewMesto = 2; }
			     if (Lines>=Scores[3] & Lines<Scores[2] & (NewMesto==0)) { NewMesto = 3; }
			     // Shifting runs from the bottom up (3 takes 2, then 2 takes 1) so no entry is
			     // overwritten before it is copied; reversing the order would duplicate the old
			     // first place.
			     if (NewMesto==1){
			    	 Cham[3][1] = Cham[2][1];
			    	 Cham[3][2] = Cham[2][2];
			    	 Scores[3] = Scores[2];
			    	 
			    	 Cham[2][1] = Cham[1][1];
			    	 Cham[2][2] = Cham[1][2];
			    	 Scores[2] = Scores[1];
			    	 
			    	 Cham[1][1] = NewName;
			    	 Cham[1][2] = Lines+"";
			    	 Scores[1] = Lines;
			     };
			     if (NewMesto==2){
			    	 Cham[3][1] = Cham[2][1];
			    	 Cham[3][2] = Cham[2][2];
			    	 Scores[3] = Scores[2];
			    	 
			    	 Cham[2][1] = NewName;
			    	 Cham[2][2] = Lines+"";
			    	 Scores[2] = Lines;
			     };
			     if (NewMesto==3){
			    	 Cham[3][1] = NewName;
			    	 Cham[3][2] = Lines+"";
			    	 Scores[3] = Lines;
			     };
			   // Saving happens even when NewMesto stays 0, so the table is rewritten unchanged
			   // when the score misses the top three.
			   SaveChampions();  
			   // KONEZ 4 sends page 6 through its clock frame before the result is posted; any
			   // other finish resets KONEZ to 0.
			   if(Lines>=10000){KONEZ=4;}else{KONEZ=0;};
	    	};
	    	
	    	c.drawBitmap(BMBG,0,0,null);
	    	c.drawBitmap(BMPole3,aSvitok1,bSvitok1,null);
		    BMIn1=MyWrite3D(BMIn1,GetStr("L_Top3_",W_L),
		    				P(40),-16776961,0,Wi,KKTops(190,40),(byte)4);
		    
	    	for (byte i=1;i<=3;i++){
	    		// Name and score share a row baseline at 195+40*i, so rows sit at 235, 275 and 315
	    		// before KKTops adjusts them.
	    		BMIn1=MyWrite3D(BMIn1,Cham[i][1],P(30),-65536,P(120)+aSvitok1,0,KKTops(195+40*i,30),(byte)5);
			    BMIn1=MyWrite3D(BMIn1,Cham[i][2],P(30),-65536,0,cSvitok1-P(120),KKTops(195+40*i,30),(byte)6);
	    	};
	    	
	    };
	    
		if (PAGE==3){
			c.drawBitmap(BMBGAll,0,0,null);
			   
			   // first frame of a new level: reset the state and load the level picture
			   if (Nachalo1==true){
						   Nachalo1=false;
		    
				    Move=false;WasTaDa=false;
					
					// Only level 1 resets Moves, Lines and Win, so the score and the win flag
					// carry over across levels 2 to 5 of one run.
					if (Level==1){Moves = 0; Lines = 5000; Win = false;};
					
					MetI=0;MetJ=0;MetK=0;
					// The loops run to iMax, jMax and kMax inclusive, so AA must be sized at least
					// one larger in each dimension.
					for (byte aI=0;aI<=iMax;aI++){
						for (byte aJ=0;aJ<=jMax;aJ++){
							for (byte aK=0;aK<=kMax;aK++){
							  AA[aI][aJ][aK] = "";
						}};
					};
								
					// buildLevel runs after AA is cleared, so it starts from an all-empty grid.
					buildLevel();
				    
				    TimerGo=false;
					Konez=0;
					KONEZ=0;
				    
				    NBax=1;
				    for (byte g=1;g<=MaxBax;g++){
				    	xBax[g] = 0;
					    yBax[g] = 0;
					    nBax[g] = 1;
					    iBax[g] = false;
				    }
					    
					BM = null;
			    	
					// BM stays null when ModeX is outside 1..3 or Level outside 1..5, and the
					// drawBitmap and recycle below would then fail.
					if (ModeX==1 & Level==1) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic11); };
					if (ModeX==1 & Level==2) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic12); };
					if (ModeX==1 & Level==3) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic13); };
					if (ModeX==1 & Level==4) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic14); };
					if (ModeX==1 & Level==5) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic15); };
					
					if (ModeX==2 & Level==1) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic21); };
					if (ModeX==2 & Level==2) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic22); };
					if (ModeX==2 & Level==3) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic23); };
					if (ModeX==2 & Level==4) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic24); };
					if (ModeX==2 & Level==5) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic25); };
					
					if (ModeX==3 & Level==1) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic31); };
					if (ModeX==3 & Level==2) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic32); };
					if (ModeX==3 & Level==3) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic33); };
					if (ModeX==3 & Level==4) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic34); };
					if (ModeX==3 & Level==5) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.pic35); };

			   c = new Canvas(BMPict);

			   // The level picture is scaled into a 6 by 5 grid of P(K1) cells, e.g. P(K1)=100
			   // gives a 600 by 500 target.
			   c.drawBitmap(BM,null,new Rect(0,0,P(K1)*6,P(K1)*5),paint);
			    
			   // The decoded picture is recycled once copied into BMPict, so BM must not be used
			   // after this line.
			   BM.recycle();
					Moves=Proverka1();
				    
				    BMIn1=DrawPole(BMIn1);
				    return BMIn1;
		    };
		    
		    // WasTaDa makes the sound play once per level even though this branch is reached on
		    // every redraw.
		    if (Konez==2 & KONEZ==0 & !WasTaDa){
		    	WasTaDa=true;
		    	if (O_SoundW) mediaPlayer.start();
		    };
			   
		    if (Konez>=1){
		    	BMIn1=DrawPole(BMIn1);
		    	
				// Win doubles as a "finish already handled" flag, so the stats write and server
				// call run once per finish, not on every frame.
				if (Win==false) {
		           GAMES.NullStat();
		        
					if(ModeX==1){GAMES.Stat[1] = 1;  };
					if(ModeX==2){GAMES.Stat[2] =  1;  };
					if(ModeX==3){GAMES.Stat[3] = 1;  };
					GAMES.ServerWriteStat3(GAMES.Stat);
		            GAMES.WTAccount = false;
		            // WTAccount is cleared first so a failed or skipped END_AC leaves it false for
		            // the bonus check on page 6.
		            if(GAMES.AcGameOn) {if (END_AC(Lines)){GAMES.WTAccount = true;};};

		             KONEZ = 1;
		             Win = true;
		            
		            if (!GAMES.Demo) 
		            {
		            	    // Only the full game switches layout and sets Mode 5; demo runs stay
		            	    // on the board.
		            	    MainActivity.this.setContentView(R.layout.main);
		            		Mode=5;
		            };
		            
		            invalidate();
		             
		          };
				
				return BMIn1;
		    };
		 
		    // countdown: one point less per elapsed second
		    if (TimerGo){
		    	curTime2 = System.currentTimeMillis();
				// Only one point is taken per frame even if several seconds passed, and curTime1
				// jumps to now, so a stalled redraw loses the extra seconds rather than catching
				// up.
				if ((curTime2-curTime1)>=1000){
					Lines--;
					Zv_Sound(S_Timer);
					curTime1 = curTime2;
				}	
		    }
		    
		    	BMIn1=DrawPole(BMIn1);
		    
		    byte n11; 
		    
		    // explosion animations, 26 frames each
		    for (n11=1;n11<=MaxBax;n11++){
		    	// Each active explosion advances one frame per redraw; after frame 26 it wraps to
		    	// 1 and turns itself off.
		    	if (iBax[n11]){
		    	if (nBax[n11]==1) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax01); };
		    	if (nBax[n11]==2) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax02); };
		    	if (nBax[n11]==3) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax03); };
		    	if (nBax[n11]==4) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax04); };
		    	if (nBax[n11]==5) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax05); };
		    	if (nBax[n11]==6) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax06); };
		    	if (nBax[n11]==7) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax07); };
		    	if (nBax[n11]==8) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax08); };
		    	if (nBax[n11]==9) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax09); };
		    	if (nBax[n11]==10) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax10); };
		    	if (nBax[n11]==11) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax11); };
		    	if (nBax[n11]==12) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax12); };
		    	if (nBax[n11]==13) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax13); };
		    	if (nBax[n11]==14) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax14); };
		    	if (nBax[n11]==15) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax15); };
		    	if (nBax[n11]==16) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax16); };
		    	if (nBax[n11]==17) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax17); };
		    	if (nBax[n11]==18) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax18); };
		    	if (nBax[n11]==19) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax19); };
		    	if (nBax[n11]==20) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax20); };
		    	if (nBax[n11]==21) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax21); };
		    	if (nBax[n11]==22) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax22); };
		    	if (nBax[n11]==23) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax23); };
		    	if (nBax[n11]==24) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax24); };
		    	if (nBax[n11]==25) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax25); };
		    	if (nBax[n11]==26) {BMBax = BitmapFactory.decodeResource(getResources(), R.drawable.bax26); };
		        
		    	// Explosions are drawn at a fixed P(104) by P(128) size from their stored top-left
		    	// corner.
		    	c.drawBitmap(BMBax,null,new Rect(xBax[n11],yBax[n11],xBax[n11]+P(104),yBax[n11]+P(128)),paint);

		    	nBax[n11]=nBax[n11]+1;
		    	if (nBax[n11]>=27) {nBax[n11]=1; iBax[n11]=false;};
		    }	 
		    }
			 
		    boolean voo=false;
		    for (byte hm=1;hm<=MaxBax;hm++)
				if (iBax[hm]){voo=true;};
			
		   // Redrawing keeps itself going only while the timer runs or an explosion is active,
		   // which is what drives the countdown and animation.
		   if(TimerGo | voo)invalidate();
		};
		
		if (PAGE==4){
			String LinkA = L_Link12;
						
			// N_Link picks the shown link; any value other than 2 falls back to the first one.
			if(N_Link==2){LinkA = L_Link22;};
			
			String VG = Version_G;
				
		   if (GAMES.Demo) VG+=" Demo";
			
	    	c.drawBitmap(BMBG,0,0,null);
	    	c.drawBitmap(BMPole3,aSvitok1,bSvitok1,null);
		    c.drawBitmap(BMCaption,null,new Rect(aAbCap,bAbCap,cAbCap,dAbCap),paint);
		    
		   BMIn1=GAMES.MyWrite3D(BMIn1,VG,
							P(28),Color.RED,0,Wi,bAbVer,(byte)1);
		   BMIn1=GAMES.MyWrite3D(BMIn1,L_Date[W_L],
					P(28),Color.BLUE,0,Wi,bAbDate,(byte)1);
		   BMIn1=GAMES.MyWrite3D(BMIn1,L_Me[W_L],
					P(28),Color.RED,0,Wi,bAbMe,(byte)1);
		   GAMES.MyWriteUL(BMIn1,LinkA,P(16),Color.BLUE,0,Wi,bAbLink1,(byte)1);
		   
		   c.drawBitmap(BMFirma,null,new Rect(aAbFirma,bAbFirma,cAbFirma,dAbFirma),paint);
		   c.drawBitmap(BMIcon,null,new Rect(aAbIcon,bAbIcon,cAbIcon,dAbIcon),paint);
		   
		   c.drawBitmap(BMThank,null,new Rect(aThank,bThank,cThank,dThank),paint);
		   c.drawBitmap(BMHelp,null,new Rect(aHelp,bHelp,cHelp,dHelp),paint);
		   c.drawBitmap(BMStat,null,new Rect(aStat,bStat,cStat,dStat),paint);
		   c.drawBitmap(BMKeyL,null,new Rect(aKeyL,bKeyL,cKeyL,dKeyL),paint);
		   
		   BMIn1 = ShowAcc(BMDraw,GAMES.AcOpen);
		   
	  };	  
	  
		if (PAGE==6){
	    	c.drawBitmap(BMBG,0,0,null);
	    	c.drawBitmap(BMPole3,aSvitok1,bSvitok1,null);
	    	c.drawBitmap(BMEarth,null,
				 new Rect(cSvitok1-(int)(150*KKG),bSvitok1+(int)(100*KKV),cSvitok1-(int)(150*KKG)+P(50),bSvitok1+(int)(100*KKV)+P(50)),paint);
	    	
		    BMIn1=MyWrite(BMIn1,GetStr("L_Player_",W_L),
					P(30),-16776961,aSvitok1,cSvitok1,bSvitok1+P(170),(byte)4);
		    BMIn1=MyWrite(BMIn1,NewName,
					P(30),-65536,aSvitok1,cSvitok1,bSvitok1+P(200),(byte)4);
		   
		    BMIn1=MyWrite(BMIn1,GetStr("L_Score_",W_L),
					P(30),-16776961,aSvitok1,cSvitok1,bSvitok1+P(240),(byte)4);
		    BMIn1=MyWrite(BMIn1,Lines+"",
					P(30),-65536,aSvitok1,cSvitok1,bSvitok1+P(270),(byte)4);
		    
		    // show the clock first and send the result on the next redraw
		    if (KONEZ==4) {
		    	c.drawBitmap(BMClock,null,new Rect(Wi/2-P(15),bSvitok1+P(310),Wi/2+P(15),bSvitok1+P(310)+P(30)),paint);
		    	KONEZ=5;
			    	    	
		    	invalidate();
		    	return BMIn1;
		    };
		    
		    // This branch posts the result on every redraw that reaches it, not once per game.
		    GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName,COUNTRY0,CITY0,"M",Lines,"#","#");	
			if (!GAMES.WTGood) GAMES.WTPlaceX = NOCONNECT0;
		    
		    BMIn1=MyWrite(BMIn1,GetStr("L_Place_",W_L),
					P(30),-16776961,aSvitok1,cSvitok1,bSvitok1+P(310),(byte)4);
		    BMIn1=MyWrite(BMIn1,GAMES.WTPlaceX,
					P(30),-65536,aSvitok1,cSvitok1,bSvitok1+P(340),(byte)4);
		    
		    
		    int KKX = 0; 
		    // parseInt assumes a successful reply is a plain number; KKX stays 0 on failure, which
		    // the KKX>=1 test rejects.
		    if (GAMES.WTGood) KKX = Integer.parseInt(GAMES.WTPlaceX);
		    
			// The bonus needs a place from 1 to 10, an account flagged by END_AC and a non-demo
			// game; first place gets Bonus1, places 2 to 10 get Bonus2.
			if (KKX<=10 & GAMES.WTAccount & !(GAMES.Demo) & KKX>=1) {
		    	int GameOverDiDs = 0;
			
				if (KKX==1) GameOverDiDs = XXX0.Bonus1 ;
			
				if (KKX<=10 & KKX>=2) GameOverDiDs = XXX0.Bonus2;
			
				GAMES.UsersSaveDiDs(GameOverDiDs);
				// Good is captured right after the save because UsersReadDiDs below overwrites
				// WTGood.
				boolean Good = GAMES.WTGood;
		       
			    Toast toast = Toast.makeText(getApplicationContext(), 
			    		GetStr("L_AcDiDsWin_",W_L)+" "+GameOverDiDs+" DiDs!!!",Toast.LENGTH_LONG);
			     if (Good) 
			      {
			       toast.show();
			       
			       GAMES.UsersReadDiDs();
			       if (GAMES.WTGood) GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST);
		            };
		    	};
		    // WTGood is cleared so a later page-6 draw does not reuse this request's success.
		    GAMES.WTGood = false;
		    
	  };
	  
		if (PAGE==7){
			
	    	 BMIn1 = DrawReadWT(BMDraw, GAMES.WTState);
	    	 
	    	 // State 1 is shown once and moved to 2 with a redraw, so the next frame renders the
	    	 // follow-up state.
	    	 if(GAMES.WTState==1){ GAMES.WTState=2; invalidate();};
			
	    };
	   
		if (PAGE==8){
	    	c.drawBitmap(BMBG,0,0,null);
	    	c.drawBitmap(BMPole3,aSvitok1,bSvitok1,null);
		    
		    c.drawBitmap(BMFlag,null,new Rect(aFlag,bFlag,cFlag,dFlag),paint);
		    
		    // Exactly one of the two sound icons is drawn, in the same rectangle, depending on
		    // O_SoundW.
		    if(O_SoundW) c.drawBitmap(BMSoundY,null,new Rect(aSound,bSound,cSound,dSound),paint);
		    if(!O_SoundW) c.drawBitmap(BMSoundN,null,new Rect(aSound,bSound,cSound,dSound),paint);
			
	  };
	  
		return BMIn1;
	  }
}
	}
