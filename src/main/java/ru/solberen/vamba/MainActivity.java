/*
 * Runs a layered tile-matching game on one custom View, and switches to inflated layouts only for
 * text entry: player name, password, licence key and the online account form. The outer activity
 * owns the sound pool, the screen-state bytes (Mode, KONEZ, MakePw, Ok12, ModeAcc) and the layout
 * button handlers; GraphicsView owns the bitmaps, the scaled layout rectangles, the board array
 * and the score. Each redraw goes from onDraw to DrawPage or DrawAccount, chosen by Mode, and is
 * composed into the BMDraw frame buffer; onTouchEvent hit-tests rectangles, changes Mode and calls
 * invalidate. Layout handlers end by setting Mode and putting the same GraphicsView back as
 * content view, so its state survives each round trip. Account, licence, score and statistics data
 * live in the static GAMES and XXX0 classes, which these methods read and write between server
 * calls.
 */
package ru.solberen.vamba;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.GAMES;
import ru.solberen.units.XXX0;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Mode is the screen that the view draws and that the touch handler tests: -1 start-up licence
 * window, 0 error screen for a view that is too small, 2 local top three, 3 menu with the board, 4
 * about page, 5 while the end-of-game name form is shown, 6 world result page, 7 world top ten, 8
 * options, 12 and 13 password form, 15 world statistics, 16 key form, 17 key check, 21 account
 * form, 22 to 24 drawn account pages. DrawPage receives Mode as its page number, so a Mode without
 * a PAGE branch there gets only what onDraw itself adds.
 */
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
	
	/**
	 * The only GraphicsView. Handlers put this same instance back with setContentView, so the
	 * board, the score and the decoded bitmaps survive every trip to a form layout.
	 */
	GraphicsView myview2;
	/**
	 * Reassigned by each load or save to the preferences file it needs, either "Champions" or
	 * "Account".
	 */
	SharedPreferences sPref;

	/**
	 * Widget fields are looked up again by each handler, because the current layout decides which
	 * views findViewById can find.
	 */
	TextView TextViewA,TextViewB;
	
	Button buttonA1,buttonA2,buttonA3,buttonA4;
	
	Button button1,button2;
	EditText Edit,Edit1,Edit2,Edit3,Edit4,Edit5,Edit6;
	RadioGroup Radio;
	RadioButton Radio1,Radio2;
	CheckBox CheckBox1;
	TextView TextView1,TextView2,TextView3,TextView4,TextView5,TextView6;
	/**
	 * When true, the next PAGE 3 draw clears the board, builds the level and loads its picture,
	 * and then sets it back to false.
	 */
	boolean Nachalo1;
	/**
	 * Current level, 1 to 5; buildLevel and the picture choice in DrawPage have cases only for
	 * these values.
	 */
	int Level;
	ImageView ImageView1;
	/**
	 * Screen state; it starts at 1, but the first onDraw sets -1 for the licence window before
	 * anything else is drawn.
	 */
	byte Mode = 1;
	/**
	 * Account screen that the account icon of the about page opens: 21 is the form layout, 22 to
	 * 24 the drawn pages. Page navigation keeps it equal to the last account page shown.
	 */
	byte ModeAcc=21;
	/**
	 * Player name used for the top three and for world results; loaded from preferences and
	 * replaced by NAME0 when empty or one character long.
	 */
	String NewName="";
	/**
	 * Two-step toggle shared by the layout panels: 1 means the next press shows a panel, 2 means
	 * it reads the panel and hides it.
	 */
	byte Ok12 = 1;
	/**
	 * Stage of the end-of-game flow: 1 and 2 while the name form is open, 3 once the name is
	 * taken, 4 when the score qualifies for the world list, 5 and 6 while it is sent and shown.
	 */
	byte KONEZ = 0;
	/**
	 * Stage of the password form: 1 shows the field, 2 reads and checks it; 0 when the form is not
	 * in use.
	 */
	byte MakePw = 0;
	String Pw = "";
	/**
	 * Game variant 1 to 3; picks the picture set in DrawPage and the variant name written beside
	 * the board.
	 */
	byte ModeX = 1;
	/**
	 * Language index 0 to 9, appended to resource names such as "L_Mode1_" and used to index the
	 * L_ arrays of the view.
	 */
	byte W_L = 0;
	
  /**
   * mediaPlayer is started when the fifth level is cleared and mediaPlayer2 on the first menu
   * draw, each only while sound is on.
   */
  private MediaPlayer mediaPlayer,mediaPlayer2;
  
  /**
   * The int fields below hold sample IDs returned by load; Zv_Sound passes one of them to play.
   */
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
  
  /**
   * Loads the sounds, starts the ad SDK, fixes landscape and shows the GraphicsView. Bitmaps are
   * not built here, because the view has no measured size until it is laid out; LoadBitmaps waits
   * for the first menu draw in onDraw.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      // At most ten samples play at once. load returns immediately and decodes in the background,
      // so a sound played before its decoding finishes may stay silent.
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
      
      // The listener's callbacks are all empty; an ad is shown only from the level-two transition
      // in onTouchEvent, and only after UnityAds.isReady is checked.
      UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
     
    // Every base coordinate in GraphicsView assumes a landscape screen of 800 by 440 units.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    
   // requestWindowFeature must come before the first setContentView, or the platform throws.
   requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    myview2 = new GraphicsView (this);
    setContentView(myview2);
    
    button1 = (Button) findViewById(R.id.button1);
    button2 = (Button) findViewById(R.id.button2);
    
    Edit = (EditText) findViewById(R.id.EditText);
    
    Edit1 = (EditText) findViewById(R.id.EditText01);
    Edit2 = (EditText) findViewById(R.id.EditText02);
    
    ImageView1 = (ImageView) findViewById(R.id.imageView1);
    
   TextView1 = (TextView) findViewById(R.id.textView1);
   TextView2 = (TextView) findViewById(R.id.textView2);
   TextView3 = (TextView) findViewById(R.id.textView3);
    
   // Created once here and released in onDestroy; create returns a prepared player, so start can
   // be called directly later.
   mediaPlayer = MediaPlayer.create(this, R.raw.zvaend);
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
    // Releases the sound pool and both players; nothing may play after this.
    Sounds.release();
    mediaPlayer.release();
    mediaPlayer2.release();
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
        	// Back is consumed, so it never closes the activity; the menu's Exit button and the
        	// error screen's Ok end the process with System.exit instead.
        	if (keyCode == KeyEvent.KEYCODE_BACK){
        		  return true;
        	}
             return super.onKeyDown(keyCode, event);
    }
  
  //-----
  public boolean GoodSymbol (String S) {
  	// Returns true when S is a single character found in any of the three allowed sets. Each set
  	// is scanned one character at a time with substring, so an empty or longer S never matches and
  	// gives false; for example "Я" gives true and " " gives false. A null S throws.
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
  /**
   * Later loops overwrite B, but the three sets share no character, so at most one loop matches;
   * for example "5" gives 3 and "#" gives 0.
   */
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

  /**
   * Allowed characters: Latin letters, Cyrillic letters including Ё and ё, and digits with the
   * punctuation _-().,?!@. Names and account fields are checked against these three strings
   * through GoodSymbol and GoodSymbol2.
   */
  String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
   String WTSymbols2="АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
   String WTSymbols3="0123456789_-().,?!@";
   /**
    * Defaults: NAME0 replaces an unusable name, COUNTRY0 and CITY0 are sent with every world
    * result, and NOCONNECT0 is drawn when a server read fails.
    */
   String NAME0="Newbie";
   String COUNTRY0="Russia";
   String CITY0="Moscow";
   String NOCONNECT0="No Connect";
   
   /**
    * Ok handler of the main layout, shared by two flows: the name form after a game (KONEZ) and
    * the password form for menu variants 2 and 3 (MakePw). Each press moves the active flow one
    * step, so the first press shows the field and the second reads it. onTouchEvent sets KONEZ to
    * 0 when it opens the password form, so only one of the two blocks acts per press.
    */
   public void OnMyButtonClick   (View view) {
   Edit      = (EditText) findViewById(R.id.EditText);
   TextView2 = (TextView) findViewById(R.id.textView2);

	// KONEZ 1 shows the field prefilled with the current name; KONEZ 2 reads the entry, hides the
	// keyboard and the field, and cleans the name.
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
		// The keyboard is hidden through the field's window token before the field itself is
		// hidden.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Service.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0);
		Edit.setVisibility(View.INVISIBLE);
		TextView2.setVisibility(View.INVISIBLE);

		// A buffer of spaces as long as the name lets each position be replaced with setCharAt;
		// for "Ann#1" the loop below yields "Ann_1". Cyrillic letters pass here, because
		// GoodSymbol accepts all three sets.
		String T1="";
		for (i=1;i<=NewName.length();i++) {
		T1 = T1 + " ";	
		}
		StringBuffer S1 = new StringBuffer(T1);
		   // Names of zero or one character fall back to NAME0 instead of being cleaned.
		   if (NewName.length()<=1) {
			   NewName=NAME0;
		   } else
		   {
			// characters outside the allowed sets become '_'
			for (i=1;i<=NewName.length();i++) {
				if (!GoodSymbol(NewName.substring(i-1,i))) {
				S1.setCharAt(i-1, '_');
				} else	
				{
				S1.setCharAt(i-1, NewName.charAt(i-1));
				}
			}
		   NewName=S1.substring(0,S1.length());
		}   
		
	}
	        	
	// KONEZ 1 becomes 2, so the next press reads the name; any other value becomes 3, which
	// returns to the view in Mode 2. There DrawPage enters the score into the top three and
	// decides whether the world result follows.
	if (KONEZ==1) {KONEZ=2;} else {KONEZ=3;}
	if (KONEZ==3) {
		Mode=2;
		setContentView(myview2);
		};
	
	}; //--------------- KONEZ

	// The password steps mirror the name steps: MakePw 1 shows an empty field and becomes 2; the
	// press with MakePw 2 reads the entry into Pw, moves MakePw to 3 and checks it in the same
	// call.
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
		// Mode 12 came from menu button 2 and Mode 13 from button 3. A matching entry starts level
		// 1 of variant 2 or 3 through Nachalo1; a wrong one returns to the menu in Mode 3 with the
		// board left as it was. Both reset MakePw to 0, so this block stays idle until the form is
		// opened again.
		if ((Mode==12)&(Pw.equals("jsvaero"))) {Mode=3;Level=1;ModeX=2; Nachalo1=true;MakePw=0; setContentView(myview2); };
		if ((Mode==12)&(!Pw.equals("jsvaero"))) {Mode=3;MakePw=0; setContentView(myview2); };  
		if ((Mode==13)&((Pw.equals("jsvasexy")))) {Mode=3;Level=1;ModeX=3;   Nachalo1=true;MakePw=0; setContentView(myview2); };
		if ((Mode==13)&(!Pw.equals("jsvasexy"))) {Mode=3;MakePw=0; setContentView(myview2);};  
	}
	};//--------------- MakePw
}

  /**
   * Key panel on the mkey layout, toggled by Ok12. Showing fills a read-only device code, the
   * stored key and a status line; closing stores whatever key is typed into GAMES.DiDKey. The
   * closing press ends in Mode 17, where onDraw checks the key, saves it and moves to the about
   * page.
   */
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
			// The device code is derived from GAMES.imei, which the start-up window of onDraw set
			// from GAMES.getDeviceName.
			Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
			Edit2.setText(GAMES.DiDKey);
 	    Edit1.setEnabled(false);
 	    Edit1.setCursorVisible(false);
 	    Edit1.setKeyListener(null);
 	    Edit1.setFocusableInTouchMode(false);
			// A key that already matches the code for this device locks its field too, so a valid
			// key cannot be edited.
			if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
	        Edit2.setEnabled(false);
	        Edit2.setCursorVisible(false);
	        Edit2.setKeyListener(null);
	        Edit2.setFocusableInTouchMode(false);
	    	} 			
     		
			if (GAMES.LicStat==0) {
				button2.setVisibility(View.INVISIBLE);
			}
			
			// Six cases cover LicStat 0, 1 and 2 or more, each with and without an online licence;
			// the start-up window in onDraw uses the same texts. A negative LicStat matches none
			// and leaves the text as it was.
			if ((GAMES.LicStat==0)&(GAMES.LicOnLine)) {TextView3.setText("License: Online+Full");}
			if ((GAMES.LicStat==1)&(GAMES.LicOnLine)) {TextView3.setText("License: Online+FreeWare");}
			if ((GAMES.LicStat>=2)&(GAMES.LicOnLine)) {TextView3.setText("License: Online");}
			if ((GAMES.LicStat==0)&(!GAMES.LicOnLine)) {TextView3.setText("License: Full");}
			if ((GAMES.LicStat==1)&(!GAMES.LicOnLine)) {TextView3.setText("License: FreeWare");}
			if ((GAMES.LicStat>=2)&(!GAMES.LicOnLine)) {TextView3.setText("Demo-version");}
			
     	}
		
	// Closing copies the typed key without checking it; the Mode 17 branch of onDraw compares it
	// and erases it again when it does not match.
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
	// Only the closing press returns to the view; the showing press leaves the key layout on
	// screen.
	if (Ok12==1) {
		Mode=17;
		setContentView(myview2);
		};
	MyStop=0;
  }

  /**
   * Copies the device code as plain text to the clipboard, so the player can paste it elsewhere.
   */
  public void OnMyButtonClickK2    (View view) {
	  ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
  clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
  }

/**
 * Returns 1 when the field is unusable, 2 when it is usable and contains Cyrillic letters, 3 when
 * it is usable with only Latin letters, digits and the listed punctuation. Callers accept 3 for
 * nick, password and e-mail, and 2 or 3 for city and country.
 */
