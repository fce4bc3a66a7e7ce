package ru.solberen.vamba;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {


    String NewName  = "";
	String Pw = "";
	String NAME0 = "Newbie"; 
	
	
		
	SharedPreferences sPref;
	
	/**
	 * The language number is appended to resource names in GetStr and is stored under "Lang".
	 */
	byte W_L = 0;
	
	public class GraphicsView extends View {
		
		/**
		 * Screen height and width in pixels, read by RecountXY for the rectangles anchored to
		 * screen edges.
		 */
		int Hi;
		int Wi;
		      	
       	int aCaption = 90;
       	int bCaption = 140;
       	int cCaption = 390;
       	int dCaption = 205;

       	int aSvitok1 = 10;
       	int bSvitok1 = 10;
       	int cSvitok1 = 790;
       	int dSvitok1 = 430;    
       	
       	int aMode = 5;
       	int bMode = 250;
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
       	
       	/**
       	 * The rectangles left at 0 here are computed entirely in RecountXY from other rectangles
       	 * or from the screen size.
       	 */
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
    	
	    
		/**
		 * KK is the uniform size factor, and KKG and KKV are the horizontal and vertical position
		 * factors; 1 leaves design units unchanged.
		 */
		float KK = 1;
		float KKG = 1;
		float KKV = 1;
	        	
        String[][] Cham;
        int[] Scores;
        int[] Top;
        
        boolean O_SoundW;
        boolean OWasRun;
        boolean OWasLike;
		        
        /**
         * Fills slots 1..3 of Cham, Scores and Top from the "Champions" preferences; index 0 is
         * never touched. Cham needs at least 4 rows of at least 3 entries, and Scores and Top need
         * at least 4 entries.
         */
        void LoadChampions(){
            sPref = getSharedPreferences("Champions", MODE_PRIVATE);
            Cham[1][1]= sPref.getString("Cham01_Name", "");
            Cham[1][2]= sPref.getString("Cham01_Score", "");

            Cham[2][1]= sPref.getString("Cham02_Name", "");
            Cham[2][2]= sPref.getString("Cham02_Score", "");

            Cham[3][1]= sPref.getString("Cham03_Name", "");
            Cham[3][2]= sPref.getString("Cham03_Score", "");
            NewName=sPref.getString("WTName", "");
            String Opti;
            // A stored empty path leaves the current GAMES.PHPPath as it is, so an unset
            // preference never blanks it.
            Opti=sPref.getString("PHPPath", "");
            if(!Opti.equals("")){           		
            	GAMES.PHPPath=Opti;
        
            }
            // Any value other than "1" or "0", including a missing key, leaves O_SoundW unchanged.
            Opti=sPref.getString("Sound", "");
            if(Opti.equals("1")){O_SoundW=true;}
            if(Opti.equals("0")){O_SoundW=false;}

            Opti=sPref.getString("Lang", "");
            // Lang must hold text that Byte.parseByte accepts, or loading throws.
            if(!Opti.equals("")){W_L=Byte.parseByte(Opti);}; 
            
            for(int i=1;i<=3;i++){
            	Opti=sPref.getString("Top"+i, "");
            	// A missing Top entry reads as 0; any other stored text must be an integer string.
            	if(Opti.equals("")){Top[i]=0;}else{Top[i]=Integer.parseInt(Opti);};
            }        
            NewName=sPref.getString("WTName", "");
            Opti=sPref.getString("OWasRun", "");
            if(Opti.equals("1")){OWasRun=true;}
            if(Opti.equals("0")){OWasRun=false;}
            if(Opti.equals("")){OWasRun=false;}
            Opti=sPref.getString("OWasLike", "");
            if(Opti.equals("1")){OWasLike=true;}
            if(Opti.equals("0")){OWasLike=false;}
            if(Opti.equals("")){OWasLike=false;}
            GAMES.DiDKey=sPref.getString("DiDKey", "");
            
            // Empty champion names are replaced together with a "0" score, so the parseInt calls
            // below always get a number for those rows. A non-empty name with a non-numeric score
            // still throws.
            if(Cham[1][1].equals("")){Cham[1][1]="Unknown";Cham[1][2]="0";};
            if(Cham[2][1].equals("")){Cham[2][1]="Unknown";Cham[2][2]="0";};
            if(Cham[3][1].equals("")){Cham[3][1]="Unknown";Cham[3][2]="0";};
            if(NewName.equals("")){NewName=NAME0;};
            // Scores mirrors the string scores in Cham; keep both in step when a champion changes.
            Scores[1]=Integer.parseInt(Cham[1][2]); Scores[2]=Integer.parseInt(Cham[2][2]); Scores[3]=Integer.parseInt(Cham[3][2]);
            
        
        };
        
        /**
         * Writes everything as strings in the same formats LoadChampions reads back: "1"/"0" for
         * flags and decimal text for numbers.
         */
        void SaveChampions(){
            sPref = getSharedPreferences("Champions", MODE_PRIVATE);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString("Cham01_Name", Cham[1][1]);
            ed.putString("Cham01_Score", Cham[1][2]);
            ed.putString("Cham02_Name", Cham[2][1]);
            ed.putString("Cham02_Score", Cham[2][2]);
            ed.putString("Cham03_Name", Cham[3][1]);
            ed.putString("Cham03_Score", Cham[3][2]);
            ed.putString("WTName", NewName);
            ed.putString("PHPPath", GAMES.PHPPath);
            
            String Opti;
            if(O_SoundW){Opti="1";}else{Opti="0";}
            ed.putString("Sound", Opti);

            Opti=""+W_L; ed.putString("Lang", Opti);
            
        	// Only slots 1..3 are stored, matching the keys "Top1".."Top3" that the loader reads.
        	for(int i=1;i<=3;i++){Opti=""+Top[i]; ed.putString("Top"+i, Opti);}
        	
        	if(OWasRun){Opti="1";}else{Opti="0";} ed.putString("OWasRun", Opti);
        	if(OWasLike){Opti="1";}else{Opti="0";} ed.putString("OWasLike", Opti);
        	Opti=GAMES.DiDKey; ed.putString("DiDKey", Opti);
            
        // commit() writes synchronously on the calling thread and returns only after the write
        // finishes.
        ed.commit();
        };

        /**
         * Returns true only when a non-empty nick is stored; the password is copied even if it is
         * empty. On false, GAMES.AcUser is left unchanged.
         */
        public boolean LoadAcc(){
            sPref = getSharedPreferences("Account", MODE_PRIVATE);
            boolean L=false;
            String LNick=sPref.getString("Nick", "");
            String LPw=sPref.getString("Pw", "");
            if(!LNick.equals("")){ // Если ник записан в SharedPreferences
            	GAMES.AcUser.Nick=LNick;
            	GAMES.AcUser.Pw=LPw;
            	L=true;  
            }
            return (L);  
          };
            
        /**
         * Scales the left edge by the horizontal factor KKG, then shifts right by half the width
         * the element loses by being sized with the uniform factor KK instead. This keeps it
         * centred in its stretched slot. Example: KKG=2, KK=1.5, LLeft=100, LWidth=200 gives 200 +
         * 200*0.5/2 = 250.
         */
        public int KKLeft (int LLeft, int LWidth) { return ( (int)(LLeft*KKG + LWidth*(KKG-KK)/2) ); } 
        /**
         * Vertical counterpart of KKLeft: the top is scaled by KKV and centred by half of
         * LHeight*(KKV-KK).
         */
        public int KKTops (int LTop, int LHeight) { return ( (int)(LTop*KKV + LHeight*(KKV-KK)/2) ); }
            
        /**
         * Uniform size scaling, rounded to the nearest pixel; P(70) with KK=1.5 gives 105.
         */
        public int P(int x) { return Math.round(x*KK);};	
        public int PG(int x) { return Math.round(x*KKG);};
        public int PV(int y) { return Math.round(y*KKV);};
                
        /**
         * Looks up a string resource named SRes followed by the language number, so "Title" with
         * WL=1 reads "Title1". If no such resource exists, the id is 0 and getString throws.
         */
        public String GetStr(String SRes,byte WL) {
        	return (getString(getResources().getIdentifier(SRes+WL, "string", getPackageName())));}
        	        

        // Пересчёт координат элементов под размер экрана
        void RecountXY() {
        //	Caption
        	int x1=aCaption;
        	int y1=bCaption;
        	int x2=cCaption;
        	int y2=dCaption;
        	aCaption=KKLeft(x1,x2-x1);
        	bCaption=KKTops(y1,y2-y1);
        	// Right and bottom use the uniform factor KK from the new corner, so elements keep
        	// their proportions while only their position follows the stretched screen.
        	cCaption= (int)(aCaption + (x2-x1)*KK);
        	dCaption= (int)(bCaption + (y2-y1)*KK);
        	
        //	Окно
        	x1=aSvitok1;
        	y1=bSvitok1;
        	x2=cSvitok1;
        	y2=dSvitok1;
        	aSvitok1=KKLeft(x1,x2-x1);
        	bSvitok1=KKTops(y1,y2-y1);
        	cSvitok1= (int)(aSvitok1 + (x2-x1)*KK);
        	dSvitok1= (int)(bSvitok1 + (y2-y1)*KK);
        	
        //	Buttons
                	
        	x1=aBut1;
        	y1=bBut1;
        	x2=cBut1;
        	y2=dBut1;
        	aBut1=KKLeft(x1,x2-x1);
        	bBut1=KKTops(y1,y2-y1);
        	cBut1= (int)(aBut1 + (x2-x1)*KK);
        	dBut1= (int)(bBut1 + (y2-y1)*KK);

        	x1=aBut2;
        	y1=bBut2;
        	x2=cBut2;
        	y2=dBut2;
        	aBut2=KKLeft(x1,x2-x1);
        	bBut2=KKTops(y1,y2-y1);
        	cBut2= (int)(aBut2 + (x2-x1)*KK);
        	dBut2= (int)(bBut2 + (y2-y1)*KK);
        	
        	x1=aBut3;
        	y1=bBut3;
        	x2=cBut3;
        	y2=dBut3;
        	aBut3=KKLeft(x1,x2-x1);
        	bBut3=KKTops(y1,y2-y1);
        	cBut3= (int)(aBut3 + (x2-x1)*KK);
        	dBut3= (int)(bBut3 + (y2-y1)*KK);
        	
        	x1=aBut4;
        	y1=bBut4;
        	x2=cBut4;
        	y2=dBut4;
        	aBut4=KKLeft(x1,x2-x1);
        	bBut4=KKTops(y1,y2-y1);
        	cBut4= (int)(aBut4 + (x2-x1)*KK);
        	dBut4= (int)(bBut4 + (y2-y1)*KK);

        	
        	x1=aBut5;
        	y1=bBut5;
        	x2=cBut5;
        	y2=dBut5;
        	aBut5=KKLeft(x1,x2-x1); // 640 10 795 50 
        	bBut5=KKTops(y1,y2-y1);
        	cBut5= (int)(aBut5 + (x2-x1)*KK);
        	dBut5= (int)(bBut5 + (y2-y1)*KK);        	

        	x1=aBut6;
        	y1=bBut6;
        	x2=cBut6;
        	y2=dBut6;
        	aBut6=KKLeft(x1,x2-x1);
        	bBut6=KKTops(y1,y2-y1);
        	cBut6= (int)(aBut6 + (x2-x1)*KK);
        	dBut6= (int)(bBut6 + (y2-y1)*KK);
        	
        	x1=aBut7;
        	y1=bBut7;
        	x2=cBut7;
        	y2=dBut7;
        	aBut7=KKLeft(x1,x2-x1);
        	bBut7=KKTops(y1,y2-y1);
        	cBut7= (int)(aBut7 + (x2-x1)*KK);
        	dBut7= (int)(bBut7 + (y2-y1)*KK);

        	x1=aBut8;
        	y1=bBut8;
        	x2=cBut8;
        	y2=dBut8;
        	aBut8=KKLeft(x1,x2-x1);
        	bBut8=KKTops(y1,y2-y1);
        	cBut8= (int)(aBut8 + (x2-x1)*KK);
        	dBut8= (int)(bBut8 + (y2-y1)*KK);
        	        	        	        	        	
        // StaticText
        	
        	x1=aLevel;
        	y1=bLevel;
        	x2=cLevel;
        	y2=dLevel;
        	aLevel=KKLeft(x1,x2-x1);
        	bLevel=KKTops(y1,y2-y1);
        	cLevel= (int)(aLevel + (x2-x1)*KK);
        	dLevel= (int)(bLevel + (y2-y1)*KK);
        
        	x1=aMode;
        	y1=bMode;
        	x2=cMode;
        	y2=dMode;
        	aMode=KKLeft(x1,x2-x1);
        	bMode=KKTops(y1,y2-y1);
        	cMode= (int)(aMode + (x2-x1)*KK);
        	dMode= (int)(bMode + (y2-y1)*KK);

        	x1=aScore;
        	y1=bScore;
        	x2=cScore;
        	y2=dScore;
        	aScore=KKLeft(x1,x2-x1);
        	bScore=KKTops(y1,y2-y1);
        	cScore= (int)(aScore + (x2-x1)*KK);
        	dScore= (int)(bScore + (y2-y1)*KK);

        	x1=aMoves;
        	y1=bMoves;
        	x2=cMoves;
        	y2=dMoves;
        	aMoves=KKLeft(x1,x2-x1);
        	bMoves=KKTops(y1,y2-y1);
        	cMoves= (int)(aMoves + (x2-x1)*KK);
        	dMoves= (int)(bMoves + (y2-y1)*KK);

        	
        	x1=aRamkaX;
        	y1=bRamkaX;
        	x2=cRamkaX;
        	y2=dRamkaX;
        	aRamkaX=KKLeft(x1,x2-x1); //  10 10 470 750
        	bRamkaX=KKTops(y1,y2-y1);
        	cRamkaX= (int)(aRamkaX + (x2-x1)*KK);
        	dRamkaX= (int)(bRamkaX + (y2-y1)*KK);
        	
        	// Окно аобут
        	x1=aAbCap;
        	y1=bAbCap;
        	x2=cAbCap;
        	y2=dAbCap;
        	aAbCap=KKLeft(x1,x2-x1);
        	bAbCap=KKTops(y1,y2-y1);
        	cAbCap= (int)(aAbCap + (x2-x1)*KK);
        	dAbCap= (int)(bAbCap + (y2-y1)*KK);
       	
        	// These are single text baselines: only the top is recomputed, using a nominal line
        	// height to centre it.
        	bAbVer=KKTops(bAbVer,30);
        	bAbDate=KKTops(bAbDate,40);
        	bAbMe=KKTops(bAbMe,40);
        	bAbLink1=KKTops(bAbLink1,18);
        	
        	x1=aAbLink3;
        	y1=bAbLink3;
        	x2=cAbLink3;
        	y2=dAbLink3;
        	aAbLink3=KKLeft(x1,x2-x1);
        	bAbLink3=KKTops(y1,y2-y1);
        	cAbLink3= (int)(aAbLink3 + (x2-x1)*KK);
        	dAbLink3= (int)(bAbLink3 + (y2-y1)*KK);
        	        	
      //  Иконки  Icons - в абсолютных координатах - прямоугольная площадь 70 на 70
        	aAbFirma = aSvitok1 + P(105); 
        	bAbFirma = bSvitok1 + P(240);
        	cAbFirma = aAbFirma + P(70);
        	dAbFirma = bAbFirma + P(70);
        	// Placed relative to the right edge of Svitok1, mirroring the left-hand icon.
        	aAbIcon = cSvitok1 - P(175); 
        	bAbIcon = bSvitok1 + P(240);  	
        	cAbIcon = aAbIcon + P(70);
        	dAbIcon = bAbIcon + P(70);
        	
        //  Thank
        	aThank = aSvitok1 + P(115);  
        	bThank = bSvitok1 + P(115);
        	cThank = aThank + P(50);
        	dThank = bThank + P(50);
        	
        //  Help  
        	aHelp = cSvitok1 - P(165);  
        	bHelp = bSvitok1 + P(115);
        	cHelp = aHelp + P(50);
        	dHelp = bHelp + P(50);
        	
               	
        //  Stat
        	aStat = aSvitok1 + P(115);  
        	bStat = bSvitok1 + P(170);;
        	cStat = aStat + P(50);
        	dStat = bStat + P(50);	
        	
        //  KeyL
        	aKeyL = cSvitok1 - P(165);  
        	bKeyL = bSvitok1 + P(170);
        	cKeyL = aKeyL + P(50);
        	dKeyL = bKeyL + P(50);	

        
        //	Ramkas Like go into
           	x1=aBtnLike;
        	y1=bBtnLike;
        	x2=cBtnLike;
        	y2=dBtnLike;
        	aBtnLike=KKLeft(x1,x2-x1);
        	bBtnLike=KKTops(y1,y2-y1);
        	cBtnLike= (int)(aBtnLike + (x2-x1)*KK); 
        	dBtnLike= (int)(bBtnLike + (y2-y1)*KK);
        	
        	x1=aAcc;
        	y1=bAcc;
        	x2=cAcc;
        	y2=dAcc;
        	aAcc=KKLeft(x1,x2-x1);
        	bAcc=KKTops(y1,y2-y1);
        	cAcc= (int)(aAcc + (x2-x1)*KK); 
        	dAcc= (int)(bAcc + (y2-y1)*KK);
            
        //	Ramkas Navigation
        	
        	// BtnAc
        	aBtnAc = P(10); ;
        	// A full-width strip of height P(40) whose bottom sits P(10) above the screen bottom.
        	// It depends on Hi and Wi rather than on design coordinates.
        	bBtnAc = Hi - P(10) - P(40);  
        	cBtnAc = Wi - P(10);
        	dBtnAc = bBtnAc + P(40);	
        	
        	// BtnPr - назад   
        	x1=aBtnPr;
        	y1=bBtnPr;
        	x2=cBtnPr;
        	y2=dBtnPr;
        	aBtnPr=KKLeft(x1,x2-x1);
        	bBtnPr=KKTops(y1,y2-y1);
        	cBtnPr= (int)(aBtnPr + (x2-x1)*KK); 
        	dBtnPr= (int)(bBtnPr + (y2-y1)*KK);
        	
        	// BtnNe - зеркально BtnPr
        	aBtnNe = Wi - cBtnPr;  
        	bBtnNe = bBtnPr;
        	cBtnNe = Wi - aBtnPr;
        	dBtnNe = dBtnPr;
        	
        	// Аккаунт
        	
        	aAcDiDs1 = Wi / 2 - P(150); 
        	bAcDiDs1 = P(250);
        	cAcDiDs1 =  Wi / 2 + P(150);
        	dAcDiDs1 = P(290);
        	
        	aAcDiDs2 = Wi / 2 - P(150); 
        	bAcDiDs2 = P(300);
        	cAcDiDs2 =  Wi / 2 + P(150);
        	dAcDiDs2 = P(340);
        	
        	// Аккаунт конец   
        	
              	
        	//	Ramkas Key Focus
           	x1=aFlag; // 190 150 280 330
        	y1=bFlag;
        	x2=cFlag;
        	y2=dFlag; 
        	aFlag=KKLeft(x1,x2-x1);
        	bFlag=KKTops(y1,y2-y1);
        	cFlag= (int)(aFlag + (x2-x1)*KK); 
        	dFlag= (int)(bFlag + (y2-y1)*KK);

        	x1=aSound;
        	y1=bSound;
        	x2=cSound;
        	y2=dSound;
        	aSound=KKLeft(x1,x2-x1);
        	bSound=KKTops(y1,y2-y1);
        	cSound= (int)(aSound + (x2-x1)*KK); 
        	dSound= (int)(bSound + (y2-y1)*KK);
        	
        }        

	}	
	
}
