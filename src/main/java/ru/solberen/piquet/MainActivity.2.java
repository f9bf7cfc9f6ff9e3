package ru.solberen.piquet;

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
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity 
{
  GraphicsView myview2;

  int Mode = 6;

  byte ModeAcc = 21;
  byte MyStop = 0;

  byte Ok12 = 1;
  byte W_L = 0;


  Button button2;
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

  Button buttonA1;
  Button buttonA2;
  Button buttonA3;
  Button buttonA4;

  RadioGroup Radio;
  RadioButton Radio1;
  RadioButton Radio2;
  CheckBox CheckBox1;


  /**
   * Toggles the account panel on each click: Ok12 == 1 shows and fills it, Ok12 == 2 hides it and
   * returns to myview2.
   */
  public void OnMyButtonClickA1(View v) {

  // Views are looked up again on every click because setContentView replaces the view hierarchy,
  // so references kept from an earlier layout would be stale.
  Edit1 = (EditText) findViewById(R.id.EditTextA1);
  Edit2 = (EditText) findViewById(R.id.EditTextA2);
  Edit3 = (EditText) findViewById(R.id.EditTextA3);
  Edit4 = (EditText) findViewById(R.id.EditTextA4);
  Edit5 = (EditText) findViewById(R.id.EditTextA5);
  Edit6 = (EditText) findViewById(R.id.EditTextA6);

  button2 = (Button) findViewById(R.id.buttonA2);

  buttonA1 = (Button) findViewById(R.id.buttoncreate);
  buttonA2 = (Button) findViewById(R.id.buttonexit);
  buttonA3 = (Button) findViewById(R.id.buttonsave);
  buttonA4 = (Button) findViewById(R.id.buttondelete);

  TextView1 = (TextView) findViewById(R.id.TextViewA01);
  TextView2 = (TextView) findViewById(R.id.TextViewA02);
  TextView3 = (TextView) findViewById(R.id.TextViewA03);
  TextView4 = (TextView) findViewById(R.id.TextViewA04);
  TextView5 = (TextView) findViewById(R.id.TextViewA05);
  TextView6 = (TextView) findViewById(R.id.TextViewA06);

  TextViewA = (TextView) findViewById(R.id.TextViewA1);
  TextViewB = (TextView) findViewById(R.id.TextViewMes);

  Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
  Radio1 = (RadioButton) findViewById(R.id.radioA0);
  Radio2 = (RadioButton) findViewById(R.id.radioA1);
  CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

  if (Ok12==1) {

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


// AcOpen == 1 means no account is open, so the profile fields are reset before they are copied
// into the edits. DateR keeps the dd.mm.yyyy shape with zeros.
if (GAMES.AcOpen==1) {
  GAMES.AcUser.City="";
  GAMES.AcUser.Country2 = "1-000";
  GAMES.AcUser.Country1="";
  GAMES.AcUser.Sex="M";
  GAMES.AcUser.EMail="";
  GAMES.AcUser.DateR="00.00.0000"; //dd.mm.yyyy
}


  Edit1.setText(GAMES.AcUser.Nick);
  Edit2.setText(GAMES.AcUser.Pw);
  Edit3.setText(GAMES.AcUser.EMail);
  Edit4.setText(GAMES.AcUser.City);
  Edit5.setText(GAMES.AcUser.Country1);
  Edit6.setText(GAMES.AcUser.DateR);

  if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true);
  else Radio2.setChecked(true);

  // Non-short-circuit & and | evaluate every operand; on booleans the result equals && and ||.
  CheckBox1.setEnabled((GAMES.AcOpen>=2)&((GAMES.LicStat<=1)|GAMES.LicOnLine));
  CheckBox1.setChecked(GAMES.AcOpen==3);

  String S12=GAMES.UsersReadKolAc();
  // The member count is replaced by "?" whenever WTGood is false, whatever UsersReadKolAc
  // returned.
  if (!GAMES.WTGood) S12="?";
  TextViewA.setText("Members: "+S12);

  buttonA1.setEnabled(GAMES.AcOpen==1); //Create
  buttonA2.setEnabled(true); //Exit
  // Save needs an open account not yet on disk; Delete needs one on disk. These two are never both
  // enabled.
  buttonA3.setEnabled(!GAMES.AcIsOnDisk&(GAMES.AcOpen>=2)); //Save
  buttonA4.setEnabled(GAMES.AcIsOnDisk);  //Delete

  if (GAMES.AcOpen==1) buttonA2.setText("Log In"); else buttonA2.setText("Log Out");

  // With an account open the profile is read-only. A null key listener blocks typing even if the
  // field somehow gains focus.
  if (GAMES.AcOpen>=2) {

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

  Edit6.setEnabled(false);
  Edit6.setCursorVisible(false);
  Edit6.setKeyListener(null);  
  Edit6.setFocusableInTouchMode(false);  

  Radio1.setEnabled(false);
  Radio2.setEnabled(false);
  }

  // The date field is locked in every state because Create stamps DateR itself.
  Edit6.setEnabled(false);
  Edit6.setCursorVisible(false);
  Edit6.setKeyListener(null);  
  Edit6.setFocusableInTouchMode(false);  
  }

  // Ok12 is not changed between the two branches, so exactly one of them runs per click.
  if (Ok12==2) {

  // The keyboard is hidden before the fields become invisible, so it is not left open over
  // myview2.
  InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

  TextView1.setVisibility(View.INVISIBLE); 
  TextView2.setVisibility(View.INVISIBLE); 
  TextView3.setVisibility(View.INVISIBLE); 
  TextView4.setVisibility(View.INVISIBLE); 
  TextView5.setVisibility(View.INVISIBLE); 
  TextView6.setVisibility(View.INVISIBLE); 

  TextViewA.setVisibility(View.INVISIBLE); 
  TextViewA.setVisibility(View.INVISIBLE); 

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

  // The flip comes after both branches. A click that showed the panel leaves 2, and a click that
  // hid it leaves 1 and switches to the game view.
  if (Ok12==1) Ok12=2; else Ok12=1;
  if (Ok12==1) {
  Mode = 6;
  // AcOpen == 3 comes from Create when the checkbox was ticked; only then is the user's game data
  // read.
  if (GAMES.AcOpen==3){
    CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw, GAMES.AcGameID);
  }


  setContentView(myview2); 
  }



  MyStop=0;

  }


  /**
   * Always closes the panel, whatever Ok12 was, and leaves the next A1 click to show it again.
   */
  public void OnMyButtonClickA2(View v) {

  Edit1 = (EditText) findViewById(R.id.EditTextA1);
  Edit2 = (EditText) findViewById(R.id.EditTextA2);
  Edit3 = (EditText) findViewById(R.id.EditTextA3);
  Edit4 = (EditText) findViewById(R.id.EditTextA4);
  Edit5 = (EditText) findViewById(R.id.EditTextA5);
  Edit6 = (EditText) findViewById(R.id.EditTextA6);

  button2 = (Button) findViewById(R.id.buttonA2);

  buttonA1 = (Button) findViewById(R.id.buttoncreate);
  buttonA2 = (Button) findViewById(R.id.buttonexit);
  buttonA3 = (Button) findViewById(R.id.buttonsave);
  buttonA4 = (Button) findViewById(R.id.buttondelete);

  TextView1 = (TextView) findViewById(R.id.TextViewA01);
  TextView2 = (TextView) findViewById(R.id.TextViewA02);
  TextView3 = (TextView) findViewById(R.id.TextViewA03);
  TextView4 = (TextView) findViewById(R.id.TextViewA04);
  TextView5 = (TextView) findViewById(R.id.TextViewA05);
  TextView6 = (TextView) findViewById(R.id.TextViewA06);

  TextViewA = (TextView) findViewById(R.id.TextViewA1);
  TextViewB = (TextView) findViewById(R.id.TextViewMes);

  Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
  Radio1 = (RadioButton) findViewById(R.id.radioA0);
  Radio2 = (RadioButton) findViewById(R.id.radioA1);
  CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

  InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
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

  // Ok12 is reset to 1 so the next A1 click shows the panel rather than hiding it.
  Ok12=1;
  Mode=22;
  ModeAcc=22; 



  setContentView(myview2); 


  MyStop=0;

  }

  
  public void OnMyButtonClickCreate(View v) {

  Edit1 = (EditText) findViewById(R.id.EditTextA1);
  Edit2 = (EditText) findViewById(R.id.EditTextA2);
  Edit3 = (EditText) findViewById(R.id.EditTextA3);
  Edit4 = (EditText) findViewById(R.id.EditTextA4);

  Radio1 = (RadioButton) findViewById(R.id.radioA0);
  Radio2 = (RadioButton) findViewById(R.id.radioA1);
  CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
  TextViewA = (TextView) findViewById(R.id.TextViewA1);

  buttonA1 = (Button) findViewById(R.id.buttoncreate);
  buttonA2 = (Button) findViewById(R.id.buttonexit);
  buttonA3 = (Button) findViewById(R.id.buttonsave);
  buttonA4 = (Button) findViewById(R.id.buttondelete);


  // The CheckSA codes do not follow edit order: nick 1, city 2, password 3, e-mail 4, country 5.
  byte B1,B2,B3,B4,B5;
  B1=CheckSA(Edit1.getText().toString(),1);
  B2=CheckSA(Edit4.getText().toString(),2);
  B3=CheckSA(Edit2.getText().toString(),3);
  B4=CheckSA(Edit3.getText().toString(),4);
  B5=CheckSA(Edit5.getText().toString(),5);


  boolean Bo;
  // Nick, password and e-mail must give exactly 3. City and country accept 2 or more.
  Bo=(B1==3)&(B2>=2)&(B3==3)&(B4==3)&(B5>=2);


  TextViewB.setText("");


  if (Bo) {
    // The pattern matches the placeholder, so day 5 of month 3 gives "05.03." followed by a
    // four-digit year.
    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
    String Date1 = sdf.format(new Date());
    GAMES.AcUser.DateR=Date1;


    GAMES.AcUser.R01="xxx";
    GAMES.AcUser.R02="xxx";
    GAMES.AcUser.R03="xxx";
    GAMES.AcUser.R04=0;
    GAMES.AcUser.R05=0;
    GAMES.AcUser.R06=0;



    GAMES.AcUser.Nick=Edit1.getText().toString();
    GAMES.AcUser.Pw=Edit2.getText().toString();
    GAMES.AcUser.EMail=Edit3.getText().toString();
    GAMES.AcUser.City=Edit4.getText().toString();
    GAMES.AcUser.Country1=Edit5.getText().toString();
    // Country2 is derived from the typed country name.
    GAMES.AcUser.Country2=GAMES.CountryToN(GAMES.AcUser.Country1);
    // Any state other than Radio1 checked stores "W".
    GAMES.AcUser.Sex="M";
    if (Radio1.isChecked()) GAMES.AcUser.Sex="M";
    else GAMES.AcUser.Sex="W";

    GAMES.UsersCreateAc(GAMES.AcUser);

// The resource name is a key plus the W_L suffix. If that pair has no string, getIdentifier
// returns 0 and getString throws, so every key needs a variant for each W_L value.
if (GAMES.ResultPOST.equals("0")) TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_"+W_L, "string", getPackageName())));
if (GAMES.ResultPOST.equals("1")) TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_"+W_L, "string", getPackageName())));
if (GAMES.ResultPOST.equals("2")) TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_"+W_L, "string", getPackageName())));

  // Only "0" opens the account. Any ResultPOST other than "0", "1" or "2" leaves AcOpen and the
  // message unchanged.
  if (GAMES.ResultPOST.equals("0")&CheckBox1.isChecked()) GAMES.AcOpen=3;
  if (GAMES.ResultPOST.equals("0")&!CheckBox1.isChecked()) GAMES.AcOpen=2;
  if (GAMES.ResultPOST.equals("1")|GAMES.ResultPOST.equals("2")) GAMES.AcOpen=1;


  // A failed create restores the zero date so the stamped date is not kept.
  if (GAMES.ResultPOST.equals("1")|GAMES.ResultPOST.equals("2")) GAMES.AcUser.DateR="00.00.0000";
  if (GAMES.ResultPOST.equals("0")) buttonA2.setText("Log Out");

  if (GAMES.ResultPOST.equals("0")) {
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
  // In demo mode the checkbox stays disabled, so AcOpen cannot become 3 through it afterwards.
  CheckBox1.setEnabled(!GAMES.Demo);
  buttonA1.setEnabled(false); //Create
  buttonA2.setEnabled(true); //Exit
  buttonA3.setEnabled(true); //Save
  buttonA4.setEnabled(false);  //Delete



  }

  if (GAMES.ResultPOST.equals("0")) {
  String S12=GAMES.UsersReadKolAc();
  if (!GAMES.WTGood) S12="?";
  TextViewA.setText("Members: "+S12);
  }

  }

  // Later lines overwrite earlier ones, so only one message shows. The nick error wins, then
  // password, e-mail, city and country.
  if (!Bo)  {

    // City and country fail only on code 1, matching the >= 2 accepted above.
    if (B5==1) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_"+W_L, "string", getPackageName())));
    if (B2==1) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_"+W_L, "string", getPackageName())));
    if (B4<=2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_"+W_L, "string", getPackageName())));
    if (B3<=2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_"+W_L, "string", getPackageName())));
    if (B1<=2) TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_"+W_L, "string", getPackageName())));

    }
  }

}
