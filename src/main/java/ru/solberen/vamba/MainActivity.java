package ru.solberen.vamba;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	// Ad events are ignored
	private class UnityAdsListener implements IUnityAdsListener {
		@Override
		public void onUnityAdsReady(String s) {}

		@Override
		public void onUnityAdsStart(String s) {}

		@Override
		public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {}
	}
	
	GraphicsView myview2;
	SharedPreferences sPref;

	TextView TextViewA,TextViewB;
	
	Button buttonA1,buttonA2,buttonA3,buttonA4;
	
	Button button1,button2;
	EditText Edit,Edit1,Edit2,Edit3,Edit4,Edit5,Edit6;
	RadioGroup Radio;
	RadioButton Radio1,Radio2;
	CheckBox CheckBox1;
	TextView TextView1,TextView2,TextView3,TextView4,TextView5,TextView6;
	boolean Nachalo1;
	int Level;
	ImageView ImageView1;
	byte Mode = 1;
	byte ModeAcc=21;
	String NewName="";
	byte Ok12 = 1;
	byte KONEZ = 0;
	byte MakePw = 0;
	String Pw = "";
	byte ModeX = 1;
	byte W_L = 0;
	
  private MediaPlayer mediaPlayer,mediaPlayer2;
  
  private SoundPool Sounds;
  private int S_HaHa;
  private int S_Wall;
  
  private int S_Chpok;
  private int S_Click1;
  private int S_Click2;
  private int S_Down;
  private int S_OYes;
  private int S_Ston;
  private int S_Tada;
  private int S_Timer;
  private int S_DemoLi;
  
  byte MyStop = 0;//0-зона действия 1-Pause 2-Resume    

  private final UnityAdsListener unityAdsListener = new UnityAdsListener();
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      Sounds = new SoundPool(10,AudioManager.STREAM_MUSIC,0);
      //(int maxStreams, int streamType, int srcQuality) 
      
      S_Chpok = Sounds.load(this, R.raw.chpok, 1);
      S_Click1 = Sounds.load(this, R.raw.click1, 1);
      S_Click2 = Sounds.load(this, R.raw.click2, 1);
      S_Down = Sounds.load(this, R.raw.down, 1);
      S_HaHa = Sounds.load(this, R.raw.haha, 1);
      S_OYes = Sounds.load(this, R.raw.oyes, 1);
      S_Ston = Sounds.load(this, R.raw.ston, 1);
      S_Tada = Sounds.load(this, R.raw.tada, 1);
      S_Timer = Sounds.load(this, R.raw.timer, 1);
      S_Wall = Sounds.load(this, R.raw.wall, 1);
      S_DemoLi = Sounds.load(this, R.raw.demoli, 1);
      
      UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
     
    setRequestedOrientation(0);
    
   requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    GraphicsView myview = new GraphicsView (this);
    setContentView(myview);  
    myview2 = myview;
    
    button1 = (Button) findViewById(R.id.button1);
    button2 = (Button) findViewById(R.id.button2);
    
    Edit = (EditText) findViewById(R.id.EditText);
    
    Edit1 = (EditText) findViewById(R.id.EditText01);
    Edit2 = (EditText) findViewById(R.id.EditText02);
    
    ImageView1 = (ImageView) findViewById(R.id.imageView1);
    
   TextView1 = (TextView) findViewById(R.id.textView1);
   TextView2 = (TextView) findViewById(R.id.textView2);
   TextView3 = (TextView) findViewById(R.id.textView3);
    
   mediaPlayer= new MediaPlayer();
   mediaPlayer = MediaPlayer.create(this, R.raw.zvaend);
   mediaPlayer2= new MediaPlayer();
   mediaPlayer2 = MediaPlayer.create(this, R.raw.zvabegin);
    
  }
  
  @Override
  public void onStart() {
    super.onStart();
  }
  @Override
  public void onStop() {
    super.onStop();
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  
  
  @Override
  public void onPause() {
    super.onPause();

    MyStop=1;
  }
  
  @Override
  public void onResume() {
    super.onResume();
    
	      if (Mode >= 0) {
	        MyStop = 2;
	      }
  }  
  
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
        	if (((keyCode == KeyEvent.KEYCODE_BACK)==true)){
        		  return true;
        	}
             return super.onKeyDown(keyCode, event);
    }
  
  //-----
  public boolean GoodSymbol (String S) {
  	boolean B;
  	B=false;
  	int j;
  	for (j=1;j<=WTSymbols1.length();j++) {
  		if (S.equals(WTSymbols1.substring(j-1,j))) {B=true;};
  	};
  	for (j=1;j<=WTSymbols2.length();j++) {
  		if (S.equals(WTSymbols2.substring(j-1,j))) {B=true;};
  	};
  	for (j=1;j<=WTSymbols3.length();j++) {
  		if (S.equals(WTSymbols3.substring(j-1,j))) {B=true;};
  	};
  	return B;
  }
  public byte GoodSymbol2(String S) { //1-латинские 2-русские 3-спецсимволы 0-нельзя такие
  	byte B;
  	B=0;
  	int j;
  	for (j=1;j<=WTSymbols1.length();j++) {
  		if (S.equals(WTSymbols1.substring(j-1,j))) {B=1;};
  	};
  	for (j=1;j<=WTSymbols2.length();j++) {
  		if (S.equals(WTSymbols2.substring(j-1,j))) {B=2;};
  	};
  	for (j=1;j<=WTSymbols3.length();j++) {
  		if (S.equals(WTSymbols3.substring(j-1,j))) {B=3;};
  	};
  	return B;
  }  

  String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
   String WTSymbols2="АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
   String WTSymbols3="0123456789_-().,?!@";
   String NAME0="Newbie";
   String COUNTRY0="Russia";
   String CITY0="Moscow";
   String NOCONNECT0="No Connect";
   
   public void OnMyButtonClick   (View view) {
   Edit      = (EditText) findViewById(R.id.EditText);
   TextView2 = (TextView) findViewById(R.id.textView2);

	if (KONEZ!=0) {
	if (KONEZ==1) {
     	Edit.setVisibility(View.VISIBLE);
     	TextView2.setText("Enter Your Name:");
     	TextView2.setVisibility(View.VISIBLE); 
     	Edit.setText(NewName);
	}
    if (KONEZ==2) {
		NewName = Edit.getText().toString();     	
		int i;
		
		Edit.setInputType(InputType.TYPE_TEXT_VARIATION_NORMAL|InputType.TYPE_CLASS_TEXT); 
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Service.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0);
		Edit.setVisibility(View.INVISIBLE);
		TextView2.setVisibility(View.INVISIBLE);

		String T1="";
		for (i=1;i<=NewName.length();i++) {
		T1 = T1 + " ";	
		}
		StringBuffer S1 = new StringBuffer(T1);
		   if (NewName.length()<=1) {
			   NewName=NAME0;
		   } else
		   {
			// characters outside the allowed sets become '_'
			for (i=1;i<=NewName.length();i++) {
				if (GoodSymbol(NewName.substring(i-1,i))==false) {
				S1.setCharAt(i-1, '_');
				} else	
				{
				S1.setCharAt(i-1, NewName.charAt(i-1));
				}
			}
		   NewName=S1.substring(0,S1.length());
		}   
		
	}
	        	
	if (KONEZ==1) {KONEZ=2;} else {KONEZ=3;}
	if (KONEZ==3) {
		Mode=2;
		setContentView(myview2);
		};
	
	}; //--------------- KONEZ

	if (MakePw!=0) {
	if (MakePw==1) {
     	Edit.setVisibility(View.VISIBLE);
     	TextView2.setText("Enter Password:");
     	TextView2.setVisibility(View.VISIBLE); 
     	Edit.setText("");
	}	
	if (MakePw==2) {
		Pw = Edit.getText().toString();
		Edit.setInputType(InputType.TYPE_TEXT_VARIATION_NORMAL|InputType.TYPE_CLASS_TEXT); 
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Service.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0);
		Edit.setVisibility(View.INVISIBLE);
		TextView2.setVisibility(View.INVISIBLE);
	}
	if (MakePw==1) {MakePw=2;} else {MakePw=3;}
	if (MakePw==3) {
		if ((Mode==12)&(Pw.equals("jsvaero"))) {Mode=3;Level=1;ModeX=2; Nachalo1=true;MakePw=0; setContentView(myview2); };
		if ((Mode==12)&(!Pw.equals("jsvaero"))) {Mode=3;MakePw=0; setContentView(myview2); };  
		if ((Mode==13)&((Pw.equals("jsvasexy")))) {Mode=3;Level=1;ModeX=3;   Nachalo1=true;MakePw=0; setContentView(myview2); };
		if ((Mode==13)&(!Pw.equals("jsvasexy"))) {Mode=3;MakePw=0; setContentView(myview2);};  
	}
	};//--------------- MakePw
}

  public void OnMyButtonClickK1   (View view) {
     	Edit1      = (EditText) findViewById(R.id.EditText01); 
     	Edit2 = (EditText) findViewById(R.id.EditText02); 
     	button2 = (Button) findViewById(R.id.button2);
     	TextView1 = (TextView) findViewById(R.id.TextView01);
     	TextView2 = (TextView) findViewById(R.id.TextView02);
     	TextView3 = (TextView) findViewById(R.id.TextView03);
	
     	if (Ok12==1) {
     		TextView1.setVisibility(View.VISIBLE);
     		TextView2.setVisibility(View.VISIBLE);
     		TextView3.setVisibility(View.VISIBLE);
     		button2.setVisibility(View.VISIBLE);
     		Edit1.setVisibility(View.VISIBLE); 
 	    Edit2.setVisibility(View.VISIBLE); 
			Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
			Edit2.setText(GAMES.DiDKey);
 	    Edit1.setEnabled(false);
 	    Edit1.setCursorVisible(false);
 	    Edit1.setKeyListener(null);
 	    Edit1.setFocusableInTouchMode(false);
			if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
	        Edit2.setEnabled(false);
	        Edit2.setCursorVisible(false);
	        Edit2.setKeyListener(null);
	        Edit2.setFocusableInTouchMode(false);
	    	} 			
     		
			if (GAMES.LicStat==0) {
				button2.setVisibility(View.INVISIBLE);
			}
			
			if ((GAMES.LicStat==0)&(GAMES.LicOnLine)) {TextView3.setText("License: Online+Full");}
			if ((GAMES.LicStat==1)&(GAMES.LicOnLine)) {TextView3.setText("License: Online+FreeWare");}
			if ((GAMES.LicStat>=2)&(GAMES.LicOnLine)) {TextView3.setText("License: Online");}
			if ((GAMES.LicStat==0)&(!GAMES.LicOnLine)) {TextView3.setText("License: Full");}
			if ((GAMES.LicStat==1)&(!GAMES.LicOnLine)) {TextView3.setText("License: FreeWare");}
			if ((GAMES.LicStat>=2)&(!GAMES.LicOnLine)) {TextView3.setText("Demo-version");}
			
     	}
		
	if (Ok12==2) {
		GAMES.DiDKey = Edit2.getText().toString();
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Service.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
     		TextView1.setVisibility(View.INVISIBLE);
		TextView2.setVisibility(View.INVISIBLE);
		TextView3.setVisibility(View.INVISIBLE);
		button2.setVisibility(View.INVISIBLE);
     		Edit1.setVisibility(View.INVISIBLE); 
 	    Edit2.setVisibility(View.INVISIBLE); 
	}
	// toggles between showing the license panel and closing it
	if (Ok12==1) {Ok12=2;} else {Ok12=1;}
	if (Ok12==1) {
		Mode=17;
		setContentView(myview2);
		};
	MyStop=0;
  }

  public void OnMyButtonClickK2    (View view) {
	  ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
  clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
  }