public byte CheckSA(String S,int Kak) {//Kak=1Name 2City 3Password 4EMail 5Country
	byte Result;
	int i;
	Result=1;
	// Empty input and the per-kind maximum lengths from GAMES return 1 at once; the password also
	// has a minimum length, GAMES.MinPw.
	if (S.equals("")) {return Result;};
	if ((Kak==1)&(S.length()>GAMES.MaxNick)) {return Result;};
	if ((Kak==2)&(S.length()>GAMES.MaxCity)) {return Result;};
	if ((Kak==3)&(S.length()>GAMES.MaxPw)) {return Result;};
	if ((Kak==3)&(S.length()<GAMES.MinPw)) {return Result;};
	if ((Kak==4)&(S.length()>GAMES.MaxMail)) {return Result;};
	if ((Kak==5)&(S.length()>GAMES.MaxCountry)) {return Result;};
	// A single character is rejected for every kind from 1 up.
	if ((Kak>=1)&(S.length()==1)) {return Result;};
	Result=3;
	// The Cyrillic scan runs before the forbidden-character scan, so a string with both ends as 1:
	// "Ива#" gives 1 while "Иван" gives 2.
	for (i=1;i<=S.length();i++) {if (GoodSymbol2(S.substring(i-1,i))==2) {Result=2;};};
	for (i=1;i<=S.length();i++) {if (GoodSymbol2(S.substring(i-1,i))==0) {Result=1;};};
	// Cyrillic is not allowed in nick, password or e-mail, so 2 becomes 1 for kinds 1, 3 and 4.
	if ((Kak==1)&(Result==2)) {Result=1;};
	if ((Kak<=4)&(Result==2)&(Kak>=3)) {Result=1;};
	// An e-mail needs an @ that is neither the first nor the last character, tested on the first @
	// only: "a@b" passes, "@ab" and "ab@" fail.
	if ((Kak==4)&(Result==3)) {i=S.indexOf("@");if ((i<1)|(i>S.length()-2)) {Result=1;};};
	return Result;
}

  /**
   * Stores only nick and password in the "Account" file; commit writes synchronously and its
   * result is ignored. LoadAcc reads these two keys at start-up to log in automatically.
   */
  void SaveAcc() {
  sPref = getSharedPreferences("Account",  MODE_PRIVATE);
  SharedPreferences.Editor ed = sPref.edit();
  ed.putString("Nick",     GAMES.AcUser.Nick );    
  ed.putString("Pw",       GAMES.AcUser.Pw);
  ed.commit();    	
  }
  /**
   * Overwrites both keys with empty strings instead of removing them; LoadAcc treats an empty nick
   * as no saved account.
   */
  void DeleteAcc() {
	  sPref = getSharedPreferences("Account",  MODE_PRIVATE);
	  SharedPreferences.Editor ed = sPref.edit();
	  ed.putString("Nick",     "" );    
	  ed.putString("Pw",       "");
	  ed.commit();    		
  }
  
	
	// Toggles the account panel: shows and fills it, or hides it and returns to the game view
	public void OnMyButtonClickA1(View v){	
		
		 // These ids belong to the macc layout, which onTouchEvent sets when it enters Mode 21.
		 Edit1= (EditText)findViewById(R.id.EditTextA1);
	     Edit2= (EditText)findViewById(R.id.EditTextA2);
	     Edit3= (EditText)findViewById(R.id.EditTextA3);
	     Edit4= (EditText)findViewById(R.id.EditTextA4);
	     Edit5= (EditText)findViewById(R.id.EditTextA5);
	     Edit6= (EditText)findViewById(R.id.EditTextA6);
	     button2= (Button)findViewById(R.id.buttonA2);
	     buttonA1= (Button)findViewById(R.id.buttoncreate);
	     buttonA2= (Button)findViewById(R.id.buttonexit);
	     buttonA3= (Button)findViewById(R.id.buttonsave);
	     buttonA4= (Button)findViewById(R.id.buttondelete);
	     TextView1= (TextView)findViewById(R.id.TextViewA01);
	     TextView2= (TextView)findViewById(R.id.TextViewA02);
	     TextView3= (TextView)findViewById(R.id.TextViewA03);
	     TextView4= (TextView)findViewById(R.id.TextViewA04);
	     TextView5= (TextView)findViewById(R.id.TextViewA05);
	     TextView6= (TextView)findViewById(R.id.TextViewA06);
	     TextViewA= (TextView)findViewById(R.id.TextViewA1);
	     TextViewB= (TextView)findViewById(R.id.TextViewMes);
	     Radio=(RadioGroup)findViewById(R.id.radioGroupA1); 
         Radio1=(RadioButton)findViewById(R.id.radioA0);        
    	 Radio2=(RadioButton)findViewById(R.id.radioA1);
    	 CheckBox1=(CheckBox)findViewById(R.id.checkBox1);

        // Ok12 1: show every panel view and fill the fields from GAMES.AcUser.
        if (Ok12 == 1) {
      	   TextView1.setVisibility(View.VISIBLE); 
           TextView2.setVisibility(View.VISIBLE);
           TextView3.setVisibility(View.VISIBLE); 
           TextView4.setVisibility(View.VISIBLE); 
           TextView5.setVisibility(View.VISIBLE);
           TextView6.setVisibility(View.VISIBLE);
           TextViewA.setVisibility(View.VISIBLE);
           TextViewB.setVisibility(View.VISIBLE); 
           button2.setVisibility(View.VISIBLE); 
           buttonA1.setVisibility(View.VISIBLE);
           buttonA2.setVisibility(View.VISIBLE);
           buttonA3.setVisibility(View.VISIBLE);
           buttonA4.setVisibility(View.VISIBLE);
           Edit1.setVisibility(View.VISIBLE);
           Edit2.setVisibility(View.VISIBLE);
           Edit3.setVisibility(View.VISIBLE);
           Edit4.setVisibility(View.VISIBLE);
           Edit5.setVisibility(View.VISIBLE);
           Edit6.setVisibility(View.VISIBLE);
           CheckBox1.setVisibility(View.VISIBLE);
           Radio.setVisibility(View.VISIBLE);
           
           // While logged out (AcOpen 1) the profile fields are blanked, so only the nick and
           // password last typed remain, and the date shows its zero placeholder.
           if (GAMES.AcOpen==1) {
        	   GAMES.AcUser.City = "";
        	   GAMES.AcUser.Country2 = "1-000";
        	   GAMES.AcUser.Country1 = "";
        	   GAMES.AcUser.Sex = "M";
        	   GAMES.AcUser.EMail = "";
        	   GAMES.AcUser.DateR = "00.00.0000";
           }

           
           Edit1.setText(GAMES.AcUser.Nick);
           Edit2.setText(GAMES.AcUser.Pw); 
           Edit3.setText(GAMES.AcUser.EMail); 
           Edit4.setText(GAMES.AcUser.City); 
           Edit5.setText(GAMES.AcUser.Country1); 
           Edit6.setText(GAMES.AcUser.DateR);
           
           if (GAMES.AcUser.Sex.equals("M")) {Radio1.setChecked(true); }
           else                              {           Radio2.setChecked(true); } 
   
           // The account-game box is usable only when logged in and the game has a full, freeware
           // or online licence.
           CheckBox1.setEnabled((GAMES.AcOpen>=2) & (GAMES.LicStat<=1 | GAMES.LicOnLine) );
           // Ticked exactly when AcOpen is 3, the state in which menu games are recorded through
           // BEGIN_AC.
           CheckBox1.setChecked( (GAMES.AcOpen==3)); 
           // The member count comes from the server; a failed read, flagged by GAMES.WTGood, shows
           // "?".
           String M=GAMES.UsersReadKolAc();
           if (!GAMES.WTGood) M="?";
           TextViewA.setText("Members: "+M);           
           buttonA1.setEnabled((GAMES.AcOpen==1));   // Create account
           buttonA2.setEnabled(true);     // Log in / log out
           // Save is offered only when logged in and nothing is on disk yet; Delete only when
           // something is on disk.
           buttonA3.setEnabled(!GAMES.AcIsOnDisk & (GAMES.AcOpen>=2) );    // Save
           buttonA4.setEnabled(GAMES.AcIsOnDisk);   // Delete
           
           String S2=""; 
           if (GAMES.AcOpen==1) S2="Log In"; else S2="Log Out";
           buttonA2.setText(S2);
           
           // A logged-in profile is read-only: each field loses its key listener, cursor and touch
           // focus, and the sex buttons are disabled.
           if (GAMES.AcOpen>=2) {           
             Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false); 
             Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false); 
             Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false); 
             Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false); 
             Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false); 
             Edit6.setEnabled(false);Edit6.setCursorVisible(false);Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false); 
             Radio1.setEnabled(false);
       	     Radio2.setEnabled(false);
             }
           // The registration date is never editable when the panel is shown, whatever the login
           // state.
           Edit6.setEnabled(false);Edit6.setCursorVisible(false);Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false); 
        }
     // Ok12 2: hide the keyboard and every panel view.
     if (Ok12==2) {
    	 InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    	 imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);	 
     TextView1.setVisibility(View.INVISIBLE); 
     TextView2.setVisibility(View.INVISIBLE); 
     TextView3.setVisibility(View.INVISIBLE); 
     TextView4.setVisibility(View.INVISIBLE);
     TextView5.setVisibility(View.INVISIBLE);
     TextView6.setVisibility(View.INVISIBLE);
     TextViewA.setVisibility(View.INVISIBLE);
     TextViewB.setVisibility(View.INVISIBLE);
     button2.setVisibility(View.INVISIBLE); 
     buttonA1.setVisibility(View.INVISIBLE); 
     buttonA2.setVisibility(View.INVISIBLE);
     buttonA3.setVisibility(View.INVISIBLE);
     buttonA4.setVisibility(View.INVISIBLE);
     Edit1.setVisibility(View.INVISIBLE);
     Edit2.setVisibility(View.INVISIBLE);
     Edit3.setVisibility(View.INVISIBLE);
     Edit4.setVisibility(View.INVISIBLE);
     Edit5.setVisibility(View.INVISIBLE);
     Edit6.setVisibility(View.INVISIBLE);
     CheckBox1.setVisibility(View.INVISIBLE);
     Radio.setVisibility(View.INVISIBLE);
                 }
     // After the toggle, Ok12 1 means the panel was just hidden, so the view returns in Mode 4,
     // the about page that holds the account icon.
     if (Ok12==1) Ok12=2; else Ok12=1;

     if (Ok12 == 1) {
     Mode = 4; 
   	 setContentView(myview2);
            }      
                               }
	
	// Hides the account panel and switches to the game view in account mode
	public void OnMyButtonClickA2(View v){	
    	   // Looks the panel views up again so that the views hidden below are those of the
    	   // current macc layout.
    	   Edit1= (EditText)findViewById(R.id.EditTextA1);
    	     Edit2= (EditText)findViewById(R.id.EditTextA2);
    	     Edit3= (EditText)findViewById(R.id.EditTextA3);
    	     Edit4= (EditText)findViewById(R.id.EditTextA4);
    	     Edit5= (EditText)findViewById(R.id.EditTextA5);
    	     Edit6= (EditText)findViewById(R.id.EditTextA6);
    	     button2= (Button)findViewById(R.id.buttonA2);
    	     buttonA1= (Button)findViewById(R.id.buttoncreate);
    	     buttonA2= (Button)findViewById(R.id.buttonexit);
    	     buttonA3= (Button)findViewById(R.id.buttonsave);
    	     buttonA4= (Button)findViewById(R.id.buttondelete);
    	     TextView1= (TextView)findViewById(R.id.TextViewA01);
    	     TextView2= (TextView)findViewById(R.id.TextViewA02);
    	     TextView3= (TextView)findViewById(R.id.TextViewA03);
    	     TextView4= (TextView)findViewById(R.id.TextViewA04);
    	     TextView5= (TextView)findViewById(R.id.TextViewA05);
    	     TextView6= (TextView)findViewById(R.id.TextViewA06);
    	     TextViewA= (TextView)findViewById(R.id.TextViewA1);
    	     TextViewB= (TextView)findViewById(R.id.TextViewMes);
    	     Radio=(RadioGroup)findViewById(R.id.radioGroupA1); 
             Radio1=(RadioButton)findViewById(R.id.radioA0);        
        	 Radio2=(RadioButton)findViewById(R.id.radioA1);
        	 CheckBox1=(CheckBox)findViewById(R.id.checkBox1);
    	 InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    	 imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);	 
        TextView1.setVisibility(View.INVISIBLE); 
        TextView2.setVisibility(View.INVISIBLE); 
        TextView3.setVisibility(View.INVISIBLE); 
        TextView4.setVisibility(View.INVISIBLE);
        TextView5.setVisibility(View.INVISIBLE);
        TextView6.setVisibility(View.INVISIBLE);
        TextViewA.setVisibility(View.INVISIBLE);
        TextViewB.setVisibility(View.INVISIBLE);
        button2.setVisibility(View.INVISIBLE); 
        buttonA1.setVisibility(View.INVISIBLE); 
        buttonA2.setVisibility(View.INVISIBLE);
        buttonA3.setVisibility(View.INVISIBLE);
        buttonA4.setVisibility(View.INVISIBLE);
        Edit1.setVisibility(View.INVISIBLE);
        Edit2.setVisibility(View.INVISIBLE);
        Edit3.setVisibility(View.INVISIBLE);
        Edit4.setVisibility(View.INVISIBLE);
        Edit5.setVisibility(View.INVISIBLE);
        Edit6.setVisibility(View.INVISIBLE);
        CheckBox1.setVisibility(View.INVISIBLE);
        Radio.setVisibility(View.INVISIBLE);
    
        // Ok12 goes back to 1 so the next opening of the form shows the panel. Mode 22 is the
        // first drawn account page and is also stored in ModeAcc, so the account icon later
        // reopens this page rather than the form.
        Ok12=1;               
        Mode = 22; 
        ModeAcc = Mode; 
	 setContentView(myview2);
                           }
	

	// Validates the form and creates a new account
	public void OnMyButtonClickCreate(View v) {
		 // Edit5 and TextViewB are not looked up here; they keep the views last found by another
		 // handler, such as OnMyButtonClickA1.
		 Edit1= (EditText)findViewById(R.id.EditTextA1);
	     Edit2= (EditText)findViewById(R.id.EditTextA2);
	     Edit3= (EditText)findViewById(R.id.EditTextA3);
	     Edit4= (EditText)findViewById(R.id.EditTextA4);
    	 Radio1=(RadioButton)findViewById(R.id.radioA0);        
    	 Radio2=(RadioButton)findViewById(R.id.radioA1);
    	 CheckBox1=(CheckBox)findViewById(R.id.checkBox1);
	     TextViewA= (TextView)findViewById(R.id.TextViewA1);
   	     buttonA1= (Button)findViewById(R.id.buttoncreate);
	     buttonA2= (Button)findViewById(R.id.buttonexit);
	     buttonA3= (Button)findViewById(R.id.buttonsave);
	     buttonA4= (Button)findViewById(R.id.buttondelete);
	    	
	     // CheckSA codes: 1 unusable, 2 usable with Cyrillic, 3 usable without.
	     byte B1=CheckSA(Edit1.getText().toString(),1);  //id
	     byte B2=CheckSA(Edit4.getText().toString(),2);  //City
	     byte B3=CheckSA(Edit2.getText().toString(),3);  //pw 
		 byte B4=CheckSA(Edit3.getText().toString(),4);  //Email
		 byte B5=CheckSA(Edit5.getText().toString(),5);  //Country 
	     
	 // Nick, password and e-mail must score 3; city and country may also score 2. For example the
	 // city "Москва" is accepted, while the same word as a nick scores 1 and blocks creation.
	 boolean Bo= ( (B1==3) & (B2>=2) & (B3==3) & (B4==3) & ( B5>=2) );
	 
			 // The message line is cleared first, so it shows only what this press produces.
			 TextViewB.setText("");
             if (Bo) { 
            	    	  // Registration date in the dd.MM.yyyy pattern, from the device clock and
            	    	  // default time zone.
            	    	  SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            	    	  String Date1 = sdf.format(new Date());
            	    	  GAMES.AcUser.DateR=Date1;
            	    	  // A new account starts with the text "xxx" in R01 to R03 and zero in R04
            	    	  // to R06; R04 is the DiDs balance drawn on account page 24.
            	    	  GAMES.AcUser.R01 = "xxx";
            	    	  GAMES.AcUser.R02 = "xxx";
            	    	  GAMES.AcUser.R03 = "xxx";
            	    	  GAMES.AcUser.R04 = 0;
            	    	  GAMES.AcUser.R05 = 0;
              	    	  GAMES.AcUser.R06 = 0;
           	     
      	           GAMES.AcUser.Nick = Edit1.getText().toString();
      	           GAMES.AcUser.Pw = Edit2.getText().toString();
      	           GAMES.AcUser.EMail = Edit3.getText().toString();
      	           GAMES.AcUser.City = Edit4.getText().toString();
      	           GAMES.AcUser.Country1 = Edit5.getText().toString();
      	           // Country2 is derived from the typed country name by GAMES.CountryToN.
      	           GAMES.AcUser.Country2 = GAMES.CountryToN(GAMES.AcUser.Country1);
      	           GAMES.AcUser.Sex = "M";
      	           if (Radio1.isChecked()) GAMES.AcUser.Sex = "M";
      	           else GAMES.AcUser.Sex = "W";
            	    	  
      	           // The server answer lands in GAMES.ResultPOST: "0" means created, and "0", "1"
      	           // and "2" each pick their own message. Message names get the language suffix,
      	           // as "L_AcCreateY_1" for W_L 1.
      	           GAMES.UsersCreateAc(GAMES.AcUser);   
      	           if (GAMES.ResultPOST.equals("0")) {    	           
      	        	      // getIdentifier returns 0 for a missing name and getString(0) throws
      	        	      // Resources.NotFoundException, so each language needs every message used
      	        	      // here.
      	        	      int resID = getResources().getIdentifier("L_AcCreateY_"+W_L, "string", getPackageName());
      	        	      TextViewB.setText(getString(resID));
      	           }   

      	           if (GAMES.ResultPOST.equals("1")) {    	           
     	        	      int resID = getResources().getIdentifier("L_AcEstNick_"+W_L, "string", getPackageName());
     	        	      TextViewB.setText(getString(resID));
     	           }   	           
     	           
      	           if (GAMES.ResultPOST.equals("2")) {    	           
     	        	      int resID = getResources().getIdentifier("L_AcCreateN_"+W_L, "string", getPackageName());
     	        	      TextViewB.setText(getString(resID));
     	           }      	           
     	           
     	           // After "0" a ticked box gives AcOpen 3 and an empty box 2; after "1" or "2"
     	           // the account stays logged out and the date goes back to its placeholder. Any
     	           // other answer leaves AcOpen unchanged.
     	           if ( (GAMES.ResultPOST.equals("0"))  & (CheckBox1.isChecked()) )    GAMES.AcOpen=3;
           	       boolean Bu=(GAMES.ResultPOST.equals("0")) ;            	       
           	       if ( !(CheckBox1.isChecked()) & Bu)       GAMES.AcOpen=2;
           	       if ( (GAMES.ResultPOST.equals("1")) | (GAMES.ResultPOST.equals("2"))  )   GAMES.AcOpen=1;
           	       if ( (GAMES.ResultPOST.equals("1")) | (GAMES.ResultPOST.equals("2"))  )   GAMES.AcUser.DateR= "00.00.0000";
           	                      	       
          	       if (GAMES.ResultPOST.equals("0"))  {
        	    	  buttonA2.setText("Log Out"); }
                           	       
     	           // A created account is shown as logged in: fields locked, Create off, Log Out
     	           // and Save on, Delete off, and the box usable unless the game runs as demo.
     	           if (GAMES.ResultPOST.equals("0"))  {
         	             Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false); 
         	             Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false); 
         	             Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false); 
         	             Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false); 
         	             Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false); 
         	             Radio1.setEnabled(false);
         	             Radio2.setEnabled(false);
         	             CheckBox1.setEnabled(!GAMES.Demo); 
         	             buttonA1.setEnabled(false); // Create account
         	             buttonA2.setEnabled(true);     // Log in / log out
         	             buttonA3.setEnabled(true);     // Save
         	             buttonA4.setEnabled(false);   // Delete
         	           }
          	       // The member count is read again so it includes the new account.
          	       if (GAMES.ResultPOST.equals("0")) {    
                       	 String M=GAMES.UsersReadKolAc();
               	           if (!GAMES.WTGood) M="?";
                       	 TextViewA.setText("Members: "+M); 
          	       }
        }   
    	// Each failing check overwrites the message, so with several bad fields the last one in
    	// this order wins: country, city, e-mail, password, nick. A bad nick together with a bad
    	// e-mail shows the nick message.
    	if (!Bo) {
      	   if (B5==1)    {    	           
    	        	      int resID = getResources().getIdentifier("L_AcWr1_"+W_L, "string", getPackageName());
    	        	      TextViewB.setText(getString(resID));
        	           }    	   
    	    	   
           if (B2==1)    {    	           
      	        	      int resID = getResources().getIdentifier("L_AcWr2_"+W_L, "string", getPackageName());
      	        	      TextViewB.setText(getString(resID));
        	           }    
           if (B4<=2)    {    	           
       	        	      int resID = getResources().getIdentifier("L_AcWr3_"+W_L, "string", getPackageName());
       	        	      TextViewB.setText(getString(resID));
        	           }    
     	   
           if (B3<=2)    {    	           
       	        	      int resID = getResources().getIdentifier("L_AcWr4_"+W_L, "string", getPackageName());
       	        	      TextViewB.setText(getString(resID));
        	           }    
           
           if (B1<=2)    {    	           
       	        	      int resID = getResources().getIdentifier("L_AcWr5_"+W_L, "string", getPackageName());
       	        	      TextViewB.setText(getString(resID));
        	           }    
           
  	          }	

			   
      	    } 

