package ru.solberen.vamba;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.GAMES;
import ru.solberen.units.XXX0;

/**
 * Класс главной активити
 */
public class MainActivity extends Activity {
	
	String Pw="";
	byte W_L=0;
	
	/**
	 * Класс нашего представления, на котором рисуем.
	 */
	public class GraphicsView extends View{
		//Размеры экрана устройства
		int Hi=0,Wi=0;
		String L_Game[]={"Vamba","Вамба","Vamba","Vamba","Vamba","萬巴","Vamba","Vamba","ヴァンバ","밤바"};

		/**
		 * Начало игры в аккаунте: увеличиваем счётчик партий и понижаем рейтинг,
		 * чтобы потом можно было записать результаты.
		 */
		public boolean BEGIN_AC(){
			boolean Bo=false;
			// Only runs when GAMES.AcOpen is exactly 3; otherwise nothing is read or saved,
			// AcGameOn is left unchanged and false is returned.
			if(GAMES.AcOpen==3){
				//Читаем данные игры пользователя
				XXX0.UsersReadGameXXX(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
				Boolean InfoGGood1=false;
				if(XXX0.WTGood==true)InfoGGood1=true;
				if(InfoGGood1==true){
					// Keep the values read from the server so the in-memory record can be put back
					// if the save fails.
					int SaveK=XXX0.AcGame.Kon;
					double SaveR=XXX0.AcGame.Rating;
					
					XXX0.AcGame.Kon=XXX0.AcGame.Kon+1;
					// The game counter is raised before the rating is lowered, so AcRatingDown
					// gets the new count of games.
					XXX0.AcGame.Rating=GAMES.AcRatingDown(XXX0.AcGame.Rating,XXX0.AcGame.Kon,1.0,0.0,1.0);
					XXX0.UsersSaveGameXXX(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,XXX0.AcGame);

					// The result is the success flag of the save call, not of the read. A failed
					// read leaves Bo false as well.
					Bo=XXX0.WTGood;
					
					// On a failed save the counter and rating go back to what was read, so the
					// local copy matches what the server still holds.
					if(Bo==false){
						XXX0.AcGame.Kon=SaveK;
						XXX0.AcGame.Rating=SaveR;
						}
					}
				
				// END_AC checks this flag, so a game whose start was not recorded never gets its
				// result written.
				GAMES.AcGameOn=Bo;
				
				//Показываем всплывающие сообщения
				if(Bo==true){
					Context context=getApplicationContext();
					CharSequence text=GetStr("L_AcMes3_",W_L);
					
					int duration=Toast.LENGTH_LONG;
					Toast toast=Toast.makeText(context,text,duration);
					toast.show();
					}
				if(Bo==false){
					Context context=getApplicationContext();
					CharSequence text="No Connect!";
					int duration=Toast.LENGTH_LONG;
					Toast toast=Toast.makeText(context,text,duration);
					toast.show();
					}
				}
			
			return Bo;
			}

		/**
		 * Конец игры в аккаунте: пересчитываем рейтинг и, если результат
		 * лучше прежнего, записываем его как лучший.
		 */
		public boolean END_AC(int Ress){
			boolean Bo=false;
			// Does nothing unless BEGIN_AC succeeded for this game. Without that, false is
			// returned and no message is shown.
			if(GAMES.AcGameOn==true){
				//Читаем и пишем данные игры пользователя
				XXX0.UsersReadGameXXX(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
				Boolean InfoGGood1=false;
				if(XXX0.WTGood==true)InfoGGood1=true;
				if(InfoGGood1==true){
					int SaveB=XXX0.AcGame.Best;
					double SaveR=XXX0.AcGame.Rating;
					
					// The new rating uses the game counter already raised by BEGIN_AC together
					// with the result Ress.
					XXX0.AcGame.Rating=GAMES.AcRatingUp(XXX0.AcGame.Rating,XXX0.AcGame.Kon,Ress,0.0,1.0);
					// Best only grows. A result equal to the stored best leaves it as it is.
					if(Ress>XXX0.AcGame.Best)XXX0.AcGame.Best=Ress;
					XXX0.UsersSaveGameXXX(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,XXX0.AcGame);

					Bo=XXX0.WTGood;

					// On a failed save, best and rating are put back to the values read, just as
					// BEGIN_AC does.
					if(Bo==false){
						XXX0.AcGame.Best=SaveB;
						XXX0.AcGame.Rating=SaveR;
						}
					}
				
				if(Bo==false){
					Context context=getApplicationContext();
					CharSequence text=GetStr("L_AcMes1_",W_L);
					int duration=Toast.LENGTH_LONG;
					Toast toast=Toast.makeText(context,text,duration);
					toast.show();
					}
				// The flag is cleared whether or not the save worked, so one result is written at
				// most once per BEGIN_AC.
				GAMES.AcGameOn=false;
				}
			return Bo;
			}
		
		int Kon[];
		int aBtnAc=0,bBtnAc=0,cBtnAc=0,dBtnAc=0;
		int aBtnPr=20,bBtnPr=15,cBtnPr=aBtnPr+65,dBtnPr=bBtnPr+35;
		int aBtnNe=0,bBtnNe=0,cBtnNe=0,dBtnNe=0;
		int aAcDiDs1=0,bAcDiDs1=0,cAcDiDs1=0,dAcDiDs1=0;
		int aAcDiDs2=0,bAcDiDs2=0,cAcDiDs2=0,dAcDiDs2=0;
		
		public Bitmap DrawAccount(Bitmap BMIn, int N){
			int i;

			Canvas c=new Canvas(BMIn);
			
			Paint paint=new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			//Границы столбцов таблицы
			int W[]=new int[10];
			P(90);
			P(55);
			P(38);
			P(55);

			Bitmap ArC2;
			
			Bitmap BOut=Bitmap.createBitmap(Wi,Hi,Bitmap.Config.ARGB_8888);
			
			Bitmap BG0=BitmapFactory.decodeResource(getResources(),R.drawable.bga);
			// The background goes onto BMIn itself through the canvas c. All later drawing also
			// changes the bitmap passed in.
			c.drawBitmap(BG0,null,new Rect(0,0,Wi,Hi),paint);

			BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_AcClub1_",W_L),P(30),Color.YELLOW,0,Wi,P(30),(byte)4);
			
			{
			// N 22 and 23 both get the two arrow images: 22 and up the left one, 23 and below the
			// right one, so only screen 22 or 23 shows both.
			if(N>=22){
				BOut=Bitmap.createBitmap(cBtnPr-aBtnPr,dBtnPr-bBtnPr,Bitmap.Config.ARGB_8888);
				
				ArC2=BitmapFactory.decodeResource(getResources(),R.drawable.accl);
				c.drawBitmap(ArC2,null,new Rect(aBtnPr,bBtnPr,cBtnPr,dBtnPr),paint);
			
				}
	
			if(N<=23){
				BOut=Bitmap.createBitmap(cBtnNe-aBtnNe,dBtnNe-bBtnNe,Bitmap.Config.ARGB_8888);
				
				ArC2=BitmapFactory.decodeResource(getResources(),R.drawable.accr);
				c.drawBitmap(ArC2,null,new Rect(aBtnNe,bBtnNe,cBtnNe,dBtnNe),paint);
				}
			}

			int T,H,F,O;
			boolean InfoGGood1;

			if(N==22){
				W[0]=P(10); W[1]=Wi/2; W[2]=Wi-P(10);
				T=P(70); H=P(44); F=P(28); O=P(20);
				
				XXX0.UsersReadGameXXX(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
				InfoGGood1=false;
				if(XXX0.WTGood==true)InfoGGood1=true;

				Boolean InfoGGood2=false;
				String Place="-";
				
				if(InfoGGood1==true){
					Place=GAMES.UsersReadPlace(XXX0.AcGame.Rating,GAMES.AcGameID);
					if(GAMES.WTGood==true){
						// parseInt throws if the place text is not a number. That is only reached
						// when GAMES.WTGood reports success.
						XXX0.AcGame.Place=Integer.parseInt(Place);
						InfoGGood2=true;
						}
					}
				
				BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_AcInfoG_",W_L),P(24),Color.YELLOW,0,Wi,P(55),(byte)4);

				for(i=0;i<=5;i++){
					// Rows alternate in colour: odd rows use a reddish gradient and even rows a
					// yellow one, six rows in total.
					if(i%2==1)GAMES.Gradient(BMIn,255,100,100,255,255,255,W[0],T+H*i,W[2],T+H*(i+1));
					if(i%2==0)GAMES.Gradient(BMIn,255,255,100,255,255,255,W[0],T+H*i,W[2],T+H*(i+1));
					paint.setColor(Color.argb(255,128,0,0));
					paint.setStyle(Paint.Style.STROKE);
					// Each row is split into two cells by W[0], W[1], W[2]. The +1 makes
					// neighbouring borders overlap by one pixel.
					for(int j=0;j<=1;j++)c.drawRect(W[j],H*i+T,W[j+1]+1,H*(i+1)+T+1,paint);
					paint.setStyle(Paint.Style.FILL);
					if(i==0)BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_AcGame_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);
					if(i==0)BMIn=GAMES.MyWrite3D(BMIn,L_Game[W_L],P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
					if(i==1)BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_AcPlayer_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);
					if(i==2)BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_AcRating_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);
					if(i==3)BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_AcPlace_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);
					if(i==4)BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_AcKons_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);
					if(i==5)BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_AcBest_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);

					// Uses non-short-circuit &, so Nick.equals is still called when the earlier
					// tests fail, and a null Nick would throw here.
					if((GAMES.AcOpen>=2)&InfoGGood1&!GAMES.AcUser.Nick.equals("")){
						if(i==1)BMIn=GAMES.MyWrite3D(BMIn,GAMES.AcUser.Nick,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
						if(i==2)BMIn=GAMES.MyWrite3D(BMIn,GAMES.PlusZero2(XXX0.AcGame.Rating),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
						if(i==3)BMIn=GAMES.MyWrite3D(BMIn,Place,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
						if(i==4)BMIn=GAMES.MyWrite3D(BMIn,""+XXX0.AcGame.Kon,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
						if(i==5)BMIn=GAMES.MyWrite3D(BMIn,""+XXX0.AcGame.Best,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
						}
					// If the place could not be read, "No Connect" is written over every value
					// row, even when the account data itself was read.
					if(((i>0)&(!InfoGGood2)))
						BMIn=GAMES.MyWrite3D(BMIn,"No Connect",P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
					}
				}

			if(N==23){
				W[0]=P(10); W[1]=P(50); W[2]=P(220); W[3]=P(400); W[4]=P(440);
				W[5]=P(620); W[6]=Wi-P(10);
	
				O=P(8);
				
				T=P(70); H=P(28); F=P(20);
				
				GAMES.UsersReadTop10(GAMES.AcGameID);
				InfoGGood1=false;
				if(GAMES.WTGood==true)InfoGGood1=true;
				
				BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_AcTop10R_",W_L),P(24),Color.YELLOW,0,Wi,P(55),(byte)4);
	
				// Row 0 is the header and rows 1 to 10 are the top entries, so GAMES.AcTop10 must
				// have at least 11 elements.
				for(i=0;i<=10;i++){
					if(i==0)
						GAMES.Gradient(BMIn,255,100,100,255,255,255,W[0],T+H*i,W[6],T+H*(i+1));
					if((i>0)&(i%2==1))
						GAMES.Gradient(BMIn,100,255,100,255,255,255,W[0],T+H*i,W[6],T+H*(i+1));
					if((i>0)&(i%2==0))
						GAMES.Gradient(BMIn,255,255,100,255,255,255,W[0],T+H*i,W[6],T+H*(i+1));
	
					paint.setColor(Color.argb(255,128,0,0));
					paint.setStyle(Paint.Style.STROKE);
					
					for(int j=0;j<=5;j++)c.drawRect(W[j],H*i+T,W[j+1]+1,H*(i+1)+T+1,paint);
					
					paint.setStyle(Paint.Style.FILL);
					
					if(i==0){
						BMIn=GAMES.MyWrite(BMIn,"№",P(20),Color.argb(255,128,0,0),W[0],W[1],H*i+T+F,(byte)4);
						BMIn=GAMES.MyWrite(BMIn,GetStr("L_Ac1Nick_",W_L),P(20),Color.argb(255,128,0,0),W[1],W[2],H*i+T+F,(byte)4);
						BMIn=GAMES.MyWrite(BMIn,"C",P(20),Color.argb(255,128,0,0),W[2],W[3],H*i+T+F,(byte)4);
						BMIn=GAMES.MyWrite(BMIn,GetStr("L_Ac1Sex_",W_L),P(20),Color.argb(255,128,0,0),W[3],W[4],H*i+T+F,(byte)4);
						BMIn=GAMES.MyWrite(BMIn,GetStr("L_Ac1City_",W_L),P(20),Color.argb(255,128,0,0),W[4],W[5],H*i+T+F,(byte)4);
						BMIn=GAMES.MyWrite(BMIn,GetStr("L_AcRating_",W_L),P(20),Color.argb(255,128,0,0),W[5],W[6],H*i+T+F,(byte)4);
						}
					// Empty nicks mark unused top places, and those rows stay blank.
					if(i>=1)
					if(!GAMES.AcTop10[i].Nick.equals(""))
					if(InfoGGood1){
						BMIn=GAMES.MyWrite(BMIn,i+".",P(20),Color.RED,W[0],W[1],H*i+T+F,(byte)4);
						BMIn=GAMES.MyWrite(BMIn,GAMES.AcTop10[i].Nick,P(20),Color.RED,W[1]+O,W[2],H*i+T+F,(byte)5);
						BMIn=GAMES.MyWrite(BMIn,GAMES.AcTop10[i].Country,P(20),Color.RED,W[2]+O,W[3],H*i+T+F,(byte)5);
						BMIn=GAMES.MyWrite(BMIn,GAMES.AcTop10[i].Sex,P(20),Color.RED,W[3],W[4],H*i+T+F,(byte)4);
						BMIn=GAMES.MyWrite(BMIn,GAMES.AcTop10[i].City,P(20),Color.RED,W[4]+O,W[5],H*i+T+F,(byte)5);
						BMIn=GAMES.MyWrite(BMIn,GAMES.PlusZero2(GAMES.AcTop10[i].Rating),P(20),Color.RED,W[5],W[6]-P(10),H*i+T+F,(byte)6);
						}
					
					if((i>=1)&!InfoGGood1)
						BMIn=GAMES.MyWrite(BMIn,"No Connect",P(20),Color.RED,W[1],W[2],H*i+T+F,(byte)6);
					}
				}

			//Экран DiDs
			if(N==24){

				BMIn=GAMES.MyWrite3D(BMIn,"DiDs",P(24),Color.YELLOW,0,Wi,P(55),(byte)4);
				
				BOut=Bitmap.createBitmap(P(64),P(64),Bitmap.Config.ARGB_8888);
				Bitmap DiDs1=BitmapFactory.decodeResource(getResources(),R.drawable.dids1);
				c.drawBitmap(DiDs1,null,new Rect(P(30),P(85),P(30)+P(64),P(85)+P(64)),paint);

				BOut=Bitmap.createBitmap(P(160),P(160),Bitmap.Config.ARGB_8888);
				Bitmap DiDs2=BitmapFactory.decodeResource(getResources(),R.drawable.dids2);
				c.drawBitmap(DiDs2,null,new Rect(Wi/2-P(80),P(85),Wi/2+P(80),P(85)+P(160)),paint);
				
		    	BMIn=GAMES.MyWrite3D(BMIn,""+GAMES.AcUser.R04,P(44),Color.YELLOW,0,Wi,P(170),(byte)4);

		    	Boolean B1,B2;
		    	
		    	//Разрешение на покупку лицензии
		    	B2=(GAMES.AcUser.R04>=GAMES.Price);
		    	B1=(GAMES.Price!=0)&B2&(GAMES.AcOpen>=2);

		    	// B2 is reused here. From this point it only means the account is open, which is
		    	// what enables the top-up button.
		    	B2=(GAMES.AcOpen>=2);
		    	BMIn=DrawButton(BMIn,aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1,
		    			GetStr("L_AcPopol_",W_L),"red","","",0,B2);

				//Покупка доступна, только если лицензии ещё нет
		    	B1=(!GAMES.LicOnLine)&B1;
		    	BMIn=DrawButton(BMIn,aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2,
		    			GetStr("L_AcBuyLic_",W_L),"red","","",0,B1);

		    	//Лицензия уже есть
		    	if(GAMES.LicOnLine)
		    		BMIn=GAMES.MyWrite(BMIn,GetStr("L_AcDiDsBuyLic2_",W_L),P(24),Color.YELLOW,0,Wi,P(370),(byte)4);

		    	//Инфо по цене лицензии
				if(GAMES.LicOnLine==false & GAMES.Price>0)
		    		BMIn=GAMES.MyWrite(BMIn,GetStr("L_AcDiDsLicSt_",W_L)+" "+GAMES.Price+" DiDs",P(24),Color.YELLOW,0,Wi,P(370),(byte)4);
		    	
				// A zero price with no licence shows a separate message in place of the price.
				if(GAMES.LicOnLine==false & GAMES.Price==0)
		    		BMIn=GAMES.MyWrite(BMIn,GetStr("L_AcDiDsLicRd_",W_L),P(24),Color.YELLOW,0,Wi,P(370),(byte)4);
				}
			
			//Рисуем кнопку OK
			BMIn=DrawButton(BMIn,aBtnAc,bBtnAc,cBtnAc,dBtnAc,"Ok","red","","",0,true);
			
			return BMIn;
			}
		}
	
	}
