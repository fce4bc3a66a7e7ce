package ru.solberen.vamba;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    CheckBox CheckBox1;
    RadioButton Radio1;
    RadioButton Radio2;
    RadioGroup Radio;
    EditText Edit1;
    EditText Edit2;
    EditText Edit3;
    EditText Edit4;
    EditText Edit5;
    EditText Edit6;
    TextView TextViewA;
    TextView TextViewB;
    TextView TextView1;
    TextView TextView2;
    TextView TextView3;
    TextView TextView4;
    TextView TextView5;
    TextView TextView6;
    Button button2;
    Button buttonA1;
    Button buttonA2;
    Button buttonA3;
    Button buttonA4;
    GraphicsView myview2;
    byte Mode = 1;
    byte ModeAcc = 21;
    byte Ok12 = 1;
    byte W_L = 0;
	
	// Toggles the account panel: shows and fills it, or hides it and returns to the game view
	public void OnMyButtonClickA1(View v){	
		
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
           
           // With AcOpen == 1 (no account open), every profile field except Nick and Pw is reset
           // to its placeholder. A login name typed earlier therefore survives reopening the
           // panel. The date placeholder has the same dd.MM.yyyy shape as the value written on
           // create.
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
   
           // The non-short-circuit & and | evaluate every operand. The checkbox is enabled only
           // when an account is open (AcOpen >= 2) and the license check passes (LicStat <= 1 or
           // LicOnLine).
           CheckBox1.setEnabled((GAMES.AcOpen>=2) & (GAMES.LicStat<=1 | GAMES.LicOnLine) );
           // The checkbox is ticked exactly when AcOpen is 3, the state set by a create with the
           // box ticked.
           CheckBox1.setChecked( (GAMES.AcOpen==3)); 
           String M=GAMES.UsersReadKolAc();
           // If WTGood is false the count is shown as "?", so a failed read never shows a stale or
           // empty number.
           if (!GAMES.WTGood) M="?";
           TextViewA.setText("Members: "+M);           
           buttonA1.setEnabled((GAMES.AcOpen==1));   // Create account
           buttonA2.setEnabled(true);     // Log in / log out
           // Save is offered only for an open account that is not yet on disk. Delete is offered
           // only when it is on disk, so the two are never enabled together.
           buttonA3.setEnabled(!GAMES.AcIsOnDisk & (GAMES.AcOpen>=2) );    // Save
           buttonA4.setEnabled(GAMES.AcIsOnDisk);   // Delete
           
           String S2=""; 
           if (GAMES.AcOpen==1) S2="Log In"; else S2="Log Out";
           buttonA2.setText(S2);
           
           // An open account's fields become fully read-only: disabled, no cursor, no key listener
           // and not focusable in touch mode. Clearing the key listener stops input even if the
           // field is re-enabled later.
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
           // The date field is read-only in every account state, not only when AcOpen >= 2. The
           // date is only ever set by the code: a placeholder, or today's date on a successful
           // create.
           Edit6.setEnabled(false);Edit6.setCursorVisible(false);Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false); 
        }
     if (Ok12==2) {
    	 // The soft keyboard is dismissed while Edit1 is still attached and visible. Its window
    	 // token is needed to close the keyboard.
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
     // Ok12 flips between 1 and 2 on every call. 1 means the panel was just shown, so the next
     // call hides it. After this flip, a value of 1 means the panel was hidden on this call, so
     // the game view is restored.
     if (Ok12==1) Ok12=2; else Ok12=1;

     // Only the hide path reaches this block. Mode 4 is set before the game view is installed so
     // that the view sees the new mode from its first frame.
     if (Ok12 == 1) {
     Mode = 4; 
   	 setContentView(myview2);
            }      
                               }
	
	// Hides the account panel and switches to the game view in account mode
	public void OnMyButtonClickA2(View v){	
    	   // Every view is looked up again on each call. These fields may still be null if this
    	   // handler runs before the A1 handler.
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
    
        // Ok12 is reset to 1 so that the next A1 call shows the panel again instead of hiding it.
        Ok12=1;               
        // Mode 22 is also recorded in ModeAcc, so the game view can tell it was entered from the
        // account screen.
        Mode = 22; 
        ModeAcc = Mode; 
	 setContentView(myview2);
                           }
	

	// Validates the form and creates a new account
	public void OnMyButtonClickCreate(View v) {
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
	    	
	     // The second argument selects the rule set for each field. Only result codes 1, 2 and 3
	     // are interpreted below.
	     byte B1=CheckSA(Edit1.getText().toString(),1);  //id
	     byte B2=CheckSA(Edit4.getText().toString(),2);  //City
	     byte B3=CheckSA(Edit2.getText().toString(),3);  //pw 
		 byte B4=CheckSA(Edit3.getText().toString(),4);  //Email
		 // Edit5 and TextViewB are not looked up in this method. They hold the views found by an
		 // earlier A1 or A2 call and are null if neither has run.
		 byte B5=CheckSA(Edit5.getText().toString(),5);  //Country 
	     
	 // Nick, password and e-mail must score exactly 3. City and country pass with 2 or more, so a
	 // lower grade is accepted for them.
	 boolean Bo= ( (B1==3) & (B2>=2) & (B3==3) & (B4==3) & ( B5>=2) );
	 
			 TextViewB.setText("");
             if (Bo) { 
            	    	  // The date pattern dd.MM.yyyy matches the "00.00.0000" placeholder, e.g.
            	    	  // 5 March 2024 becomes "05.03.2024".
            	    	  SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            	    	  String Date1 = sdf.format(new Date());
            	    	  GAMES.AcUser.DateR=Date1;
            	    	  // The R01–R06 fields are reset for every new account: strings to "xxx"
            	    	  // and numbers to 0.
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
      	           // Country2 is always derived from the typed country name, never entered
      	           // directly.
      	           GAMES.AcUser.Country2 = GAMES.CountryToN(GAMES.AcUser.Country1);
      	           // The default "M" is overwritten on the next lines. Any state other than Radio1
      	           // checked gives "W".
      	           GAMES.AcUser.Sex = "M";
      	           if (Radio1.isChecked()) GAMES.AcUser.Sex = "M";
      	           else GAMES.AcUser.Sex = "W";
            	    	  
      	           // ResultPOST is read right after this call. "0", "1" and "2" each produce a
      	           // message. Any other value shows no message and leaves AcOpen unchanged.
      	           GAMES.UsersCreateAc(GAMES.AcUser);   
      	           if (GAMES.ResultPOST.equals("0")) {    	           
      	        	      String S220=""; 
      	        	      // The string resource name carries the W_L suffix, e.g. W_L = 0 gives
      	        	      // "L_AcCreateY_0". A name with no matching resource returns id 0, and
      	        	      // getString then throws.
      	        	      S220="L_AcCreateY_"+W_L;   	        	      
      	        	      int resID = getResources().getIdentifier(S220, "string", getPackageName());
      	        	      TextViewB.setText(getString(resID));
      	           }   

      	           if (GAMES.ResultPOST.equals("1")) {    	           
     	        	      String S220=""; 
     	        	      S220="L_AcEstNick_"+W_L;  	        	      
     	        	      int resID = getResources().getIdentifier(S220, "string", getPackageName());
     	        	      TextViewB.setText(getString(resID));
     	           }   	           
     	           
      	           if (GAMES.ResultPOST.equals("2")) {    	           
     	        	      String S220=""; 
     	        	      S220="L_AcCreateN_"+W_L;  	        	      
     	        	      int resID = getResources().getIdentifier(S220, "string", getPackageName());
     	        	      TextViewB.setText(getString(resID));
     	           }      	           
     	           
     	           // AcOpen mapping: result "0" with the box ticked gives 3, "0" unticked gives 2,
     	           // and "1" or "2" falls back to 1.
     	           if ( (GAMES.ResultPOST.equals("0"))  & (CheckBox1.isChecked()) )    GAMES.AcOpen=3;
           	       boolean Bu=(GAMES.ResultPOST.equals("0")) ;            	       
           	       if ( !(CheckBox1.isChecked()) & Bu)       GAMES.AcOpen=2;
           	       if ( (GAMES.ResultPOST.equals("1")) | (GAMES.ResultPOST.equals("2"))  )   GAMES.AcOpen=1;
           	       // A failed create puts the registration date back to the placeholder, so the
           	       // date written above does not persist.
           	       if ( (GAMES.ResultPOST.equals("1")) | (GAMES.ResultPOST.equals("2"))  )   GAMES.AcUser.DateR= "00.00.0000";
           	                      	       
          	       if (GAMES.ResultPOST.equals("0"))  {
           	    	  String S210=""; 
        	    	      S210="Log Out";  
        	    	  buttonA2.setText(S210); }
                           	       
     	           // After a successful create the form locks like an open account. Create is
     	           // disabled and Save enabled, because the new account is not yet on disk.
     	           if (GAMES.ResultPOST.equals("0"))  {
         	             Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false); 
         	             Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false); 
         	             Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false); 
         	             Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false); 
         	             Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false); 
         	             Radio1.setEnabled(false);
         	             Radio2.setEnabled(false);
         	             // The keep-logged-in checkbox stays enabled unless GAMES.Demo is set.
         	             CheckBox1.setEnabled(!GAMES.Demo); 
         	             buttonA1.setEnabled(false); // Create account
         	             buttonA2.setEnabled(true);     // Log in / log out
         	             buttonA3.setEnabled(true);     // Save
         	             buttonA4.setEnabled(false);   // Delete
         	           }
          	       if (GAMES.ResultPOST.equals("0")) {    
                       	 String M=GAMES.UsersReadKolAc();
               	           if (!GAMES.WTGood) M="?";
                       	 TextViewA.setText("Members: "+M); 
          	       }
        }   
    	// Several checks can fail at once, and each one overwrites the message. Only the last one
    	// set is shown, so the priority runs from nick first, then password, e-mail, city and
    	// country.
    	if (!Bo) {
      	   if (B5==1)    {    	           
    	        	      String S310=""; 
    	        	      S310="L_AcWr1_"+W_L;  	        	      
    	        	      int resID = getResources().getIdentifier(S310, "string", getPackageName());
    	        	      TextViewB.setText(getString(resID));
        	           }    	   
    	    	   
           if (B2==1)    {    	           
      	        	      String S310=""; 
      	        	      S310="L_AcWr2_"+W_L;  	        	      
      	        	      int resID = getResources().getIdentifier(S310, "string", getPackageName());
      	        	      TextViewB.setText(getString(resID));
        	           }    
           // For e-mail, password and nick any result of 2 or below is rejected. For city and
           // country only a result of 1 is rejected.
           if (B4<=2)    {    	           
       	        	      String S310=""; 
       	        	      S310="L_AcWr3_"+W_L;  	        	      
       	        	      int resID = getResources().getIdentifier(S310, "string", getPackageName());
       	        	      TextViewB.setText(getString(resID));
        	           }    
     	   
           if (B3<=2)    {    	           
       	        	      String S310=""; 
       	        	      S310="L_AcWr4_"+W_L;  	        	      
       	        	      int resID = getResources().getIdentifier(S310, "string", getPackageName());
       	        	      TextViewB.setText(getString(resID));
        	           }    
           
           if (B1<=2)    {    	           
       	        	      String S310=""; 
       	        	      S310="L_AcWr5_"+W_L;  	        	      
       	        	      int resID = getResources().getIdentifier(S310, "string", getPackageName());
       	        	      TextViewB.setText(getString(resID));
        	           }    
           
  	          }	

			   
      	    } 
	
	
}