// ========================КНОПКИ===========================КНОПКИ===========================КНОПКИ====================

    // Log In / Log Out of the account
    public void OnMyButtonClickExit(View view) {
        // One button both logs in and out: AcOpen 1 logs in with the typed nick and password, any
        // other value logs out. Both directions need a nick and password that pass CheckSA, so the
        // fields must still hold usable text to log out.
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
        // Uses & rather than &&, so both fields are checked every time; both must score 3.
        boolean BB = CheckSA(Edit1.getText().toString(), 1) == 3 & CheckSA(Edit2.getText().toString(), 3) == 3;
        if (BB) {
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
                // The typed nick and password go into GAMES.AcUser before the read, which sends
                // them.
                GAMES.AcUser.Nick = Edit1.getText().toString();
                GAMES.AcUser.Pw = Edit2.getText().toString();
                // "0" in GAMES.ResultPOST means the server accepted the pair.
                GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                if (GAMES.ResultPOST.equals("0")) {
                    GAMES.AcOpen = 2;
                    Edit3.setText(GAMES.AcUser.EMail);
                    Edit4.setText(GAMES.AcUser.City);
                    Edit5.setText(GAMES.AcUser.Country1);
                    Edit6.setText(GAMES.AcUser.DateR);
                    if (GAMES.AcUser.Sex.equals("M")) {
                        Radio1.setChecked(true);
                    } else {
                        Radio2.setChecked(true);
                    }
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
                    // The online licence is checked again for this user with this game's number;
                    // Demo then holds only when there is no online licence and LicStat is 2 or
                    // more.
                    GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);
                    GAMES.Demo = !GAMES.LicOnLine & GAMES.LicStat >= 2;
                    CheckBox1.setEnabled(!GAMES.Demo);
                    buttonA1.setEnabled(false);
                    buttonA2.setEnabled(true);
                    buttonA3.setEnabled(true);
                    buttonA4.setEnabled(false);
                    buttonA2.setText("Log Out");
                } else {
                    // setText receives a resource id here, so the TextView looks up the localized
                    // string itself.
                    TextViewB.setText(getResources()
                            .getIdentifier("L_AcEnterErr_" + W_L, "string", getPackageName()));
                    // On failure the saved copy is written back, so the user shown before the
                    // attempt stays current.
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
                // Logging out unlocks the fields; a key listener taken from a fresh EditText
                // restores typing, which setKeyListener(null) removed when the fields were locked.
                GAMES.AcOpen = 1;
                Edit1.setEnabled(true);
                Edit1.setCursorVisible(true);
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
                // The account-game box is cleared and disabled, the online licence dropped, Demo
                // recomputed and the DiDs balance zeroed.
                CheckBox1.setEnabled(false);
                CheckBox1.setChecked(false);
                buttonA1.setEnabled(true);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
                buttonA2.setText("Log In");
                GAMES.LicOnLine = false;
                GAMES.Demo = !GAMES.LicOnLine & GAMES.LicStat >= 2;
                GAMES.AcUser.R04 = 0;
                // A game started with BEGIN_AC is abandoned: AcGameOn false means END_AC will not
                // record it, and the player is told.
                if (GAMES.AcGameOn) {
                    TextViewB.setText(getResources().getIdentifier("L_ReiDown_" + W_L, "string", getPackageName()));
                    GAMES.AcGameOn = false;
                }
            }
        } else {
            // Neither login nor logout happens when the fields fail CheckSA.
            TextViewB.setText(getResources().getIdentifier("L_AcWr6_" + W_L, "string", getPackageName()));
        }
    }

    /**
     * Writes nick and password to disk and swaps the enabled Save and Delete buttons;
     * GAMES.AcIsOnDisk makes OnMyButtonClickA1 show the same state the next time the panel opens.
     */
    public void OnMyButtonClickSave(View view) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        SaveAcc();
        GAMES.AcIsOnDisk = true;
        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);
    }

    /**
     * Clears the saved nick and password, so the next start-up does not log in automatically, and
     * swaps the buttons back.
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
     * The box moves AcOpen only between 2 and 3; a logged-out state (1) is never changed here.
     */
    public void CheckBoxClick(View view) {
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        boolean checked = CheckBox1.isChecked();
        if (GAMES.AcOpen == 2 & checked) {
            GAMES.AcOpen = 3;
        }
        // Unticking during a recorded game also ends it: AcGameOn goes false, a message is shown,
        // and END_AC will not save the result.
        if (!CheckBox1.isChecked() & GAMES.AcOpen == 3) {
            GAMES.AcOpen = 2;
        }
        if (GAMES.AcGameOn & GAMES.AcOpen == 2) {
            TextViewB.setText(getResources().getIdentifier("L_ReiDown_" + W_L, "string", getPackageName()));
            GAMES.AcGameOn = false;
        }
    }

    /**
     * Draws every screen into bitmaps and handles touches by rectangle tests. Layout fields come
     * in fours, a, b, c, d for left, top, right and bottom, first in base units of an 800 by 440
     * screen; LoadBitmaps measures the view and RecountXY turns them into pixels once, after which
     * they are screen coordinates. Costly images are built once into BMBG, BMBGAll, frame and tile
     * bitmaps, and each onDraw composes BMDraw from them.
     */
    public class GraphicsView extends View {
        /**
         * Background scaled to the whole view; most pages start by drawing it.
         */
        Bitmap BMBG;
        /**
         * Background with label frames, board frame and the eight menu buttons; PAGE 3 copies it
         * first, and CreateBGAll rebuilds it when the language changes.
         */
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
        /**
         * Frame buffer of view size; onDraw passes it to DrawPage or DrawAccount and then copies
         * it to the canvas.
         */
        Bitmap BMDraw;
        Bitmap BMEarth;
        Bitmap BMFirma;
        Bitmap BMFlag;
        Bitmap BMHelp;
        Bitmap BMIcon;
        Bitmap BMKeyL;
        /**
         * Board frame sized in LoadBitmaps to aPole..dPole; BMPole3 is the large frame of the text
         * pages and BMPole4 the small frame behind each board label.
         */
        Bitmap BMPole;
        Bitmap BMPole3;
        Bitmap BMPole4;
        Bitmap BMSound;
        Bitmap BMSoundN;
        Bitmap BMSoundY;
        Bitmap BMStat;
        Bitmap BMThank;
        /**
         * The score shown under the Score label: level 1 sets it to 5000, each removed pair adds
         * 100, and the running timer takes 1 per second.
         */
        int Lines;
        /**
         * Every menu and board hit test needs Move to be false; DrawPage sets it false at each new
         * level.
         */
        boolean Move;
        /**
         * Exit status passed to System.exit; the field keeps its default 0, and the Res declared
         * inside the licence purchase is a separate local variable.
         */
        int Res;
        byte SaveA;
        private Paint paint;
        int x_Fly1;
        int x_FlyFrom1;
        int x_FlyTo1;
        int y_Fly1;
        int y_FlyFrom1;
        int y_FlyTo1;
        /**
         * This is evaluated when the view is built, so the outer activity must already have a
         * context by then.
         */
        TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
        /**
         * Game number: copied to GAMES.N_G at start-up and used as the 1-based position of this
         * game's flag in the server licence string, so 76 reads the character at index 75.
         */
        byte N_G = 76;
        byte V_G = 6;
        String VGT = "1.6SL";
        String Version_G = "V 1.6SL";
        int L_G = 100;
        /**
         * Per-language texts indexed by W_L, so each array needs ten entries, one per language
         * index.
         */
        String[] L_Me = {"J. Smith", "\u0414\u0436. \u0421\u043c\u0438\u0442", "J. Smith", "J. Smith",
                "J. Smith", "J. Smith", "J. Smith", "J. Smith", "J. Smith", "J. Smith"};
        String[] L_Date = {"December 12, 2022", "12 \u0414\u0435\u043a\u0430\u0431\u0440\u044f, 2022",
                "12. Dezember 2022", "12 D\u00e9cembre 2022", "12 Diciembre 2022", "2022 \u5e74 12 \u6708 12 \u65e5",
                "12 Dicembre 2022", "12. Prosince 2022", "2022 \u5e74 12 \u6708 12 \u65e5",
                "2022\ub144 12\uc6d4 12\uc77c"};
        /**
         * Game name per language, drawn in the first row of account page 22.
         */
        String[] L_Game = {"Vamba", "\u0412\u0430\u043c\u0431\u0430", "Vamba", "Vamba", "Vamba", "\u842c\u5df4",
                "Vamba", "Vamba", "\u30f4\u30a1\u30f3\u30d0", "\ubc24\ubc14"};
        /**
         * Each link comes in two forms: the ones ending in 1 are opened on tap, the ones ending in
         * 2 are the text drawn on the about page; N_Link chooses the pair.
         */
        String L_Link11 = "http://www.author.example/progr/xxx.html";
        String L_Link12 = "www.author.example/progr/xxx.html";
        String L_Link21 = "http://www.company.example/progr/xxx.php";
        String L_Link22 = "www.company.example/progr/xxx.php";
        /**
         * 1 or 2, drawn again at random each time the about page opens from the menu.
         */
        byte N_Link = 1;
        boolean Slow = true;
        String KeyNews = "NewsVamba2.5";
        /**
         * Copied to GAMES.LicKeyY and GAMES.LicKeyN every time the start-up window is drawn.
         */
        String LicKeyYYY = "LicxXx1.6SYes";
        String LicKeyNNN = "LicxXx1.6SDemo";
        /**
         * Copied to GAMES.ShowAdvKey before GAMES.ReadShowAdv on the first start-up draw.
         */
        String ShowAdvKeyL = "ShowAdvxXx1.6S";
        String LinkHelp = "http://www.company.example/progr/xxx.php#Label_Vamba";
        /**
         * Link opened by the Thank icon of the about page.
         */
        String LinkYandex = GAMES.LinkYandex;
        /**
         * True: menu buttons 2 and 3 start their variants at once; false: they open the password
         * form instead.
         */
        boolean Legal = true;
        /**
         * Caption rectangle of the about page in base units, scaled by RecountXY.
         */
        int aCaption = 90;
        int bCaption = 140;
        int cCaption = 390;
        int dCaption = 205;
        int aSvitok1 = 10;
        int bSvitok1 = 10;
        int cSvitok1 = 790;
        int dSvitok1 = 430;
        /**
         * Board frame: bPole starts as a base top that LoadBitmaps reads, then LoadBitmaps
         * overwrites all four with pixels computed from the grid.
         */
        int aPole = 0;
        int bPole = 30;
        int cPole = 0;
        int dPole = 0;
        /**
         * Label frames beside the board, each 155 by 85 base units: Mode and Level on the left,
         * Score and Moves on the right. The c and d values are computed here from the base a and
         * b, and RecountXY rescales all four together.
         */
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
        /**
         * Left menu column, buttons 1 to 4, each 155 by 40 base units with tops 10, 65, 120 and
         * 175; the right column, buttons 5 to 8, repeats those tops at x 640.
         */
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
        /**
         * About page rows: caption rectangle, then the tops for version, date, the L_Me line and
         * the link, and the link's tap rectangle.
         */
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
         * Zero until RecountXY places these icons relative to the scaled scroll frame.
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
        /**
         * Account icon at the top right of the about page, 50 by 50 base units; ShowAcc draws its
         * lamp in the icon's top-right quarter.
         */
        int aAcc = 740;
        int bAcc = 10;
        int cAcc = 790;
        int dAcc = 60;
        /**
         * Like button of the statistics page.
         */
        int aBtnLike = 230;
        int bBtnLike = 380;
        int cBtnLike = 570;
        int dBtnLike = 430;
        /**
         * Options page: flag of 90 by 180 and sound icon of 160 by 160 base units; tapping either
         * one changes a setting.
         */
        int aFlag = 190;
        int bFlag = 150;
        int cFlag = aFlag + 90;
        int dFlag = bFlag + 180;
        int aSound = 470;
        int bSound = 165;
        int cSound = aSound + 160;
        int dSound = bSound + 160;
        /**
         * Ok bar across the bottom of the account pages, computed in RecountXY from the view size.
         */
        int aBtnAc = 0;
        int bBtnAc = 0;
        int cBtnAc = 0;
        int dBtnAc = 0;
        /**
         * Back arrow of the account pages at the top left; BtnNe, the forward arrow, is its mirror
         * image at the right.
         */
        int aBtnPr = 20;
        int bBtnPr = 15;
        int cBtnPr = aBtnPr + 65;
        int dBtnPr = bBtnPr + 35;
        int aBtnNe = 0;
        int bBtnNe = 0;
        int cBtnNe = 0;
        int dBtnNe = 0;
        /**
         * Top-up and buy-licence buttons of the DiDs page, set in RecountXY.
         */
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
        /**
         * Last touch-down position in view pixels.
         */
        float touchX = 0.0F;
        float touchY = 0.0F;
        /**
         * True only for the first onDraw, which draws the wait screen and then switches to the
         * licence window.
         */
        boolean PleaseWait = true;
        /**
         * Scale factors from base units to pixels: KKG horizontal, KKV vertical, and KK the
         * smaller of the two, so sizes keep their proportions while positions may stretch.
         */
        float KK = 1.0F;
        float KKG = 1.0F;
        float KKV = 1.0F;
        //Общие переменные
        String[][] Cham = new String[4][3];
        //Очки и места
        int[] Scores = new int[4];
        String[][] Players = new String[4][4];
        int[] Sco = new int[4];
        int[] Kon = new int[4];
        int NPlayer = 0;
        /**
         * Top-left corner of the error screen's Ok button, set by DrawError and tested by the
         * touch handler.
         */
        int xBtnEr = 0;
        int yBtnEr = 0;
        /**
         * True until the menu stage of onDraw first runs; it gates all one-time setup.
         */
        boolean First = true;
        /**
         * Lets the start jingle play on the first menu draw only.
         */
        boolean FirstInMenu = true;
        boolean FlagBeginGame = false;
        /**
         * Place 1 to 3 that the last score took in the top three, 0 for none.
         */
        int NewMesto = 0;
        /**
         * Saved and loaded as Top1 to Top3 together with the other preferences.
         */
        int[] Top = new int[4];
        //Переменные поля
        int LL = 7;//отступ от краев поля
        /**
         * Tile geometry in base units: tile images are K1 + K3 = 84 square and cells are K1 = 70
         * apart, so neighbouring tiles overlap by K3 = 14; each higher layer moves K4 = 9 up and
         * left; K5 is an extra margin inside the board frame.
         */
        int K3 = 14;
        int K1 = 84 - K3;
        int K4 = 9;
        int K5 = 15;

        /**
         * Board size: 4 layers, 5 rows, 6 columns. Arrays get one extra slot in each dimension
         * because indices run from 1.
         */
        byte iMax = 4;
        byte jMax = 5;
        byte kMax = 6;
        /**
         * Tile code per cell, "" when empty; two tiles pair when their codes are equal. Entries
         * are null until the first level reset in DrawPage fills every cell with "".
         */
        String[][][] AA = new String[iMax + 1][jMax + 1][kMax + 1];
        /**
         * Hit rectangle of each cell in pixels, 70 base units square; the tile image is drawn from
         * the same top-left corner but is 84 wide, so it covers part of its neighbours.
         */
        int[][][] InKvX1 = new int[iMax + 1][jMax + 1][kMax + 1];
        int[][][] InKvX2 = new int[iMax + 1][jMax + 1][kMax + 1];
        int[][][] InKvY1 = new int[iMax + 1][jMax + 1][kMax + 1];
        int[][][] InKvY2 = new int[iMax + 1][jMax + 1][kMax + 1];

        /**
         * Marked tile; MetI 0 means no tile is marked.
         */
        byte MetI = 0, MetJ = 0, MetK = 0;
        /**
         * True while the score counts down; set by each removed pair and cleared when the level is
         * cleared or no pair is left.
         */
        boolean TimerGo = false;
        //Разное полезное
        int Moves = 0;
        /**
         * Board outcome: 0 playing, 1 no free pair left, 2 the fifth level cleared.
         */
        byte Konez = 0;
        /**
         * Lets the end jingle play once per finished game.
         */
        boolean WasTaDa = false;
        /**
         * Set once the end-of-game work (statistics, account result, name form) has run, so later
         * redraws skip it; cleared when level 1 starts.
         */
        boolean Win = false;
        /**
         * Timer bookkeeping in milliseconds; curTime1 is the time of the last one-point tick.
         */
        long curTime1 = 0;
        long curTime2 = 0;
        /**
         * Up to ten explosions at once, kept in a ring: NBax is the next slot to fill, 1 to
         * MaxBax, and each slot has a position, a frame number 1 to 26 and an active flag.
         */
        int MaxBax = 10;
        int NBax = 1;
        int[] xBax = new int[MaxBax + 1];
        int[] yBax = new int[MaxBax + 1];
        int[] nBax = new int[MaxBax + 1];
        boolean[] iBax = new boolean[MaxBax + 1];
        byte O_Speed = 5;
        /**
         * Sound on or off; Zv_Sound and both jingles check it, and it is saved as "Sound".
         */
        boolean O_SoundW = true;

        /**
         * Consecutive taps on the about caption; the twentieth resets the licence.
         */
        int DeleteKey = 0;
        /**
         * Whether the game has run before; sent with the start-up statistics and saved as
         * "OWasRun".
         */
        boolean OWasRun = false;
        /**
         * Set after a successful Like; it disables the Like button and is saved.
         */
        boolean OWasLike = false;
        /**
         * Level picture drawn under the tiles, six by five cells.
         */
        Bitmap BMPict = null;
        /**
         * Tile images: a BMK image for an unmarked tile and a BMV image for the marked one, one
         * pair per code, all 84 base units square.
         */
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
		//Размеры экрана устройства
		int Hi=0,Wi=0;


        /**
         * Plays a loaded sample once at full volume on both channels, priority 1, no loop, normal
         * rate; does nothing while sound is off.
         */
        public void Zv_Sound(int SoundIn) {
            if (O_SoundW) {
                Sounds.play(SoundIn, 1, 1, 1, 0, 1);
            }
        }

        /**
         * Draws the account icon on BMIn and, in its top-right quarter, a lamp chosen by the
         * account state 1, 2 or 3. Any other state leaves BM as the icon, so the icon is drawn
         * again in that quarter. Both images are decoded on every call.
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
         * Builds BMCaption and BMFlag for the current W_L; LoadBitmaps calls it once, and the
         * options page calls it again when the language changes.
         */
        public void LoadCaption() {
            //Подгружает рисунок заголовка для игры

            Bitmap BM1 = null;
            Paint paint;

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // Sized from the caption rectangle, so RecountXY must have scaled that rectangle
            // first.
            BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption - bCaption, Bitmap.Config.ARGB_8888);

            // W_L must be 0 to 9: any other value leaves BM1 null and the draw below fails.
            // Several language indexes share caption_eng.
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

            // The chosen image is scaled into the caption bitmap; the flag below is built the same
            // way into BMFlag.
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

            Canvas c1 = new Canvas(BMFlag);
            c1.drawBitmap(BM1, null, new Rect(
                    0, 0, cFlag - aFlag, dFlag - bFlag), paint);
        }

        /**
         * Needs Wi and Hi, which LoadBitmaps sets before calling it.
         */
        public void LoadBG() {
            //Подгружает рисунок фона для игры
            Bitmap BM;
            Canvas c;
            Paint paint;

            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);

            c = new Canvas(BMBG);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            c.drawBitmap(BM, null, new Rect(
                    0, 0, Wi, Hi), paint);
        }

        /**
         * Must follow LoadBitmaps, which creates BMBGAll, BMBG, BMPole and BMPole4 and sets the
         * board rectangle this method draws into.
         */
        public void CreateBGAll() {
            Canvas c;

            Paint paint;

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            c = new Canvas(BMBGAll);
            // Layers in order: background, four label frames, board frame, a pale green field
            // inset by LL inside the frame, then the eight buttons with labels in the current
            // language.
            c.drawBitmap(BMBG, 0, 0, null);

            c.drawBitmap(BMPole4, aMode, bMode, null);
            c.drawBitmap(BMPole4, aLevel, bLevel, null);
            c.drawBitmap(BMPole4, aScore, bScore, null);
            c.drawBitmap(BMPole4, aMoves, bMoves, null);

            c.drawBitmap(BMPole, aPole, bPole, null);
            //Поле
            paint.setColor(Color.argb(255, 200, 255, 200));
            // aPole to dPole are already pixels; only the LL inset is scaled here.
            c.drawRect(aPole + P(LL), bPole + P(LL), cPole - P(LL), dPole - P(LL), paint);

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

        /**
         * Measures the view, sets the scale and the pixel layout, and decodes or scales every
         * fixed bitmap. It must run once, from the first menu draw, when the view has its size;
         * inside, later sizes depend on RecountXY having run and on bPole still holding its base
         * value.
         */
        public void LoadBitmaps() {
            Wi = getMeasuredWidth();
            Hi = getMeasuredHeight();
            BMDraw = Bitmap.createBitmap(Wi, Hi, Config.ARGB_8888);
            // Масштаб по меньшей стороне относительно 800x440
            KKG = Wi / 800.0F;
            KKV = Hi / 440.0F;
            // For a 1280 by 720 view KKG is 1.6 and KKV about 1.64, so KK is 1.6.
            if (KKG > KKV) {
                KK = KKV;
            } else {
                KK = KKG;
            }
            // RecountXY rescales the layout in place, so it must run exactly once and before any
            // bitmap is sized from those rectangles.
            RecountXY();
            Bitmap BM;
            int H1 ;
            int H2 ;

            LoadCaption();
            LoadBG();

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // Large text frame sized to the scaled scroll rectangle.
            BMPole3 = Bitmap.createBitmap(cSvitok1 - aSvitok1, dSvitok1 - bSvitok1, Config.ARGB_8888);
            Canvas c = new Canvas(BMPole3); //Рисуем на Канвасе BMPole3
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.frame3);
            c.drawBitmap(BM, null, new Rect(0, 0, cSvitok1 - aSvitok1, dSvitok1 - bSvitok1), paint);

            // One label frame serves all four labels, since they share the same base size.
            BMPole4 = Bitmap.createBitmap(cMode - aMode, dMode - bMode, Config.ARGB_8888);
            c = new Canvas(BMPole4); //Рисуем на Канвасе BMPole4
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.frame3);
            c.drawBitmap(BM, null, new Rect(0, 0, cMode - aMode, dMode - bMode), paint);

            // BMBGAll starts as the plain background; CreateBGAll later draws the frames and
            // buttons on it.
            BMBGAll = Bitmap.createBitmap(Wi, Hi, Config.ARGB_8888);
            c = new Canvas(BMBGAll); //Рисуем на Канвасе BMBGAll
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            c.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi), paint);

            // H1 is the left edge of the grid: the view centre minus three cells, moved right by
            // K5; with KK 1 and an 800-wide view, 400 - 210 + 15 = 205. H2 is the top: base bPole
            // 30 + LL 7 + K5 15 = 52, which reads bPole before it is replaced below.
            H1= Wi/2 - P(K1) *3 +P(K5);
            H2= P(bPole) + P(LL)+P(K5);
            // Экранные координаты клеток по слоям
            for (int i = 1; i <= iMax; i++)
                for (int j = 1; j <= jMax; j++)
                    for (int k = 1; k <= kMax; k++) {
                        // Layer 1, row 1, column 1 starts at 205 - 14 = 191 and 52 - 14 = 38; each
                        // higher layer starts 9 further up and left, and the hit box is one cell
                        // of 70.
                        InKvX1 [i][j][k] = (k - 1) * P(K1) +H1 - P(K3) - (i - 1) * P(K4);
                        InKvY1 [i][j][k] = (j - 1) * P(K1) +H2 - P(K3) - (i - 1) * P(K4);
                        InKvX2 [i][j][k] = InKvX1[i][j][k] + P(K1);
                        InKvY2 [i][j][k] = InKvY1[i][j][k] + P(K1);
                    }

            // The board frame encloses the six by five cells plus LL on each side; with KK 1 it
            // runs from 198, 45 to 632, 409.
            aPole = H1 - P(LL);
            // bPole becomes pixels here, after H2 has used its base value.
            bPole = P(bPole) + P(K5);
            cPole = P(K1) * 6 + H1 + P(LL);
            dPole = P(K1) * 5 + H2 + P(LL);

            BMPole = Bitmap.createBitmap(cPole - aPole, dPole - bPole, Config.ARGB_8888);
            c = new Canvas(BMPole); //Рисуем на Канвасе BMPole
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.frame1);
            c.drawBitmap(BM, null, new Rect(0, 0, cPole - aPole, dPole - bPole), paint);

            // Six by five cells; PAGE 3 draws it at InKvX1[1][1][1] + K3, which is H1 and H2, the
            // grid origin of layer 1.
            BMPict = Bitmap.createBitmap(P(K1) * 6, P(K1) * 5, Config.ARGB_8888);

            // Each tile image is scaled once to 84 base units so DrawPole can draw it without
            // scaling.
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

            // Icons and button parts keep their decoded size; they are scaled when drawn through a
            // destination Rect.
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

            // A view narrower than 480 or lower than 760 pixels gets Mode 0, the error screen;
            // this overrides the Mode 3 set just before the call.
            if((Wi< 480) | (Hi<760) ) { Mode=0; }

        }
		        
        /**
         * Reads the "Champions" file. Cham holds the top three as [place][1] name and [place][2]
         * score text for places 1 to 3, and Scores their numbers; missing entries become "Unknown"
         * with "0", and a missing name becomes NAME0. The same file holds the server path, sound
         * and language choice, the Top values, the run and like flags and the licence key.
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
            Opti=sPref.getString("PHPPath", "");
            if(!Opti.equals("")){           		
            	GAMES.PHPPath=Opti;
        
            }
            // A missing "Sound" entry leaves O_SoundW at its default, true.
            Opti=sPref.getString("Sound", "");
            if(Opti.equals("1")){O_SoundW=true;}
            if(Opti.equals("0")){O_SoundW=false;}

            Opti=sPref.getString("Lang", "");
            // The language is stored as text and parsed back; values written by SaveChampions are
            // plain numbers 0 to 9.
            if(!Opti.equals("")){W_L=Byte.parseByte(Opti);}; 
            
            for(int i=1;i<=3;i++){
            	Opti=sPref.getString("Top"+i, "");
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
            
            // Defaults are applied before parsing, so a missing score reaches parseInt as "0", not
            // as empty text.
            if(Cham[1][1].equals("")){Cham[1][1]="Unknown";Cham[1][2]="0";};
            if(Cham[2][1].equals("")){Cham[2][1]="Unknown";Cham[2][2]="0";};
            if(Cham[3][1].equals("")){Cham[3][1]="Unknown";Cham[3][2]="0";};
            if(NewName.equals("")){NewName=NAME0;};
            Scores[1]=Integer.parseInt(Cham[1][2]); Scores[2]=Integer.parseInt(Cham[2][2]); Scores[3]=Integer.parseInt(Cham[3][2]);
            
        
        };
        
        /**
         * Writes everything LoadChampions reads, booleans as "1" or "0"; commit writes
         * synchronously.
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
            
        	for(int i=1;i<=3;i++){Opti=""+Top[i]; ed.putString("Top"+i, Opti);}
        	
        	if(OWasRun){Opti="1";}else{Opti="0";} ed.putString("OWasRun", Opti);
        	if(OWasLike){Opti="1";}else{Opti="0";} ed.putString("OWasLike", Opti);
        	Opti=GAMES.DiDKey; ed.putString("DiDKey", Opti);
            
        ed.commit();
        };

        /**
         * Returns true and copies the saved nick and password into GAMES.AcUser when a non-empty
         * nick is saved; the first start-up then logs in with them.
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
         * Left edge of an element of base width LWidth: the base left stretched by KKG, plus half
         * the difference between the stretched and the proportionally scaled width, which centres
         * the KK-sized element in its stretched slot. Example: left 640, width 155, KKG 2 and KK
         * 1.5 give 1280 + 155 * 0.5 / 2 = 1318.
         */
        public int KKLeft (int LLeft, int LWidth) { return ( (int)(LLeft*KKG + LWidth*(KKG-KK)/2) ); } 
        /**
         * The same for tops, with KKV and the element's base height.
         */
        public int KKTops (int LTop, int LHeight) { return ( (int)(LTop*KKV + LHeight*(KKV-KK)/2) ); }
            
        /**
         * Base size to pixels with the proportional factor, rounded; PG and PV use the horizontal
         * and the vertical factor.
         */
        public int P(int x) { return Math.round(x*KK);};	
        public int PG(int x) { return Math.round(x*KKG);};
        public int PV(int y) { return Math.round(y*KKV);};
                
        /**
         * Looks up a string resource by name plus language index, as "L_Exit_" with 3 giving
         * "L_Exit_3"; a missing name throws Resources.NotFoundException.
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
        	// Pattern for every rectangle here: remember the base corners, place the new left and
        	// top with KKLeft and KKTops, and size the rectangle with KK from its base width and
        	// height. The fields are overwritten in place, so a second call would scale them
        	// again.
        	aCaption=KKLeft(x1,x2-x1);
        	bCaption=KKTops(y1,y2-y1);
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
       	
        	// Text rows keep only a top; the base height passed in centres the row as if it were a
        	// rectangle of that height.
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
        	// These icons are placed from the already scaled scroll frame, so they follow it
        	// wherever it lands; the two 70-unit icons are followed by four 50-unit ones.
        	bAbFirma = bSvitok1 + P(240);
        	cAbFirma = aAbFirma + P(70);
        	dAbFirma = bAbFirma + P(70);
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
        	// The Ok bar of the account pages: 40 high, 10 above the bottom edge and 10 in from
        	// both sides.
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
        	// Mirror of the back arrow: with an 800-wide view and KK 1 the back arrow spans 20 to
        	// 85 and the forward one 715 to 780.
        	bBtnNe = bBtnPr;
        	cBtnNe = Wi - aBtnPr;
        	dBtnNe = dBtnPr;
        	
        	// Аккаунт
        	
        	aAcDiDs1 = Wi / 2 - P(150); 
        	// The two DiDs buttons are 300 base units wide and centred; their tops are
        	// proportional only, not stretched.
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

		// straight
		public Bitmap MyWrite(Bitmap BMIn, String S, int Size, int MyColor,
				int x1, int x2, int y, byte Kak) {
			// Draws S on BMIn and returns it. Kak 1 to 3 treat y as the top of the text, putting
			// the baseline at y plus the text's bound height; Kak 4 to 6 use y as the baseline.
			// Kak 1 and 4 centre between x1 and x2, 2 and 5 start at x1, 3 and 6 end at x2, and
			// any other Kak draws nothing; for example Kak 4 with x1 0, x2 800 and a text 200 wide
			// starts at 300. It reuses the view's paint field.
			Canvas c = new Canvas(BMIn);
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			paint.setTextSize(Size);
			paint.setColor(MyColor);
			Rect bounds = new Rect(0, 0, 0, 0);
			paint.getTextBounds(S, 0, (S.length()), bounds);

			if (Kak == 1) {
				// ////////// *********CENTER*************/////
				c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y
						+ bounds.height(), paint);// center
			}

			if (Kak == 2) {
				// ************LEFT****************/////
				c.drawText(S, x1, y + bounds.height(), paint);// прямо
			}

			if (Kak == 3) {
				// /////////******* right********************/////
				c.drawText(S, x2 - bounds.width(), y + bounds.height(), paint);// прямо
			}

			if (Kak == 4) {
				// ///////// *********CENTER Verh************/////
				c.drawText(S, x1 + (x2 - x1 - bounds.width()) / 2, y, paint);// center
																				// Verh
			}

			if (Kak == 5) {
				// ************LEFT Verh****************/////
				c.drawText(S, x1, y, paint);// Verh left
			}

			if (Kak == 6) {
				// /////////******* right Verh********************/////
				c.drawText(S, x2 - bounds.width(), y, paint);// Verh right
			}

			return BMIn;
		}

		public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor,
				int x1, int x2, int y, byte Kak) {// darker copy shifted by 2 as a shadow

			// The shadow colour is a darker shade of the five named colours; any other colour gets
			// the dark red shadow. The shadow is drawn first, 2 pixels down and right without
			// scaling, so the main text covers it.
			Bitmap BMOut = BMIn;
			int Col = Color.argb(255, 128, 0, 0);
			if (MyColor == Color.RED) {
				Col = Color.argb(255, 128, 0, 0);
			}
			if (MyColor == Color.GREEN) {
				Col = Color.argb(255, 0, 128, 0);
			}
			if (MyColor == Color.YELLOW) {
				Col = Color.argb(255, 128, 128, 0);
			}
			if (MyColor == Color.CYAN) {
				Col = Color.argb(255, 0, 128, 128);
			}
			if (MyColor == Color.BLUE) {
				Col = Color.argb(255, 0, 64, 128);
			}
			BMOut = MyWrite(BMOut, S, Size, Col, x1 + 2, x2 + 2, y + 2, Kak);
			BMOut = MyWrite(BMOut, S, Size, MyColor, x1, x2, y, Kak);
			return BMOut;
		}

		public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1,
				String S1, String S2, String S3, String Col, int Flag,
				boolean Enabled) {
			// Button with a three-part skin: a left cap, a right cap and a stretched middle. x, y
			// are the top-left corner and W1, H1 the bottom-right corner, not a size. Col picks
			// the "red", "yellow", "green" or "violet" skin; any other name keeps red.
			int W = W1 - x;
			int H = H1 - y;
			Canvas c = new Canvas(BMIn);

			Bitmap BMLL = BMButtonRL;
			Bitmap BMRR = BMButtonRR;
			Bitmap BMTT = BMButtonRT;
			if (Col.equals("red")) {
				BMLL = BMButtonRL;
				BMRR = BMButtonRR;
				BMTT = BMButtonRT;
			}
			if (Col.equals("yellow")) {
				BMLL = BMButtonYL;
				BMRR = BMButtonYR;
				BMTT = BMButtonYT;
			}
			if (Col.equals("green")) {
				BMLL = BMButtonGL;
				BMRR = BMButtonGR;
				BMTT = BMButtonGT;
			}
			if (Col.equals("violet")) {
				BMLL = BMButtonVL;
				BMRR = BMButtonVR;
				BMTT = BMButtonVT;
			}

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			// Cap width is two thirds of the height, made even: H 40 gives 26, H 44 gives 29 and
			// then 30.
			int j = (int) (H / 1.5);

			if (j % 2 == 1) {
				j = j + 1;
			}

			c.drawBitmap(BMLL, null, new Rect(x, y, x + j, y + H), paint);

			c.drawBitmap(BMRR, null, new Rect(x + W - j, y, x + W, y + H),
					paint);

			c.drawBitmap(BMTT, null, new Rect(x + j, y, x + W - j, y + H), paint);

			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

			// F ends as 0.6 of the base text size and is used as the text height when centring
			// vertically: the baseline is y + (H - F) / 2 + F. With KK 1 and H 40, F is 12 and the
			// baseline y + 26.
			float F = (20 * KK);

			paint.setTextSize(F);
			F = 6 * F / 10;

			// Long labels shrink in steps, the later tests winning: 14 or more characters 18, 16
			// or more 16, down to 10 for 22 or more. W_L 8 and 9 shrink at 8 and 7 characters, and
			// the Like label is fixed at 20.
			if (S1.length() >= 14) {
				paint.setTextSize(P(18));
			}
			if (S1.length() >= 16) {
				paint.setTextSize(P(16));
			}
			if (S1.length() >= 18) {
				paint.setTextSize(P(14));
			}
			if (S1.length() >= 20) {
				paint.setTextSize(P(12));
			}
			if (S1.length() >= 22) {
				paint.setTextSize(P(10));
			}
			if (MainActivity.this.W_L == 8 && S1.length() >= 8) {
				paint.setTextSize(P(15));
			}
			if (MainActivity.this.W_L == 9 && S1.length() >= 7) {
				paint.setTextSize(P(15));
			}
			if (S1.equals(GetStr("L_Like_", MainActivity.this.W_L))) {
				paint.setTextSize(P(20));
			}

			// Disabled buttons get light grey text; the skin stays the same.
			if (Enabled) {
				paint.setColor(Color.WHITE);
			} else {
				paint.setColor(Color.LTGRAY);
			}

			Rect bounds = new Rect(0, 0, 0, 0);

			// Flag 0 centres S1; Flag 1 puts S1 at the left and S2 at the right, in white; Flag 2
			// adds S3 in a third column and recolours for "aqua" or "navy".
			if (Flag == 0) {
				paint.getTextBounds(S1, 0, (S1.length()), bounds);
				c.drawText(S1, (x + (W - bounds.width()) / 2), y
						+ (H - F) / 2.0F + F, paint);
			}

			if (Flag == 1) {
				paint.setColor(Color.WHITE);
				paint.getTextBounds(S2, 0, (S2.length()), bounds);
				c.drawText(S1, x + 40 * KK, y
						+ (H - F) / 2.0F + F, paint);
				c.drawText(S2, x + W - 40 * KK - bounds.width(),
						y + (H - F) / 2.0F + F, paint);
			}

			if (Flag == 2) {
				if (Col.equals("aqua")) {
					paint.setColor(Color.WHITE);
				}
				if (Col.equals("navy")) {
					paint.setColor(Color.CYAN);
				}
				paint.getTextBounds(S2, 0, (S2.length()), bounds);
				c.drawText(S1, x + 30 * KK, y
						+ (H - F) / 2.0F + F, paint);
				c.drawText(S2, x + W - 90 * KK - bounds.width(),
						y + (H - F) / 2.0F + F, paint);
				paint.getTextBounds(S3, 0, (S3.length()), bounds);
				c.drawText(S3, x + W - 30 * KK - bounds.width(),
						y + (H - F) / 2.0F + F, paint);
			}

			return BMIn;
		}

		/**
		 * World top-ten page. State 1 draws only the frame, a clock, the globe and the title; PAGE
		 * 7 then sets state 2 and redraws, so the clock is on screen before the server is read.
		 * State 2 draws the total count and ten rows from GAMES.WTPlace, WTNick and WTScore.
		 */
		public Bitmap DrawReadWT(Bitmap BMIn, byte State) {

			int p;
			String K;

			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();

			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			c.drawBitmap(BMBG, 0, 0, null);
			c.drawBitmap(BMPole3, aSvitok1, bSvitok1, null);

			if (State == 1) {
				c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15) , P(220),
						Wi / 2 + P(15), P(220) + P(30)), paint);
				
				c.drawBitmap(BMEarth, null, new Rect(cSvitok1 - (int)(150*KKG), bSvitok1 + (int)(100*KKV),cSvitok1
						- (int)(150*KKG)+ P(50), bSvitok1 + (int)(100*KKV) + P(50)), paint);

				BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(28),
						Color.BLUE, 0, Wi, bSvitok1 + PV(165),
						(byte) 4);
			}

			if (State == 2) {
				String NW = "";

				// ServerReadKols sets GAMES.WTGood; when it is false the count line shows
				// NOCONNECT0 instead.
				K = GAMES.ServerReadKols(2);

				if (GAMES.WTGood) {
					NW = getString(getResources().getIdentifier(
							"L_WTAll_" + MainActivity.this.W_L, "string",
							getPackageName()));
					BMIn = MyWrite(BMIn, NW + " " + K, P(16),
							Color.BLUE, 0, Wi, dSvitok1 - P(88), (byte) 1);
				}

				if (!GAMES.WTGood) {
					BMIn = MyWrite(BMIn, NOCONNECT0, P(16), Color.BLUE, 0, Wi,
							dSvitok1 - P(88), (byte) 1);
				}

				c.drawBitmap(BMEarth, null, new Rect(cSvitok1 - (int)(150*KKG), bSvitok1 + (int)(100*KKV),cSvitok1
						- (int)(150*KKG)+ P(50), bSvitok1 + (int)(100*KKV) + P(50)), paint);

				BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(28),
						Color.BLUE, 0, Wi, bSvitok1 + PV(165),
						(byte) 4);

				// The list read sets WTGood again, so the count line and the rows can differ about
				// the connection.
				GAMES.ServerReadTop10(2);

				if (GAMES.WTGood) {

					for (p = 1; p <= 10; p++) {
						if (!(GAMES.WTNick[p].equals("#"))) {
							// Entries whose nick is "#" are skipped. Rows sit 16 base units apart;
							// place and nick are left-aligned after the frame's left edge and the
							// score is right-aligned before its right edge.
							BMIn = MyWrite(BMIn, GAMES.WTPlace[p] + ".",
									P(16), Color.RED, aSvitok1 + P(160), 0,
									bSvitok1 + P(p * 16 + 173), (byte) 5);

							BMIn = MyWrite(BMIn, GAMES.WTNick[p] + " ",
									P(16), Color.RED, aSvitok1 + P(190), 0,
									bSvitok1 + P(p * 16 + 173), (byte) 5);

							BMIn = MyWrite(BMIn, GAMES.WTScore[p] + " ",
									P(16), Color.RED, 0, cSvitok1 - P(160),
									bSvitok1 + P(p * 16 + 173), (byte) 6);
						}
					}
				} else {
					BMIn = MyWrite(BMIn, NOCONNECT0, P(16), Color.RED, 0,  Wi, dSvitok1 - P(88),
							(byte) 1);
				}
			}
			return BMIn;
		}

		/**
		 * State 1 shows the waiting clock; State 2 fetches the stats and draws the labels on the
		 * left and the values right-aligned.
		 */
		public Bitmap DrawStat(Bitmap BMIn, byte State) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();

			
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			c.drawBitmap(BMBG, 0, 0, null);

			BMIn = MyWrite3D(BMIn, "WORLD STATS", P(40), Color.RED, 0,  Wi, P(55), (byte) 4);
			c.drawBitmap(BMStat, null, new Rect(P(110), P(20), P(110) + P(50),
					P(20) + P(50)), paint);

			if (State == 1) {
				c.drawBitmap(BMClock, null, new Rect(Wi / 2- P(15), P(200),
						Wi / 2 + P(15), P(200) + P(30)), paint);
			}

			if (State == 2) {
				// After ServerReadStat the values come from GAMES.Stat1 to Stat4 and Stat[1] to
				// Stat[3]; each value is right-aligned on the same PV row as its label.
				GAMES.ServerReadStat();

				if (GAMES.WTGood) {
					String KN;
					KN = GetStr("L_Stat1_", MainActivity.this.W_L);
					BMIn = MyWrite(BMIn, KN, P(20), Color.YELLOW, P(80), Wi,	PV(125), (byte) 5);
					KN = GetStr("L_Stat2_", MainActivity.this.W_L);
					BMIn = MyWrite(BMIn, KN, P(20), Color.YELLOW, P(80), Wi,	PV(155), (byte) 5);
					KN = GetStr("L_Stat3_", MainActivity.this.W_L);
					BMIn = MyWrite(BMIn, KN, P(20), Color.GREEN, P(80), Wi,	PV(185), (byte) 5);
					KN = GetStr("L_Stat4_", MainActivity.this.W_L);
					BMIn = MyWrite(BMIn, KN, P(20), Color.GREEN, P(80), Wi,	PV(215), (byte) 5);
					KN = GetStr("L_Stat5_", MainActivity.this.W_L);
					BMIn = MyWrite(BMIn, KN + " Normal", P(20), Color.CYAN,	P(80), Wi, PV(245), (byte) 5);
					BMIn = MyWrite(BMIn, KN + " Extra", P(20), Color.CYAN,	P(80), Wi, PV(275), (byte) 5);
					BMIn = MyWrite(BMIn, KN + " Super", P(20), Color.CYAN,	P(80), Wi, PV(305), (byte) 5);

					BMIn = MyWrite(BMIn, GAMES.Stat1 + "", P(20), Color.YELLOW, 0, 0 + Wi - P(80), PV(125), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat2 + "", P(20), Color.YELLOW, 0, 0 + Wi - P(80), PV(155), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat3 + "", P(20), Color.GREEN, 0, 0 + Wi - P(80), PV(185), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat4, P(20), Color.GREEN, 0, 0 + Wi - P(80), PV(215), (byte) 6);

					BMIn = MyWrite(BMIn, GAMES.Stat[1] + "", P(20), Color.CYAN, 0, 0 + Wi - P(80), PV(245), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat[2] + "", P(20), Color.CYAN, 0, 0 + Wi - P(80), PV(275), (byte) 6);
					BMIn = MyWrite(BMIn, GAMES.Stat[3] + "", P(20), Color.CYAN, 0, 0 + Wi - P(80), PV(305), (byte) 6);

					// The Like button is drawn enabled until a Like has been sent.
					BMIn = DrawButton(BMIn, aBtnLike, bBtnLike, cBtnLike,
							dBtnLike, GetStr("L_Like_", MainActivity.this.W_L), "", "","red", 0, !OWasLike);
				} else {
					BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0,
							Wi, PV(170), (byte) 1);
				}

			}

			return BMIn;
		}

		/**
		 * Error screen for a view that is too small. Positions and sizes are raw pixels, not
		 * scaled; the Ok button is 190 by 29 at y 120, centred, and the touch handler tests the
		 * same rectangle.
		 */
		public Bitmap DrawError(Bitmap BMIn) {
			xBtnEr = (Wi - 190) / 2;
			yBtnEr = 120;
			Canvas c = new Canvas(BMIn);

			Paint paint = new Paint();

			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			c.drawBitmap(BMBG, 0, 0, null);

			BMIn = MyWrite(
					BMIn,
					getString(getResources().getIdentifier(
							"error1", "string", getPackageName())), 14, Color.YELLOW, 0,  Wi, 30, (byte) 1);

			BMIn = MyWrite(
					BMIn,
					getString(getResources().getIdentifier(
							"error2", "string", getPackageName())), 14, Color.YELLOW, 0,  Wi, 55, (byte) 1);

			BMIn = MyWrite(
					BMIn,
					getString(getResources().getIdentifier(
							"error3", "string", getPackageName())), 14, Color.YELLOW, 0,  Wi, 80, (byte) 1);

			BMIn = DrawButton(BMIn, xBtnEr, yBtnEr, xBtnEr + 190, yBtnEr + 29,"Ok", "", "", "red", 0, true);

			return BMIn;
		}
		/**
		 * Fills AA for the current Level with N tiles: a random permutation of 1..N is mapped to
		 * tile codes in runs of four, so each code occurs four times and the remainder are "o0".
		 * The codes go to the lower layers in a fixed index order and the leftover ones to a fixed
		 * shape on the next layer; layer 4 stays empty in every level. DrawPage clears the board
		 * before calling it.
		 */
		void buildLevel()  {
			int i, j, k;
			byte N;
			byte dup, eq2, eq3, eq4, eq5, eq6, eq7;

			// e holds the candidates at N+1..2N, with e[1..N] zero, and f the accepted values; the
			// sizes allow N up to 80.
			int[] e = new int[161];
			int[] f = new int[161];
			String[] m = new String[81];
			// N starts at 80 only for the zeroing loop; each level sets its own N.
			N = 80;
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
					// Math.random is below 1, so the candidate is 1 to N. Comparing with the N
					// entries before i covers every value accepted so far, because those start at
					// N+1, while the zeros below never match; the expected number of draws is
					// about N times the N-th harmonic number, roughly 400 for N 80.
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
					// The last check reaches offset N itself; every offset from 1 to N is needed,
					// so a level with a different N needs its own list of checks.
					eq2 = (byte) ((e[i] == e[i - N]) ? 1 : 0);
					dup = (byte) ((dup == 1 || eq2 == 1) ? 1 : 0);

					if (dup == 1)
						continue;
					f[i] = e[i];
					i++;
				}
				;
				// The accepted values move to e[1..N].
				for (i = 1; i <= N; i++) {
					e[i] = f[i + N];
				}
				;
				// Values 1 to 24 give six codes of four tiles each and values 25 to 32 give eight
				// "o0" tiles, so every code occurs an even number of times.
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
				// With iMax 4 this fills layer 1 only: cell j, k takes m[j + (k - 1) * 5], so
				// m[1..30] cover the 5 by 6 grid column by column.
				for (i = 1; i <= (iMax-3); i++) {
					for (j = 1; j <= jMax; j++) {
						for (k = 1; k <= kMax; k++) {
							AA[i][j][k] = m[i + (j-1)*(iMax-3) + ((k-1)*(iMax-3)*jMax)];
						}
					}
				}
				
				// The remaining two tiles sit in the middle of layer 2.
				AA[2][3][3]=m[31]; AA[2][3][4]=m[32];
			}
			;

			// //////////////Level 2//////////////
			if (Level == 2) {
				// Level 2: 44 tiles, nine codes of four plus eight "o0"; 30 on layer 1 and 14 on
				// layer 2.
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

					// Values 37 to 44 are the eight "o0" tiles of this level.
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
				for (i = 1; i <= (iMax-3); i++) {
					for (j = 1; j <= jMax; j++) {
						for (k = 1; k <= kMax; k++) {
							AA[i][j][k] = m[i + (j-1)*(iMax-3) + ((k-1)*(iMax-3)*jMax)];
						}
					}
				}
				
				// m[31..44] form the layer-2 shape: two, four, two, four and two tiles in rows 1
				// to 5.
				AA[2][1][3]=m[31]; AA[2][1][4]=m[32]; AA[2][2][2]=m[33];
				AA[2][2][3]=m[34]; AA[2][2][4]=m[35]; AA[2][2][5]=m[36];
				AA[2][3][3]=m[37]; AA[2][3][4]=m[38]; AA[2][4][2]=m[39];
				AA[2][4][3]=m[40]; AA[2][4][4]=m[41]; AA[2][4][5]=m[42];
				AA[2][5][3]=m[43]; AA[2][5][4]=m[44];
			}
			;

			// /////////Level 3///////////////////////
			if (Level == 3) {
				// Level 3: 56 tiles, twelve codes of four plus eight "o0"; 30 on layer 1 and 26 on
				// layer 2.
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
				for (i = 1; i <= (iMax-3); i++) {
					for (j = 1; j <= jMax; j++) {
						for (k = 1; k <= kMax; k++) {
							AA[i][j][k] = m[i + (j-1)*(iMax-3) + ((k-1)*(iMax-3)*jMax)];
						}
					}
				}
				// Layer 2 takes full rows 1, 3 and 5 and columns 1, 3, 4 and 6 of rows 2 and 4.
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
				// Level 4: 68 tiles, twelve codes of four, with the s, r, k and x groups 1 to 3,
				// plus twenty "o0".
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
				// With iMax - 2 = 2 layers the index is i + (j - 1) * 2 + (k - 1) * 10, so layers
				// 1 and 2 alternate: m[1] goes to layer 1 and m[2] to layer 2 of the same cell,
				// filling 60 cells.
				for (i = 1; i <= (iMax-2); i++) {
					for (j = 1; j <= jMax; j++) {
						for (k = 1; k <= kMax; k++) {
							AA[i][j][k] = m[i + (j-1)*(iMax-2) + ((k-1)*(iMax-2)*jMax)];
						}
					}
				}
				// The last eight tiles sit on layer 3 in rows 2 and 4, columns 2 to 5.
				AA[3][2][2]=m[61]; AA[3][2][3]=m[62]; AA[3][2][4]=m[63]; AA[3][2][5]=m[64]; 
				AA[3][4][2]=m[65]; AA[3][4][3]=m[66]; AA[3][4][4]=m[67]; AA[3][4][5]=m[68];
			}
			;

			// //////Level 5////////////////
			if (Level == 5) {
				// Level 5: 80 tiles, sixteen codes of four plus sixteen "o0"; layers 1 and 2 take
				// 60, layer 3 takes 20.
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
				for (i = 1; i <= (iMax-2); i++) {
					for (j = 1; j <= jMax; j++) {
						for (k = 1; k <= kMax; k++) {
							AA[i][j][k] = m[i + (j-1)*(iMax-2) + ((k-1)*(iMax-2)*jMax)];
						}
					}
				}
				// Layer 3 takes rows 1 and 5 in full, the two edge columns of rows 2 to 4, and the
				// middle two cells of row 3.
				AA[3][1][1]=m[61]; AA[3][1][2]=m[62]; AA[3][1][3]=m[63]; AA[3][1][4]=m[64]; 
				AA[3][1][5]=m[65]; AA[3][1][6]=m[66]; AA[3][2][1]=m[67]; AA[3][2][6]=m[68]; 
				AA[3][3][1]=m[69]; AA[3][3][3]=m[70]; AA[3][3][4]=m[71]; AA[3][3][6]=m[72]; 
				AA[3][4][1]=m[73]; AA[3][4][6]=m[74]; AA[3][5][1]=m[75]; AA[3][5][2]=m[76]; 
				AA[3][5][3]=m[77]; AA[3][5][4]=m[78]; AA[3][5][5]=m[79]; AA[3][5][6]=m[80];
			}
			;
			
		} ;

		// A tile can be taken when it lies on the last row, or the cell behind it is empty,
		// and at least one of its side neighbours is empty (or it stands at an edge).
		public boolean Can(byte a,byte b,byte c)
		{boolean Result;
		// Rules by case: the top layer needs only a free side, and columns 1 and 6 count as free;
		// any lower layer also needs the cell directly above, same row and column, to be empty.
		// Example: layer 1, row 1, column 3 is free when layer 2 there is empty and column 2 or 4
		// of layer 1 is empty. The caller checks that the cell itself holds a tile.
		Result=false;
		if((c==1) & (a==iMax)){Result=true;}
		if((a==iMax)&(c==kMax)){Result=true;}
		// The && keeps the neighbour reads behind the column test, so c - 1 and c + 1 stay within
		// 1..kMax; with & instead, column 6 would read index 7 and throw.
		if((a==iMax)&(c>=2)&(c<=kMax-1)&&(AA[a][b][c-1].equals("")|AA[a][b][c+1].equals(""))){Result=true;}
		// Here && keeps AA[a + 1] from being read on the top layer, where a + 1 lies past the
		// array.
		if((c==1)&(a<iMax)&&AA[a+1][b][c].equals("")){Result=true;}
		if((a<iMax)&(c==kMax)&&AA[a+1][b][c].equals("")){Result=true;}
		if((c>=2)&(a<iMax)&(c<=kMax-1)&&AA[a+1][b][c].equals("")&(AA[a][b][c-1].equals("")|AA[a][b][c+1].equals(""))){Result=true;}
		return Result;}
		
		/**
		 * Draws the level picture, then every tile from layer 1 up, so upper layers cover lower
		 * ones; the marked cell (MetI, MetJ, MetK) uses its BMV image. Then it writes the four
		 * labels: variant, level, score and the number of available pairs.
		 */
		public Bitmap DrawPole(Bitmap BMIn)
		{Bitmap Result;Canvas CVMy;int i,j,k;
		boolean PM,PO;
	    CVMy = new Canvas(BMIn);
		CVMy.drawBitmap(BMPict, InKvX1[1][1][1]+P(K3), InKvY1[1][1][1]+P(K3), null);	    
		for (i=1;i<=iMax;i++)
			for (j=1;j<=jMax;j++)
				for (k=1;k<=kMax;k++) 
				{PM=i==MetI; PO=j==MetJ & PM & k==MetK;
					// At most one of these tests matches a cell, since a cell holds one code;
					// empty cells draw nothing.
					if (!(PO) & AA[i][j][k].equals("o0")){CVMy.drawBitmap(BMKObl0, InKvX1[i][j][k], InKvY1[i][j][k], null);}
					if (AA[i][j][k].equals("o0") & PO){CVMy.drawBitmap(BMVObl0, InKvX1[i][j][k], InKvY1[i][j][k], null);}
					if (!(PO) & AA[i][j][k].equals("s1")){CVMy.drawBitmap(BMKSun1, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("s1") & PO){CVMy.drawBitmap(BMVSun1, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("s2")){CVMy.drawBitmap(BMKSun2, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("s2") & PO){CVMy.drawBitmap(BMVSun2, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("s3")){CVMy.drawBitmap(BMKSun3, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("s3") & PO){CVMy.drawBitmap(BMVSun3, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("s4")){CVMy.drawBitmap(BMKSun4, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("s4") & PO){CVMy.drawBitmap(BMVSun4, InKvX1[i][j][k], InKvY1[i][j][k], null);}
					if (!(PO) & AA[i][j][k].equals("r1")){CVMy.drawBitmap(BMKRom1, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("r1") & PO){CVMy.drawBitmap(BMVRom1, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("r2")){CVMy.drawBitmap(BMKRom2, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("r2") & PO){CVMy.drawBitmap(BMVRom2, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("r3")){CVMy.drawBitmap(BMKRom3, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("r3") & PO){CVMy.drawBitmap(BMVRom3, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("r4")){CVMy.drawBitmap(BMKRom4, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("r4") & PO){CVMy.drawBitmap(BMVRom4, InKvX1[i][j][k], InKvY1[i][j][k], null);}
					if (!(PO) & AA[i][j][k].equals("k1")){CVMy.drawBitmap(BMKKap1, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("k1") & PO){CVMy.drawBitmap(BMVKap1, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("k2")){CVMy.drawBitmap(BMKKap2, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("k2") & PO){CVMy.drawBitmap(BMVKap2, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("k3")){CVMy.drawBitmap(BMKKap3, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("k3") & PO){CVMy.drawBitmap(BMVKap3, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("k4")){CVMy.drawBitmap(BMKKap4, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("k4") & PO){CVMy.drawBitmap(BMVKap4, InKvX1[i][j][k], InKvY1[i][j][k], null);}
					if (!(PO) & AA[i][j][k].equals("x1")){CVMy.drawBitmap(BMKRak1, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("x1") & PO){CVMy.drawBitmap(BMVRak1, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("x2")){CVMy.drawBitmap(BMKRak2, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("x2") & PO){CVMy.drawBitmap(BMVRak2, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("x3")){CVMy.drawBitmap(BMKRak3, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("x3") & PO){CVMy.drawBitmap(BMVRak3, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("x4")){CVMy.drawBitmap(BMKRak4, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("x4") & PO){CVMy.drawBitmap(BMVRak4, InKvX1[i][j][k], InKvY1[i][j][k], null);}
				}
		Result=MyWrite(BMIn,GetStr("L_Mode_",W_L),P(18),Color.BLUE,aMode,cMode,bMode+P(42),(byte)4);
		if (ModeX==1){Result=MyWrite3D(Result,GetStr("L_Mode1_",W_L),P(18),Color.RED,aMode,cMode,bMode+P(62),(byte)4);}
		if (ModeX==2){Result=MyWrite3D(Result,GetStr("L_Mode2_",W_L),P(18),Color.RED,aMode,cMode,bMode+P(62),(byte)4);}
		if (ModeX==3){Result=MyWrite3D(Result,GetStr("L_Mode3_",W_L),P(18),Color.RED,aMode,cMode,bMode+P(62),(byte)4);}
		Result=MyWrite(Result,GetStr("L_Level_",W_L),P(18),Color.BLUE,aLevel,cLevel,bLevel+P(42),(byte)4);
		Result=MyWrite3D(Result,Integer.toString(Level),P(18),Color.RED,aLevel,cLevel,bLevel+P(62),(byte)4);
		Result=MyWrite(Result,GetStr("L_Score_",W_L),P(18),Color.BLUE,aScore,cScore,bScore+P(42),(byte)4);
		// The Score label shows Lines and the Moves label shows Moves, the available-pair count
		// from Proverka1.
		Result=MyWrite3D(Result,Integer.toString(Lines),P(18),Color.RED,aScore,cScore,bScore+P(62),(byte)4);
		Result=MyWrite(Result,GetStr("L_Moves_",W_L),P(18),Color.BLUE,aMoves,cMoves,bMoves+P(42),(byte)4);
		Result=MyWrite3D(Result,Integer.toString(Moves),P(18),Color.RED,aMoves,cMoves,bMoves+P(62),(byte)4);
		return Result;
		}
		
		// Counts the pairs of equal tiles that can both be taken
		public int Proverka1()
		{byte a1,b1,c1,a2,b2,c2;boolean otherEquals,resultEquals;int Result;
		// Each ordered pair of distinct free cells with the same non-empty code is counted, so
		// each pair is seen twice and the total is halved: two free "s1" tiles give 2 / 2 = 1,
		// three give 6 / 2 = 3. The six loops visit 120 by 120 = 14400 pairs, and since & does not
		// short-circuit, Can runs twice for each.
		Result=0;
		for (a1=1;a1<=iMax;a1++)
			for (b1=1;b1<=jMax;b1++)
				for (c1=1;c1<=kMax;c1++)
					for (a2=1;a2<=iMax;a2++)
						for (b2=1;b2<=jMax;b2++)
							for (c2=1;c2<=kMax;c2++)
							{
								otherEquals=((c1 != c2) | (a1 != a2) | (b1 != b2)) & AA[a1][b1][c1].equals(AA[a2][b2][c2])& Can(a1,b1,c1);
								resultEquals=Can(a2,b2,c2) & otherEquals;
								if (!AA[a1][b1][c1].equals("") & resultEquals)
								{
									Result++;
								}
							}
		return Result/2;
		}
				
		// True when the field holds no tiles
		public boolean Proverka2()
		{int i,j,k;boolean Result;Result=true;
		// Checks every cell without stopping early.
		for (i=1;i<=iMax;i++)
			for (j=1;j<=jMax;j++)
				for (k=1;k<=kMax;k++)
					if (!AA[i][j][k].equals("")){Result=false;}
		return Result;}
	
  /**
   * Draws page PAGE, normally the current Mode, into BMIn1 and returns it; a page without a branch
   * comes back unchanged. Several pages also move the end-of-game state (KONEZ, Konez, Win) or
   * call invalidate to keep redrawing, so a redraw here can change what the next one shows.
   */
  public Bitmap DrawPage(Bitmap BMIn1,byte PAGE){Bitmap BM;
       
       Paint paint=new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		
	    Canvas c = new Canvas(BMIn1);
	    
	    // Page 1 is a plain background that keeps redrawing; the 10-millisecond sleep blocks the
	    // thread that draws the view.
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
		    	// Ties go upward: a result equal to a listed score takes that place. With scores
		    	// 900, 700 and 500, a result of 700 takes place 2, the old second moves to third
		    	// and the old third drops out; 400 takes no place.
		    	NewMesto=0;
			     if (Lines>=Scores[1] & (NewMesto==0)) { NewMesto = 1; }
			     if (Lines>=Scores[2] & Lines<Scores[1] & (NewMesto==0)) { NewMesto = 2; }
			     if (Lines>=Scores[3] & Lines<Scores[2] & (NewMesto==0)) { NewMesto = 3; }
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
			   // The list is saved at once. A score of 10000 or more sets KONEZ 4, so the next tap
			   // leads to the world result page; otherwise the flow ends here with KONEZ 0.
			   SaveChampions();  
			   if(Lines>=10000){KONEZ=4;}else{KONEZ=0;};
	    	};
	    	
	    	c.drawBitmap(BMBG,0,0,null);
	    	c.drawBitmap(BMPole3,aSvitok1,bSvitok1,null);
		    BMIn1=MyWrite3D(BMIn1,GetStr("L_Top3_",W_L),
		    				P(40),Color.BLUE,0,Wi,KKTops(190,40),(byte)4);
		    
	    	// Names at the left and scores at the right, rows 40 base units apart.
	    	for (byte i=1;i<=3;i++){
	    		BMIn1=MyWrite3D(BMIn1,Cham[i][1],P(30),Color.RED,P(120)+aSvitok1,0,KKTops(195+40*i,30),(byte)5);
			    BMIn1=MyWrite3D(BMIn1,Cham[i][2],P(30),Color.RED,0,cSvitok1-P(120),KKTops(195+40*i,30),(byte)6);
	    	};
	    	
	    };
	    
		// Game page: BMBGAll holds the static parts, and the board, labels and explosions are
		// drawn over it on each frame.
		if (PAGE==3){
			c.drawBitmap(BMBGAll,0,0,null);
			   
			   // first frame of a new level: reset the state and load the level picture
			   if (Nachalo1){
						   Nachalo1=false;
		    
				    Move=false;WasTaDa=false;
					
					// Only level 1 sets the score to 5000 and resets the move count and Win; later
					// levels keep the score earned so far.
					if (Level==1){Moves = 0; Lines = 5000; Win = false;};
					
					MetI=0;MetJ=0;MetK=0;
					// Every cell, index 0 included, gets "", replacing the nulls AA starts with,
					// before buildLevel fills the tile cells.
					for (byte aI=0;aI<=iMax;aI++){
						for (byte aJ=0;aJ<=jMax;aJ++){
							for (byte aK=0;aK<=kMax;aK++){
							  AA[aI][aJ][aK] = "";
						}};
					};
								
					buildLevel();
				    
				    TimerGo=false;
					Konez=0;
					KONEZ=0;
				    
				    // All explosion slots are stopped and NBax restarts at slot 1.
				    NBax=1;
				    for (byte g=1;g<=MaxBax;g++){
				    	xBax[g] = 0;
					    yBax[g] = 0;
					    nBax[g] = 1;
					    iBax[g] = false;
				    }
					    
					BM = null;
			    	
					// Picture by variant and level; a ModeX outside 1..3 or a Level outside 1..5
					// leaves BM null and the draw below fails.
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

			   c.drawBitmap(BM,null,new Rect(0,0,P(K1)*6,P(K1)*5),paint);
			    
			   // The decoded picture has been copied into BMPict, so it is recycled at once.
			   BM.recycle();
					// Moves is the available-pair count shown on the board.
					Moves=Proverka1();
					// A deal with no pair to take is lost at once, as after a removal.
					if (((Moves==0) &  (!Proverka2()))) { Zv_Sound(S_HaHa); Konez=1; invalidate(); }
				    
				    // Returns here, so the first frame of a level skips the timer and explosion
				    // code below.
				    BMIn1=DrawPole(BMIn1);
				    return BMIn1;
		    };
		    
		    // Konez 2, all five levels cleared, plays the end jingle once, guarded by WasTaDa.
		    if (Konez==2 & KONEZ==0 & !WasTaDa){
		    	WasTaDa=true;
		    	if (O_SoundW) mediaPlayer.start();
		    };
			   
		    // Game over, won or lost: the board is drawn frozen and, once per game because of Win,
		    // the statistics are reset and one counter for the variant played is sent.
		    if (Konez>=1){
		    	BMIn1=DrawPole(BMIn1);
		    	
				if (!Win) {
		           GAMES.NullStat();
		        
					if(ModeX==1){GAMES.Stat[1] = 1;  };
					if(ModeX==2){GAMES.Stat[2] =  1;  };
					if(ModeX==3){GAMES.Stat[3] = 1;  };
					GAMES.ServerWriteStat3(GAMES.Stat);
		            GAMES.WTAccount = false;
		            // WTAccount records whether END_AC saved the result of a recorded game; PAGE 6
		            // grants a bonus only when it did.
		            if(GAMES.AcGameOn) {if (END_AC(Lines)){GAMES.WTAccount = true;};};

		             KONEZ = 1;
		             Win = true;
		            
		            // Outside demo the name form opens on the main layout and Mode becomes 5; in
		            // demo the frozen board stays and the top-three entry never happens.
		            if (!GAMES.Demo) 
		            {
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
				// Checked once per frame: a tick needs at least 1000 ms since curTime1, and
				// curTime1 moves to the tick time rather than by exactly one second. curTime1 is
				// not reset when the timer starts, so the first frame after a removal ticks at
				// once whenever a second has passed since the last tick.
				if ((curTime2-curTime1)>=1000){
					Lines--;
					Zv_Sound(S_Timer);
					curTime1 = curTime2;
				}	
		    }
		    
		    	// The board is drawn after the timer, so the score shown already includes this
		    	// frame's tick.
		    	BMIn1=DrawPole(BMIn1);
		    
		    byte n11; 
		    
		    // explosion animations, 26 frames each
		    for (n11=1;n11<=MaxBax;n11++){
		    	// Each active slot draws one frame per redraw, decoded from its resource on the
		    	// spot, 104 by 128 base units.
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
		        
		    	c.drawBitmap(BMBax,null,new Rect(xBax[n11],yBax[n11],xBax[n11]+P(104),yBax[n11]+P(128)),paint);

		    	nBax[n11]=nBax[n11]+1;
		    	// After frame 26 the slot is freed.
		    	if (nBax[n11]>=27) {nBax[n11]=1; iBax[n11]=false;};
		    }	 
		    }
			 
		    boolean BaxOn=false;
		    for (byte g=1;g<=MaxBax;g++)
				if (iBax[g]){BaxOn=true;};
			
		   // Redraws continue only while the timer runs or an explosion plays; otherwise the page
		   // waits for a touch.
		   if(TimerGo | BaxOn)invalidate();
		};
		
		// About page: N_Link decides which link text is drawn here and which URL the tap opens; a
		// demo adds " Demo" to the version text.
		if (PAGE==4){
			String LinkA = L_Link12;
						
			if(N_Link==2){LinkA = L_Link22;};
			
			String VG = Version_G;
				
		   if (GAMES.Demo) VG+=" Demo";
			
	    	c.drawBitmap(BMBG,0,0,null);
	    	c.drawBitmap(BMPole3,aSvitok1,bSvitok1,null);
		    c.drawBitmap(BMCaption,null,new Rect(aAbCap,bAbCap,cAbCap,dAbCap),paint);
		    
		   BMIn1=MyWrite3D(BMIn1,VG,
							P(28),Color.RED,0,Wi,bAbVer,(byte)1);
		   BMIn1=MyWrite3D(BMIn1,L_Date[W_L],
					P(28),Color.BLUE,0,Wi,bAbDate,(byte)1);
		   BMIn1=MyWrite3D(BMIn1,L_Me[W_L],
					P(28),Color.RED,0,Wi,bAbMe,(byte)1);
		   // The link text is drawn by GAMES.MyWriteUL instead of MyWrite.
		   GAMES.MyWriteUL(BMIn1,LinkA,P(16),Color.BLUE,0,Wi,bAbLink1,(byte)1);
		   
		   c.drawBitmap(BMFirma,null,new Rect(aAbFirma,bAbFirma,cAbFirma,dAbFirma),paint);
		   c.drawBitmap(BMIcon,null,new Rect(aAbIcon,bAbIcon,cAbIcon,dAbIcon),paint);
		   
		   c.drawBitmap(BMThank,null,new Rect(aThank,bThank,cThank,dThank),paint);
		   c.drawBitmap(BMHelp,null,new Rect(aHelp,bHelp,cHelp,dHelp),paint);
		   c.drawBitmap(BMStat,null,new Rect(aStat,bStat,cStat,dStat),paint);
		   c.drawBitmap(BMKeyL,null,new Rect(aKeyL,bKeyL,cKeyL,dKeyL),paint);
		   
		   // ShowAcc draws on BMDraw, which is BMIn1 whenever onDraw calls this page.
		   BMIn1 = ShowAcc(BMDraw,GAMES.AcOpen);
		   
	  };	  
	  
		// Result page after a score of 10000 or more: name and score first, then the world place
		// once the server has answered.
		if (PAGE==6){
	    	c.drawBitmap(BMBG,0,0,null);
	    	c.drawBitmap(BMPole3,aSvitok1,bSvitok1,null);
	    	c.drawBitmap(BMEarth,null,
				 new Rect(cSvitok1-(int)(150*KKG),bSvitok1+(int)(100*KKV),cSvitok1-(int)(150*KKG)+P(50),bSvitok1+(int)(100*KKV)+P(50)),paint);
	    	
		    BMIn1=MyWrite(BMIn1,GetStr("L_Player_",W_L),
					P(30),Color.BLUE,aSvitok1,cSvitok1,bSvitok1+P(170),(byte)4);
		    BMIn1=MyWrite(BMIn1,NewName,
					P(30),Color.RED,aSvitok1,cSvitok1,bSvitok1+P(200),(byte)4);
		   
		    BMIn1=MyWrite(BMIn1,GetStr("L_Score_",W_L),
					P(30),Color.BLUE,aSvitok1,cSvitok1,bSvitok1+P(240),(byte)4);
		    BMIn1=MyWrite(BMIn1,Lines+"",
					P(30),Color.RED,aSvitok1,cSvitok1,bSvitok1+P(270),(byte)4);
		    
		    // show the clock first and send the result on the next redraw
		    if (KONEZ==4) {
		    	c.drawBitmap(BMClock,null,new Rect(Wi/2-P(15),bSvitok1+P(310),Wi/2+P(15),bSvitok1+P(310)+P(30)),paint);
		    	KONEZ=5;
			    	    	
		    	invalidate();
		    	return BMIn1;
		    };
		    
		    // The result and its bonus go once, on the first redraw after the clock; with KONEZ 6
		    // later redraws only show the place.
		    if (KONEZ==5) { KONEZ=6;
		    GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName,COUNTRY0,CITY0,"M",Lines,"#","#");	
			// WTPlaceX keeps the place text for later redraws; NOCONNECT0 replaces it when the
			// send fails. The else branch clears WTGood, so redraws after KONEZ 6 neither parse
			// the place nor grant a bonus.
			if (!GAMES.WTGood) GAMES.WTPlaceX = NOCONNECT0; } else GAMES.WTGood = false;
		    
		    BMIn1=MyWrite(BMIn1,GetStr("L_Place_",W_L),
					P(30),Color.BLUE,aSvitok1,cSvitok1,bSvitok1+P(310),(byte)4);
		    BMIn1=MyWrite(BMIn1,GAMES.WTPlaceX,
					P(30),Color.RED,aSvitok1,cSvitok1,bSvitok1+P(340),(byte)4);
		    
		    
		    int KKX = 0; 
		    // The place text is parsed only after a successful send; a non-numeric answer would
		    // throw NumberFormatException.
		    if (GAMES.WTGood) KKX = Integer.parseInt(GAMES.WTPlaceX);
		    
			if (KKX<=10 & GAMES.WTAccount & !(GAMES.Demo) & KKX>=1) {
		    	int GameOverDiDs = 0;
			
				if (KKX==1) GameOverDiDs = XXX0.Bonus1 ;
			
				if (KKX<=10 & KKX>=2) GameOverDiDs = XXX0.Bonus2;
			
				GAMES.UsersSaveDiDs(GameOverDiDs);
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
		    GAMES.WTGood = false;
		    
	  };
	  
		if (PAGE==7){
			
	    	 BMIn1 = DrawReadWT(BMDraw, GAMES.WTState);
	    	 
	    	 if(GAMES.WTState==1){ GAMES.WTState=2; invalidate();};
			
	    };
	   
		if (PAGE==8){
	    	c.drawBitmap(BMBG,0,0,null);
	    	c.drawBitmap(BMPole3,aSvitok1,bSvitok1,null);
		    
		    c.drawBitmap(BMFlag,null,new Rect(aFlag,bFlag,cFlag,dFlag),paint);
		    
		    if(O_SoundW) c.drawBitmap(BMSoundY,null,new Rect(aSound,bSound,cSound,dSound),paint);
		    if(!O_SoundW) c.drawBitmap(BMSoundN,null,new Rect(aSound,bSound,cSound,dSound),paint);
			
	  };
	  
		return BMIn1;
	  }

		/**
		 * Начало игры в аккаунте: увеличиваем счётчик партий и понижаем рейтинг,
		 * чтобы потом можно было записать результаты.
		 */
		public boolean BEGIN_AC(){
			boolean Bo=false;
			if(GAMES.AcOpen==3){
				//Читаем данные игры пользователя
				XXX0.UsersReadGameXXX(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
				boolean InfoGGood1=XXX0.WTGood;
				if(InfoGGood1){
					int SaveK=XXX0.AcGame.Kon;
					double SaveR=XXX0.AcGame.Rating;
					
					XXX0.AcGame.Kon=XXX0.AcGame.Kon+1;
					XXX0.AcGame.Rating=GAMES.AcRatingDown(XXX0.AcGame.Rating,XXX0.AcGame.Kon,1.0,0.0,1.0);
					XXX0.UsersSaveGameXXX(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,XXX0.AcGame);

					Bo=XXX0.WTGood;
					
					if(!Bo){
						XXX0.AcGame.Kon=SaveK;
						XXX0.AcGame.Rating=SaveR;
						}
					}
				
				GAMES.AcGameOn=Bo;
				
				//Показываем всплывающие сообщения
				if(Bo){
					Context context=getApplicationContext();
					CharSequence text=GetStr("L_AcMes3_",W_L);
					
					int duration=Toast.LENGTH_LONG;
					Toast toast=Toast.makeText(context,text,duration);
					toast.show();
					}
				if(!Bo){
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
			if(GAMES.AcGameOn){
				//Читаем и пишем данные игры пользователя
				XXX0.UsersReadGameXXX(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
				boolean InfoGGood1=XXX0.WTGood;
				if(InfoGGood1){
					int SaveB=XXX0.AcGame.Best;
					double SaveR=XXX0.AcGame.Rating;
					
					XXX0.AcGame.Rating=GAMES.AcRatingUp(XXX0.AcGame.Rating,XXX0.AcGame.Kon,Ress,0.0,1.0);
					if(Ress>XXX0.AcGame.Best)XXX0.AcGame.Best=Ress;
					XXX0.UsersSaveGameXXX(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,XXX0.AcGame);

					Bo=XXX0.WTGood;

					if(!Bo){
						XXX0.AcGame.Best=SaveB;
						XXX0.AcGame.Rating=SaveR;
						}
					}
				
				if(!Bo){
					Context context=getApplicationContext();
					CharSequence text=GetStr("L_AcMes1_",W_L);
					int duration=Toast.LENGTH_LONG;
					Toast toast=Toast.makeText(context,text,duration);
					toast.show();
					}
				GAMES.AcGameOn=false;
				}
			return Bo;
			}
		
		public Bitmap DrawAccount(Bitmap BMIn, int N){
			int i;

			Canvas c=new Canvas(BMIn);
			
			Paint paint=new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			//Границы столбцов таблицы
			int W[]=new int[10];

			Bitmap ArC2;
			
			Bitmap BG0=BitmapFactory.decodeResource(getResources(),R.drawable.bga);
			c.drawBitmap(BG0,null,new Rect(0,0,Wi,Hi),paint);

			BMIn=MyWrite3D(BMIn,GetStr("L_AcClub1_",W_L),P(30),Color.YELLOW,0,Wi,P(30),(byte)4);
			
			{
			if(N>=22){
				ArC2=BitmapFactory.decodeResource(getResources(),R.drawable.accl);
				c.drawBitmap(ArC2,null,new Rect(aBtnPr,bBtnPr,cBtnPr,dBtnPr),paint);
			
				}
	
			if(N<=23){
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
				InfoGGood1=XXX0.WTGood;

				boolean InfoGGood2=false;
				String Place="-";
				
				if(InfoGGood1){
					Place=GAMES.UsersReadPlace(XXX0.AcGame.Rating,GAMES.AcGameID);
					if(GAMES.WTGood){
						XXX0.AcGame.Place=Integer.parseInt(Place);
						InfoGGood2=true;
						}
					}
				
				BMIn=MyWrite3D(BMIn,GetStr("L_AcInfoG_",W_L),P(24),Color.YELLOW,0,Wi,P(55),(byte)4);

				for(i=0;i<=5;i++){
					if(i%2==1)GAMES.Gradient(BMIn,255,100,100,255,255,255,W[0],T+H*i,W[2],T+H*(i+1));
					if(i%2==0)GAMES.Gradient(BMIn,255,255,100,255,255,255,W[0],T+H*i,W[2],T+H*(i+1));
					paint.setColor(Color.argb(255,128,0,0));
					paint.setStyle(Paint.Style.STROKE);
					for(int j=0;j<=1;j++)c.drawRect(W[j],H*i+T,W[j+1]+1,H*(i+1)+T+1,paint);
					paint.setStyle(Paint.Style.FILL);
					if(i==0)BMIn=MyWrite3D(BMIn,GetStr("L_AcGame_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);
					if(i==0)BMIn=MyWrite3D(BMIn,L_Game[W_L],P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
					if(i==1)BMIn=MyWrite3D(BMIn,GetStr("L_AcPlayer_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);
					if(i==2)BMIn=MyWrite3D(BMIn,GetStr("L_AcRating_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);
					if(i==3)BMIn=MyWrite3D(BMIn,GetStr("L_AcPlace_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);
					if(i==4)BMIn=MyWrite3D(BMIn,GetStr("L_AcKons_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);
					if(i==5)BMIn=MyWrite3D(BMIn,GetStr("L_AcBest_",W_L)+":",P(24),Color.RED,W[0]+O,W[1],H*i+T+F,(byte)5);

					if((GAMES.AcOpen>=2)&InfoGGood1&!GAMES.AcUser.Nick.equals("")){
						if(i==1)BMIn=MyWrite3D(BMIn,GAMES.AcUser.Nick,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
						if(i==2)BMIn=MyWrite3D(BMIn,GAMES.PlusZero2(XXX0.AcGame.Rating),P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
						if(i==3)BMIn=MyWrite3D(BMIn,Place,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
						if(i==4)BMIn=MyWrite3D(BMIn,""+XXX0.AcGame.Kon,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
						if(i==5)BMIn=MyWrite3D(BMIn,""+XXX0.AcGame.Best,P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
						}
					if(((i>0)&(!InfoGGood2)))
						BMIn=MyWrite3D(BMIn,"No Connect",P(24),Color.RED,W[1],W[2]-O,H*i+T+F,(byte)6);
					}
				}

			if(N==23){
				W[0]=P(10); W[1]=P(50); W[2]=P(220); W[3]=P(400); W[4]=P(440);
				W[5]=P(620); W[6]=Wi-P(10);
	
				O=P(8);
				
				T=P(70); H=P(28); F=P(20);
				
				GAMES.UsersReadTop10(GAMES.AcGameID);
				InfoGGood1=GAMES.WTGood;
				
				BMIn=MyWrite3D(BMIn,GetStr("L_AcTop10R_",W_L),P(24),Color.YELLOW,0,Wi,P(55),(byte)4);
	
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
						BMIn=MyWrite(BMIn,"№",P(20),Color.argb(255,128,0,0),W[0],W[1],H*i+T+F,(byte)4);
						BMIn=MyWrite(BMIn,GetStr("L_Ac1Nick_",W_L),P(20),Color.argb(255,128,0,0),W[1],W[2],H*i+T+F,(byte)4);
						BMIn=MyWrite(BMIn,"C",P(20),Color.argb(255,128,0,0),W[2],W[3],H*i+T+F,(byte)4);
						BMIn=MyWrite(BMIn,GetStr("L_Ac1Sex_",W_L),P(20),Color.argb(255,128,0,0),W[3],W[4],H*i+T+F,(byte)4);
						BMIn=MyWrite(BMIn,GetStr("L_Ac1City_",W_L),P(20),Color.argb(255,128,0,0),W[4],W[5],H*i+T+F,(byte)4);
						BMIn=MyWrite(BMIn,GetStr("L_AcRating_",W_L),P(20),Color.argb(255,128,0,0),W[5],W[6],H*i+T+F,(byte)4);
						}
					if(i>=1)
					if(!GAMES.AcTop10[i].Nick.equals(""))
					if(InfoGGood1){
						BMIn=MyWrite(BMIn,i+".",P(20),Color.RED,W[0],W[1],H*i+T+F,(byte)4);
						BMIn=MyWrite(BMIn,GAMES.AcTop10[i].Nick,P(20),Color.RED,W[1]+O,W[2],H*i+T+F,(byte)5);
						BMIn=MyWrite(BMIn,GAMES.AcTop10[i].Country,P(20),Color.RED,W[2]+O,W[3],H*i+T+F,(byte)5);
						BMIn=MyWrite(BMIn,GAMES.AcTop10[i].Sex,P(20),Color.RED,W[3],W[4],H*i+T+F,(byte)4);
						BMIn=MyWrite(BMIn,GAMES.AcTop10[i].City,P(20),Color.RED,W[4]+O,W[5],H*i+T+F,(byte)5);
						BMIn=MyWrite(BMIn,GAMES.PlusZero2(GAMES.AcTop10[i].Rating),P(20),Color.RED,W[5],W[6]-P(10),H*i+T+F,(byte)6);
						}
					
					if((i>=1)&!InfoGGood1)
						BMIn=MyWrite(BMIn,"No Connect",P(20),Color.RED,W[1],W[2],H*i+T+F,(byte)6);
					}
				}

			//Экран DiDs
			if(N==24){

				BMIn=MyWrite3D(BMIn,"DiDs",P(24),Color.YELLOW,0,Wi,P(55),(byte)4);
				
				Bitmap DiDs1=BitmapFactory.decodeResource(getResources(),R.drawable.dids1);
				c.drawBitmap(DiDs1,null,new Rect(P(30),P(85),P(30)+P(64),P(85)+P(64)),paint);

				Bitmap DiDs2=BitmapFactory.decodeResource(getResources(),R.drawable.dids2);
				c.drawBitmap(DiDs2,null,new Rect(Wi/2-P(80),P(85),Wi/2+P(80),P(85)+P(160)),paint);
				
		    	BMIn=MyWrite3D(BMIn,""+GAMES.AcUser.R04,P(44),Color.YELLOW,0,Wi,P(170),(byte)4);

		    	boolean B1,B2;
		    	
		    	//Разрешение на покупку лицензии
		    	B2=(GAMES.AcUser.R04>=GAMES.Price);
		    	B1=(GAMES.Price!=0)&B2&(GAMES.AcOpen>=2);

		    	B2=(GAMES.AcOpen>=2);
		    	BMIn=DrawButton(BMIn,aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1,
		    			GetStr("L_AcPopol_",W_L),"red","","",0,B2);

				//Покупка доступна, только если лицензии ещё нет
		    	B1=(!GAMES.LicOnLine)&B1;
		    	BMIn=DrawButton(BMIn,aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2,
		    			GetStr("L_AcBuyLic_",W_L),"red","","",0,B1);

		    	//Лицензия уже есть
		    	if(GAMES.LicOnLine)
		    		BMIn=MyWrite(BMIn,GetStr("L_AcDiDsBuyLic2_",W_L),P(24),Color.YELLOW,0,Wi,P(370),(byte)4);

		    	//Инфо по цене лицензии
				if(!GAMES.LicOnLine & GAMES.Price>0)
		    		BMIn=MyWrite(BMIn,GetStr("L_AcDiDsLicSt_",W_L)+" "+GAMES.Price+" DiDs",P(24),Color.YELLOW,0,Wi,P(370),(byte)4);
		    	
				if(!GAMES.LicOnLine & GAMES.Price==0)
		    		BMIn=MyWrite(BMIn,GetStr("L_AcDiDsLicRd_",W_L),P(24),Color.YELLOW,0,Wi,P(370),(byte)4);
				}
			
			//Рисуем кнопку OK
			BMIn=DrawButton(BMIn,aBtnAc,bBtnAc,cBtnAc,dBtnAc,"Ok","red","","",0,true);
			
			return BMIn;
			}

        

        
        @Override
        protected void onDraw(Canvas canvas) {
            int W, H;
                 String S;
                 Paint Paint1;
                 if (PleaseWait) {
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
                        canvas.drawRect(W / 4, H*2 / 5, W * 3 / 4, H*3 / 5, Paint1);
                S = "Ok";
                Paint1.setColor(Color.WHITE);
                Paint1.setTextSize((W * 30) / 900);
                Rect bounds = new Rect(0, 0, 0, 0);
                Paint1.getTextBounds(S, 0, S.length(), bounds);
                canvas.drawText(S, W / 2 - bounds.width() / 2, H * 5 / 10 +
                                                bounds.height() / 2, Paint1);
                GAMES.imei = GAMES.getDeviceName();
                GAMES.LicKeyY=LicKeyYYY;
                GAMES.LicKeyN=LicKeyNNN;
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
                                        if (GAMES.WTGood&(S.length()>=80))
                                            GAMES.LicOnLine=(S.substring(N_G-1, N_G).equals("Y"));
                                        }
                                }
                                for (int q = 1; q <= 10; q++)
                                       GAMES.AcTop10[q] = new GAMES.TDiDTop10();
                                GAMES.KeyNews=KeyNews;
                                GAMES.ReadPay();
                        }
                              //проверяем лицензию (демо/полная)
                              GAMES.Demo=true;
                        if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) GAMES.LicStat = 0;
                        if (!(GAMES.LicStat==0)) GAMES.ReadDemo();
                              if (GAMES.LicStat == 0) GAMES.Demo = false;
                              if (GAMES.LicStat == 1)  GAMES.Demo = false;
                              if (GAMES.LicOnLine)   GAMES.Demo = false;
                              if (GAMES.LicStat<=1|GAMES.LicOnLine) { //открылось или свободный или онлайн
                                    if(GAMES.AcOpen == 2) { //менимм на =3
                                            GAMES.AcOpen = 3; //только однократно
                                      XXX0.UsersReadGameXXX(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID );
                                    }
                                            S="";
                                            if (GAMES.LicStat==0&GAMES.LicOnLine) S="License: Online+Full";
                                            if (GAMES.LicStat==1&GAMES.LicOnLine) S="License: Online+FreeWare";
                                    if (GAMES.LicStat>=2&GAMES.LicOnLine) S="License: Online";
                                            if (GAMES.LicStat==0&!GAMES.LicOnLine) S="License: Full";
                                            if (GAMES.LicStat==1&!GAMES.LicOnLine) S="License: FreeWare";
                                            Paint1.setColor(Color.RED);
                                            Paint1.setTextSize((W * 25) / 900);
                                            Paint1.getTextBounds(S, 0, S.length(), bounds);
                                            canvas.drawText(S, W / 2 - bounds.width() / 2,
                                     H * 9 / 100 + bounds.height() / 2, Paint1);
                                           }
                            if (GAMES.LicStat>=2&(!GAMES.LicOnLine)) {
                                S="";
                        Zv_Sound(S_DemoLi);
                                    if (GAMES.LicStat==2) S="I can not license the game! No Internet? Click me!";
                                    if (GAMES.LicStat==3) S="The game is no longer freeware! Click me!";
                                    Paint1.setColor(Color.argb(255, 255, 100, 100));
                                    canvas.drawRect(10, H * 1 / 20, W - 10, H * 3 / 20, Paint1);
                                    Paint1.setColor(Color.WHITE);
                            Paint1.setTextSize((W * 25) / 900);
                            Paint1.getTextBounds(S, 0, S.length(), bounds);
                            canvas.drawText(S, W / 2 - bounds.width() / 2,
                             H * 9 / 100 + bounds.height() / 2, Paint1);
                            }
                    } else {
                            // One-time menu setup. Bitmaps are loaded before CreateBGAll, and Mode
                            // 3 is the first page drawn, unless LoadBitmaps finds the view too small
                            // and sets Mode 0 (the error screen).
                            if (First) {
                                    Mode=3;
                                                LoadBitmaps();
                                    First = false;
                                    FirstInMenu = true;
                                    CreateBGAll();
                                    Nachalo1 = true;
                                    Level=1;
                                    ModeX=1;
                                Lines=0;
                            }
                            if (Mode==15) {
                                BMDraw = DrawStat(BMDraw,GAMES.WTState);
                                canvas.drawBitmap(BMDraw, 0, 0, null);
                                if (GAMES.WTState == 1) {
                                    GAMES.WTState = 2;
                                    invalidate();
                                }
                            }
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
        @Override public boolean onTouchEvent(MotionEvent event)
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX(); touchY = event.getY();
                boolean DoIt=true;
                MyStop=0;
                int W=getMeasuredWidth(), H=getMeasuredHeight();
                if ((DoIt)&(Mode==-1)&(touchX>W/4 )&(touchX<W*3/4 )&(touchY>H*2/5 )&(touchY<H*3/5 )) { DoIt=false;
                    Zv_Sound(S_Click2);
                    Mode=6;
                    if (((GAMES.AcOpen<2 )|(GAMES.AcGameOn )))  ;else{
                        Toast toast = Toast.makeText(getApplicationContext(),
                                GetStr("L_AcMes5_",W_L), Toast.LENGTH_LONG); toast.show();
                    }
                }

                if ((DoIt)&(Mode==-1)&(touchX>10 )&(touchX<W-10 )&(touchY>H*1/20 )&(touchY<H*3/20 )
                    &(GAMES.LicStat>=2)&(!GAMES.LicOnLine )) { DoIt=false;
                    Zv_Sound(S_Click2);
                    String url = GAMES.LinkPay;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));startActivity(i);
                }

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
                        if ((Level==2)) {
                            boolean showAd=UnityAds.isReady();
                            showAd&=(!(NewName.equals("Owner-Dev")));
                            showAd&=(GAMES.ShowAdv )&(GAMES.LicStat>=1);
                            if ((!GAMES.LicOnLine )&( showAd)) { UnityAds.show(MainActivity.this);
                            }
                        }
                    }
                }
                // tap on a tile: mark it, unmark it, or remove a matching pair
                if ((DoIt)&(Mode==3)&(touchX>InKvX1[iMax][1][1])&(touchX<InKvX2[1][jMax][kMax])&(touchY>InKvY1[iMax][1][1])&(touchY<InKvY2[1][jMax][kMax])&(!Move )&(Konez==0 )) {
                    boolean B=true;
                    // Indices start at 1 throughout; index 0 is reserved, and MetI==0 means no
                    // tile is currently marked. Layers are searched from the top, the one drawn
                    // last, so a tap where an upper tile overlaps a lower one takes the upper.
                    for ( byte i=iMax;i>= 1;i--) {
                        for ( byte j=1;j<= jMax;j++) {
                            for ( byte k=1;k<= kMax;k++) {
                                boolean InCell=(touchX>=InKvX1[i][j][k])&(touchX<=InKvX2[i][j][k])
                                        &(touchY>=InKvY1[i][j][k])&(touchY<=InKvY2[i][j][k]);
                                if ((!AA[i][j][k].equals(""))&(InCell)&(Can(i,j,k))&(B)) {
                                    if ((B)&(i==MetI)&(j==MetJ)&(k==MetK)) {MetI=0;
                                        MetJ=0;
                                        MetK=0; Zv_Sound(S_Click1);B=false; DoIt=false; }
                                    if ((B)&(!((i==MetI)&(j==MetJ)&(k==MetK)))&(MetI!=0)
                                            &(!AA[MetI][MetJ][MetK].equals(AA[i][j][k]))) {MetI=i;MetJ=j;MetK=k; Zv_Sound(S_Click1);B=false; DoIt=false; }
                                    if ((MetI!=0)&(B)&(!((i==MetI)&(j==MetJ)&(k==MetK)))&(AA[MetI][MetJ][MetK].equals(AA[i][j][k]))) {
                                        xBax[NBax]=InKvX1[MetI][MetJ][MetK]-P(15); yBax[NBax]=InKvY1[MetI][MetJ][MetK]-P(50);
                                        nBax[NBax]=1; iBax[NBax]=true;
                                        NBax++;
                                        if ((NBax>MaxBax)) {NBax=1;}
                                        xBax[NBax]=InKvX1[i][j][k]-P(15); yBax[NBax]=InKvY1[i][j][k]-P(50);
                                        nBax[NBax]=1; iBax[NBax]=true;
                                        NBax++;
                                        if ((NBax>MaxBax)) {NBax=1;}
                                        AA[MetI][MetJ][MetK]=""; AA[i][j][k]="";
                                        MetI=0;MetJ=0;
                                        MetK=0; Zv_Sound(S_Click2);
                                        Moves=Proverka1(); Lines+=100; TimerGo=true;
                                        if (Proverka2()) { if (Level<5) {Zv_Sound(S_Tada);}
                                            if ((Level==5)) {Konez=2; }
                                            TimerGo=false; }
                                        if (((Moves==0) &  (!Proverka2()))) { Zv_Sound(S_HaHa); Konez=1; }
                                        if (((Moves==0)&(!Proverka2()))|((Level==5)&(Proverka2()))) { TimerGo=false; }
                                        B=false; DoIt=false; }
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
                    Mode=4; N_Link=(byte) (1 + Math.random() * 2);
                }
                if ((DoIt)&(Mode==6)&(KONEZ>=5 )) { DoIt=false;
                    Mode=3;
                    Zv_Sound(S_Click2);
                }
                if ((Mode==7)&(DoIt)) { DoIt=false;
                    Mode=3;
                    Zv_Sound(S_Click2);
                }
                if ((DoIt)&(Mode==8)&(touchX>aFlag )&(touchX<cFlag )&(touchY>bFlag )&(touchY<dFlag )) { DoIt=false;
                    W_L++; if ((W_L>=10)) {W_L=0; }
                    LoadCaption(); SaveChampions();
                    Zv_Sound(S_Click2);
                }
                if ((DoIt)&(Mode==8)&(touchX>aSound )&(touchX<cSound )&(touchY>bSound )&(touchY<dSound )) { DoIt=false;
                    O_SoundW=!O_SoundW; SaveChampions();
                    Zv_Sound(S_Click2);
                }
                if ((Mode==8)&(DoIt)) { DoIt=false;
                    Mode=3;
                    Zv_Sound(S_Click2); CreateBGAll();
                }
                if ((DoIt)&(Mode==4)&(touchX>aAcc )&(touchX<cAcc )&(touchY>bAcc )&(touchY<dAcc)) { DoIt=false;
                    Zv_Sound(S_Click2);
                    Mode=ModeAcc;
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
                    for ( i=1;i<= NewName.length();i++) { T1+=" "; }
                    StringBuffer S1=new StringBuffer(T1);

                    // unusable characters become '_'; a name of such characters only falls back to NAME0
                    if ((NewName.length()<=1)) { NewName=NAME0; }
                    else{
                        for ( i=1;i<= NewName.length();i++) {
                            if ((((GoodSymbol2((NewName).substring(i-1,i))==0))|(GoodSymbol2((NewName).substring(i-1,i))==2))) { S1.setCharAt(i-1,'_');  }
                            else{S1.setCharAt(i-1,(NewName.charAt(i-1)));B=false;  }
                        }

                    }
                    NewName=S1.substring(0,S1.length());
                    if ((B)) { NewName=NAME0; }
                    GAMES.ServerWriteStat2(1,NewName);
                    if ((GAMES.WTGood)) {
                        OWasLike=true; SaveChampions();
                        Zv_Sound(S_Chpok);invalidate();
                    }
                    else { Zv_Sound(S_Down);  }
                }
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
                    if (((GAMES.AcUser.R04>=GAMES.Price)) &((GAMES.Price!=0))&(GAMES.AcOpen>=2)&(!GAMES.LicOnLine)) { DoIt=false;
                        Zv_Sound(S_Click2);
                        GAMES.UsersReadDiDs();
                        boolean Good1=GAMES.WTGood;
                        int Res=0;
                        if ((Good1)) { Res=Integer.parseInt(GAMES.ResultPOST );  }
                        String RR=GAMES.UsersReadLics((N_G<=80));
                        boolean Good2=GAMES.WTGood;
                        boolean Good3=false; // licence already bought
                        if ((RR.length()>=80)&(Good2)) { Good3=((RR).substring(N_G-1,N_G)).equals("Y"); }
                        if ((Good1)) { GAMES.AcUser.R04=Res; }
                        if ((GAMES.AcUser.R04>=GAMES.Price) & (Good1)&(Good2)&(!Good3)) {
                            GAMES.UsersSaveDiDs(-GAMES.Price);
                            boolean Good4=GAMES.WTGood;
                            if ((N_G==1)) { RR="Y"+(RR).substring(1,RR.length());  }
                            if ((N_G==80)&(RR.length()==80)) { RR=(RR).substring(0,79)+"Y";   }
                            if ((N_G==80)&(RR.length()>80)) { RR=(RR).substring(0,79)+"Y"+(RR).substring(80,RR.length());  }
                            if ((N_G>1)&(N_G<80)) { RR=(RR).substring(0,N_G-1)+"Y"+(RR).substring(N_G,RR.length());  }

                            GAMES.UsersSaveLics(RR,(N_G<=80));
                            boolean Good5=GAMES.WTGood;
                            if ((Good4)&(Good5)) { GAMES.LicOnLine=true;  }
                            boolean Good6=false;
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
                if ((DoIt)&(Mode==0)&(touchX>xBtnEr )&(touchX<(xBtnEr+190) )&(touchY>yBtnEr)&(touchY<yBtnEr+29)) { DoIt=false;
                    System.exit(Res);
                }
                if (!(DoIt)) {
                    invalidate();
                }
                }
            }
            return true;
        }
    }
}