public byte CheckSA(String S,int Kak) {//Kak=1Name 2City 3Password 4EMail 5Country
	byte Result;
	int i;
	Result=1;
	if (S.equals("")) {return Result;};
	if ((Kak==1)&(S.length()>GAMES.MaxNick)) {return Result;};
	if ((Kak==2)&(S.length()>GAMES.MaxCity)) {return Result;};
	if ((Kak==3)&(S.length()>GAMES.MaxPw)) {return Result;};
	if ((Kak==3)&(S.length()<GAMES.MinPw)) {return Result;};
	if ((Kak==4)&(S.length()>GAMES.MaxMail)) {return Result;};
	if ((Kak==5)&(S.length()>GAMES.MaxCountry)) {return Result;};
	if ((Kak>=1)&(S.length()==1)) {return Result;};
	Result=3;
	for (i=1;i<=S.length();i++) {if (GoodSymbol2(S.substring(i-1,i))==2) {Result=2;};};
	for (i=1;i<=S.length();i++) {if (GoodSymbol2(S.substring(i-1,i))==0) {Result=1;};};
	if ((Kak==1)&(Result==2)) {Result=1;};
	if ((Kak<=4)&(Result==2)&(Kak>=3)) {Result=1;};
	if ((Kak==4)&(Result==3)) {i=S.indexOf("@");if ((i<1)|(i>S.length()-2)) {Result=1;};};
	return Result;
}

  void SaveAcc() {
  sPref = getSharedPreferences("Account",  0);
  SharedPreferences.Editor ed = sPref.edit();
  ed.putString("Nick",     GAMES.AcUser.Nick );    
  ed.putString("Pw",       GAMES.AcUser.Pw);
  ed.commit();    	
  }
  void DeleteAcc() {
	  sPref = getSharedPreferences("Account",  0);
	  SharedPreferences.Editor ed = sPref.edit();
	  ed.putString("Nick",     "" );    
	  ed.putString("Pw",       "");
	  ed.commit();    		
  }
  
}
