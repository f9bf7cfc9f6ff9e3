package ru.solberen.piquet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.CARDS0;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity 
{
	// Ad callbacks are not used; the listener only satisfies UnityAds.initialize
	private class UnityAdsListener implements IUnityAdsListener
	{
		/**
		 * Every callback is empty. Ads are shown only after UnityAds.isReady() is checked.
		 */
		@Override
		public void onUnityAdsReady(String s) {}

		@Override
		public void onUnityAdsStart(String s) {}

		@Override
		public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {}
	}

    private SoundPool Sounds; 
	// Звуки
    private int S_Ding_1,S_FiBads,S_FiBest,S_FiGood,S_HodsDo,S_KoBads,S_KoGood,S_OpenFo,S_TasoKo,S_Wrongs,S_KoBadX,S_KoGutX,S_KoloNo;
    private int S_PlMore,S_ToMenK,S_DemoLi,S_Prik_1;
	
	
	
	
	// -1-PleaseWait,0-error,1-Game,5-give_nick
	// 6-Menu,7-ReadingRules,8-ReadingAdviceGame,9-Statistic
	// 12-ChekedLicence,22..26-Account
	int Mode=6;
	
	Button button1,button2;
	CheckBox CheckBox1;
	
	TextView TextView1,TextView2,TextView3,TextView4;
	EditText Edit1,Edit2,Edit3,Edit4,Edit5,Edit6;
	RadioGroup Radio;
	RadioButton Radio1,Radio2;
	ImageView ImageView1;
	
	Button buttonA1,buttonA2,buttonA3,buttonA4;
	TextView TextViewA,TextViewB,TextView5,TextView6;
	GraphicsView myview2;
	SharedPreferences sPref;
	byte ModeAcc=21;
	/**
	 * 1 main menu, 2 about, 3 options, 4 result, 5 rating. Any other value draws only the shared
	 * frame elements.
	 */
	int ModeMenu=1;
	
	// Для связи
	// Имя
	String NewName="";
	// Город
	String NewCity="";
	// Страна
	String NewCountry="";
	/**
	 * Only "M" and "W" are drawn on the rating page.
	 */
	// Пол
	String NewSex="M";
	// 0-no,1-Pause,2-Obratno
	byte MyStop=0;
	byte Ok12=1;
	
	// Characters allowed in names: Latin letters, Cyrillic letters, digits and punctuation
	String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	String WTSymbols2="АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
	String WTSymbols3="0123456789_-().,?!@";
	
	String NAME0="Newbie";
	String COUNTRY0="Russia";
	String CITY0="Moscow";
	/**
	 * Compared with equals against WTPlaceX to decide whether Send is enabled again.
	 */
	// Когда нет соединения с сервером рейтингом   ***V
	String NOCONNECT0="No Connect";
	/**
	 * Suffix that selects which message resource is shown, for example 0 gives "L_AcWr6_0".
	 */
	/**
	 * Used as a resource-name suffix and as the index into L_Me and L_Date, so it must stay 0, 1
	 * or 2.
	 */
	/**
	 * W_L is appended to string resource names, so every value it takes needs a full set of
	 * L_..._<W_L> strings.
	 */
	// language index used to pick resources
	// 0 - англ 1 - русс 2 -нем
	// Язык интерфейса (суффикс строковых ресурсов)
	// Язык интерфейса: 0..2
	byte W_L=0;
	private final UnityAdsListener unityAdsListener=new UnityAdsListener();
	
	
	
 /** Called when the activity is first created. */
   @Override
    public void onCreate(Bundle savedInstanceState) 
    { 
        super.onCreate(savedInstanceState); 
    	
//Audio

    	Sounds = new SoundPool( 
    	        10,                      // Кол-во однвременно проигрываемых фрагментов,
    			AudioManager.STREAM_MUSIC,  // Стандартный музыкальный поток
    			0);                      // Значение по умолчанию
    	// Загружаем музыкальные фрагменты,
    	// запоминаем их идентификаторы для воспроизведения
    	S_Ding_1  = Sounds.load(this, R.raw.ding11, 1);   
    	S_FiBads  = Sounds.load(this, R.raw.fibads, 1);     
    	S_FiBest  = Sounds.load(this, R.raw.fibest, 1);   
    	S_FiGood  = Sounds.load(this, R.raw.figood, 1);
    	S_HodsDo  = Sounds.load(this, R.raw.hodsdo, 1);
    	S_KoBads  = Sounds.load(this, R.raw.kobads, 1);   
    	S_KoGood  = Sounds.load(this, R.raw.kogood, 1);     
    	S_OpenFo  = Sounds.load(this, R.raw.openfo, 1);
    	S_TasoKo  = Sounds.load(this, R.raw.tasoko, 1);
    	S_Wrongs  = Sounds.load(this, R.raw.wrongs, 1);
    	S_KoBadX  = Sounds.load(this, R.raw.kobadx, 1);   
    	S_KoGutX  = Sounds.load(this, R.raw.kogutx, 1);     
    	S_KoloNo  = Sounds.load(this, R.raw.kolono, 1);
    	S_PlMore  = Sounds.load(this, R.raw.plmore, 1);
    	S_ToMenK  = Sounds.load(this, R.raw.tomenk, 1);
    	S_DemoLi  = Sounds.load(this, R.raw.demoli, 1);
    	S_Prik_1  = Sounds.load(this, R.raw.prik_1, 1);
    	
    	UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
    	
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        GraphicsView myview=new GraphicsView(this);
         
        setContentView(myview); 
        myview2=myview;
        
        button1 = (Button) findViewById(R.id.button1);
        
        Edit1 = (EditText) findViewById(R.id.EditText01);
        Edit2 = (EditText) findViewById(R.id.EditText02);
        Edit3 = (EditText) findViewById(R.id.EditText03);
        
        Radio = (RadioGroup) findViewById(R.id.radioGroup1);
        Radio1 = (RadioButton) findViewById(R.id.radio0);
        Radio2 = (RadioButton) findViewById(R.id.radio1);
        
        ImageView1=(ImageView) findViewById(R.id.imageView1);
        
        TextView1 = (TextView) findViewById(R.id.TextView01);
        TextView2 = (TextView) findViewById(R.id.TextView02);
        TextView3 = (TextView) findViewById(R.id.TextView03);
        TextView4 = (TextView) findViewById(R.id.TextView04);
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
        Sounds.release();
        
        
    }
    
    @Override
    public void onPause() { 
        super.onPause();
        MyStop=1;
        
    }
    
    @Override
    public void onResume() { 
        super.onResume();
        if (Mode==1)
        {MyStop=2;}
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
              // обрабатываем нажатие определенных кнопок:
        switch(keyCode)    
        {
           case KeyEvent.KEYCODE_BACK:
              return true; 
                         
      }    
       return super.onKeyDown(keyCode, event); 
    }
  
    public boolean GoodSymbol(String S) 
	{		
		boolean B=false;
		int j;
		for (j=1; j<=WTSymbols1.length(); j++)
		{
			if (S.equals(WTSymbols1.substring(j-1,j))) {B=true;}
		}
		for (j=1; j<=WTSymbols2.length(); j++)
		{
			if (S.equals(WTSymbols2.substring(j-1,j))) {B=true;}
		}
		for (j=1; j<=WTSymbols3.length(); j++)
		{
			if (S.equals(WTSymbols3.substring(j-1,j))) {B=true;}
		}
		
		
		return B;	
	}
	public byte GoodSymbol2(String S)
	{		
		byte B=0;
		int j;
		for (j=1; j<=WTSymbols1.length(); j++)
		{
			if (S.equals(WTSymbols1.substring(j-1,j))) {B=1;}
		}
		for (j=1; j<=WTSymbols2.length(); j++)
		{
			if (S.equals(WTSymbols2.substring(j-1,j))) {B=2;}
		}
		for (j=1; j<=WTSymbols3.length(); j++)
		{
			if (S.equals(WTSymbols3.substring(j-1,j))) {B=3;}
		}
			
		return B;	
	}
    
    
    
  //Button1  
    public void OnMyButtonClick(View view) 
    {
    Edit1 = (EditText) findViewById(R.id.EditText01);
    Edit2 = (EditText) findViewById(R.id.EditText02);
    Edit3 = (EditText) findViewById(R.id.EditText03);
    
    Radio = (RadioGroup) findViewById(R.id.radioGroup1);
    Radio1 = (RadioButton) findViewById(R.id.radio0);
    Radio2 = (RadioButton) findViewById(R.id.radio1);
    
    TextView1 = (TextView) findViewById(R.id.TextView01);
    TextView2 = (TextView) findViewById(R.id.TextView02);
    TextView3 = (TextView) findViewById(R.id.TextView03);
    TextView4 = (TextView) findViewById(R.id.TextView04);
    
    
    
    
    if (Ok12==1)
    {
    TextView1.setVisibility(View.VISIBLE);
    TextView2.setVisibility(View.VISIBLE);
    TextView3.setVisibility(View.VISIBLE);
    TextView4.setVisibility(View.VISIBLE);
    
    Edit1.setVisibility(View.VISIBLE);
    Edit2.setVisibility(View.VISIBLE);
    Edit3.setVisibility(View.VISIBLE);
    
    Radio.setVisibility(View.VISIBLE);
    
    
    Edit1.setText(NewName);
    Edit2.setText(NewCountry);
    Edit3.setText(NewCity);
    
    if (NewSex.equals("M")) {Radio1.setChecked(true);}
    else {Radio2.setChecked(true);}
    }
    if (Ok12==2)
    {
    NewName=Edit1.getText().toString();
    Edit1.setInputType(InputType.TYPE_CLASS_TEXT);
    NewCountry=Edit2.getText().toString();
    NewCity=Edit3.getText().toString();
     
    if (Radio1.isChecked()) {NewSex="M";}
    else {NewSex="W";}
    
    InputMethodManager imm = (InputMethodManager)getApplicationContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
    
    
    TextView1.setVisibility(View.INVISIBLE);
    TextView2.setVisibility(View.INVISIBLE);
    TextView3.setVisibility(View.INVISIBLE);
    TextView4.setVisibility(View.INVISIBLE);
    
    Edit1.setVisibility(View.INVISIBLE);
    Edit2.setVisibility(View.INVISIBLE);
    Edit3.setVisibility(View.INVISIBLE);
    
    Radio.setVisibility(View.INVISIBLE);
    
    
    
    
    // Replace characters that are not allowed with '_'; too short values get the default
    String T1="";
        for (int i=1; i<=NewName.length(); i++)
        {
        	T1=T1+" ";
        }
    StringBuffer S1=new StringBuffer(T1);
    if (NewName.length()<=1) {NewName=NAME0;}
    else{
    for (int i=1; i<=NewName.length(); i++)
    {if (!GoodSymbol(NewName.substring(i-1,i))) {S1.setCharAt(i-1,'_');}
    else {S1.setCharAt(i-1, NewName.charAt(i-1));}}    
    NewName=S1.substring(0, S1.length());
    }
    
    String T2="";
    for (int i=1; i<=NewCountry.length(); i++)
    {
    	T2=T2+" ";
    }
    StringBuffer S2=new StringBuffer(T2);
    if (NewCountry.length()<=1) {NewCountry=COUNTRY0;}
    else{
    for (int i=1; i<=NewCountry.length(); i++)
    {if (!GoodSymbol(NewCountry.substring(i-1,i))) {S2.setCharAt(i-1,'_');}
    else {S2.setCharAt(i-1, NewCountry.charAt(i-1));}}    
    NewCountry=S2.substring(0, S2.length());
    }
    
    String T3="";
    for (int i=1; i<=NewCity.length(); i++)
    {
    	T3=T3+" ";
    }
    StringBuffer S3=new StringBuffer(T3);
    if (NewCity.length()<=1) {NewCity=CITY0;}
    else{
    for (int i=1; i<=NewCity.length(); i++)
    {if (!GoodSymbol(NewCity.substring(i-1,i))) {S3.setCharAt(i-1,'_');}
    else {S3.setCharAt(i-1, NewCity.charAt(i-1));}}    
    NewCity=S3.substring(0, S3.length());
    }
    }
    
    
    
    
    
    
    
    
    if (Ok12==1) {Ok12=2;}
    else {Ok12=1;}
    
    
        
        
    
  
    
    
    if (Ok12==1)
    {
    if (ModeMenu==1){Mode=5;}
    if (ModeMenu==5){Mode=6;}
    setContentView(myview2);  
    
    
    }
    MyStop=0;
    }

  //Button_Key_01  
    public void OnMyButtonClickK1(View view) 
    {
    Edit1 = (EditText) findViewById(R.id.EditText01);
    Edit2 = (EditText) findViewById(R.id.EditText02);
    
    button2=(Button) findViewById(R.id.button2);
    
    TextView1 = (TextView) findViewById(R.id.TextView01);
    TextView2 = (TextView) findViewById(R.id.TextView02);
    TextView3 = (TextView) findViewById(R.id.TextView03);
    
    
    
    
    if (Ok12==1)
    {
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
    
    // A valid key can no longer be edited
    if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
    {
    Edit2.setEnabled(false);
    Edit2.setCursorVisible(false);
    Edit2.setKeyListener(null);
    Edit2.setFocusableInTouchMode(false);
    }
    
    	if (GAMES.LicStat==0) {button2.setVisibility(View.INVISIBLE); }
    	if ((GAMES.LicStat==0)&GAMES.LicOnLine) {TextView3.setText("License: Online+Full"); }
    	if ((GAMES.LicStat==1)&GAMES.LicOnLine) {TextView3.setText("License: Online+FreeWare"); }
    	if ((GAMES.LicStat>=2)&GAMES.LicOnLine) {TextView3.setText("License: Online"); }
    	if ((GAMES.LicStat==0)&(!GAMES.LicOnLine)) {TextView3.setText("License: Full"); }
    	if ((GAMES.LicStat==1)&(!GAMES.LicOnLine)) {TextView3.setText("License: FreeWare"); }
    	if ((GAMES.LicStat>=2)&(!GAMES.LicOnLine)) {TextView3.setText("Demo-version"); }
    	
    }
    
    if (Ok12==2)
    {
    
    	GAMES.DiDKey=Edit2.getText().toString();
    	
    	InputMethodManager imm = (InputMethodManager)getApplicationContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
    	imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
    
    	
    	
    	TextView1.setVisibility(View.INVISIBLE);
    	TextView2.setVisibility(View.INVISIBLE);
    	TextView3.setVisibility(View.INVISIBLE);
    	
    	button2.setVisibility(View.INVISIBLE);
    
    	Edit1.setVisibility(View.INVISIBLE);
    	Edit2.setVisibility(View.INVISIBLE);
  
    }
    

    if (Ok12==1) {Ok12=2;}
    else {Ok12=1;}
    
    
        
        
    
  
    
    
    if (Ok12==1)
    {
      
    Mode=12;
    setContentView(myview2);  
    
    
    }
    MyStop=0;
    }

  //Button_Key_02  
    public void OnMyButtonClickK2(View view) 
    {
    	ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE); 
    	clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
    	
    }
    
    
    // Result: 1 - invalid, 2 - contains Cyrillic letters, 3 - Latin letters, digits and punctuation only
    public byte CheckSA(String S, int Kak)
	{
    	byte Result=1;
		if (S.equals("")) {Result=1;}
		else if ((Kak==1)&(S.length()>GAMES.MaxNick)) {Result=1;}
		else if ((Kak==2)&(S.length()>GAMES.MaxCity)) {Result=1;}
		else if ((Kak==3)&(S.length()>GAMES.MaxPw  )) {Result=1;}
		else if ((Kak==3)&(S.length()<GAMES.MinPw  )) {Result=1;}
		else if ((Kak==4)&(S.length()>GAMES.MaxMail)) {Result=1;}
		else if ((Kak==5)&(S.length()>GAMES.MaxCountry)) {Result=1;}
		else
		if ((Kak>=1)&(S.length()==1)) {Result=1;}
		else {
		String Sstr;
		Sstr=S;
		
		int p;
		Result=3;
		for (p=1; p<=Sstr.length(); p++)
		{
			if (GoodSymbol2(Sstr.substring(p-1,p))==2) {Result=2;}
		}
		for (p=1; p<=Sstr.length(); p++)
		{
			if (GoodSymbol2(Sstr.substring(p-1,p))==0) {Result=1;}
		}
		
		if ((Kak==1)&(Result==2)) {Result=1;}
		
		if ((Kak<=4)&(Result==2)&(Kak>=3)) {Result=1;}

		if ((Kak==4)&(Result==3))
		{
			p=Sstr.indexOf("@");
			if ((p<1)|(p>Sstr.length()-2)) {Result=1;}
		}
		
		}
		
		
		return Result;
	}
    void SaveAcc()
    {
    	sPref = getSharedPreferences("Account",MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick",GAMES.AcUser.Nick);
        ed.putString("Pw",GAMES.AcUser.Pw);
        ed.commit();
     	
    }
    
    void DeleteAcc()
    {
    	sPref = getSharedPreferences("Account",MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick","");
        ed.putString("Pw","");
        ed.commit();
     	
    }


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

/**
 * Account screen. GAMES.AcOpen is 1 when logged out, 2 when logged in and 3 when logged in with
 * the checkbox set.
 */

    //******************* Клики нажатие на экран ************************************************

	  public void OnMyButtonClickExit(View view){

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

		  // Clears the previous message before each attempt.
		  TextViewB.setText("");

		  // Проверка введенных ника и пароля
		  boolean BB = CheckSA(Edit1.getText().toString(),1) == 3 &
                       CheckSA(Edit2.getText().toString(),3) == 3;

		  // BB is built with & rather than &&, so both CheckSA calls always run. Login or logout
		  // goes ahead only when both return 3.
		  if (BB)
		  {
		      if (GAMES.AcOpen == 1)
		      {
		        // Snapshot of the current account, taken before Nick and Pw are overwritten, so a
		        // failed read can restore every field. A field added to TDiDUser must be copied
		        // here and restored in the failure branch, or a failed login would leave it
		        // overwritten.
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

		        GAMES.AcUser.Nick = Edit1.getText().toString();
		        GAMES.AcUser.Pw = Edit2.getText().toString();

		        GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);

		        // Only the exact string "0" counts as a successful read. Any other ResultPOST
		        // value restores the snapshot and stays in state 1.
		        if (GAMES.ResultPOST.equals("0"))
		        {
		          GAMES.AcOpen = 2;    // Режим Log Out - просто меняется кнопка с Log In на Log Out

		          Edit3.setText(GAMES.AcUser.EMail);
		          Edit4.setText(GAMES.AcUser.City);
		          Edit5.setText(GAMES.AcUser.Country1);
		          Edit6.setText(GAMES.AcUser.DateR);

					// Any Sex value other than "M", including an empty one, checks the second
					// radio button.
					if (GAMES.AcUser.Sex.equals("M"))
					{
						Radio1.setChecked(true);
					}
					else
					{
						Radio2.setChecked(true);
					}

					// setKeyListener(null) stops typing while the account is open. Logout gives
					// each field back a key listener taken from a freshly made EditText.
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

		            GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);

		            // Demo is true only when there is no online licence and LicStat is at least 2.
		            // In demo mode the checkbox stays disabled, so state 3 cannot be reached.
		            GAMES.Demo = !GAMES.LicOnLine & (GAMES.LicStat >= 2);

		            CheckBox1.setEnabled(!GAMES.Demo);

		            // After login only Log Out and Save stay usable. Create and Delete are
		            // disabled.
		            buttonA1.setEnabled(false);
		            buttonA2.setEnabled(true);
		            buttonA3.setEnabled(true);
		            buttonA4.setEnabled(false);

		            buttonA2.setText("Log Out");

		        }
		        else
		        {
		          // The resource name is the prefix plus W_L, for example W_L = 0 gives
		          // "L_AcEnterErr_0". A string with that name must exist for every W_L value used,
		          // since setText is given the looked-up id.
		          TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_"+ (int) W_L, "string", getPackageName()));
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

		      }
		      else
		      {	// Log Out - возврат всего в исходное состояние
		        // Reached for any AcOpen other than 1, so state 3 set by the checkbox also logs
		        // out.
		        GAMES.AcOpen = 1;

		        Edit1.setEnabled(true);
		        Edit1.setCursorVisible(true);
		        // A new EditText's default key listener makes the field typeable again after login
		        // removed it.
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
		        // The checkbox is unchecked and disabled while logged out, so CheckBoxClick cannot
		        // push AcOpen to 3 from state 1.
		        CheckBox1.setEnabled(false);
		        CheckBox1.setChecked(false);

		        buttonA1.setEnabled(true);
		        buttonA2.setEnabled(true);
		        buttonA3.setEnabled(true);
		        buttonA4.setEnabled(false);

		        buttonA2.setText("Log In");

		        GAMES.LicOnLine = false;
		        // LicOnLine was just cleared, so Demo here depends on LicStat alone.
		        GAMES.Demo = !GAMES.LicOnLine & (GAMES.LicStat >= 2);

		        // R04 is reset to 0 on every logout.
		        GAMES.AcUser.R04 = 0;

		      }

          }
		  else
		  {
			  // Shown when either the nick or the password check does not return 3.
			  TextViewB.setText(getResources().getIdentifier("L_AcWr6_"+ (int) W_L, "string", getPackageName()));
		  }
	  }

	  /**
	   * After saving, Save and Delete swap enabled states, so only one of them is active at a
	   * time. AcIsOnDisk records which state applies.
	   */
	  public void OnMyButtonClickSave(View view){
		    // The buttons are looked up again so this handler does not depend on another handler
		    // having run first.
		    buttonA3 = (Button) findViewById(R.id.buttonsave);
		    buttonA4 = (Button) findViewById(R.id.buttondelete);

			SaveAcc();

	        GAMES.AcIsOnDisk = true;

	        buttonA3.setEnabled(false);
	     	buttonA4.setEnabled(true);
	  }

	  /**
	   * Mirror of Save: clears AcIsOnDisk and re-enables Save.
	   */
	  public void OnMyButtonClickDelete(View view){
		    buttonA3 = (Button) findViewById(R.id.buttonsave);
		    buttonA4 = (Button) findViewById(R.id.buttondelete);

			DeleteAcc();

	        GAMES.AcIsOnDisk = false;

	        buttonA3.setEnabled(true);
		    buttonA4.setEnabled(false);

	  }

	/**
	 * AcOpen moves from 2 to 3 when the box is checked and from 3 to 2 when it is unchecked. State
	 * 1 is never touched. After the first test sets 3, the second sees the box checked, so the
	 * state does not flip back in the same click.
	 */
	public void CheckBoxClick(View view) {

		boolean BA;

		CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

	    BA = CheckBox1.isChecked();

        if ((GAMES.AcOpen == 2) & BA)
        {
          GAMES.AcOpen = 3;
        }

        if ((!CheckBox1.isChecked()) & (GAMES.AcOpen == 3))
        {
          GAMES.AcOpen = 2;
        }
	}

	  /**
	   * An inner, non-static view, so getSystemService below is the enclosing activity's. That
	   * field initializer runs on construction, so the view must be built after the activity has
	   * been created.
	   */
	  public class GraphicsView extends View
	  {
	    Bitmap BMA29L;
	    Bitmap BMA29R;
	    Bitmap BMA29T;
	    Bitmap BMAdv1;
	    Bitmap BMAdv2;
	    Bitmap BMAdv3;
	    Bitmap BMAdv4;
	    // BMArrowL, BMArrowR: Стрелочки
	    Bitmap BMArrowL;
	    Bitmap BMArrowR;
	    // Фон
	    Bitmap BMBG;
	    Bitmap BMCandles0;
	    Bitmap BMCandles1;
	    Bitmap BMCandles2;
	    Bitmap BMCandles3;
	    Bitmap BMCandles4;
	    Bitmap BMCandles5;
	    Bitmap BMCandles6;
	    Bitmap BMCandlesA;
	    Bitmap BMCaption;
	    // Часики
	    Bitmap BMClock;
	    Bitmap BMDraw;
	    Bitmap BMElite;
	    Bitmap BMEndBads;
	    Bitmap BMEndBest;
	    Bitmap BMEndGood;
	    Bitmap BMFirma;
	    Bitmap BMFluer01L;
	    Bitmap BMFluer01R;
	    Bitmap BMFluer02L;
	    Bitmap BMFluer02R;
	    Bitmap BMFluer03L;
	    Bitmap BMFluer03R;
	    Bitmap BMFluer04L;
	    Bitmap BMFluer04R;
	    Bitmap BMFluer05L;
	    Bitmap BMFluer05R;
	    Bitmap BMFluer06L;
	    Bitmap BMFluer06R;
	    Bitmap BMFluer07L;
	    Bitmap BMFluer07R;
	    Bitmap BMFluer08L;
	    Bitmap BMFluer08R;
	    Bitmap BMFluer09L;
	    Bitmap BMFluer09R;
	    Bitmap BMFluer10L;
	    Bitmap BMFluer10R;
	    Bitmap BMG29L;
	    Bitmap BMG29R;
	    Bitmap BMG29T;
	    Bitmap BMHandR;
	    Bitmap BMHandU;
	    Bitmap BMHelp;
	    Bitmap BMIcon;
	    Bitmap BMKeyL;
	    Bitmap BMKoloda1;
	    Bitmap BMKoloda2;
	    Bitmap BMMedal1;
	    Bitmap BMMedal2;
	    Bitmap BMMedal3;
	    // BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3: Медали
	    Bitmap BMMedalBg;
	    Bitmap BMMedalBg1;
	    Bitmap BMMedalBg2;
	    Bitmap BMMedalBg3;
	    Bitmap BMMenuL;
	    Bitmap BMMenuR;
	    Bitmap BMMyAdv;
	    Bitmap BMN29L;
	    Bitmap BMN29R;
	    Bitmap BMN29T;
	    Bitmap BMNext;
	    Bitmap BMO29L;
	    Bitmap BMO29R;
	    Bitmap BMO29T;
	    Bitmap BMOpt;
	    // BMOptBG, BMOptSound, BMOptSpeed, BMOptGame: Изображение настроек
	    Bitmap BMOptBG;
	    Bitmap BMOptFlagDeu;
	    // BMOptFlagEng, BMOptFlagRus, BMOptFlagDeu: Флаги языков
	    Bitmap BMOptFlagEng;
	    Bitmap BMOptFlagRus;
	    Bitmap BMOptGame;
	    Bitmap BMOptMan;
	    Bitmap BMOptN;
	    Bitmap BMOptSound;
	    Bitmap BMOptSpeed;
	    // BMOptY, BMOptN: Да и нет
	    Bitmap BMOptY;
		// Активная графика
	    // Закрыть всплывающее окно
	    Bitmap BMPopupClose;
	    Bitmap BMPopupMenu;
	    Bitmap BMR00B;
	    Bitmap BMR29L;
	    Bitmap BMR29R;
	    Bitmap BMR29T;
	    Bitmap BMRamka;
	    Bitmap BMSayPl_B;
	    Bitmap BMSayPl_G;
	    Bitmap BMSayPl_R;
	    Bitmap BMSayPl_V;
	    Bitmap BMSayPl_Y;
	    Bitmap BMStarA;
	    // Звёздочка
	    Bitmap BMStarR;
	    Bitmap BMStarV;
	    Bitmap BMStarY;
	    Bitmap BMStat;
	    Bitmap BMSvitok;
	    Bitmap BMTablo;
	    Bitmap BMTitle;
	    Bitmap BMV29L;
	    Bitmap BMV29R;
	    Bitmap BMV29T;
	    Bitmap BMWTEarth;
	    // BMWTMan, BMWTWoman, BMClock, BMWTEarth: Рейтинг: мужчтина, женщина  /  Ожидание соединения  /   Земля
	    Bitmap BMWTMan;
	    Bitmap BMWTWoman;
	    Bitmap BMWellcome;
	    Bitmap BMY29L;
	    Bitmap BMY29R;
	    Bitmap BMY29T;

	    // Возможность перейти в меню
	    boolean CanToMenu;
	    // Летящая карта (для рисования), "00" - рубашкой
	    String CardFly;  // Анимация полета карты
	    // Летящая карта по имени
	    String CardFlyI;
	    // Летящая карта по достоинству
	    byte CardFlyJ;
	    // Кто ходит первым в коне
	    byte FHod;
	    // Надо показать надпись пика
	    boolean FlagPik;
	    boolean ForPik;
	    // Высота поля
	    int Hi;
	    // Чей ход
	    byte Hod;
	    // Кто заходил во взятку
	    byte HodWas;
        // Глобальные Переменные
        // ------------------------------------

        // Search depth at which the estimate from LookV replaces further recursion
	    byte ItMax;
	    // Козырь
	    String Koz;
	    // Очки за группу
	    int MGro;
	    // Очки за последовательности
	    // Очки за последовательность
	    int MSeq;
	    // Масть хода
	    String Mast_Hod;
	    // Карта летит
	    boolean Move;
	    // Надо нарисовать часики
	    boolean NadoClock;
	    // Номер нажатой карты
	    byte Num_Click;
	    // Номер взятки
	    byte Num_h;
	    // Номер хода во взятке
	    byte Number_Hod;
	    byte Och;
	    // Следующее место в битых картах
	    byte Och_Bito;
	    // Смещение сноса первого игрока
	    byte Place1;
	    // Смещение сноса второго игрока
	    byte Place2;
	    // Сколько сыграно конов в пульке
	    byte Pula;
	    boolean RedItog;
	    // Результат
	    // Итог пульки
	    int Res;
	    byte UU;
	    // Пик уже был в этом коне
	    boolean WasPik;
	    // Репик уже был в этом коне
	    boolean WasRePik;
	    // Кто старший: 0-никто,1-первый,2-второй,3-равенство
	    // Чья комбинация лучше: 0 - ни у кого, 3 - равные
	    byte WhoC;
		/**
		 * Wi and Hi must be positive before LoadBG runs, since they size the background bitmap.
		 */
		// Параметры сцены главного меню
	    // Ширина
	    // Ширина поля
	    int Wi;
	    // Фаза игры
	    byte XX;
	    // Шаг внутри фазы
	    byte YY;

	    private Paint paint;

	    // Текущее положение летящей карты
	    int x_FlyCard;
	    // Откуда летит
	    int x_FlyFrom;
	    // Куда летит
	    int x_FlyTo;
	    int y_FlyCard;
	    int y_FlyFrom;
	    int y_FlyTo;

	    TelephonyManager telephonyManager =
	    		(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

	    /**
	     * This N_G is the view's own field and is separate from the GAMES.N_G that the licence
	     * check in the login handler reads.
	     */
		/**
		 * N_G is also this game's index in the licence strings. MaxKons is the number of games in
		 * a session, and MaxNet the number a finished game adds.
		 */
	    byte N_G = 52;
	    byte V_G = 7;
	    String VGT = "5.0S";
	    int L_G = 100;
	    // Открывать все карты
	    // Тестовые открытые карты
	    boolean TestOpenX = false;
	    byte MaxDostE = 8;
	    byte MaxCardsHand = 12;
	    String Version_G = "V 5.0S";
	    /**
	     * Three parallel entries each. Keep the same count and order across L_Me, L_Date and
	     * L_Game.
	     */
		/**
		 * Indexed by W_L; all three arrays need one entry per language.
		 */
	    String[] L_Me = {"J. Doe", "\u0414\u0436. \u0414\u043e\u0443", "J. Doe"};
	    String[] L_Date = {"December 4, 2022", "4 \u0414\u0435\u043a\u0430\u0431\u0440\u044f, 2022", "4. Dezember 2022"};
		/**
		 * One entry per language index W_L, so W_L must stay within 0..2.
		 */
	    // Пикет
	    String[] L_Game = {"Piquet", "\u041f\u0438\u043a\u0435\u0442", "Piquet"};
	    String KeyNews = "NewsPiquet5.3";
        /**
         * VGT is part of these storage keys. Changing it makes earlier licence and advice settings
         * unreadable under the new keys.
         */
	    String LicKeyYYY = "LicCardGames5.0SYes";
	    String LicKeyNNN = "LicCardGames5.0SDemo";
	    String ShowAdvKeyL = "ShowAdvCards5.0S";
		/**
		 * MaxKons is only the denominator in the counter text, e.g. "label: 3/20".
		 */
	    byte MaxKons = 20;
	    byte MaxNet = 1;
	    int M2 = -2000000;
		// Marker for "no value to show" in the player tables
	    int M1 = -1000000;

	    // Координаты элементов экрана
	/**
	 * Each element is four ints a, b, c, d for left, top, right and bottom in base layout units.
	 * RecountXY treats c-a as width and d-b as height.
	 */
		/**
		 * Each a/b/c/d group is left, top, right and bottom of a Rect. For example, the left
		 * candles are 50..150 wide by 3..253 high, 100x250.
		 */
	    int aSvechiL = 50;
	    int bSvechiL = 3;
	    int cSvechiL = 150;
	    int dSvechiL = 253;
		/**
		 * Mirror of the left candles. 50..150 and 650..750 are symmetric about x=400.
		 */
	    int aSvechiR = 650;
	    int bSvechiR = 3;
	    int cSvechiR = 750;
	    int dSvechiR = 253;
		/**
		 * With the Options button at 625..775, both buttons are 150 wide and mirror each other
		 * about x=400.
		 */
		/**
		 * Rectangles are given as a left, b top, c right, d bottom. The hit tests use strict
		 * comparisons, so the edges themselves miss.
		 */
	    int aBtnAb = 25;
	    int bBtnAb = 206;
	    int cBtnAb = 175;
	    int dBtnAb = 235;
	    int aBtnOp = 625;
	    int bBtnOp = 206;
	    int cBtnOp = 775;
	    int dBtnOp = 235;
		/**
		 * Each a/b/c/d group is left, top, right, bottom, so a bitmap's size is (c−a) by (d−b).
		 * Both menu panels are 160 by 200 (20..180 and 620..780 across, 238..438 down).
		 */
	    int aMenuL = 20;
	    int bMenuL = 238;
	    int cMenuL = 180;
	    int dMenuL = 438;
	    int aMenuR = 620;
	    int bMenuR = 238;
	    int cMenuR = 780;
	    int dMenuR = 438;
		/**
		 * Boxes in a/b/c/d order are left, top, right and bottom, as passed to Rect. Here that
		 * gives (200,15) to (600,85).
		 */
	    int aCaption = 200;
	    int bCaption = 15;
	    int cCaption = 600;
	    int dCaption = 85;
	    int aBtnCh1 = 200;
	    int bBtnCh1 = 100;
	    int cBtnCh1 = 600;
	    int dBtnCh1 = 129;
	    int aBtnCh2 = 200;
	    int bBtnCh2 = 130;
	    int cBtnCh2 = 600;
	    int dBtnCh2 = 159;
	    int aBtnCh3 = 200;
	    int bBtnCh3 = 160;
	    int cBtnCh3 = 600;
	    int dBtnCh3 = 189;
	    int aElite = 225;
	    int bElite = 205;
	    int cElite = 575;
	    int dElite = 235;
		/**
		 * Header row. The rows below are 29 high and stack down the screen to the Exit button.
		 */
	    // Имя
	    int aBtnPl0 = 200;
	    int bBtnPl0 = 250;
	    int cBtnPl0 = 600;
	    int dBtnPl0 = 279;
	    int aBtnPl1 = 200;
	    int bBtnPl1 = 295;
	    int cBtnPl1 = 600;
	    int dBtnPl1 = 324;
	    int aBtnPl2 = 200;
	    int bBtnPl2 = 325;
	    int cBtnPl2 = 600;
	    int dBtnPl2 = 354;
	    // Кнопки  имен основные
	    int aBtnPl3 = 200;
	    int bBtnPl3 = 355;
	    int cBtnPl3 = 600;
	    int dBtnPl3 = 384;
	    int aBtnExit = 325;
	    int bBtnExit = 400;
	    int cBtnExit = 475;
	    int dBtnExit = 429;
		/**
		 * The scroll area is 550−250 = 300 wide and 400−20 = 380 high.
		 */
	    // Свиток
	    int aSvitok = 250;
	    int bSvitok = 20;
	    int cSvitok = 550;
	    int dSvitok = 400;
	    // О игре
	    int aAbCap = 302;
	    int bAbCap = 80;
	    int cAbCap = 502;
	    int dAbCap = 115;
	    int bAbVer = 125;
	    int bAbDate = 150;
	    int bAbMe = 185;
	    int bAbLink1 = 215;
	    int aAbLink3 = 288;
	    int bAbLink3 = 215;
	    int cAbLink3 = 513;
	    int dAbLink3 = 233;
	    // Логотип
	    int aAbFirma = 300;
	    int bAbFirma = 275;
	    int cAbFirma = 364;
	    int dAbFirma = 339;
	    int aAbIcon = 440;
	    int bAbIcon = 275;
	    int cAbIcon = 504;
	    int dAbIcon = 339;
	    int aBtnTh = 300;
	    int bBtnTh = 240;
	    int cBtnTh = 500;
	    int dBtnTh = 270;
	    int bOpCap = 85;
	    int bOpKat = 115;
	    int aOpItm11 = 335;
	    int bOpItm11 = 145;
	    int cOpItm11 = 383;
	    int dOpItm11 = 193;
	    int aOpItm12 = 335;
	    int bOpItm12 = 169;
	    int cOpItm12 = 359;
	    int dOpItm12 = 193;
	/**
	 * These initial values are replaced in RecountXY by positions derived from items 11, 21 and
	 * 31.
	 */
	    int aOpItm13 = 385;
	    int bOpItm13 = 145;
	    int aOpItm14 = 385;
	    int bOpItm14 = 170;
	    int aOpItm21 = 335;
	    int bOpItm21 = 200;
	    int cOpItm21 = 383;
	    int dOpItm21 = 248;
	    int aOpItm22 = 335;
	    int bOpItm22 = 224;
	    int cOpItm22 = 359;
	    int dOpItm22 = 248;
	    int aOpItm23 = 385;
	    int bOpItm23 = 200;
	    int aOpItm24 = 385;
	    int bOpItm24 = 225;
	    int aOpItm31 = 335;
	    int bOpItm31 = 255;
	    int cOpItm31 = 383;
	    int dOpItm31 = 303;
	    int aOpItm32 = 335;
	    int bOpItm32 = 279;
	    int cOpItm32 = 359;
	    int dOpItm32 = 303;
	    int aOpItm33 = 385;
	    int bOpItm33 = 255;
	    int aOpItm34 = 385;
	    int bOpItm34 = 280;
	    int bOpNiz = 315;
	    int aOpArL = 290;
	    int bOpArL = 285;
	    int cOpArL = 338;
	    int dOpArL = 333;
	    int aOpArR = 470;
	    int bOpArR = 285;
	    int cOpArR = 518;
	    int dOpArR = 333;
	    int aOpCard1 = 305;
	    int bOpCards = 145;
	    int aOpCard2 = 344;
	    int aOpCard3 = 383;
	    int aOpCard4 = 422;
	    int aOpBtn = 342;
	    int bOpBtn = 255;
	    int cOpBtn = 462;
	    int dOpBtn = 284;
	    int aOpBtnN = 392;
	    int bOpBtnN = 257;
	    int cOpBtnN = 416;
	    int dOpBtnN = 281;
	    int aOpDeck = 365;
	    int aMedalBg = 349;
	    int bMedalBg = 210;
	    int cMedalBg = 454;
	    int dMedalBg = 330;
	    int aKrest = 389;
	    int bKrest = 247;
	    int cKrest = 413;
	    int dKrest = 271;
	    /**
	     * Field initializers run in textual order, so the Svitok values must stay declared above
	     * these. With the values shown: Send = 300, 275, 500, 304; Pasp = 300, 314, 500, 343.
	     * These are two 29-pixel rows 10 apart inside the scroll area.
	     */
	    int aBtnSend = aSvitok + 50;
	    int bBtnSend = dSvitok - 125;
	    int cBtnSend = cSvitok - 50;
	    int dBtnSend = bBtnSend + 29;
	    int aBtnPasp = aBtnSend;
	    int bBtnPasp = dBtnSend + 10;
	    int cBtnPasp = cBtnSend;
	    int dBtnPasp = bBtnPasp + 29;
	/*********************************************************/
	/**************ПЕРЕМЕННЫЕ ПОЛЬЗОВАТЕЛЯ********************/
		
		int[] Ta={0,23,23,0,0}, Tb={0,120,235,0,0},
				Tc={0,178,178,0,0}, Td={0,215,330,0,0};

		int Za=635,Zb=160,Zc=765,Zd=250;
		// Ka: Левый край зоны руки
		// Kb: Верхний край зоны руки
		// Kc: Правый край зоны руки
		// Sa: Левый край таблички игрока
		// Sb: Верхний край таблички игрока
		// Sd: Нижний край таблички игрока
		int[] Ka={0,200,200,0,0}, Kb={0,2,341,0,0},			
				Kc={0,600,600,0,0}, Kd={0,98,437,0,0}, Sa={0,320,320,0,0},
				Sb={0,102,320,0,0}, Sc={0,480,480,0,0}, Sd={0,122,340,0,0};

		// Ширина кнопок
		int KnopL=190;
		// Высота кнопок
		int KnopH=29;
		int Knop_i=605;		int Knop_j=280;
		/**
		 * Button 8 sits one button height (29, the same as KnopH) below button 7.
		 */
		// xBtn7: Кнопка 7
		// xBtn8: Кнопка 8 (Выйти в меню)
		int xBtn7=Knop_i, yBtn7=Knop_j,  xBtn8=Knop_i, yBtn8=Knop_j+29;
		int Xa=652,		Xb=114,		Xc=752,		Xd=298;
		int Ya=0,		Yb=0,		Yc=0,		Yd=0;
		// ihod: Места ходов игроков
		int[] ihod={0,365,365,0,0}, jhod={0,122,220,0,0};
		int Ha=0,		Hb=0,		Hc=0,		Hd=0;

		/**
		 * The outer popup box is 50x44 px. The inner icon box is 24x24, inset 13 px across and 10
		 * px down.
		 */
		int aPopupMenu1=76, bPopupMenu1=25, cPopupMenu1=aPopupMenu1+50, dPopupMenu1=bPopupMenu1+44;
		int aPopupMenu2=aPopupMenu1+13, bPopupMenu2=bPopupMenu1+10,cPopupMenu2=aPopupMenu2+24, dPopupMenu2=bPopupMenu2+24;
		int aPopupClose1=675, bPopupClose1=25, cPopupClose1=aPopupClose1+50, dPopupClose1=bPopupMenu1+44;
		int aPopupClose2=aPopupClose1+13, bPopupClose2=bPopupClose1+10, cPopupClose2=aPopupClose2+24, dPopupClose2=bPopupMenu2+24;
		
		/**
		 * Neighbouring X positions are 18 px apart. For CombX the step is 30 px.
		 */
		//Графические переменные
		// PrikX: Места прикупа по Х
		// PrikY: Места прикупа по Y
		// PrikX: Места прикупа
		int[] PrikX={0,200,218,236,254,272},
				PrikY={0,123,222};
		// SnosX: Места сноса по Х
		// SnosY: Места сноса по Y
		// CombX: Места общего стола по Х
		// CombY: Места общего стола по Y
		// SnosX: Места сноса
		// CombX: Места показа комбинаций
		int[] SnosX={0,457,475,493,511,529},
				SnosY={0,123,222},
				CombX={0,200,230,260,290,320,350,380,410,440,470,500,530},
				CombY={0,172,172,172,172,172,172,172,172,172,172,172,172};
		int aAdv1Pic=168, bAdv1Pic=110, cAdv1Pic=232, dAdv1Pic=174;
		int aAdv2Pic=168, bAdv2Pic=260, cAdv2Pic=232, dAdv2Pic=324;
		int aAdv3Pic=568, bAdv3Pic=110, cAdv3Pic=632, dAdv3Pic=174;
		int aAdv4Pic=568, bAdv4Pic=260, cAdv4Pic=632, dAdv4Pic=324;
		int aAdv1But=20, bAdv1But=190, cAdv1But=380, dAdv1But=220;
		int aAdv2But=20, bAdv2But=340, cAdv2But=380, dAdv2But=370;
		int aAdv3But=420, bAdv3But=190, cAdv3But=780, dAdv3But=220;
		int aAdv4But=420, bAdv4But=340, cAdv4But=780, dAdv4But=370;

		int aHelp=10, bHelp=10, cHelp=aHelp+40, dHelp=bHelp+40;
		int aStat=10, bStat=60, cStat=aStat+40, dStat=bStat+40;
		int aKeyL=10, bKeyL=110, cKeyL=aKeyL+40, dKeyL=bKeyL+40;
		int aMyAdv=750, bMyAdv=10, cMyAdv=aMyAdv+40, dMyAdv=bMyAdv+40;
		int aEarth=750, bEarth=60, cEarth=aEarth+40, dEarth=bEarth+40;
		int aAcc=750, bAcc=110, cAcc=aAcc+40, dAcc=bAcc+40;
		
		int aWTSv=30, bWTSv=30, cWTSv=770, dWTSv=410;
		int aBtnLike=250, bBtnLike=320, cBtnLike=550, dBtnLike=360;
		/**
		 * Each rectangle is stored as a = left, b = top, c = right, d = bottom, matching the Rect
		 * constructor order used below.
		 */
		int  aBtnAc=0,    bBtnAc=0,    cBtnAc=0,    dBtnAc=0;
		int aBtnPr=20, bBtnPr=15, cBtnPr=aBtnPr+65, dBtnPr=bBtnPr+35;
		int  aBtnNe=0,    bBtnNe=0,    cBtnNe=0,    dBtnNe=0;
		int aAcDiDs1=0, bAcDiDs1=0, cAcDiDs1=0, dAcDiDs1=0;
		int aAcDiDs2=0, bAcDiDs2=0, cAcDiDs2=0, dAcDiDs2=0;
		int aReadWTAn=0,  bReadWTAn=0,  cReadWTAn=0, dReadWTAn=0;
		int aReadWTAc=0,  bReadWTAc=0,  cReadWTAc=0, dReadWTAc=0;
		int aReadWTLo=0,  bReadWTLo=0,  cReadWTLo=0, dReadWTLo=0;
		
		float touchX=0, touchY=0;	

		boolean  PleaseWait=true;		

		/**
		 * Scale factors: KKG is horizontal, KKV is vertical, and KK is the smaller of the two.
		 */
		float KK=1F, KKG=1F, KKV=1F;
		/**
		 * Card image size in pixels.
		 */
		// WCard: ширина карты
		// WCard: Ширина карты
		// HCard: Высота карты
		int WCard=71, HCard=96;
		
		String Cham[][]=new String[4][3];
		int Scores[]=new int[4];
		// Игроки
		String Players[][]=new String[4][7];
		int Sco[]=new int[4];
		int Kon[]=new int[4];
		
		// Номер человека
		int NPlayer=0;
		
		int xBtnEr=0,yBtnEr=0,xLink=0,yLink=0,xBtnAb=0,yBtnAb=0,xBtnOp=0,yBtnOp=0,xBtnP1=0,yBtnP1=0,xBtnP2=0,yBtnP2=0,xBtnP3=0,yBtnP3=0,xBtnEx=0,yBtnEx=0;
		int NSvechi=1;
		boolean First=true, FirstInMenu=true, FlagBeginGame=false, StartLoaded=false;

		int NewMesto=0;

		// Имена игроков: 1 - PC, 2 - человек
		String Names[]=new String[5];
		
		byte NOpt=1;
		// Очки игроков в пульке
		int Geld[]=new int[3];
		
		// Колода по именам
		String[] d = new String[65];
		// Колода по достоинствам
		byte[] e=new byte[65];
		// Колода по мастям
		byte[] q=new byte[65];
		
		//Массив карт
		/**
		 * Hands are indexed from 1 as [player 1..2][card 1..12]. cards_j holds the rank code 1..8,
		 * and the first character of cards_i gives the rank.
		 */
		// Карты на руках по именам: игрок, карта
		String[][] cards_i=new String[5][13];
		// Карты на руках по достоинствам
		byte[][] cards_j=new byte[5][13];
		// Карты на руках по мастям
		byte[][] cards_k=new byte[5][13];
		
		/****************ПЕРЕМЕННЫЕ ЛОГИКИ**************************************************************************************************/
		// Количество карт у игроков
		byte[] Kol_Cards=new byte[5];
												
		// Битые карты
		String Bito[]=new String[37];
		// Карты во взятке
		String Karta_Hod[]=new String[5];
		// Достоинства карт во взятке
		byte Dost_Hod[]=new byte[5];
		byte Dost_HodQ[]=new byte[5];
		byte GLog=0;

		// Выбранные для показа карты
		String ChooseI[]=new String[13];
		byte ChooseJ[]=new byte[13];
		byte ChooseK[]=new byte[13];
		// Пауза перед следующим кадром
		byte NadoWait=0;

			int Test1[]=new int[31];
			long Test2[]=new long[11];
			String Test3[]=new String[11];
		
			byte NFluer=1;
			// Прикуп по именам: игрок, карта
			String PrikI[][]=new String[3][6];
			// Прикуп по достоинствам
			byte PrikJ[][]=new byte[3][6];
			// Снесённые карты
			String SnosI[][]=new String[3][6];
			byte SnosJ[][]=new byte[3][6];
			// Сколько карт может снести игрок
			byte SkCanSnos[]=new byte[3];

			// Карты для сноса
			String CdI[]=new String[6];
			byte CdJ[]=new byte[6];

			// Очки кона
			int[] Mn=new int[3];
			// Показанные на столе карты
			String StolI[]=new String[13];
			byte StolJ[]=new byte[13];

				// Карты, которых нет у второго игрока
				// Карты, которых у игрока точно нет
				String NoCards[] = new String[33];
				// Известные карты второго игрока
				// Карты, которые у игрока точно есть
				String IsCards[] = new String[33];

			// Первоначальный прикуп по именам
			String FromPrI[][]=new String[3][6];
			// Первоначальный прикуп по достоинствам
			byte FromPrJ[][]=new byte[3][6];
			// Количество взяток
			byte Kol_Vz[]=new byte[3];
			// Подъём карт при показе
			int High[]=new int[13];
			
			String Test="";

		/*******************(END)ПЕРЕМЕННЫЕ ЛОГИКИ***************************************************/
		/*******************(END) ПЕРЕМЕННЫЕ ПОЛЬЗОВАТЕЛЯ**************************************/

		boolean O_SoundW=true;

		// Скорость полёта карты
		byte O_Speed = 10;
		// Selected background option
		byte O_BG = 16;
		byte O_CardSet = 1;
		byte O_CardBack = 4;
		byte O_MaxDes = 10;
		boolean O_KingZ=true, O_Dark2=false;
		byte Kozel = 3;
		int ODebLim = 301;
		boolean ODebChan7=true;
		boolean ODebBella1=true;
		boolean ODebPoOch=false;
		boolean ODebFrez=false;
		boolean ODebBitKoz=true;
		// O_ShowEnd: Показать карты в конце кона
		boolean O_ShowEnd=true, OWasRun=false, OWasLike=false;

		int CrushAc=500;
		int DeleteKey=0;

		/**
		 * Result of Porydok. Arrays are 1-based, KolC counts the real cards and "##" marks an
		 * empty slot.
		 */
        /**
         * Three parallel arrays indexed from 1, with slot 0 unused, plus a count in KolC.
         */
		/**
		 * Result of Porydok: names, ranks and suits of a sorted hand, 1-based with 12 slots, plus
		 * the card count.
		 */
		class TCards1 {
			public String[] CaI;
			public byte[] CaJ;
			public byte[] CaK;
			public byte KolC;
		}

        class T2 {
            public int Start;
            public byte[][] Arr;
        }
		
		public GraphicsView(Context context) {
			super(context);
		}

	public void Zv_Sound(int SoundIn) {
		// The volumes of 1 are full left and right, loop 0 plays once, and rate 1 is normal speed.
		// Nothing plays while O_SoundW is false.
		if (O_SoundW) Sounds.play(SoundIn, 1, 1, 1, 0, (float) 1);
	}
	
	// Looks up a string resource named SRes followed by the language index
	public String GetStr(String SRes, byte WL) {
		// The resource name is SRes with the language index appended, e.g. "title" and 1 give
		// "title1". getIdentifier returns 0 for an unknown name, and getString(0) then throws
		// Resources.NotFoundException.
		return getString(getResources().getIdentifier(SRes+WL, "string", getPackageName()));
		
	}
	
	/**
	 * Draws onto BMIn itself and returns the same bitmap, so the caller's bitmap is changed.
	 */
	public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen)
	{
		//LAcOpen=1:red      LAcOpen=2:yellow       LAcOpen=3:green  
		Canvas c=new Canvas(BMIn);
		Paint paint=new Paint();
		paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
		// The star fills the whole Acc box: (750,110) to (790,150), so 40x40 px.
		Bitmap BM=BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
		c.drawBitmap(BM, null,new Rect(aAcc,bAcc,cAcc,dAcc), paint);
		if (LAcOpen==1) {BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampr);}
		if (LAcOpen==2) {BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampy);}
		if (LAcOpen==3) {BM=BitmapFactory.decodeResource(getResources(), R.drawable.lampg);}
		// The lamp goes in the top-right quarter of that box: (770,110) to (790,130). Values of
		// LAcOpen other than 1 to 3 leave BM as the star, which is drawn again there.
		c.drawBitmap(BM, null,new Rect(aAcc+(cAcc-aAcc)/2,bAcc, cAcc,bAcc+(dAcc-bAcc)/2), paint);
		return BMIn;
	}
	
    public void LoadCaption(){
		Bitmap BM1=null,BM2=null;
		BitmapFactory.Options ops = new BitmapFactory.Options(); ops.inScaled = false;
		Paint paint=new Paint();
		paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
		
		// The caption is 400x70 px (600-200, 85-15) and the elite image 350x30 px. At ARGB_8888
		// that is 4 bytes per pixel.
		BMCaption = Bitmap.createBitmap(cCaption-aCaption,dCaption-bCaption, Bitmap.Config.ARGB_8888);
		BMElite = Bitmap.createBitmap(cElite-aElite,dElite-bElite, Bitmap.Config.ARGB_8888);
		
		// Index 2 uses the English images, the same as index 0.
		if(W_L==0) BM1=BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
		if(W_L==1) BM1=BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);
		if(W_L==2) BM1=BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
		
		if(W_L==0) BM2=BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
		if(W_L==1) BM2=BitmapFactory.decodeResource(getResources(), R.drawable.elite_rus);
		if(W_L==2) BM2=BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
		
		// Each decoded image is stretched to fill its whole target bitmap.
		Canvas c=new Canvas(BMCaption); c.drawBitmap(BM1, null, new Rect(0, 0, cCaption-aCaption, dCaption-bCaption), paint);
		Canvas c1=new Canvas(BMElite); c1.drawBitmap(BM2, null, new Rect(0, 0, cElite-aElite, dElite-bElite), paint);
    }

	/**
	 * Menu view that keeps every menu bitmap as a field, scaled once by LoadBG and LoadMenu.
	 */
		
		/**
		 * Builds BMBG by stretching the chosen background resource to exactly Wi by Hi. Call it
		 * again after O_BG, Wi or Hi change, because the scaled copy is fixed at build time.
		 */
		public void LoadBG()
		{
			Bitmap BM;
			
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inScaled = false;
			
			// Values 1 to 21 choose from three families of seven resources, with each family using
			// the suffixes r, g, o, y, a, n, v in that order.
			switch(O_BG)
			{
			case 1:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_r);
				break;
			case 2:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
				break;
			case 3:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_o);
				break;
			case 4:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_y);
				break;
			case 5:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_a);
				break;
			case 6:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_n);
				break;
			case 7:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_v);
				break;
			case 8:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r);
				break;
			case 9:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g);
				break;
			case 10:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o);
				break;
			case 11:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y);
				break;
			case 12:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a);
				break;
			case 13:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n);
				break;
			case 14:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v);
				break;
			case 15:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r);
				break;
			case 16:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g);
				break;
			case 17:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o);
				break;
			case 18:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y);
				break;
			case 19:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a);
				break;
			case 20:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n);
				break;
			case 21:			
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v);
				break;
			// Any other value, including 0 and negative bytes, gives the same resource as case 2,
			// so an unset O_BG still shows a background.
			default:
				BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
			}
			
			// ARGB_8888 uses 4 bytes per pixel, so an 800 by 480 screen takes 1,536,000 bytes.
			BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
		    Canvas c = new Canvas(BMBG);
    		Paint p3 = new Paint();
    		p3.setAntiAlias(true);
    		p3.setDither(true);
    		// Filtering smooths the resample when the source size differs from the target rect.
    		p3.setFilterBitmap(true);
    		// A null source rect takes the whole image and stretches it to the target without
    		// keeping its aspect ratio.
    		c.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi), p3);
		}
		
		/**
		 * Decodes the menu art and bakes the framed pieces into bitmaps sized to their bounds. Set
		 * the bounds fields before calling it, since every width and height is computed from them
		 * here.
		 */
		public void LoadMenu()
		{
	        Bitmap BM;
	        BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inScaled = false;
			
			Paint p3 = new Paint();
    		p3.setAntiAlias(true);
    		p3.setDither(true);
    		p3.setFilterBitmap(true);
			
			// The candle, medal, advert, logo and icon images are stored as decoded and are not
			// resized to any bound.
			BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
			
			BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);
			BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);
			BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);
			BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);
			BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);
			BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);
			BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);

			// BM is reused for each source, and every decoded image is only drawn once into its
			// sized copy.
			BMSvitok = Bitmap.createBitmap(cSvitok-aSvitok, dSvitok-bSvitok, Bitmap.Config.ARGB_8888);
		    Canvas c1 = new Canvas(BMSvitok);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
    		c1.drawBitmap(BM, null, new Rect(0, 0, cSvitok-aSvitok, dSvitok-bSvitok), p3);
			
			BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
			BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
			BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
			
			BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
			BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);
			BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
			BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);
			BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
			BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
			BMMedalBg = BitmapFactory.decodeResource(getResources(), R.drawable.medalbg);
			BMMedalBg1 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);
			BMMedalBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
			BMMedalBg3 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);
			
			// The bitmap and its target rect use the same P(300) by P(80) size, so the title fills
			// it completely.
			BMTitle = Bitmap.createBitmap(P(300), P(80), Bitmap.Config.ARGB_8888);
		    Canvas c2 = new Canvas(BMTitle);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.title);
    		c2.drawBitmap(BM, null, new Rect(0, 0, P(300), P(80)), p3);
			
			// With the bounds still at 0, this creates a 0 by 0 bitmap and throws.
			BMKeyL = Bitmap.createBitmap(cKeyL-aKeyL, dKeyL-bKeyL, Bitmap.Config.ARGB_8888);
		    Canvas c3 = new Canvas(BMKeyL);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
    		c3.drawBitmap(BM, null, new Rect(0, 0, cKeyL-aKeyL, dKeyL-bKeyL), p3);
		
			BMMyAdv = Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
		    Canvas c4 = new Canvas(BMMyAdv);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);
    		c4.drawBitmap(BM, null, new Rect(0, 0, cMyAdv-aMyAdv, dMyAdv-bMyAdv), p3);
    		
			BMStat = Bitmap.createBitmap(cStat-aStat, dStat-bStat, Bitmap.Config.ARGB_8888);
		    Canvas c5 = new Canvas(BMStat);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
    		c5.drawBitmap(BM, null, new Rect(0, 0, cStat-aStat, dStat-bStat), p3);
		
			// The left and right panels are each baked at 160 by 200. At 4 bytes per pixel, that
			// is 128,000 bytes per panel or flourish frame.
			BMMenuL = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
		    Canvas c6 = new Canvas(BMMenuL);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l);
    		c6.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
			
			BMMenuR = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
		    Canvas c7 = new Canvas(BMMenuR);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r);
    		c7.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
    		
			// Frame 01 on each side is always built, so it is the one frame that is present in
			// slow mode.
			BMFluer01L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
		    Canvas c11 = new Canvas(BMFluer01L);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l01);
    		c11.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
    		
			// When GAMES.Slow is true, frames 02 to 10 are not assigned here and stay null unless
			// set earlier. Drawing code must then use only frame 01. Skipping them saves 9 ×
			// 128,000 bytes per side.
			if (!GAMES.Slow)
    		{
    			BMFluer02L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c12 = new Canvas(BMFluer02L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l02);
        		c12.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer03L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c13 = new Canvas(BMFluer03L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l03);
        		c13.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer04L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c14 = new Canvas(BMFluer04L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l04);
        		c14.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer05L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c15 = new Canvas(BMFluer05L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l05);
        		c15.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer06L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c16 = new Canvas(BMFluer06L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l06);
        		c16.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer07L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c17 = new Canvas(BMFluer07L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l07);
        		c17.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer08L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c18 = new Canvas(BMFluer08L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l08);
        		c18.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer09L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c19 = new Canvas(BMFluer09L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l09);
        		c19.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);
        		
    			BMFluer10L = Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    		    Canvas c20 = new Canvas(BMFluer10L);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_l10);
        		c20.drawBitmap(BM, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), p3);    			
    		}
    		
			// The right-side frames mirror the left set and use the MenuR bounds.
			BMFluer01R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
		    Canvas c21 = new Canvas(BMFluer01R);
		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r01);
    		c21.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
    		
    		// The same slow-mode rule applies to the right frames 02 to 10.
    		if (!GAMES.Slow)
    		{
    			BMFluer02R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c22 = new Canvas(BMFluer02R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r02);
        		c22.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer03R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c23 = new Canvas(BMFluer03R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r03);
        		c23.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer04R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c24 = new Canvas(BMFluer04R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r04);
        		c24.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer05R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c25 = new Canvas(BMFluer05R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r05);
        		c25.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer06R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c26 = new Canvas(BMFluer06R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r06);
        		c26.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer07R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c27 = new Canvas(BMFluer07R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r07);
        		c27.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer08R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c28 = new Canvas(BMFluer08R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r08);
        		c28.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer09R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c29 = new Canvas(BMFluer09R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r09);
        		c29.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
        		
    			BMFluer10R = Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
    		    Canvas c30 = new Canvas(BMFluer10R);
    		    BM = BitmapFactory.decodeResource(getResources(), R.drawable.menu_r10);
        		c30.drawBitmap(BM, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), p3);
    		}
    		
		}
        
		public void LoadBitmaps(){
			// Measured size is zero until the view has been measured, and Bitmap.createBitmap
			// throws on a zero width or height, so call this only after layout.
			Wi = getMeasuredWidth();
			Hi = getMeasuredHeight();
			// Full-screen ARGB_8888 buffer at 4 bytes per pixel, about 1.4 MB at 800x440.
			BMDraw = Bitmap.createBitmap(Wi, Hi,Bitmap.Config.ARGB_8888);
			// масштаб относительно базового экрана 800x440
			KKG=Wi/800f;
			KKV=Hi/440f;
			// The smaller factor keeps the proportions of the 800x440 layout on any screen. For
			// 1280x720, KKG is 1.6 and KKV is about 1.64, so KK is 1.6.
			if (KKG>KKV)KK=KKV;else KK=KKG;
			// Cards are drawn at half the source size. At KK 1.6 this gives 116x158, since the
			// cast truncates 158.4.
			WCard=(int)(KK *146/2); //ширина изначальной карты 146
			HCard=(int)(KK *198/2);
			// Runs after the scale and card size are set. The tablo bitmap below reads Ta to Td.
			RecountXY();
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inScaled = false;
			LoadCaption();
			LoadBG();
			CARDS.LoadDeck(O_CardBack,WCard,HCard, MainActivity.this,getPackageName(),false,O_CardSet>=4);
		    CARDS.LoadCards(true,O_CardSet,(byte)7,N_G,WCard,HCard, MainActivity.this,getPackageName());
			LoadMenu();

			Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        paint.setFilterBitmap(true);
			// The tablo is scaled once into a bitmap of its exact on-screen box, index 1 of Ta to
			// Td, so it is not rescaled on every draw. The box must have a positive width and
			// height.
			BMTablo=Bitmap.createBitmap(Tc[1]-Ta[1],Td[1]-Tb[1], Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(BMTablo);
			Bitmap BM=BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
			c.drawBitmap(BM,null,new Rect(0,0,Tc[1]-Ta[1],Td[1]-Tb[1]),paint);
			BMRamka=BitmapFactory.decodeResource(getResources(), R.drawable.ramkaebbg);
			BMHandU=BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
			BMHandR=BitmapFactory.decodeResource(getResources(),R.drawable.hand_right);
			BMPopupClose=BitmapFactory.decodeResource(getResources(),R.drawable.popup_close);
			BMPopupMenu=BitmapFactory.decodeResource(getResources(),R.drawable.popup_menu);
			BMKoloda1=BitmapFactory.decodeResource(getResources(),R.drawable.koloda1);
			BMKoloda2=BitmapFactory.decodeResource(getResources(),R.drawable.koloda2);
			BMClock=BitmapFactory.decodeResource(getResources(),R.drawable.clock);
			BMStarR=BitmapFactory.decodeResource(getResources(),R.drawable.star_r);
			BMStarV=BitmapFactory.decodeResource(getResources(),R.drawable.star_v);
			BMStarA=BitmapFactory.decodeResource(getResources(),R.drawable.star_a);
			BMStarY=BitmapFactory.decodeResource(getResources(),R.drawable.star_y);
			BMOptFlagRus=BitmapFactory.decodeResource(getResources(),R.drawable.opt_rus);
			BMOptFlagEng=BitmapFactory.decodeResource(getResources(),R.drawable.opt_eng);
			BMOptFlagDeu=BitmapFactory.decodeResource(getResources(),R.drawable.opt_deu);
			BMOptSpeed=BitmapFactory.decodeResource(getResources(),R.drawable.opt_speed);
			BMOptSound=BitmapFactory.decodeResource(getResources(),R.drawable.opt_sound);
			BMOptBG=BitmapFactory.decodeResource(getResources(),R.drawable.opt_bg);
			BMOptGame=BitmapFactory.decodeResource(getResources(),R.drawable.opt_game);
			BMOptY=BitmapFactory.decodeResource(getResources(),R.drawable.opt_y);
			BMOptN=BitmapFactory.decodeResource(getResources(),R.drawable.opt_nr);
			BMNext=BitmapFactory.decodeResource(getResources(),R.drawable.opt_next);
			BMArrowL=BitmapFactory.decodeResource(getResources(),R.drawable.opt_arrowl);
			BMArrowR=BitmapFactory.decodeResource(getResources(),R.drawable.opt_arrowr);
			BMR00B=BitmapFactory.decodeResource(getResources(),R.drawable.button_00b);
			BMR29L=BitmapFactory.decodeResource(getResources(),R.drawable.buttonr59l);
			BMR29R=BitmapFactory.decodeResource(getResources(),R.drawable.buttonr59r);
			BMR29T=BitmapFactory.decodeResource(getResources(),R.drawable.buttonr59t);
			BMN29L=BitmapFactory.decodeResource(getResources(),R.drawable.buttonn59l);
			BMN29R=BitmapFactory.decodeResource(getResources(),R.drawable.buttonn59r);
			BMN29T=BitmapFactory.decodeResource(getResources(),R.drawable.buttonn59t);
			BMV29L=BitmapFactory.decodeResource(getResources(),R.drawable.buttonv59l);
			BMV29R=BitmapFactory.decodeResource(getResources(),R.drawable.buttonv59r);
			BMV29T=BitmapFactory.decodeResource(getResources(),R.drawable.buttonv59t);
			BMA29L=BitmapFactory.decodeResource(getResources(),R.drawable.buttona59l);
			BMA29R=BitmapFactory.decodeResource(getResources(),R.drawable.buttona59r);
			BMA29T=BitmapFactory.decodeResource(getResources(),R.drawable.buttona59t);
			BMSayPl_B=BitmapFactory.decodeResource(getResources(),R.drawable.spblue);
			BMSayPl_G=BitmapFactory.decodeResource(getResources(),R.drawable.spgreen);
			BMSayPl_R=BitmapFactory.decodeResource(getResources(),R.drawable.spred);
			BMSayPl_Y=BitmapFactory.decodeResource(getResources(),R.drawable.spyellow);
			BMSayPl_V=BitmapFactory.decodeResource(getResources(),R.drawable.spfiolet);
			BMWTMan=BitmapFactory.decodeResource(getResources(),R.drawable.faceman48);
			BMWTWoman=BitmapFactory.decodeResource(getResources(),R.drawable.facewoman48);
			BMWTEarth=BitmapFactory.decodeResource(getResources(),R.drawable.earth128);
			BMHelp=BitmapFactory.decodeResource(getResources(),R.drawable.help);
			if(!GAMES.Slow)CARDS.LoadMouse(P(50), MainActivity.this, getPackageName());
			// A screen smaller than the base in either direction switches Mode to 0. Otherwise
			// Mode keeps its current value, 6 at start.
			if(Wi<800|Hi<440){
				Mode=0;
			}
		}
		
		/**
		 * After this call the menu bitmaps are recycled, and drawing any of them throws. They must
		 * be loaded again before the menu is shown.
		 */
		public void FreeMenu() {
			BMCandlesA.recycle();
			BMCandles0.recycle();
			BMCandles1.recycle();
			BMCandles2.recycle();
			BMCandles3.recycle();
			BMCandles4.recycle();
			BMCandles5.recycle();
			BMCandles6.recycle();
			BMSvitok.recycle();
			BMMedal1.recycle();
			BMMedal2.recycle();
			BMMedal3.recycle();
			BMAdv1.recycle();
			BMAdv2.recycle();
			BMAdv3.recycle();
			BMAdv4.recycle();
			BMFirma.recycle();
			BMIcon.recycle();
			BMMedalBg.recycle();
			BMMedalBg1.recycle();
			BMMedalBg2.recycle();
			BMMedalBg3.recycle();
			BMMyAdv.recycle();
			BMStat.recycle();
			BMKeyL.recycle();
			BMTitle.recycle();
			BMMenuL.recycle();
			BMMenuR.recycle();
			BMFluer01L.recycle();
			// Frames 02 to 10 are released only when GAMES.Slow is false, so Slow must hold the
			// same value here as when the menu was loaded. A frame field that was never assigned
			// is null, and recycle() on it throws.
			if(!GAMES.Slow){
				BMFluer02L.recycle();
				BMFluer03L.recycle();
				BMFluer04L.recycle();
				BMFluer05L.recycle();
				BMFluer06L.recycle();
				BMFluer07L.recycle();
				BMFluer08L.recycle();
				BMFluer09L.recycle();
				BMFluer10L.recycle();
			}
			BMFluer01R.recycle();
			if(!GAMES.Slow){
				BMFluer02R.recycle();
				BMFluer03R.recycle();
				BMFluer04R.recycle();
				BMFluer05R.recycle();
				BMFluer06R.recycle();
				BMFluer07R.recycle();
				BMFluer08R.recycle();
				BMFluer09R.recycle();
				BMFluer10R.recycle();
			}
			
		}

// The nested view's code that loads and saves its settings, champions and account data,
// and the helpers that scale screen coordinates.
        
        /**
         * Reads the "Champions" preferences into the view's arrays and options. Rows 1 to 3 are
         * used and index 0 never is, so Cham needs at least 4x3, Players 4x7, and Scores, Sco and
         * Kon length 4 before this runs. Keys must match SaveChampions exactly.
         */
        void LoadChampions(){
			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			String Opti;
			
			Cham[1][1] = sPref.getString("Cham01_Name", "");
			Cham[1][2] = sPref.getString("Cham01_Score", "");
			Cham[2][1] = sPref.getString("Cham02_Name", "");
			Cham[2][2] = sPref.getString("Cham02_Score", "");
			Cham[3][1] = sPref.getString("Cham03_Name", "");
			Cham[3][2] = sPref.getString("Cham03_Score", "");
			
			Players[1][1] = sPref.getString("Play1_Name", "");
			Players[1][2] = sPref.getString("Play1_Score", "");
			Players[1][3] = sPref.getString("Play1_Kon", "");
			Players[1][4] = sPref.getString("Play1_Country", "");
			Players[1][5] = sPref.getString("Play1_City", "");
			Players[1][6] = sPref.getString("Play1_Sex", "");
			
			Players[2][1] = sPref.getString("Play2_Name", "");
			Players[2][2] = sPref.getString("Play2_Score", "");
			Players[2][3] = sPref.getString("Play2_Kon", "");
			Players[2][4] = sPref.getString("Play2_Country", "");
			Players[2][5] = sPref.getString("Play2_City", "");
			Players[2][6] = sPref.getString("Play2_Sex", "");
			
			Players[3][1] = sPref.getString("Play3_Name", "");
			Players[3][2] = sPref.getString("Play3_Score", "");
			Players[3][3] = sPref.getString("Play3_Kon", "");
			Players[3][4] = sPref.getString("Play3_Country", "");
			Players[3][5] = sPref.getString("Play3_City", "");
			Players[3][6] = sPref.getString("Play3_Sex", "");
			
		    // GAMES.PHPPath is replaced only by a non-empty stored value, so its current value
		    // survives a first run.
		    Opti = sPref.getString("PHPPath", "");
			if (!Opti.equals("")) GAMES.PHPPath = Opti;
			
		    // Missing or unrecognised values leave the option as it was, which also applies to
		    // every block below.
		    Opti = sPref.getString("Lan", ""); 
		   if (Opti.equals("1")) W_L = 1;
		    if (Opti.equals("0")) W_L = 0;
		    if (Opti.equals("2")) W_L = 2;
		    
	        // Only "1" to "15" are accepted for speed, "1" to "7" for cards, and "1" to "21" for
	        // backs and background.
	        Opti = sPref.getString("Speed", "");  
	        if (Opti.equals("1")) O_Speed = 1;
	        if (Opti.equals("2")) O_Speed = 2;
	        if (Opti.equals("3")) O_Speed = 3;
	        if (Opti.equals("4")) O_Speed = 4;
	        if (Opti.equals("5")) O_Speed = 5;
	        if (Opti.equals("6")) O_Speed = 6;
	        if (Opti.equals("7")) O_Speed = 7;
	        if (Opti.equals("8")) O_Speed = 8;
	        if (Opti.equals("9")) O_Speed = 9;
	        if (Opti.equals("10")) O_Speed = 10;
	        if (Opti.equals("11")) O_Speed = 11;
	        if (Opti.equals("12")) O_Speed = 12;
	        if (Opti.equals("13")) O_Speed = 13;
	        if (Opti.equals("14")) O_Speed = 14;
	        if (Opti.equals("15")) O_Speed = 15;
	          
	        Opti = sPref.getString("Sound", ""); 
	        if (Opti.equals("1")) O_SoundW = true;
	        if (Opti.equals("0")) O_SoundW = false;
	        
	        Opti = sPref.getString("Cards", "");  
	        if (Opti.equals("1")) O_CardSet = 1;
	        if (Opti.equals("2")) O_CardSet = 2;
	        if (Opti.equals("3")) O_CardSet = 3;
	        if (Opti.equals("4")) O_CardSet = 4;
	        if (Opti.equals("5")) O_CardSet = 5;
	        if (Opti.equals("6")) O_CardSet = 6;
	        if (Opti.equals("7")) O_CardSet = 7;
	        
	        Opti = sPref.getString("Decks", "");  
	        if (Opti.equals("1")) O_CardBack = 1;
	        if (Opti.equals("2")) O_CardBack = 2;
	        if (Opti.equals("3")) O_CardBack = 3;
	        if (Opti.equals("4")) O_CardBack = 4;
	        if (Opti.equals("5")) O_CardBack = 5;
	        if (Opti.equals("6")) O_CardBack = 6;
	        if (Opti.equals("7")) O_CardBack = 7;
	        if (Opti.equals("8")) O_CardBack =8;
	        if (Opti.equals("9")) O_CardBack =9;
	        if (Opti.equals("10")) O_CardBack = 10;
	        if (Opti.equals("11")) O_CardBack = 11;
	        if (Opti.equals("12")) O_CardBack = 12;
	        if (Opti.equals("13")) O_CardBack = 13;
	        if (Opti.equals("14")) O_CardBack = 14;
	        if (Opti.equals("15")) O_CardBack = 15;
	        if (Opti.equals("16")) O_CardBack = 16;
	        if (Opti.equals("17")) O_CardBack = 17;
	        if (Opti.equals("18")) O_CardBack = 18;
	        if (Opti.equals("19")) O_CardBack = 19;
	        if (Opti.equals("20")) O_CardBack = 20;
	        if (Opti.equals("21")) O_CardBack = 21;
	        
	        Opti = sPref.getString("BG", "");
	        if (Opti.equals("1")) O_BG = 1;
	        if (Opti.equals("2")) O_BG = 2;
	        if (Opti.equals("3")) O_BG = 3;
	        if (Opti.equals("4")) O_BG = 4;
	        if (Opti.equals("5")) O_BG = 5;
	        if (Opti.equals("6")) O_BG = 6;
	        if (Opti.equals("7")) O_BG = 7;
	        if (Opti.equals("8")) O_BG = 8;
	        if (Opti.equals("9")) O_BG = 9;
	        if (Opti.equals("10")) O_BG = 10;
	        if (Opti.equals("11")) O_BG = 11;
	        if (Opti.equals("12")) O_BG = 12;
	        if (Opti.equals("13")) O_BG = 13;
	        if (Opti.equals("14")) O_BG = 14;
	        if (Opti.equals("15")) O_BG = 15;
	        if (Opti.equals("16")) O_BG = 16;
	        if (Opti.equals("17")) O_BG = 17;
	        if (Opti.equals("18")) O_BG = 18;
	        if (Opti.equals("19")) O_BG = 19;
	        if (Opti.equals("20")) O_BG = 20;
	        if (Opti.equals("21")) O_BG =21;
	        
	        Opti = sPref.getString("Opt1", ""); 
	        if (Opti.equals("0")) O_ShowEnd = false;
	        if (Opti.equals("1")) O_ShowEnd = true;
	        
	        // Unlike the options above, a missing value forces OWasRun and OWasLike to false.
	        Opti = sPref.getString("OWasRun", ""); 
	        if (Opti.equals("1")) OWasRun = true;
	        if (Opti.equals("0")) OWasRun = false;
	        if (Opti.equals("")) OWasRun = false;
	        
	        Opti = sPref.getString("OWasLike", ""); 
	        if (Opti.equals("1")) OWasLike = true;
	        if (Opti.equals("0")) OWasLike = false;
	        if (Opti.equals("")) OWasLike = false;
	        
	        GAMES.DiDKey = sPref.getString("DiDKey", ""); 
			
	        NewName = sPref.getString("WTName", "");    
	        NewCountry = sPref.getString("WTCountry", "");    
	        NewCity = sPref.getString("WTCity", "");
	        NewSex = sPref.getString("WTSex", "");
	        
	        
	        if (Cham[1][1] == "") {
	            Cham[1][1] = "Unknown";
	            Cham[1][2] = "0";
	            }
	        if (Cham[2][1] == "") {
	            Cham[2][1] = "Unknown";
	            Cham[2][2] = "0";
	            }
	        if (Cham[3][1] == "") {
	            Cham[3][1] = "Unknown";
	            Cham[3][2] = "0";
	            }
	        
	        
	       // Only name, score and Kon are filled in; country, city and sex keep whatever was
	       // stored, which may be empty. The name comes from the string resource looked up by the
	       // name "novichok".
	       if (Players[1][1].equals("")) {
	    	   Players[1][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
	           Players[1][2] = "0";
	           Players[1][3] = "0";
	           }
	       if (Players[2][1].equals("")) {
	    	   Players[2][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
	           Players[2][2] = "0";
	           Players[2][3] = "0";
	           }
	       if (Players[3][1].equals("")) {
	    	   Players[3][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
	           Players[3][2] = "0";
	           Players[3][3] = "0";
	           }
	       
	       if (NewName.equals("")) NewName = NAME0;
	       if (NewCountry.equals("")) NewCountry = COUNTRY0;
	       if (NewCity.equals("")) NewCity = CITY0;
	       if (NewSex.equals("")) NewSex = "M"; //not defined
	       // NewSex is always "M" or "W" after this line.
	       if (!NewSex.equals("M") & !NewSex.equals("W")) NewSex = "M";
	        
	       // These strings must hold integers, or Integer.parseInt throws NumberFormatException
	       // and the rest of the load is skipped.
	       Scores[1] = Integer.parseInt(Cham[1][2]);
		   Scores[2] = Integer.parseInt(Cham[2][2]);
		   Scores[3] = Integer.parseInt(Cham[3][2]);
	       Sco[1] = Integer.parseInt(Players[1][2]);
	       Kon[1] = Integer.parseInt(Players[1][3]);
	       Sco[2] = Integer.parseInt(Players[2][2]);
	       Kon[2] = Integer.parseInt(Players[2][3]);
	       Sco[3] = Integer.parseInt(Players[3][2]);
	       Kon[3] = Integer.parseInt(Players[3][3]);
	        		
    	}
	
	    /**
	     * Writes every value back as a string, in the formats that LoadChampions parses.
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
			
			ed.putString("Play1_Name", Players[1][1]);
			ed.putString("Play1_Score", Players[1][2]);
			ed.putString("Play1_Kon", Players[1][3]);
			ed.putString("Play1_Country", Players[1][4]);
			ed.putString("Play1_City", Players[1][5]);
			ed.putString("Play1_Sex", Players[1][6]);
			
			ed.putString("Play2_Name", Players[2][1]);
			ed.putString("Play2_Score", Players[2][2]);
			ed.putString("Play2_Kon", Players[2][3]);
			ed.putString("Play2_Country", Players[2][4]);
			ed.putString("Play2_City", Players[2][5]);
			ed.putString("Play2_Sex", Players[2][6]);
			
			ed.putString("Play3_Name", Players[3][1]);
			ed.putString("Play3_Score", Players[3][2]);
			ed.putString("Play3_Kon", Players[3][3]);
			ed.putString("Play3_Country", Players[3][4]);
			ed.putString("Play3_City", Players[3][5]);
			ed.putString("Play3_Sex", Players[3][6]);
			
			
		    ed.putString("WTName", NewName);
		    ed.putString("WTCity", NewCity);
		    ed.putString("WTCountry", NewCountry);	
		    ed.putString("WTSex", NewSex);
		    
		    // Written even when empty, so the next load keeps whatever GAMES.PHPPath holds at that
		    // point.
		    ed.putString("PHPPath", GAMES.PHPPath);
		    
			String Opti = Integer.toString(W_L); 
			ed.putString("Lan", Opti);
		    
			Opti = Integer.toString(O_Speed);  
			ed.putString("Speed", Opti);
			
			Opti = "0";
			if (O_SoundW) Opti = "1";
			ed.putString("Sound", Opti);
			
			Opti = Byte.toString(O_CardSet);
			ed.putString("Cards", Opti);
			
			Opti = Byte.toString(O_CardBack);
			ed.putString("Decks", Opti);
			
			Opti = Byte.toString(O_BG);
			ed.putString("BG", Opti);
			
			Opti = "0";
			if (O_ShowEnd) Opti = "1";
			ed.putString("Opt1", Opti);
			
			Opti = "0";
			if (OWasRun) Opti = "1";
			ed.putString("OWasRun", Opti);
			
			Opti = "0";
			if (OWasLike) Opti = "1";
			ed.putString("OWasLike", Opti);
			
			Opti = GAMES.DiDKey;
			ed.putString("DiDKey", Opti);
			
		    // commit writes synchronously on the calling thread; nothing is stored until this
		    // line.
		    ed.commit();
	    }
    
	    // Account
	    public boolean LoadAcc(){
	    	boolean res = false;
			sPref = getSharedPreferences("Account", MODE_PRIVATE);
			String LNick, LPw;
			LNick = sPref.getString("Nick", "");
		    LPw = sPref.getString("Pw", "");
			if (!LNick.equals("")) { 
			   GAMES.AcUser.Nick = LNick;
			   GAMES.AcUser.Pw = LPw;
			   res = true;
			} 
			return(res);
			
		}
	
//       DISPLAY         
		public int KKLeft(int LLeft, int LWidth){
		  return (int) (LLeft * KKG + LWidth * (KKG  - KK)/2);
		}
		/**
		 * Same rule as KKLeft, applied vertically with KKV.
		 */
		public int KKTops(int LTop, int LHeight){
		  return (int) (LTop * KKV + LHeight * (KKV  - KK)/2);
		}
		/**
		 * Rounds to the nearest int, with halves going up. With KK 1.25, 10 gives 12.5, which
		 * becomes 13.
		 */
		public int P (int x){
		  return Math.round(x * KK);
		}

/*
 * View that lays out the screen: it stores the element bounds and rescales them
 * by the current scale factors in RecountXY.
 */
	
	/**
	 * Rescales every box in place from its current values, so a second call scales the already
	 * scaled boxes again. It must run once per set of base coordinates. Wi and Hi must already
	 * hold their values, because the last boxes are measured from them.
	 */
	void RecountXY(){
		// The left edge becomes KKG*a + (KKG-1)*50, which keeps the centre of a 100-wide box at
		// KKG times its old centre while the width stays 100. With KKG=2, a=50 becomes 150 and the
		// centre moves from 100 to 200.
		aSvechiL=(int)(KKG*(aSvechiL)+(KKG-1)*100/2);
		bSvechiL=(int)(KKV*(bSvechiL)+(KKV-1)*200/2);
		// The right and bottom edges are rebuilt from the new left and top, so the initial
		// cSvechiL and dSvechiL values are never read here.
		cSvechiL=aSvechiL+100;
		dSvechiL=bSvechiL+200;
		aSvechiR=(int)(KKG*(aSvechiR)+(KKG-1)*100/2);
		bSvechiR=(int)(KKV*(bSvechiR)+(KKV-1)*200/2);
		cSvechiR=aSvechiR+100;
		dSvechiR=bSvechiR+200;
		// The candle boxes grow to 160x320. Moving left by 30 and up by 60 (half of the 60 and 120
		// of growth) keeps each centre where the unscaled 100x200 box had it.
		if (KK >= 1.6) { 
			aSvechiL -= 30;
			bSvechiL -= 60;
			cSvechiL=aSvechiL+160;
			dSvechiL=bSvechiL+320;
			}
		if (KK >= 1.6) { 
				aSvechiR -= 30;
				bSvechiR -= 60;
				cSvechiR=aSvechiR+160;
				dSvechiR=bSvechiR+320;
				}
		// each box keeps its original corners in x1..y2 while it is rescaled
		int x1, y1, x2, y2;
		x1=aBtnAb; y1=bBtnAb; x2=cBtnAb; y2=dBtnAb;
		aBtnAb=KKLeft(x1,x2-x1);
		bBtnAb=KKTops(y1,y2-y1);
		cBtnAb=(int)(aBtnAb+(x2-x1)*KK);
		dBtnAb=(int)(bBtnAb+(y2-y1)*KK);
		x1=aBtnOp; y1=bBtnOp; x2=cBtnOp; y2=dBtnOp;
		aBtnOp=KKLeft(x1,x2-x1);
		bBtnOp=KKTops(y1,y2-y1);
		cBtnOp=(int)(aBtnOp+(x2-x1)*KK);
		dBtnOp=(int)(bBtnOp+(y2-y1)*KK);
		x1=aMenuL; y1=bMenuL; x2=cMenuL; y2=dMenuL;
		aMenuL=KKLeft(x1,x2-x1);
		bMenuL=KKTops(y1,y2-y1);
		cMenuL=(int)(aMenuL+(x2-x1)*KK);
		dMenuL=(int)(bMenuL+(y2-y1)*KK);
		x1=aMenuR; y1=bMenuR; x2=cMenuR; y2=dMenuR;
		aMenuR=KKLeft(x1,x2-x1);
		bMenuR=KKTops(y1,y2-y1);
		cMenuR=(int)(aMenuR+(x2-x1)*KK);
		dMenuR=(int)(bMenuR+(y2-y1)*KK);
		x1=aCaption; y1=bCaption; x2=cCaption; y2=dCaption;
		aCaption=KKLeft(x1,x2-x1);
		bCaption=KKTops(y1,y2-y1);
		cCaption=(int)(aCaption+(x2-x1)*KK);
		dCaption=(int)(bCaption+(y2-y1)*KK);
		x1=aBtnCh1; y1=bBtnCh1; x2=cBtnCh1; y2=dBtnCh1;
		aBtnCh1=KKLeft(x1,x2-x1);
		bBtnCh1=KKTops(y1,y2-y1);
		cBtnCh1=(int)(aBtnCh1+(x2-x1)*KK);
		dBtnCh1=(int)(bBtnCh1+(y2-y1)*KK);
		x1=aBtnCh2; y1=bBtnCh2; x2=cBtnCh2; y2=dBtnCh2;
		aBtnCh2=KKLeft(x1,x2-x1);
		bBtnCh2=KKTops(y1,y2-y1);
		cBtnCh2=(int)(aBtnCh2+(x2-x1)*KK);
		dBtnCh2=(int)(bBtnCh2+(y2-y1)*KK);
		x1=aBtnCh3; y1=bBtnCh3; x2=cBtnCh3; y2=dBtnCh3;
		aBtnCh3=KKLeft(x1,x2-x1);
		bBtnCh3=KKTops(y1,y2-y1);
		cBtnCh3=(int)(aBtnCh3+(x2-x1)*KK);
		dBtnCh3=(int)(bBtnCh3+(y2-y1)*KK);
		x1=aElite; y1=bElite; x2=cElite; y2=dElite;
		aElite=KKLeft(x1,x2-x1);
		bElite=KKTops(y1,y2-y1);
		cElite=(int)(aElite+(x2-x1)*KK);
		dElite=(int)(bElite+(y2-y1)*KK);
		x1=aBtnPl0; y1=bBtnPl0; x2=cBtnPl0; y2=dBtnPl0;
		aBtnPl0=KKLeft(x1,x2-x1);
		bBtnPl0=KKTops(y1,y2-y1);
		cBtnPl0=(int)(aBtnPl0+(x2-x1)*KK);
		dBtnPl0=(int)(bBtnPl0+(y2-y1)*KK);
		x1=aBtnPl1; y1=bBtnPl1; x2=cBtnPl1; y2=dBtnPl1;
		aBtnPl1=KKLeft(x1,x2-x1);
		bBtnPl1=KKTops(y1,y2-y1);
		cBtnPl1=(int)(aBtnPl1+(x2-x1)*KK);
		dBtnPl1=(int)(bBtnPl1+(y2-y1)*KK);
		x1=aBtnPl2; y1=bBtnPl2; x2=cBtnPl2; y2=dBtnPl2;
		aBtnPl2=KKLeft(x1,x2-x1);
		bBtnPl2=KKTops(y1,y2-y1);
		cBtnPl2=(int)(aBtnPl2+(x2-x1)*KK);
		dBtnPl2=(int)(bBtnPl2+(y2-y1)*KK);
		x1=aBtnPl3; y1=bBtnPl3; x2=cBtnPl3; y2=dBtnPl3;
		aBtnPl3=KKLeft(x1,x2-x1);
		bBtnPl3=KKTops(y1,y2-y1);
		cBtnPl3=(int)(aBtnPl3+(x2-x1)*KK);
		dBtnPl3=(int)(bBtnPl3+(y2-y1)*KK);
		x1=aBtnExit; y1=bBtnExit; x2=cBtnExit; y2=dBtnExit;
		aBtnExit=KKLeft(x1,x2-x1);
		bBtnExit=KKTops(y1,y2-y1);
		cBtnExit=(int)(aBtnExit+(x2-x1)*KK);
		dBtnExit=(int)(bBtnExit+(y2-y1)*KK);
		x1=aAdv1Pic; y1=bAdv1Pic; x2=cAdv1Pic; y2=dAdv1Pic;
		aAdv1Pic=KKLeft(x1,x2-x1);
		bAdv1Pic=KKTops(y1,y2-y1);
		cAdv1Pic=(int)(aAdv1Pic+(x2-x1)*KK);
		dAdv1Pic=(int)(bAdv1Pic+(y2-y1)*KK);
		x1=aAdv2Pic; y1=bAdv2Pic; x2=cAdv2Pic; y2=dAdv2Pic;
		aAdv2Pic=KKLeft(x1,x2-x1);
		bAdv2Pic=KKTops(y1,y2-y1);
		cAdv2Pic=(int)(aAdv2Pic+(x2-x1)*KK);
		dAdv2Pic=(int)(bAdv2Pic+(y2-y1)*KK);
		x1=aAdv3Pic; y1=bAdv3Pic; x2=cAdv3Pic; y2=dAdv3Pic;
		aAdv3Pic=KKLeft(x1,x2-x1);
		bAdv3Pic=KKTops(y1,y2-y1);
		cAdv3Pic=(int)(aAdv3Pic+(x2-x1)*KK);
		dAdv3Pic=(int)(bAdv3Pic+(y2-y1)*KK);
		x1=aAdv4Pic; y1=bAdv4Pic; x2=cAdv4Pic; y2=dAdv4Pic;
		aAdv4Pic=KKLeft(x1,x2-x1);
		bAdv4Pic=KKTops(y1,y2-y1);
		cAdv4Pic=(int)(aAdv4Pic+(x2-x1)*KK);
		dAdv4Pic=(int)(bAdv4Pic+(y2-y1)*KK);
		x1=aAdv1But; y1=bAdv1But; x2=cAdv1But; y2=dAdv1But;
		aAdv1But=KKLeft(x1,x2-x1);
		bAdv1But=KKTops(y1,y2-y1);
		cAdv1But=(int)(aAdv1But+(x2-x1)*KK);
		dAdv1But=(int)(bAdv1But+(y2-y1)*KK);
		x1=aAdv2But; y1=bAdv2But; x2=cAdv2But; y2=dAdv2But;
		aAdv2But=KKLeft(x1,x2-x1);
		bAdv2But=KKTops(y1,y2-y1);
		cAdv2But=(int)(aAdv2But+(x2-x1)*KK);
		dAdv2But=(int)(bAdv2But+(y2-y1)*KK);
		x1=aAdv3But; y1=bAdv3But; x2=cAdv3But; y2=dAdv3But;
		aAdv3But=KKLeft(x1,x2-x1);
		bAdv3But=KKTops(y1,y2-y1);
		cAdv3But=(int)(aAdv3But+(x2-x1)*KK);
		dAdv3But=(int)(bAdv3But+(y2-y1)*KK);
		x1=aAdv4But; y1=bAdv4But; x2=cAdv4But; y2=dAdv4But;
		aAdv4But=KKLeft(x1,x2-x1);
		bAdv4But=KKTops(y1,y2-y1);
		cAdv4But=(int)(aAdv4But+(x2-x1)*KK);
		dAdv4But=(int)(bAdv4But+(y2-y1)*KK);
		x1=aAcc; y1=bAcc; x2=cAcc; y2=dAcc;
		aAcc=KKLeft(x1,x2-x1);
		bAcc=KKTops(y1,y2-y1);
		cAcc=(int)(aAcc+(x2-x1)*KK);
		dAcc=(int)(bAcc+(y2-y1)*KK);
		x1=aKeyL; y1=bKeyL; x2=cKeyL; y2=dKeyL;
		aKeyL=KKLeft(x1,x2-x1);
		bKeyL=KKTops(y1,y2-y1);
		cKeyL=(int)(aKeyL+(x2-x1)*KK);
		dKeyL=(int)(bKeyL+(y2-y1)*KK);
		x1=aSvitok; y1=bSvitok; x2=cSvitok; y2=dSvitok;
		aSvitok=KKLeft(x1,x2-x1);
		bSvitok=KKTops(y1,y2-y1);
		cSvitok=(int)(aSvitok+(x2-x1)*KK);
		dSvitok=(int)(bSvitok+(y2-y1)*KK);
		x1=aAbCap; y1=bAbCap; x2=cAbCap; y2=dAbCap;
		aAbCap=KKLeft(x1,x2-x1);
		bAbCap=KKTops(y1,y2-y1);
		cAbCap=(int)(aAbCap+(x2-x1)*KK);
		dAbCap=(int)(bAbCap+(y2-y1)*KK);
		// These elements keep only a top edge, so only the top is rescaled, with a fixed base
		// height passed in.
		bAbVer = KKTops(bAbVer,30);
		bAbDate = KKTops(bAbDate,40);
		bAbMe = KKTops(bAbMe,40);
		bAbLink1 = KKTops(bAbLink1,18);
		x1=aAbLink3; y1=bAbLink3; x2=cAbLink3; y2=dAbLink3;
		aAbLink3=KKLeft(x1,x2-x1);
		bAbLink3=KKTops(y1,y2-y1);
		cAbLink3=(int)(aAbLink3+(x2-x1)*KK);
		dAbLink3=(int)(bAbLink3+(y2-y1)*KK);
		x1=aAbFirma; y1=bAbFirma; x2=cAbFirma; y2=dAbFirma;
		aAbFirma=KKLeft(x1,x2-x1);
		bAbFirma=KKTops(y1,y2-y1);
		cAbFirma=(int)(aAbFirma+(x2-x1)*KK);
		dAbFirma=(int)(bAbFirma+(y2-y1)*KK);
		x1=aAbIcon; y1=bAbIcon; x2=cAbIcon; y2=dAbIcon;
		aAbIcon=KKLeft(x1,x2-x1);
		bAbIcon=KKTops(y1,y2-y1);
		cAbIcon=(int)(aAbIcon+(x2-x1)*KK);
		dAbIcon=(int)(bAbIcon+(y2-y1)*KK);
		x1=aBtnTh; y1=bBtnTh; x2=cBtnTh; y2=dBtnTh;
		aBtnTh=KKLeft(x1,x2-x1);
		bBtnTh=KKTops(y1,y2-y1);
		cBtnTh=(int)(aBtnTh+(x2-x1)*KK);
		dBtnTh=(int)(bBtnTh+(y2-y1)*KK);
		bOpCap = KKTops(bOpCap,30);
		bOpKat = KKTops(bOpKat,30);
		x1=aOpItm11; y1=bOpItm11; x2=cOpItm11; y2=dOpItm11;
		aOpItm11=KKLeft(x1,x2-x1);
		bOpItm11=KKTops(y1,y2-y1);
		cOpItm11=(int)(aOpItm11+(x2-x1)*KK);
		dOpItm11=(int)(bOpItm11+(y2-y1)*KK);
		x1=aOpItm12; y1=bOpItm12; x2=cOpItm12; y2=dOpItm12;
		aOpItm12=KKLeft(x1,x2-x1);
		bOpItm12=KKTops(y1,y2-y1);
		cOpItm12=(int)(aOpItm12+(x2-x1)*KK);
		dOpItm12=(int)(bOpItm12+(y2-y1)*KK);
		// Items 13 and 14 are placed from the right edge of item 11 just rescaled, with a gap of
		// 25*KK. Item 14 sits 25*KK lower, so these lines must follow item 11. Items 23/24 and
		// 33/34 follow the same rule.
		aOpItm13=cOpItm11+(int)(KK*25);
		bOpItm13=bOpItm11;
		aOpItm14=cOpItm11+(int)(KK*25);
		bOpItm14=bOpItm11+(int)(KK*25);
		x1=aOpItm21; y1=bOpItm21; x2=cOpItm21; y2=dOpItm21;
		aOpItm21=KKLeft(x1,x2-x1);
		bOpItm21=KKTops(y1,y2-y1);
		cOpItm21=(int)(aOpItm21+(x2-x1)*KK);
		dOpItm21=(int)(bOpItm21+(y2-y1)*KK);
		x1=aOpItm22; y1=bOpItm22; x2=cOpItm22; y2=dOpItm22;
		aOpItm22=KKLeft(x1,x2-x1);
		bOpItm22=KKTops(y1,y2-y1);
		cOpItm22=(int)(aOpItm22+(x2-x1)*KK);
		dOpItm22=(int)(bOpItm22+(y2-y1)*KK);
		aOpItm23=cOpItm21+(int)(KK*25);
		bOpItm23=bOpItm21;
		aOpItm24=cOpItm21+(int)(KK*25);
		bOpItm24=bOpItm21+(int)(KK*25);
		x1=aOpItm31; y1=bOpItm31; x2=cOpItm31; y2=dOpItm31;
		aOpItm31=KKLeft(x1,x2-x1);
		bOpItm31=KKTops(y1,y2-y1);
		cOpItm31=(int)(aOpItm31+(x2-x1)*KK);
		dOpItm31=(int)(bOpItm31+(y2-y1)*KK);
		x1=aOpItm32; y1=bOpItm32; x2=cOpItm32; y2=dOpItm32;
		aOpItm32=KKLeft(x1,x2-x1);
		bOpItm32=KKTops(y1,y2-y1);
		cOpItm32=(int)(aOpItm32+(x2-x1)*KK);
		dOpItm32=(int)(bOpItm32+(y2-y1)*KK);
		aOpItm33=cOpItm31+(int)(KK*25);
		bOpItm33=bOpItm31;
		aOpItm34=cOpItm31+(int)(KK*25);
		bOpItm34=bOpItm31+(int)(KK*25);
		bOpNiz=KKTops(bOpNiz,30);
		x1=aOpArL; y1=bOpArL; x2=cOpArL; y2=dOpArL;
		aOpArL=KKLeft(x1,x2-x1);
		bOpArL=KKTops(y1,y2-y1);
		cOpArL=(int)(aOpArL+(x2-x1)*KK);
		dOpArL=(int)(bOpArL+(y2-y1)*KK);
		x1=aOpArR; y1=bOpArR; x2=cOpArR; y2=dOpArR;
		aOpArR=KKLeft(x1,x2-x1);
		bOpArR=KKTops(y1,y2-y1);
		cOpArR=(int)(aOpArR+(x2-x1)*KK);
		dOpArR=(int)(bOpArR+(y2-y1)*KK);
		// The second argument reduces to WCard, so the card width is passed as the size.
		aOpCard1=KKLeft(aOpCard1,aOpCard1+WCard-aOpCard1);
		bOpCards=KKTops(bOpCards,bOpCards+HCard-bOpCards);
		aOpCard2=KKLeft(aOpCard2,aOpCard2+WCard-aOpCard2);
		aOpCard3=KKLeft(aOpCard3,aOpCard3+WCard-aOpCard3);
		aOpCard4=KKLeft(aOpCard4,aOpCard4+WCard-aOpCard4);
		aOpDeck=KKLeft(aOpDeck,aOpDeck+WCard-aOpDeck);
		x1=aOpBtn; y1=bOpBtn; x2=cOpBtn; y2=dOpBtn;
		aOpBtn=KKLeft(x1,x2-x1);
		bOpBtn=KKTops(y1,y2-y1);
		cOpBtn=(int)(aOpBtn+(x2-x1)*KK);
		dOpBtn=(int)(bOpBtn+(y2-y1)*KK);
		x1=aOpBtnN; y1=bOpBtnN; x2=cOpBtnN; y2=dOpBtnN;
		aOpBtnN=KKLeft(x1,x2-x1);
		bOpBtnN=KKTops(y1,y2-y1);
		cOpBtnN=(int)(aOpBtnN+(x2-x1)*KK);
		dOpBtnN=(int)(bOpBtnN+(y2-y1)*KK);
		x1=aMedalBg; y1=bMedalBg; x2=cMedalBg; y2=dMedalBg;
		aMedalBg=KKLeft(x1,x2-x1);
		bMedalBg=KKTops(y1,y2-y1);
		cMedalBg=(int)(aMedalBg+(x2-x1)*KK);
		dMedalBg=(int)(bMedalBg+(y2-y1)*KK);
		x1=aKrest; y1=bKrest; x2=cKrest; y2=dKrest;
		aKrest=KKLeft(x1,x2-x1);
		bKrest=KKTops(y1,y2-y1);
		cKrest=(int)(aKrest+(x2-x1)*KK);
		dKrest=(int)(bKrest+(y2-y1)*KK);
		x1=aEarth; y1=bEarth; x2=cEarth; y2=dEarth;
		aEarth=KKLeft(x1,x2-x1);
		bEarth=KKTops(y1,y2-y1);
		cEarth=(int)(aEarth+(x2-x1)*KK);
		dEarth=(int)(bEarth+(y2-y1)*KK);
		x1=aWTSv; y1=bWTSv; x2=cWTSv; y2=dWTSv;
		aWTSv=KKLeft(x1,x2-x1);
		bWTSv=KKTops(y1,y2-y1);
		cWTSv=(int)(aWTSv+(x2-x1)*KK);
		dWTSv=(int)(bWTSv+(y2-y1)*KK);
		x1=aBtnSend; y1=bBtnSend; x2=cBtnSend; y2=dBtnSend;
		aBtnSend=KKLeft(x1,x2-x1);
		bBtnSend=KKTops(y1,y2-y1);
		cBtnSend=(int)(aBtnSend+(x2-x1)*KK);
		dBtnSend=(int)(bBtnSend+(y2-y1)*KK);
		x1=aBtnPasp; y1=bBtnPasp; x2=cBtnPasp; y2=dBtnPasp;
		aBtnPasp=KKLeft(x1,x2-x1);
		bBtnPasp=KKTops(y1,y2-y1);
		cBtnPasp=(int)(aBtnPasp+(x2-x1)*KK);
		dBtnPasp=(int)(bBtnPasp+(y2-y1)*KK);
		x1=aHelp; y1=bHelp; x2=cHelp; y2=dHelp;
		aHelp=KKLeft(x1,x2-x1);
		bHelp=KKTops(y1,y2-y1);
		cHelp=(int)(aHelp+(x2-x1)*KK);
		dHelp=(int)(bHelp+(y2-y1)*KK);
		x1=aMyAdv; y1=bMyAdv; x2=cMyAdv; y2=dMyAdv;
		aMyAdv=KKLeft(x1,x2-x1);
		bMyAdv=KKTops(y1,y2-y1);
		cMyAdv=(int)(aMyAdv+(x2-x1)*KK);
		dMyAdv=(int)(bMyAdv+(y2-y1)*KK);
		x1=aStat; y1=bStat; x2=cStat; y2=dStat;
		aStat=KKLeft(x1,x2-x1);
		bStat=KKTops(y1,y2-y1);
		cStat=(int)(aStat+(x2-x1)*KK);
		dStat=(int)(bStat+(y2-y1)*KK);
		x1=aBtnLike; y1=bBtnLike; x2=cBtnLike; y2=dBtnLike;
		aBtnLike=KKLeft(x1,x2-x1);
		bBtnLike=KKTops(y1,y2-y1);
		cBtnLike=(int)(aBtnLike+(x2-x1)*KK);
		dBtnLike=(int)(bBtnLike+(y2-y1)*KK);
		// Indices start at 1, so element 0 of these arrays is never rescaled.
		for (int i=1;i<=3;i++) 
			{
			x1=Ta[i]; y1=Tb[i]; x2=Tc[i]; y2=Td[i];
			Ta[i]=KKLeft(x1,x2-x1);
			Tb[i]=KKTops(y1,y2-y1);
			Tc[i]=(int)(Ta[i]+(x2-x1)*KK);
			Td[i]=(int)(Tb[i]+(y2-y1)*KK);
			}
		x1=Za; y1=Zb; x2=Zc; y2=Zd;
		Za=KKLeft(x1,x2-x1);
		Zb=KKTops(y1,y2-y1);
		Zc=(int)(Za+(x2-x1)*KK);
		Zd=(int)(Zb+(y2-y1)*KK);

		for (int i=1;i<=3;i++) 
			{
			// The old bottom edge is ignored. The height is taken as HCard and stays HCard after
			// rescaling, not multiplied by KK.
			x1=Ka[i]; y1=Kb[i]; x2=Kc[i]; y2=Kb[i]+HCard;
			Ka[i]=KKLeft(x1,x2-x1);
			Kb[i]=KKTops(y1,y2-y1);
			Kc[i]=(int)(Ka[i]+(x2-x1)*KK);
			Kd[i]=Kb[i]+HCard;
			}
		for (int i=1;i<=3;i++) 
			{
			x1=Sa[i]; y1=Sb[i]; x2=Sc[i]; y2=Sd[i];
			Sa[i]=KKLeft(x1,x2-x1);
			Sb[i]=KKTops(y1,y2-y1);
			Sc[i]=(int)(Sa[i]+(x2-x1)*KK);
			Sd[i]=(int)(Sb[i]+(y2-y1)*KK);
			}
		// KnopL and KnopH change from base sizes into scaled sizes here. After this call they hold
		// scaled values.
		x1=xBtn7; y1=yBtn7; x2=xBtn7+KnopL; y2=yBtn7+KnopH;
		xBtn7=KKLeft(x1,x2-x1);
		yBtn7=KKTops(y1,y2-y1);
		KnopL=(int)(xBtn7+(x2-x1)*KK)-xBtn7;
		KnopH=(int)(yBtn7+(y2-y1)*KK)-yBtn7;
		// Btn8 takes the left of Btn7 and starts one unit below its scaled bottom, so it must come
		// after KnopH is recomputed.
		xBtn8=xBtn7;
		yBtn8=yBtn7+KnopH+1;
		// A box whose left edge is 0 is left untouched, whatever its other corners hold.
		if (Xa!=0){
		x1=Xa; y1=Xb; x2=Xc; y2=Xd;
		Xa=KKLeft(x1,x2-x1);
		Xb=KKTops(y1,y2-y1);
		Xc=(int)(Xa+(x2-x1)*KK);
		Xd=(int)(Xb+(y2-y1)*KK);
		}
		if (Ya!=0){
			x1=Ya; y1=Yb; x2=Yc; y2=Yd;
			Ya=KKLeft(x1,x2-x1);
			Yb=KKTops(y1,y2-y1);
			Yc=(int)(Ya+(x2-x1)*KK);
			Yd=(int)(Yb+(y2-y1)*KK);
			}
		for (int i=1;i<=2;i++){
			ihod[i]=KKLeft(ihod[i],ihod[i]+WCard-ihod[i]);
			jhod[i]=KKTops(jhod[i],jhod[i]+HCard-jhod[i]);
			}
		if (Ha!=0){
			x1=Ha; y1=Hb; x2=Hc; y2=Hd;
			Ha=KKLeft(x1,x2-x1);
			Hb=KKTops(y1,y2-y1);
			Hc=(int)(Ha+(x2-x1)*KK);
			Hd=(int)(Hb+(y2-y1)*KK);
			}
		x1=aPopupMenu1; y1=bPopupMenu1; x2=cPopupMenu1; y2=dPopupMenu1;
		aPopupMenu1=KKLeft(x1,x2-x1);
		bPopupMenu1=KKTops(y1,y2-y1);
		cPopupMenu1=(int)(aPopupMenu1+(x2-x1)*KK);
		dPopupMenu1=(int)(bPopupMenu1+(y2-y1)*KK);
		x1=aPopupMenu2; y1=bPopupMenu2; x2=cPopupMenu2; y2=dPopupMenu2;
		aPopupMenu2=KKLeft(x1,x2-x1);
		bPopupMenu2=KKTops(y1,y2-y1);
		cPopupMenu2=(int)(aPopupMenu2+(x2-x1)*KK);
		dPopupMenu2=(int)(bPopupMenu2+(y2-y1)*KK);
		x1=aPopupClose1; y1=bPopupClose1; x2=cPopupClose1; y2=dPopupClose1;
		aPopupClose1=KKLeft(x1,x2-x1);
		bPopupClose1=KKTops(y1,y2-y1);
		cPopupClose1=(int)(aPopupClose1+(x2-x1)*KK);
		dPopupClose1=(int)(bPopupClose1+(y2-y1)*KK);
		x1=aPopupClose2; y1=bPopupClose2; x2=cPopupClose2; y2=dPopupClose2;
		aPopupClose2=KKLeft(x1,x2-x1);
		bPopupClose2=KKTops(y1,y2-y1);
		cPopupClose2=(int)(aPopupClose2+(x2-x1)*KK);
		dPopupClose2=(int)(bPopupClose2+(y2-y1)*KK);
		for (int i=1;i<=2;i++) {}					
		for (int i=1;i<=5;i++){
			PrikX[i]=P(PrikX[i]);			
			}
		for (int i=1;i<=2;i++){
			PrikY[i]=KKTops(PrikY[i],HCard);			
			}		
		for (int i=1;i<=5;i++){
			SnosX[i]=P(SnosX[i]);			
			}
		for (int i=1;i<=2;i++){
			SnosY[i]=KKTops(SnosY[i],HCard);			
			}
		for (int i=1;i<=12;i++){
			CombX[i]=P(CombX[i]);			
			}
		for (int i=1;i<=12;i++){
			CombY[i]=KKTops(CombY[i],HCard);			
			}
		// Five positions start at Ka[1] and step right by P(18). Ka[1] is used only after the loop
		// above has rescaled it, and these values replace the ones the loop just above gave PrikX.
		PrikX[1]=Ka[1];
		PrikX[2]=Ka[1]+P(18)*1;
		PrikX[3]=Ka[1]+P(18)*2;
		PrikX[4]=Ka[1]+P(18)*3;
		PrikX[5]=Ka[1]+P(18)*4;
		// This mirrors the PrikX row from Wi. SnosX[5] sits Ka[1]+P(71) in from Wi, and each lower
		// index steps P(18) further left.
		SnosX[5]=Wi-Ka[1]-P(71);
		SnosX[4]=SnosX[5]-P(18);
		SnosX[3]=SnosX[4]-P(18);
		SnosX[2]=SnosX[3]-P(18);
		SnosX[1]=SnosX[2]-P(18);
		// Spans from P(10) in from each side of Wi, is P(40) tall, and ends P(10) above Hi.
		aBtnAc=P(10);
		bBtnAc=Hi-P(10)-P(40);
		cBtnAc=Wi-P(10);
		dBtnAc=bBtnAc+P(40);
		x1=aBtnPr; y1=bBtnPr; x2=cBtnPr; y2=dBtnPr;
		aBtnPr=KKLeft(x1,x2-x1);
		bBtnPr=KKTops(y1,y2-y1);
		cBtnPr=(int)(aBtnPr+(x2-x1)*KK);
		dBtnPr=(int)(bBtnPr+(y2-y1)*KK);
		// BtnNe is BtnPr reflected across the vertical centre line. With Wi=800 and BtnPr spanning
		// 10..110, BtnNe spans 690..790.
		aBtnNe=Wi-cBtnPr;
		bBtnNe=bBtnPr;
		cBtnNe=Wi-aBtnPr;
		dBtnNe=dBtnPr;
		// Both boxes are centred on Wi/2 and reach P(150) to each side.
		aAcDiDs1=Wi/2-P(150);
		bAcDiDs1=P(250);
		cAcDiDs1=Wi/2+P(150);
		dAcDiDs1=P(290);
		aAcDiDs2=Wi/2-P(150);
		bAcDiDs2=P(300);
		cAcDiDs2=Wi/2+P(150);
		dAcDiDs2=P(340);
	}

		// ------------------------------------------------------------------------------------------------------------------

		// Тасует колоду из 32 карт и раскладывает её в d (карты), e (достоинства) и q.
		void b1() {
			int[] a = new int[65];
			int[] b = new int[65];
			int k;
			int j;

			int SkolkoC = 32;
			// Slots 1..32 stay zero, so comparisons reaching back past index 33 never match a draw
			// in 1..32.
			for (k = 1; k <= SkolkoC; k++)
				a[k] = 0;

			// Rejection sampling: each draw is compared with the 32 slots before it and kept only
			// if unique. The 32 values kept at 33..64 are therefore a permutation of 1..32.
			k = SkolkoC + 1;
			while (k <= 64) {
				a[k] = (int) ((Math.random() * SkolkoC) + 1);

				j = 0;
				if (a[k] == a[k - 1])
					j = 1;
				if (a[k] == a[k - 2])
					j = 1;
				if (a[k] == a[k - 3])
					j = 1;
				if (a[k] == a[k - 4])
					j = 1;
				if (a[k] == a[k - 5])
					j = 1;
				if (a[k] == a[k - 6])
					j = 1;
				if (a[k] == a[k - 7])
					j = 1;
				if (a[k] == a[k - 8])
					j = 1;
				if (a[k] == a[k - 9])
					j = 1;
				if (a[k] == a[k - 10])
					j = 1;
				if (a[k] == a[k - 11])
					j = 1;
				if (a[k] == a[k - 12])
					j = 1;
				if (a[k] == a[k - 13])
					j = 1;
				if (a[k] == a[k - 14])
					j = 1;
				if (a[k] == a[k - 15])
					j = 1;
				if (a[k] == a[k - 16])
					j = 1;
				if (a[k] == a[k - 17])
					j = 1;
				if (a[k] == a[k - 18])
					j = 1;
				if (a[k] == a[k - 19])
					j = 1;
				if (a[k] == a[k - 20])
					j = 1;
				if (a[k] == a[k - 21])
					j = 1;
				if (a[k] == a[k - 22])
					j = 1;
				if (a[k] == a[k - 23])
					j = 1;
				if (a[k] == a[k - 24])
					j = 1;
				if (a[k] == a[k - 25])
					j = 1;
				if (a[k] == a[k - 26])
					j = 1;
				if (a[k] == a[k - 27])
					j = 1;
				if (a[k] == a[k - 28])
					j = 1;
				if (a[k] == a[k - 29])
					j = 1;
				if (a[k] == a[k - 30])
					j = 1;
				if (a[k] == a[k - 31])
					j = 1;
				if (a[k] == a[k - 32])
					j = 1;

				if (j == 0) {
					b[k] = a[k];
					k++;
				}
			}

			// Only b[33..64] holds accepted draws, so they are shifted down to a[1..32].
			for (k = 1; k <= SkolkoC; k++)
				a[k] = b[k + SkolkoC];

			// Value n gives rank e = (n-1)/4 + 1 and suit in the cycle ч, б, к, п; for example 14
			// gives "1б" with e = 4. q is always 0 here. d, e and q need at least 33 slots because
			// indexing is 1-based.
			for (k = 1; k <= SkolkoC; k++) {
				if (a[k] == 1) {
					d[k] = "7ч";
					e[k] = 1;
					q[k] = 0;
				}
				if (a[k] == 2) {
					d[k] = "7б";
					e[k] = 1;
					q[k] = 0;
				}
				if (a[k] == 3) {
					d[k] = "7к";
					e[k] = 1;
					q[k] = 0;
				}
				if (a[k] == 4) {
					d[k] = "7п";
					e[k] = 1;
					q[k] = 0;
				}
				if (a[k] == 5) {
					d[k] = "8ч";
					e[k] = 2;
					q[k] = 0;
				}
				if (a[k] == 6) {
					d[k] = "8б";
					e[k] = 2;
					q[k] = 0;
				}
				if (a[k] == 7) {
					d[k] = "8к";
					e[k] = 2;
					q[k] = 0;
				}
				if (a[k] == 8) {
					d[k] = "8п";
					e[k] = 2;
					q[k] = 0;
				}
				if (a[k] == 9) {
					d[k] = "9ч";
					e[k] = 3;
					q[k] = 0;
				}
				if (a[k] == 10) {
					d[k] = "9б";
					e[k] = 3;
					q[k] = 0;
				}
				if (a[k] == 11) {
					d[k] = "9к";
					e[k] = 3;
					q[k] = 0;
				}
				if (a[k] == 12) {
					d[k] = "9п";
					e[k] = 3;
					q[k] = 0;
				}
				if (a[k] == 13) {
					d[k] = "1ч";
					e[k] = 4;
					q[k] = 0;
				}
				if (a[k] == 14) {
					d[k] = "1б";
					e[k] = 4;
					q[k] = 0;
				}
				if (a[k] == 15) {
					d[k] = "1к";
					e[k] = 4;
					q[k] = 0;
				}
				if (a[k] == 16) {
					d[k] = "1п";
					e[k] = 4;
					q[k] = 0;
				}
				if (a[k] == 17) {
					d[k] = "Вч";
					e[k] = 5;
					q[k] = 0;
				}
				if (a[k] == 18) {
					d[k] = "Вб";
					e[k] = 5;
					q[k] = 0;
				}
				if (a[k] == 19) {
					d[k] = "Вк";
					e[k] = 5;
					q[k] = 0;
				}
				if (a[k] == 20) {
					d[k] = "Вп";
					e[k] = 5;
					q[k] = 0;
				}
				if (a[k] == 21) {
					d[k] = "Дч";
					e[k] = 6;
					q[k] = 0;
				}
				if (a[k] == 22) {
					d[k] = "Дб";
					e[k] = 6;
					q[k] = 0;
				}
				if (a[k] == 23) {
					d[k] = "Дк";
					e[k] = 6;
					q[k] = 0;
				}
				if (a[k] == 24) {
					d[k] = "Дп";
					e[k] = 6;
					q[k] = 0;
				}
				if (a[k] == 25) {
					d[k] = "Кч";
					e[k] = 7;
					q[k] = 0;
				}
				if (a[k] == 26) {
					d[k] = "Кб";
					e[k] = 7;
					q[k] = 0;
				}
				if (a[k] == 27) {
					d[k] = "Кк";
					e[k] = 7;
					q[k] = 0;
				}
				if (a[k] == 28) {
					d[k] = "Кп";
					e[k] = 7;
					q[k] = 0;
				}
				if (a[k] == 29) {
					d[k] = "Тч";
					e[k] = 8;
					q[k] = 0;
				}
				if (a[k] == 30) {
					d[k] = "Тб";
					e[k] = 8;
					q[k] = 0;
				}
				if (a[k] == 31) {
					d[k] = "Тк";
					e[k] = 8;
					q[k] = 0;
				}
				if (a[k] == 32) {
					d[k] = "Тп";
					e[k] = 8;
					q[k] = 0;
				}
			}
		}

		// ------------------------------------------------------------------------------------------------
		public TCards1 Porydok(String[] CardsPl, byte[] DostPl, byte[] DostPlq,
				byte Chi, byte Kak, String LKoz) {

			// Упорядочивает карты руки. Kak: 1 - по достоинству, козыри (LKoz)
			// в конце; 2, 3, 4 - по мастям в заданном порядке.

			TCards1 Cards1 = new TCards1();
			// Room for 36 cards from index 1, though only 1..MaxCardsHand are filled.
			Cards1.CaI = new String[37];
			Cards1.CaJ = new byte[37];
			Cards1.CaK = new byte[37];
			Cards1.KolC = 0;

			String[] d_hlp = new String[65];
			byte[] e_hlp = new byte[65];
			byte[] q_hlp = new byte[65];

			int m1, m2, m3;

			if (Kak == 1) {
				boolean a1, k1;
				boolean clr2 = false;

				m3 = 1;
				// Non-trump cards go first, by rank 1..MaxDostE, then trump cards. Suit is read
				// from the second character, so every entry 1..MaxCardsHand must be non-null with
				// at least two characters. A card whose rank is outside 1..MaxDostE is dropped.
				for (m2 = 1; m2 <= MaxDostE; m2++) {
					for (m1 = 1; m1 <= MaxCardsHand; m1++) {
						a1 = CardsPl[m1].substring(1, 2).equals(LKoz);
						a1 = !a1;
						if ((DostPl[m1] == m2) & a1) {
							d_hlp[m3] = CardsPl[m1];
							e_hlp[m3] = DostPl[m1];
							q_hlp[m3] = DostPlq[m1];
							m3++;
						}
					}
				}

				for (m2 = 1; m2 <= MaxDostE; m2++) {
					for (m1 = 1; m1 <= MaxCardsHand; m1++) {
						k1 = CardsPl[m1].substring(1, 2).equals(LKoz);
						a1 = (DostPl[m1] == m2);
						a1 = a1 & k1;
						if (a1) {
							d_hlp[m3] = CardsPl[m1];
							e_hlp[m3] = DostPl[m1];
							q_hlp[m3] = DostPlq[m1];
							m3++;
						}
					}
				}

				// Slots after the last card get "##" and rank 99, but q is 0 here, unlike the 99
				// used by the other modes.
				for (m1 = m3; m1 <= MaxCardsHand; m1++) {
					d_hlp[m1] = "##";
					e_hlp[m1] = 99;
					q_hlp[m1] = 0;
				}

				for (m1 = 1; m1 <= MaxCardsHand; m1++) {
					Cards1.CaI[m1] = d_hlp[m1];
					Cards1.CaJ[m1] = e_hlp[m1];
					Cards1.CaK[m1] = q_hlp[m1];
				}

				// KolC is the index before the first "##", or MaxCardsHand if the hand is full.
				clr2 = false;
				for (m1 = 1; m1 <= MaxCardsHand; m1++)
					if (Cards1.CaI[m1].equals("##")) {
						Cards1.KolC = (byte) (m1 - 1);
						clr2 = true;
						break;
					}

				if (!clr2)
					Cards1.KolC = MaxCardsHand;
			}

			String maa;
			int j;
			byte n_n;

			if (Kak == 2) {
				// The trump suit comes last; "#" means no trump.
				maa = "чкбп";
				if (LKoz.equals("#"))
					maa = "чкбп";
				if (LKoz.equals("п"))
					maa = "чкбп";
				if (LKoz.equals("к"))
					maa = "чпбк";
				if (LKoz.equals("б"))
					maa = "кчпб";
				if (LKoz.equals("ч"))
					maa = "кбпч";

				n_n = 1;
				for (j = 1; j <= 4; j++) {
					for (m2 = 1; m2 <= MaxDostE; m2++) {
						for (m1 = 1; m1 <= MaxCardsHand; m1++) {
							if ((DostPl[m1] == m2) & CardsPl[m1].substring(1, 2).equals(maa.substring((j - 1), j))) {
								d_hlp[n_n] = CardsPl[m1];
								e_hlp[n_n] = DostPl[m1];
								q_hlp[n_n] = DostPlq[m1];
								// Each card taken is blanked in the caller's arrays. This stops a
								// later pass taking it twice, but the caller's hand is changed.
								CardsPl[m1] = "##";
								DostPl[m1] = 99;
								DostPlq[m1] = 99;
								n_n = (byte) (n_n + 1);
							}
						}
					}
				}

				Cards1.KolC = (byte) (n_n - 1);
				for (m3 = 1; m3 <= n_n-1; m3++) {
					Cards1.CaI[m3] = d_hlp[m3];
					Cards1.CaJ[m3] = e_hlp[m3];
					Cards1.CaK[m3] = q_hlp[m3];
				}
				for (m3 = n_n; m3 <= MaxCardsHand; m3++) {
					Cards1.CaI[m3] = "##";
					Cards1.CaJ[m3] = 99;
					Cards1.CaK[m3] = 99;
				}
			}

			if (Kak == 3) {
				maa = "кчпб";

				n_n = 1;
				for (j = 1; j <= 4; j++) {
					for (m2 = 1; m2 <= MaxDostE; m2++) {
						for (m1 = 1; m1 <= MaxCardsHand; m1++) {
							if ((DostPl[m1] == m2) & CardsPl[m1].substring(1, 2).equals(maa.substring((j - 1), j))) {
								d_hlp[n_n] = CardsPl[m1];
								e_hlp[n_n] = DostPl[m1];
								q_hlp[n_n] = DostPlq[m1];
								CardsPl[m1] = "##";
								DostPl[m1] = 99;
								DostPlq[m1] = 99;
								n_n = (byte) (n_n + 1);
							}
						}
					}
				}

				// This runs after the suit passes, so "6к" is only picked up here if its rank was
				// outside 1..MaxDostE.
				for (m1 = 1; m1 <= MaxCardsHand; m1++)
					if (CardsPl[m1].equals("6к")) {
						d_hlp[n_n] = CardsPl[m1];
						e_hlp[n_n] = DostPl[m1];
						q_hlp[n_n] = DostPlq[m1];
						CardsPl[m1] = "##";
						DostPl[m1] = 99;
						DostPlq[m1] = 99;
						n_n = (byte) (n_n + 1);
					}

				Cards1.KolC = (byte) (n_n - 1);
				for (m3 = 1; m3 <= n_n-1; m3++) {
					Cards1.CaI[m3] = d_hlp[m3];
					Cards1.CaJ[m3] = e_hlp[m3];
					Cards1.CaK[m3] = q_hlp[m3];
				}
				for (m3 = n_n; m3 <= MaxCardsHand; m3++) {
					Cards1.CaI[m3] = "##";
					Cards1.CaJ[m3] = 99;
					Cards1.CaK[m3] = 99;
				}
			}

			if (Kak == 4) {
				maa = "кбпч";
				n_n = 1;
				for (j = 1; j <= 4; j++) {
					for (m2 = 1; m2 <= MaxDostE; m2++) {
						for (m1 = 1; m1 <= MaxCardsHand; m1++) {
							if ((DostPl[m1] == m2) & CardsPl[m1].substring(1, 2).equals(maa.substring((j - 1), j))) {
								d_hlp[n_n] = CardsPl[m1];
								e_hlp[n_n] = DostPl[m1];
								q_hlp[n_n] = DostPlq[m1];
								CardsPl[m1] = "##";
								DostPl[m1] = 99;
								DostPlq[m1] = 99;
								n_n = (byte) (n_n + 1);
							}
						}
					}
				}

				Cards1.KolC = (byte) (n_n - 1);
				for (m3 = 1; m3 <= n_n-1; m3++) {
					Cards1.CaI[m3] = d_hlp[m3];
					Cards1.CaJ[m3] = e_hlp[m3];
					Cards1.CaK[m3] = q_hlp[m3];
				}
				for (m3 = n_n; m3 <= MaxCardsHand; m3++) {
					Cards1.CaI[m3] = "##";
					Cards1.CaJ[m3] = 99;
					Cards1.CaK[m3] = 99;
				}
			}
			// If Kak is not 1..4, the arrays stay null and KolC is 0.
			return Cards1;

		}

		// ------------------------------------------------------------------------------------------------

		public int[] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich) {

			int Cen, Len, X, Khvost, LKoIm[], i;
			double Shag1;
			int Shag2;

			// Returns left edges at indexes 1..Kolich; all other slots are 0.
			LKoIm = new int[37];

			for (i = 1; i <= 36; i++)
				LKoIm[i] = 0;

			if (Kolich != 0) {
				Cen = Left1 + (Left2 - Left1) / 2;
				Len = Left2 - Left1;
				// Card width plus a 3-pixel gap.
				X = WCard + 3;

				// If the cards fit, the row is centred. For example, Left1=0, Left2=400, Kolich=4
				// and WCard=47 give X=50 and Cen=200. The cards then start at 100, 150, 200 and
				// 250.
				if (((Left2 - Left1) / Kolich) >= X)
					for (i = 1; i <= Kolich; i++)
						LKoIm[i] = (Cen - (X / 2) * (Kolich) + (i - 1) * X);
				else {
					// Otherwise cards overlap from Left1, and all divisions are integer. For
					// example, Len=300, Kolich=10 and X=50 give Khvost=20 and step 30-20/9=28, so
					// the edges are 0, 28, ..., 252.
					Khvost = X - Len / Kolich;
					Shag1 = (Len / Kolich) - (Khvost / (Kolich - 1));
					Shag2 = (int) Math.round(Shag1);
					for (i = 1; i <= Kolich; i++)
						LKoIm[i] = (i - 1) * Shag2 + Left1;
				}
			}

			return LKoIm;

		}

		// ------------------------------------------------------------------------------------------------

		public Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open,
				boolean Test, int Wh, byte KolC) {

			int i, m1, LKoIm[];

			// Ka and Kc give the row bounds for player Wh, and Kb gives its top. Only Wh 1 and 2
			// are drawn; any other value returns BMIn unchanged.
			LKoIm = DrawCardsHelp(Ka[Wh], Kc[Wh], Kb[Wh], KolC);

			if (Wh == 1) {
				if (Test | Open) { // или открываем игрока или тестируем
					for (m1 = 1; m1 <= KolC; m1++)
						BMIn = CARDS.Card_W(BMIn, CardsI[m1], LKoIm[m1],
								Kb[Wh]);
				} else { // не тестим и не открываем для 1-го игрока
					for (i = 1; i <= KolC; i++)
						BMIn = CARDS.Card_B(BMIn, LKoIm[i], Kb[Wh]);
				}
			}

			if (Wh == 2) {
				// Open cards of player 2 are lifted by High[i] pixels each.
				if (Test | Open) {
					for (i = 1; i <= KolC; i++)
						BMIn = CARDS.Card_W(BMIn, CardsI[i], LKoIm[i],
								Kb[Wh] - High[i]);
				} else {
					for (m1 = 1; m1 <= KolC; m1++)
						BMIn = CARDS.Card_B(BMIn, LKoIm[m1], Kb[Wh]);
				}
			}

			return BMIn;
		}

		// ------------------------------------------------------------------------------------------------

		public Bitmap MyWrite(Bitmap BMIn, String S, int Size, int MyColor,
				int x1, int x2, int y, byte Kak) {
			Canvas canvas;
			canvas = new Canvas(BMIn);
			// A new Paint is made on each call and kept in the field.
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			paint.setTextSize(Size);
			paint.setColor(MyColor);

			Rect bounds = new Rect(0, 0, 0, 0);
			paint.getTextBounds(S, 0, S.length(), bounds);

			// Modes 1..3 take y as the top of the text, so the text height is added to reach the
			// baseline. Modes 4..6 take y as the baseline. Centring example: x1=0, x2=200 and
			// width 60 give x=70.
			if (Kak == 1)
				canvas.drawText(S, (x2 - x1 - bounds.width()) / 2 + x1, y
						+ bounds.height(), paint);
			if (Kak == 2)
				canvas.drawText(S, x1, y + bounds.height(), paint);
			if (Kak == 3)
				canvas.drawText(S, x2 - bounds.width(), y + bounds.height(),
						paint);
			if (Kak == 4)
				canvas.drawText(S, (x2 - x1 - bounds.width()) / 2 + x1, y,
						paint);
			if (Kak == 5)
				canvas.drawText(S, x1, y, paint);
			if (Kak == 6)
				canvas.drawText(S, x2 - bounds.width(), y, paint);

			return BMIn;
		}

		// ------------------------------------------------------------------
		public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int MyColor,
				int x1, int x2, int y, byte Kak) {
			// Colours not listed get a dark red shadow.
			int Col = Color.argb(255, 128, 0, 0);

			if (MyColor == Color.RED)
				Col = Color.argb(255, 128, 0, 0); // тёмно-красный
			if (MyColor == Color.GREEN)
				Col = Color.argb(255, 0, 128, 0); // тёмно-зелёный
			if (MyColor == Color.YELLOW)
				Col = Color.argb(255, 128, 128, 0); // тёмно-жёлтый
			if (MyColor == Color.CYAN)
				Col = Color.argb(255, 0, 128, 128); // тёмно-голубой
			if (MyColor == Color.BLUE)
				Col = Color.argb(255, 0, 64, 128); // тёмно-синий

			// The shadow is drawn first, offset 2 pixels right and down, so the main text drawn
			// after it covers it.
			BMIn = MyWrite(BMIn, S, Size, Col, x1 + 2, x2 + 2, y + 2, Kak);
			BMIn = MyWrite(BMIn, S, Size, MyColor, x1, x2, y, Kak);

			return BMIn;
		}

	// Graphics view: draws buttons, player labels, popups and the world top-ten and local top-three panels
		
		//==========================================
		public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled) {
			int W = W1 - x; int H = H1 - y;
     	    Canvas canvas = new Canvas(BMIn);           
                Bitmap bitmL = BMR29L; Bitmap bitmR = BMR29R; Bitmap bitmT = BMR29T;
				if (Col.equals("red")  ) {bitmL = BMR29L; bitmR = BMR29R; bitmT = BMR29T;}
				if (Col.equals("navy") ) {bitmL = BMN29L; bitmR = BMN29R; bitmT = BMN29T;}
				if (Col.equals("violet")) {bitmL = BMV29L; bitmR = BMV29R; bitmT = BMV29T;}
				if (Col.equals("aqua") ) {bitmL = BMA29L; bitmR = BMA29R; bitmT = BMA29T;}
				if (Col.equals("orang")) {bitmL = BMO29L; bitmR = BMO29R; bitmT = BMO29T;}
				if (Col.equals("green") ){bitmL = BMG29L; bitmR = BMG29R; bitmT = BMG29T;}
				if (Col.equals("yellow")){bitmL = BMY29L; bitmR = BMY29R; bitmT = BMY29T;}

				Paint paint = new Paint(); paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true); 
				
				  // width of the left and right caps, rounded up to an even number
				  int j = (int) (H / 3.0);
				  if ((j % 2) == 1) j++; 
				  
				// The left cap spans x..x+j and the right cap spans x+W-j..x+W, with the middle
				// stretched between them. W must be at least 2j or the middle rect turns inverted.
				// For example, H=45 gives j=15, rounded up to 16, so W needs at least 32.
				canvas.drawBitmap(bitmL, null, new Rect(x, y, x + j, y + H), paint);
				canvas.drawBitmap(bitmR, null, new Rect(x + W - j * 1, y, x + W, y + H), paint); 
				canvas.drawBitmap(bitmT, null, new Rect(x + j, y, x + W - j, y + H), paint);
				
				paint.setAntiAlias(true);  paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				// F is 0.6 of the text size and stands in for the text height. The baseline
				// y+(H-F)/2+F centres a line of that height vertically. For example, size 15*KK
				// gives F=9*KK.
				float F = KK * 15; paint.setTextSize(F); F = F * 6 / 10;
				if (Enabled) {paint.setColor(Color.YELLOW);} else {paint.setColor(Color.LTGRAY);}
				Rect bounds = new Rect(0, 0, 0, 0); 
				
				if (Flag == 0) {paint.getTextBounds(S1, 0, S1.length(), bounds); canvas.drawText(S1, x + (W - bounds.width()) / 2, y + (H - F) / 2 + F, paint);}		
				// Flag 1 ignores Enabled and always paints white.
				if (Flag == 1) {paint.setColor(Color.WHITE); 
 				   paint.getTextBounds(S2, 0, S2.length(), bounds); canvas.drawText(S1, x + P(40), y + (H - F) / 2 + F, paint); canvas.drawText(S2, x + W - P(40) - bounds.width(), y + (H - F) / 2 + F, paint);
    	        }
				// Only aqua and navy change the colour here. Other colours keep yellow or grey
				// from Enabled.
				if (Flag == 2) {if (Col.equals("aqua")) paint.setColor(Color.WHITE); if (Col.equals("navy")) paint.setColor(Color.CYAN); 
				    paint.getTextBounds(S2, 0, S2.length(), bounds); canvas.drawText(S1, x + 30 * KK, y + (H - F) / 2 + F, paint);
				    canvas.drawText(S2, x + W - 100 * KK - bounds.width(), y + (H - F) / 2 + F, paint);
    	            paint.getTextBounds(S3, 0, S3.length(), bounds); canvas.drawText(S3, x + W - 30 * KK - bounds.width(), y + (H - F) / 2 + F, paint);
				}
	    	       
				return (BMIn);
		}
		//========================================
		
		
		
		
		//==========================================
		public Bitmap SayPlayers(Bitmap BMIn, String WSay, String WColor, int Wh) {
			if (!WSay.equals("")) {
			    Canvas canvas = new Canvas(BMIn);           
                Paint paint = new Paint(); paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
				if (WColor.equals("b")) canvas.drawBitmap(BMSayPl_B, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
				if (WColor.equals("g")) canvas.drawBitmap(BMSayPl_G, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
				if (WColor.equals("r")) canvas.drawBitmap(BMSayPl_R, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
				if (WColor.equals("y")) canvas.drawBitmap(BMSayPl_Y, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
				// "o" selects the violet bubble bitmap.
				if (WColor.equals("o")) canvas.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh], Sb[Wh], Sc[Wh], Sd[Wh]), paint);
				paint.setAntiAlias(true); paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); paint.setTextSize(KK * 12); paint.setColor(Color.WHITE); 
				Rect bounds = new Rect(0, 0, 0, 0); paint.getTextBounds(WSay, 0, WSay.length(), bounds);
				// shrink the text until it fits the bubble
				if (bounds.width() > 150 * KK) {paint.setTextSize(KK * 10); paint.getTextBounds(WSay, 0, WSay.length(), bounds); } 
				// The smallest size is 8*KK. Longer text is drawn at that size even if it still
				// exceeds 150*KK.
				if (bounds.width() > 150 * KK) {paint.setTextSize(KK * 8); paint.getTextBounds(WSay, 0, WSay.length(), bounds); } 
				// The text is centred in the bubble using measured bounds. The -1 lifts the
				// baseline by one pixel.
				canvas.drawText(WSay, Sa[Wh] + ((Sc[Wh] - Sa[Wh]) - bounds.width()) / 2, Sb[Wh] + ((Sd[Wh] - Sb[Wh]) - bounds.height()) / 2 + bounds.height() - 1, paint);
			}
			return (BMIn);
		}
		//========================================
		
		
		
		
		
//========================================
        public Bitmap Popup(Bitmap BMIn) {
        	Canvas canvas = new Canvas(BMIn);
        	Paint paint = new Paint(); paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
        	// The BMR00B backgrounds go first so the menu and close icons are painted on top of
        	// them. Reversing the order would hide the icons.
        	canvas.drawBitmap(BMR00B, null, new Rect(aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1), paint);
        	canvas.drawBitmap(BMR00B, null, new Rect(aPopupClose1, bPopupClose1, cPopupClose1, dPopupClose1), paint);
        	canvas.drawBitmap(BMPopupMenu, null, new Rect(aPopupMenu2, bPopupMenu2, cPopupMenu2, dPopupMenu2), paint);
        	canvas.drawBitmap(BMPopupClose, null, new Rect(aPopupClose2, bPopupClose2, cPopupClose2, dPopupClose2), paint);
        	return (BMIn);
        }
  //========================================       
         
        
        
        
		
		
        //=========================================
		public Bitmap DrawMW(Bitmap BMIn, String S, int x1, int y1, int x2, int y2) {
			Canvas canvas = new Canvas(BMIn);           
			Paint paint = new Paint(); paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
            // Only "M" and "W" draw an icon; any other value leaves the area blank.
            if (S.equals("M")) canvas.drawBitmap(BMWTMan, null, new Rect(x1, y1, x2, y2), paint);
            if (S.equals("W")) canvas.drawBitmap(BMWTWoman, null, new Rect(x1, y1, x2, y2), paint);
			return (BMIn);
		}
		//========================================       
		 

		
		
	//========================================
     public Bitmap DrawReadWT(Bitmap BMIn, byte State) {
    	Canvas canvas = new Canvas(BMIn);
    	Paint paint = new Paint(); paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
    	canvas.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);  	
    	Bitmap Sv;
		Matrix matrix = new Matrix(); matrix.postRotate(90); 
		Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);		
		canvas.drawBitmap(Sv, null, new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);
		Sv.recycle();
		// an unknown tab falls back to the Android top
		if ((GAMES.ShowWindows != 1) & (GAMES.ShowWindows != 2) & (GAMES.ShowWindows != 3)) GAMES.ShowWindows = 2;
		// The three 40-wide tab rects are kept in fields so they outlive this call. Lo sits P(175)
		// from the left edge. An and Ac sit P(175) and P(125) from the right edge.
		aReadWTLo = aWTSv + P(175) - P(40); bReadWTLo = bWTSv + P(50);
		cReadWTLo = aWTSv + P(175); dReadWTLo = bWTSv + P(50) + P(40);  
		aReadWTAn = cWTSv - P(175) - P(40); bReadWTAn = bWTSv + P(50);
		cReadWTAn = cWTSv - P(175); dReadWTAn = bWTSv + P(50) + P(40);
		aReadWTAc = cWTSv - P(125) - P(40); bReadWTAc = bWTSv + P(50);
		cReadWTAc = cWTSv - P(125); dReadWTAc = bWTSv + P(50) + P(40);
		Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.medal3); 
		canvas.drawBitmap(BM, null, new Rect(aReadWTLo, bReadWTLo, cReadWTLo, dReadWTLo), paint); BM.recycle();
		BM = BitmapFactory.decodeResource(getResources(), R.drawable.and128); 
		canvas.drawBitmap(BM, null, new Rect(aReadWTAn, bReadWTAn, cReadWTAn, dReadWTAn), paint); BM.recycle();
		BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128); 
		canvas.drawBitmap(BM, null, new Rect(aReadWTAc, bReadWTAc, cReadWTAc, dReadWTAc), paint); BM.recycle();
		// The selected tab gets a red outline P(3) larger than its icon on every side.
		paint.setStyle(Paint.Style.STROKE); paint.setColor(Color.RED); paint.setStrokeWidth(P(2));
		if (GAMES.ShowWindows == 1) canvas.drawRoundRect(new RectF(aReadWTLo - P(3), bReadWTLo - P(3), cReadWTLo + P(3), dReadWTLo + P(3)), P(5), P(5), paint);
		if (GAMES.ShowWindows == 2) canvas.drawRoundRect(new RectF(aReadWTAn - P(3), bReadWTAn - P(3), cReadWTAn + P(3), dReadWTAn + P(3)), P(5), P(5), paint);
		if (GAMES.ShowWindows == 3) canvas.drawRoundRect(new RectF(aReadWTAc - P(3), bReadWTAc - P(3), cReadWTAc + P(3), dReadWTAc + P(3)), P(5), P(5), paint);
		if (GAMES.ShowWindows != 1) {
    	    // State 1 draws only the clock, globe and title. State 2 queries the server and lists
    	    // rows. Any other State draws just the tabs.
    	    if (State == 1) {
    		  canvas.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15), P(200), Wi / 2 + P(15), P(200) + P(30)), paint);
    		  canvas.drawBitmap(BMWTEarth, null, new Rect(aWTSv + P(20), bWTSv + P(20), aWTSv + P(20) + P(60), bWTSv + P(20) + P(60)), paint);
   			  BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, P(110), (byte) 4);
    	    }
    	    if (State == 2) {
    		   String K = GAMES.ServerReadKols(GAMES.ShowWindows); 
    		   // getIdentifier returns 0 for a name with no string resource, and getString(0) then
    		   // throws Resources.NotFoundException.
    		   if (GAMES.WTGood) BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_WTAll_" + (int) W_L, "string", getPackageName())) + " " + K, P(20), Color.MAGENTA, 0, Wi, bWTSv + P(320), (byte) 1);
    		   if (!GAMES.WTGood) BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.MAGENTA, 0, Wi, bWTSv + P(320), (byte) 1);
    		   canvas.drawBitmap(BMWTEarth, null, new Rect(aWTSv + P(20), bWTSv + P(20), aWTSv + P(20) + P(60), bWTSv + P(20) + P(60)), paint);
    		   BMIn = MyWrite3D(BMIn, "WORLD TOP TEN", P(30), Color.BLUE, 0, Wi, bWTSv + P(80), (byte) 4);
  			   // The WTGood test below follows this call, while the count line above tested it
  			   // after ServerReadKols.
  			   GAMES.ServerReadTop10(GAMES.ShowWindows);
   			   if (GAMES.WTGood) {
   				  // Slots run 1..10 with index 0 unused, so every WT array needs at least 11
   				  // entries. A nick of "#" marks an empty slot, which is skipped. Rows step by 22:
   				  // i=1 uses P(112) and i=10 uses P(310).
   				  for (int i = 1; i <= 10; i++) {
   					if (!GAMES.WTNick[i].equals("#")) {
   					    BMIn = MyWrite(BMIn, GAMES.WTPlace[i] + ".", P(16), Color.RED, aWTSv + P(90), Wi, bWTSv + P(i * 22 + 90), (byte) 5);
    			        // The icon box starts 15 above the row's y and is 18 tall.
    			        BMIn = DrawMW(BMIn, GAMES.WTR07[i], aWTSv + P(120), bWTSv + P(i * 22 + 90 - 15), aWTSv + P(138), bWTSv + P(i * 22 + 90 - 15 + 18));
  				        BMIn = MyWrite(BMIn, GAMES.WTNick[i] + " ", P(16), Color.RED, aWTSv + P(140), Wi, bWTSv + P(i * 22 + 90), (byte) 5);
   				        BMIn = MyWrite(BMIn, GAMES.WTCountry[i] + " ", P(16), Color.RED, aWTSv + P(280), Wi, bWTSv + P(i * 22 + 90), (byte) 5);
   				        BMIn = MyWrite(BMIn, GAMES.WTCity[i] + " ", P(16), Color.RED, aWTSv + P(440), Wi, bWTSv + P(i * 22 + 90), (byte) 5);
 				        BMIn = MyWrite(BMIn, GAMES.WTScore[i] + " ", P(16), Color.RED, P(0), cWTSv - P(95), bWTSv + P(i * 22 + 90), (byte) 6);
   					}
 				  }
    		    }
   			    else {
    			  BMIn = MyWrite(BMIn, NOCONNECT0, P(20), Color.RED, 0, Wi, bWTSv + P(170), (byte) 1);
    			}
    		}
    	}
		// The local panel is drawn whatever State is. It reads Cham rows 1..3 and columns 1..2,
		// leaving index 0 unused. Its rows sit 70 apart at P(160), P(230) and P(300).
		if (GAMES.ShowWindows == 1) {
	  	  BMIn = MyWrite3D(BMIn, "LOCAL TOP 3", P(30), Color.BLUE, 0, Wi, P(110), (byte) 4);
	   	  BMIn = MyWrite(BMIn, Cham[1][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(160), (byte) 5);
	      BMIn = MyWrite(BMIn, Cham[2][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(230), (byte) 5);
	  	  BMIn = MyWrite(BMIn, Cham[3][1], P(32), Color.RED, aWTSv + P(120), 0, bWTSv + P(300), (byte) 5);
		  BMIn = MyWrite(BMIn, Cham[1][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(160), (byte) 6);
		  BMIn = MyWrite(BMIn, Cham[2][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(230), (byte) 6);
		  BMIn = MyWrite(BMIn, Cham[3][2], P(32), Color.RED, 0, cWTSv - P(120), bWTSv + P(300), (byte) 6);
		} 
	   return(BMIn);  
    }		

		public Bitmap DrawStat(Bitmap BMIn, byte State) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0, 0,
					Wi, Hi), paint);

			// scroll image rotated by 90 degrees as the stats background
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(),
					BMSvitok.getHeight(), matrix, true);
			c.drawBitmap(Sv, null, new Rect(aWTSv, bWTSv, cWTSv,
					dWTSv), paint);
			// The rotated copy is only needed for this one draw, so it is recycled as soon as it
			// has been drawn. BMSvitok itself stays alive for later calls.
			Sv.recycle();

			c.drawBitmap(BMStat, null,
					new Rect(aWTSv + P(30), bWTSv + P(30),
							aWTSv + P(30) + P(40), bWTSv
									+ P(30) + P(40)), paint);

			Bitmap BtmRet;
			// MyWrite3D and every MyWrite after it take the previous result and return the next
			// one. Each result must be passed on, or earlier text is lost. With a State other than
			// 1 or 2, only the background and the title are returned.
			BtmRet = MyWrite3D(BMIn, "WORLD STATS",
					P(30), Color.RED, 0,
					Wi, P(110), (byte) 4);

			// State 1: loading, State 2: stats read from the server
			if (State == 1)
				c.drawBitmap(BMClock, null,
						new Rect(Wi / 2 - P(15), P(200),
								Wi / 2 + P(15), P(200)
										+ P(30)), paint);

			if (State == 2) {

				// The stats are read from the server on every State 2 draw, before WTGood is
				// checked.
				GAMES.ServerReadStat();

				// The label rows start at bWTSv + P(112) and step by P(22): 112, 134, …, 266,
				// giving eight rows. Each value below uses the same row offset and colour as its
				// label.
				if (GAMES.WTGood) {

					// labels on the left
					BtmRet = MyWrite(
							BtmRet,
							GetStr("L_Stat1_", W_L),
							P(16),
							Color.RED,
							aWTSv + P(100),
							Wi,
							bWTSv + P(112),
							(byte) 5);
					BtmRet = MyWrite(BtmRet, GetStr("L_Stat2_", W_L),
							P(16), Color.RED, aWTSv + P(100), Wi,
							bWTSv + P(134), (byte) 5);
					BtmRet = MyWrite(
							BtmRet,
							GetStr("L_Stat3_", W_L),
							P(16),
							Color.argb(
									255,
									0,
									128,
									0),
							aWTSv + P(100),
							Wi,
							bWTSv + P(156),
							(byte) 5);
					BtmRet = MyWrite(
							BtmRet,
							GetStr("L_Stat4_", W_L),
							P(16),
							Color.argb(
									255,
									0,
									128,
									0),
							aWTSv + P(100),
							Wi,
							bWTSv + P(178),
							(byte) 5);
					BtmRet = MyWrite(
							BtmRet,
							GetStr("L_Stat5_", W_L),
							P(16),
							Color.BLUE,
							aWTSv + P(100),
							Wi,
							bWTSv + P(200),
							(byte) 5);
					BtmRet = MyWrite(BtmRet, GetStr("L_Stat6_", W_L),
							P(16), Color.BLUE, aWTSv + P(100), Wi,
							bWTSv + P(222), (byte) 5);
					BtmRet = MyWrite(BtmRet, GetStr("L_Stat7_", W_L),
							P(16), Color.BLUE, aWTSv + P(100), Wi,
							bWTSv + P(244), (byte) 5);
					BtmRet = MyWrite(BtmRet, GetStr("L_Stat8_", W_L),
							P(16), Color.BLUE, aWTSv + P(100), Wi,
							bWTSv + P(266), (byte) 5);
					// values on the right
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat1).toString(), P(16), Color.RED,
							0, cWTSv - P(115), bWTSv + P(112),
							(byte) 6);
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat2).toString(), P(16), Color.RED,
							0, cWTSv - P(115), bWTSv + P(134),
							(byte) 6);
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat3).toString(), P(16),
							Color.argb(255, 0, 128, 0), 0, cWTSv
									- P(115), bWTSv + P(156),
							(byte) 6);
					BtmRet = MyWrite(BtmRet, GAMES.Stat4, P(16),
							Color.argb(255, 0, 128, 0), 0, cWTSv
									- P(115), bWTSv + P(178),
							(byte) 6);
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat[1]).toString(), P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(200), (byte) 6);
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat[2]).toString(), P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(222), (byte) 6);
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat[3]).toString(), P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(244), (byte) 6);
					BtmRet = MyWrite(BtmRet, new StringBuilder()
							.append(GAMES.Stat[4]).toString(), P(16),
							Color.BLUE, 0, cWTSv - P(115), bWTSv
									+ P(266), (byte) 6);

					// The Like button is passed as enabled only while OWasLike is false.
					BtmRet = DrawButton(BtmRet, aBtnLike, bBtnLike, cBtnLike, dBtnLike,
							GetStr("L_Like_", W_L), "", "", "red", 0,
							(!OWasLike));
				} else {
					// This is shown instead of the table when the read fails.
					BtmRet = MyWrite(BtmRet, NOCONNECT0,
							P(20), Color.RED, 0, Wi, bWTSv
									+ P(170), (byte) 1);
				}
			}

			return BtmRet;

		}

		public Bitmap DrawError(Bitmap BMIn) {

			// These are raw pixels, not P(). A 190-wide button is centred, so Wi = 480 gives
			// xBtnEr = 145. The tap area is the range xBtnEr..xBtnEr+190 and yBtnEr..yBtnEr+29.
			xBtnEr = (Wi - 190) / 2;
			yBtnEr = 120;
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi),
					paint);

			Bitmap BMRet;
			// The strings are resolved by name at runtime. A missing name yields id 0, and
			// getString then throws Resources.NotFoundException.
			BMRet = MyWrite(
					BMIn,
					getString(getResources().getIdentifier(
							"error1", "string", getPackageName())),
					14, Color.YELLOW, 0, Wi, 30, (byte) 1);
			BMRet = MyWrite(
					BMRet,
					getString(getResources().getIdentifier(
							"error2", "string", getPackageName())),
					14, Color.YELLOW, 0, Wi, 55, (byte) 1);
			BMRet = MyWrite(
					BMRet,
					getString(getResources().getIdentifier(
							"error3", "string", getPackageName())),
					14, Color.YELLOW, 0, Wi, 80, (byte) 1);
			BMRet = DrawButton(BMRet, xBtnEr, yBtnEr, xBtnEr + 190,
					yBtnEr + 29, "Ok", "", "", "red", 0, true);

			return BMRet;

		}

// GraphicsView
	
	/*****V/Процедура. Отрисовка основного меню*****/
	 public Bitmap DrawMenu(Bitmap BMIn)  {			  

		// canvMenu stays bound to the bitmap passed in, even after BMIn is reassigned by the
		// helpers below. Later direct draws reach the returned bitmap only if those helpers hand
		// back that same object.
		Canvas canvMenu = new Canvas(BMIn); 
        // This paint has filtering and dithering on and is used only for draws scaled into a Rect.
        // Unscaled draws pass null.
        Paint paintImage = new Paint();    
        paintImage.setAntiAlias(true);
        paintImage.setDither(true);
        paintImage.setFilterBitmap(true);
        
      	// Фон   ***V
		canvMenu.drawBitmap(BMBG, 0, 0, null); 
		
		// Показать *** V 
        if (ModeMenu==1) {
        	canvMenu.drawBitmap(BMCaption,aCaption,bCaption,null);   // Заголовок
        }
        
    	// Свечи ЛЕВЫЕ  		***V
		if (KK<1.6) {canvMenu.drawBitmap(BMCandles0, null,new Rect(aSvechiL,bSvechiL,cSvechiL,dSvechiL), null);}
		if (KK>=1.6) {canvMenu.drawBitmap(BMCandlesA, null,new Rect(aSvechiL,bSvechiL,cSvechiL,dSvechiL), null);}
		int x,y;
		x=aSvechiL;
		y=bSvechiL;
        
		// KK below 1.6 gives three candle flames, 1.6 or above gives five on a larger base.
		// Exactly one of each KK pair runs, because the two tests cover every value.
		if (KK<1.6) {                       // Три свечи
	        // Frame n shows flames n, n+1, n+2, wrapping 6 to 1. For example, NSvechi=5 gives
	        // 5,6,1. The x steps are 25 apart and y alternates +15/+1 to stagger the heights.
	        if (NSvechi==1) {canvMenu.drawBitmap(BMCandles1,x+16,y+15,null);}	
	        if (NSvechi==1) {canvMenu.drawBitmap(BMCandles2,x+41,y+1,null);}	            
	        if (NSvechi==1) {canvMenu.drawBitmap(BMCandles3,x+66,y+15,null);}		
	        if (NSvechi==2) {canvMenu.drawBitmap(BMCandles2,x+16,y+15,null);}
	        if (NSvechi==2) {canvMenu.drawBitmap(BMCandles3,x+41,y+1,null);}	            
	        if (NSvechi==2) {canvMenu.drawBitmap(BMCandles4,x+66,y+15,null);}		
	        if (NSvechi==3) {canvMenu.drawBitmap(BMCandles3,x+16,y+15,null);}
	        if (NSvechi==3) {canvMenu.drawBitmap(BMCandles4,x+41,y+1,null);}	            
	        if (NSvechi==3) {canvMenu.drawBitmap(BMCandles5,x+66,y+15,null);}	 	        
	        if (NSvechi==4) {canvMenu.drawBitmap(BMCandles4,x+16,y+15,null);}
	        if (NSvechi==4) {canvMenu.drawBitmap(BMCandles5,x+41,y+1,null);}	            
	        if (NSvechi==4) {canvMenu.drawBitmap(BMCandles6,x+66,y+15,null);}	
	        if (NSvechi==5) {canvMenu.drawBitmap(BMCandles5,x+16,y+15,null);}
	        if (NSvechi==5) {canvMenu.drawBitmap(BMCandles6,x+41,y+1,null);}	            
	        if (NSvechi==5) {canvMenu.drawBitmap(BMCandles1,x+66,y+15,null);}	
	        if (NSvechi==6) {canvMenu.drawBitmap(BMCandles6,x+16,y+15,null);}
	        if (NSvechi==6) {canvMenu.drawBitmap(BMCandles1,x+41,y+1,null);}	            
	        if (NSvechi==6) {canvMenu.drawBitmap(BMCandles2,x+66,y+15,null);}	 	        
	    }    
		
		// Each flame k sits at x+16+25k. The whole row is shifted by (6,18) to fit the bigger
		// base.
		if (KK>=1.6) {                       // Пять свечей
			x=x+6;
			y=y+18;
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles1,x+16,y+15,null);}	
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles2,x+41,y+1,null);}	            
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles3,x+66,y+15,null);}	
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles4,x+91,y+1,null);}	            
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles5,x+116,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles2,x+16,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles3,x+41,y+1,null);}	            
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles4,x+66,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles5,x+91,y+1,null);}	            
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles6,x+116,y+15,null);}	 	        
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles3,x+16,y+15,null);}
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles4,x+41,y+1,null);}	            
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles5,x+66,y+15,null);}
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles6,x+91,y+1,null);}	            
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles1,x+116,y+15,null);}	
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles4,x+16,y+15,null);}
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles5,x+41,y+1,null);}	            
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles6,x+66,y+15,null);}
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles1,x+91,y+1,null);}	            
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles2,x+116,y+15,null);}	 
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles5,x+16,y+15,null);}
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles6,x+41,y+1,null);}	            
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles1,x+66,y+15,null);}
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles2,x+91,y+1,null);}	            
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles3,x+116,y+15,null);}	 
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles6,x+16,y+15,null);}
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles1,x+41,y+1,null);}	            
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles2,x+66,y+15,null);}
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles3,x+91,y+1,null);}	            
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles4,x+116,y+15,null);}	
	    }
		
		// Свечи ПРАВЫЕ  		***V
		if (KK<1.6) {canvMenu.drawBitmap(BMCandles0, null,new Rect(aSvechiR,bSvechiR,cSvechiR,dSvechiR), null);}
		if (KK>=1.6) {canvMenu.drawBitmap(BMCandlesA, null,new Rect(aSvechiR,bSvechiR,cSvechiR,dSvechiR), null);}
		x=aSvechiR;
		y=bSvechiR;

		// The right side runs two frames ahead of the left. At NSvechi=1 the left shows 1,2,3 and
		// the right shows 3,4,5, so the two sides never flicker in step.
		if (KK<1.6) {                       // Три свечи
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles3,x+16,y+15,null);}	
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles4,x+41,y+1,null);}                   
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles5,x+66,y+15,null);}		
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles4,x+16,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles5,x+41,y+1,null);}	            
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles6,x+66,y+15,null);}		
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles5,x+16,y+15,null);}
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles6,x+41,y+1,null);}	            
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles1,x+66,y+15,null);}		        
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles6,x+16,y+15,null);}
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles1,x+41,y+1,null);}	            
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles2,x+66,y+15,null);}	
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles1,x+16,y+15,null);}
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles2,x+41,y+1,null);}	            
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles3,x+66,y+15,null);}	
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles2,x+16,y+15,null);}
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles3,x+41,y+1,null);}	            
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles4,x+66,y+15,null);}	  	        	        	
		}			
		
		if (KK>=1.6) {                        // Пять свечей
			x=x+6;
			y=y+18;
			// Five-flame right side: frame n shows n+2 to n+6 wrapped. For example, NSvechi=1
			// gives 3,4,5,6,1.
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles3,x+16,y+15,null);}	
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles4,x+41,y+1,null);}	            
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles5,x+66,y+15,null);}	
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles6,x+91,y+1,null);}	            
			if (NSvechi==1) {canvMenu.drawBitmap(BMCandles1,x+116,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles4,x+16,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles5,x+41,y+1,null);}	            
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles6,x+66,y+15,null);}
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles1,x+91,y+1,null);}	            
			if (NSvechi==2) {canvMenu.drawBitmap(BMCandles2,x+116,y+15,null);}		        
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles5,x+16,y+15,null);}
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles6,x+41,y+1,null);}	            
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles1,x+66,y+15,null);}
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles2,x+91,y+1,null);}	            
			if (NSvechi==3) {canvMenu.drawBitmap(BMCandles3,x+116,y+15,null);}	
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles6,x+16,y+15,null);}
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles1,x+41,y+1,null);}	            
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles2,x+66,y+15,null);}
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles3,x+91,y+1,null);}	            
			if (NSvechi==4) {canvMenu.drawBitmap(BMCandles4,x+116,y+15,null);}	
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles1,x+16,y+15,null);}
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles2,x+41,y+1,null);}	            
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles3,x+66,y+15,null);}
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles4,x+91,y+1,null);}	            
			if (NSvechi==5) {canvMenu.drawBitmap(BMCandles5,x+116,y+15,null);}	
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles2,x+16,y+15,null);}
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles3,x+41,y+1,null);}	            
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles4,x+66,y+15,null);}
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles5,x+91,y+1,null);}	            
			if (NSvechi==6) {canvMenu.drawBitmap(BMCandles6,x+116,y+15,null);}	  	        	        	
		}		
		
		// A value outside 1..6 draws no flames this frame and is then stepped until it reaches 7
		// and wraps back to 1.
		NSvechi++;        // Следующий кадр свечей
		if (NSvechi>=7) { // Зацикливаем в диапазоне 1..6
			NSvechi=1;
		}        
     
        // Кнопка ? Help               
        canvMenu.drawBitmap(BMHelp,null,new Rect(aHelp,bHelp,cHelp,dHelp), paintImage);            

        canvMenu.drawBitmap(BMMyAdv,aMyAdv,bMyAdv, null);
        
		// Клавиши MODE 1

        if (ModeMenu==1) {
			
        	// Клавиши об игре и настройки
			BMIn=DrawButton(BMIn,aBtnAb,bBtnAb,cBtnAb,dBtnAb,
				       getString(getResources().getIdentifier("L_About_"+W_L,"string",getPackageName()))
				       ,"","","red",0,true);	
 	           										
			BMIn=DrawButton(BMIn,aBtnOp,bBtnOp,cBtnOp,dBtnOp,
					       getString(getResources().getIdentifier("L_Options_"+W_L,"string",getPackageName()))
					       ,"","","red",0,true);	
			
			// Показать и шапка вкладки
			canvMenu.drawBitmap(BMTitle,Wi/2-P(150),bBtnCh1,null);	                              
			
			// Выбрать игрока
            canvMenu.drawBitmap(BMElite,null,new Rect(aElite,bElite,cElite,dElite), paintImage); 

            String SM1,SM2,SM3,SM4;
            
    		SM1= getString(getResources().getIdentifier("L_PlayerM_"+W_L,"string",getPackageName()));
    		SM2= getString(getResources().getIdentifier("L_KonM_"+W_L,"string",getPackageName()));
    		SM3= getString(getResources().getIdentifier("L_ScoreM_"+W_L,"string",getPackageName()));
    		SM4= getString(getResources().getIdentifier("L_Exit_"+W_L,"string",getPackageName()));

        	// Игроки на игру   *** V			          
            BMIn=DrawButton(BMIn,aBtnPl0,bBtnPl0,cBtnPl0,dBtnPl0,SM1,SM2,SM3,"aqua",2,true);
            // Column order passed here is name, then index 3, then index 2, matching the header
            // order SM1, SM2, SM3.
            BMIn=DrawButton(BMIn,aBtnPl1,bBtnPl1,cBtnPl1,dBtnPl1,Players[1][1],Players[1][3],Players[1][2],"navy",2,true);            
            BMIn=DrawButton(BMIn,aBtnPl2,bBtnPl2,cBtnPl2,dBtnPl2,Players[2][1],Players[2][3],Players[2][2],"navy",2,true);  
            // While AcOpen is 3, the third player row is replaced by the account user's nick, KonL
            // and Score.
            if (GAMES.AcOpen!=3) {
               BMIn=DrawButton(BMIn,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,Players[3][1],Players[3][3],Players[3][2],"navy",2,true);
            }
            
            if (GAMES.AcOpen==3) {
            	BMIn=DrawButton(BMIn,aBtnPl3,bBtnPl3,cBtnPl3,dBtnPl3,GAMES.AcUser.Nick,
            			                                             ""+CARDS0.AcGame.KonL,""+CARDS0.AcGame.Score,"red",2,true);  
            }
            
            // Выход
            BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,SM4,"","","red",0,true);
            
            // *** V Кнопка глобус: Рейтинг
            canvMenu.drawBitmap(BMWTEarth,null,new Rect(aEarth,bEarth,cEarth,dEarth), paintImage);
            
            // *** V Кнопка ключи счета
            canvMenu.drawBitmap(BMKeyL,aKeyL,bKeyL, null);            
                
            BMIn=ShowAcc(BMIn,GAMES.AcOpen);
            
            // *** V Кнопка статистика
            canvMenu.drawBitmap(BMStat,aStat,bStat, null);
		}		   

        String LinkA;
		if (ModeMenu==2) {  // About 
			
			LinkA=CARDS.L_Link12;
			// Any N_Link other than 2 keeps L_Link12.
			if (GAMES.N_Link==2){LinkA=CARDS.L_Link22;}

			String VG=Version_G;
			// The demo tag is added to a local copy, so Version_G stays unchanged.
			if (GAMES.Demo==true) {VG=VG+" Demo";}
			// Свиток                 
            canvMenu.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
            
            // Надпись
            canvMenu.drawBitmap(BMCaption,null,new Rect(aAbCap,bAbCap,cAbCap,dAbCap), paintImage);              
 
			// Вывод надписей.
			BMIn=MyWrite3D(BMIn,VG,(int)(26*KK),Color.RED,aSvitok,cSvitok,bAbVer,(byte)1);             
			// The font size is truncated after scaling; for example, KK=1.5 gives
			// (int)(26*1.5)=39.
			BMIn=MyWrite3D(BMIn,L_Date[W_L],(int)(26*KK),Color.BLUE,aSvitok,cSvitok,bAbDate,(byte)1);             			
			BMIn=MyWrite3D(BMIn,L_Me[W_L],(int)(26*KK),Color.RED,aSvitok,cSvitok,bAbMe,(byte)1);             
			BMIn=GAMES.MyWriteUL(BMIn,LinkA,(int)(12*KK),Color.BLUE,aSvitok,cSvitok,bAbLink1,(byte)1);             
				    
   			BMIn=DrawButton(BMIn,aBtnTh,bBtnTh,cBtnTh,dBtnTh,GetStr("L_Thank_",W_L),"","","red",0,true); 
  		            		
			// Логотип        
            canvMenu.drawBitmap(BMFirma,null,new Rect(aAbFirma,bAbFirma,cAbFirma,dAbFirma), paintImage); 	            
            canvMenu.drawBitmap(BMIcon,null,new Rect(aAbIcon,bAbIcon,cAbIcon,dAbIcon), paintImage);   
            
            // Вывод объема памяти, доступного приложению
            ActivityManager actMgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // getMemoryClass reports the per-app heap limit in megabytes, which is printed as is.
            int TEL = actMgr.getMemoryClass();
            BMIn=MyWrite(BMIn,""+TEL+" Mb",P(12),Color.RED,aSvitok,cSvitok,dAbIcon+P(10),(byte)1); 
  
			// Клавиша выхода
			BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);			            
		}

		if (ModeMenu==3) {  // Параметры игры
		    
			// Свиток                 
            canvMenu.drawBitmap(BMSvitok,aSvitok,bSvitok,null);
            
        	// Выводим надпись для страниц
        	BMIn=MyWrite(BMIn,""+NOpt+"/"+"5",(int)(16*KK),Color.RED,aSvitok,cSvitok,bOpNiz,(byte)1);

    		// Добавим кнопку
			BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,"Ok","","","red",0,true);
					
            // Вывод надписи   ПАРАМЕТРЫ            
			BMIn=MyWrite(BMIn,
				    getString(getResources().getIdentifier("L_Options_"+W_L,"string",getPackageName()))
				     ,(int)(24*KK),Color.RED,aSvitok,cSvitok,bOpCap,(byte)1);
 
			if (NOpt==1) {
				
				// Вывод подзаголовка
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_General_"+W_L,"string",getPackageName()))
					     ,(int)(20*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);
				 				
				// 1
				if (W_L==0) {canvMenu.drawBitmap(BMOptFlagEng,null,new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paintImage);}	; 
				if (W_L==1) {canvMenu.drawBitmap(BMOptFlagRus,null,new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paintImage);}	; 
				if (W_L==2) {canvMenu.drawBitmap(BMOptFlagDeu,null,new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paintImage);}	; 
				
				canvMenu.drawBitmap(BMNext,null,new Rect(aOpItm12,bOpItm12,cOpItm12,dOpItm12), paintImage); 			
				
				BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Lang_"+W_L,"string",getPackageName()))
					                         ,(int)(18*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);	
				
				if (W_L==0) {
					BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Eng_"+W_L,"string",getPackageName()))
						                         ,(int)(16*KK), Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);	
				}; 
				if (W_L==1) {
					BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Rus_"+W_L,"string",getPackageName()))
                                             ,(int)(16*KK), Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);	
				}; 
				if (W_L==2) {
					BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Deu_"+W_L,"string",getPackageName()))
                                             ,(int)(16*KK), Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);	
				}; 				
				
				canvMenu.drawBitmap(BMOptSpeed,null,new Rect(aOpItm21,bOpItm21,cOpItm21,dOpItm21), paintImage); 			
				canvMenu.drawBitmap(BMNext,null,new Rect(aOpItm22,bOpItm22,cOpItm22,dOpItm22), paintImage);
				
				BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Speed0_"+W_L,"string",getPackageName()))
                       ,(int)(18*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2);
				BMIn=MyWrite(BMIn,""+O_Speed,(int)(16*KK), Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);                       
				
				canvMenu.drawBitmap(BMOptSound,null,new Rect(aOpItm31,bOpItm31,cOpItm31,dOpItm31), paintImage); 			
				
				BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Sound_"+W_L,"string",getPackageName()))
                        ,(int)(18*KK),Color.RED,aOpItm33,0,bOpItm33,(byte)2);
 
		        if (O_SoundW==true) {
		        	BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Enabled_"+W_L,"string",getPackageName()))
		        			 ,(int)(16*KK), Color.BLUE,aOpItm34,0,bOpItm34,(byte)2);
                   canvMenu.drawBitmap(BMOptY,null,new Rect(aOpItm32,bOpItm32,cOpItm32,dOpItm32), paintImage); 
               	}
		        if (O_SoundW==false) {
		        	BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Disabled_"+W_L,"string",getPackageName())),  
		        			    (int)(16*KK), Color.BLUE,aOpItm34,0,bOpItm34,(byte)2);  
                   canvMenu.drawBitmap(BMOptN,null,new Rect(aOpItm32,bOpItm32,cOpItm32,dOpItm32), paintImage);             
		        }				
				
				canvMenu.drawBitmap(BMArrowR,null,new Rect(aOpArR,bOpArR,cOpArR,dOpArR), paintImage);		               
			}      
			
			if (NOpt==2) {
				// Вывод подзаголовка
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_Cards_"+W_L,"string",getPackageName())) 
					     ,(int)(20*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);
				// Карты
				BMIn=CARDS.Card_W(BMIn,"Вч",aOpCard1,bOpCards);	                            
				BMIn=CARDS.Card_W(BMIn,"Дб",aOpCard2,bOpCards);	                            
				BMIn=CARDS.Card_W(BMIn,"Кк",aOpCard3,bOpCards);	                            
				BMIn=CARDS.Card_W(BMIn,"Тп",aOpCard4,bOpCards);				                          

				// Добавим кнопку                
				BMIn=DrawButton(BMIn,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true);			
				// Добавим изображение кнопки NEXT
				canvMenu.drawBitmap(BMNext,null,new Rect(aOpBtnN,bOpBtnN,cOpBtnN,dOpBtnN), paintImage);  
				
				// Стрелочки   ЛУ
                canvMenu.drawBitmap(BMArrowL,null,new Rect(aOpArL,bOpArL,cOpArL,dOpArL), paintImage);                                     
                canvMenu.drawBitmap(BMArrowR,null,new Rect(aOpArR,bOpArR,cOpArR,dOpArR), paintImage); 
			}
			
			if (NOpt==3) {

				// Вывод подзаголовка
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_Decks_"+W_L,"string",getPackageName())) 
					     ,(int)(20*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);

				// Вывод колоды  тип
				BMIn=CARDS.Card_B(BMIn,aOpDeck,bOpCards);							

                // Добавим кнопку                
   			 	BMIn=DrawButton(BMIn,aOpBtn,bOpBtn,cOpBtn,dOpBtn,"","","","red",0,true);	                
			    // Добавим изображение кнопки NEXT
                canvMenu.drawBitmap(BMNext,null,new Rect(aOpBtnN,bOpBtnN,cOpBtnN,dOpBtnN), paintImage);  
				
				// Стрелочки   ЛУ
                canvMenu.drawBitmap(BMArrowL,null,new Rect(aOpArL,bOpArL,cOpArL,dOpArL), paintImage);                                     
                canvMenu.drawBitmap(BMArrowR,null,new Rect(aOpArR,bOpArR,cOpArR,dOpArR), paintImage);  				
			}
			
			if (NOpt==4) {
				// Вывод подзаголовка
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_GameX_"+W_L,"string",getPackageName()))
					     ,(int)(20*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);		

				canvMenu.drawBitmap(BMOptGame,null,new Rect(aOpItm21,bOpItm21,cOpItm21,dOpItm21), paintImage); 			
				canvMenu.drawBitmap(BMNext,null,new Rect(aOpItm22,bOpItm22,cOpItm22,dOpItm22), paintImage);
								
				BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_ShowC_"+W_L,"string",getPackageName())) 
	                       ,(int)(18*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2);
			    if (O_ShowEnd==true) {
				    BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_Yes_"+W_L,"string",getPackageName())) 
	                       ,(int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);}
			    if (O_ShowEnd==false) {
			        BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_No_"+W_L,"string",getPackageName()))  
	                        ,(int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);}
			
                // Стрелочки              
                canvMenu.drawBitmap(BMArrowL,null,new Rect(aOpArL,bOpArL,cOpArL,dOpArL), paintImage);                                     
                canvMenu.drawBitmap(BMArrowR,null,new Rect(aOpArR,bOpArR,cOpArR,dOpArR), paintImage); 		
			}
			
			if (NOpt==5) {
				// Вывод подзаголовка
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_BG2_"+W_L,"string",getPackageName())) 
					     ,(int)(20*KK),Color.BLUE,aSvitok,cSvitok,bOpKat,(byte)1);

				canvMenu.drawBitmap(BMOptBG,null,new Rect(aOpItm11,bOpItm11,cOpItm11,dOpItm11), paintImage); 			
				canvMenu.drawBitmap(BMNext,null,new Rect(aOpItm12,bOpItm12,cOpItm12,dOpItm12), paintImage);

				canvMenu.drawBitmap(BMOptBG,null,new Rect(aOpItm21,bOpItm21,cOpItm21,dOpItm21), paintImage); 			
				canvMenu.drawBitmap(BMNext,null,new Rect(aOpItm22,bOpItm22,cOpItm22,dOpItm22), paintImage);

			    BMIn=MyWrite(BMIn,GetStr("L_BG2_",W_L),
					       (int)(18*KK),Color.RED,aOpItm13,0,bOpItm13,(byte)2);              
				// O_BG 1..21 is three groups of seven. The group picks the style label and the
				// position within the group, (O_BG-1)%7, picks the colour label. For example,
				// O_BG=10 gives L_BGB_ and L_BGOrang_. Values outside 1..21 print neither.
				if (O_BG>=1 & O_BG<=7)  {
			    	BMIn=MyWrite(BMIn,GetStr("L_BGA_",W_L),
					              (int)(16*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);              
				};  				
				if (O_BG>=8 & O_BG<=14) {
					BMIn=MyWrite(BMIn,GetStr("L_BGB_",W_L),
					                  (int)(16*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);              
				};  				
				if (O_BG>=15 & O_BG<=21) { 
					BMIn=MyWrite(BMIn,GetStr("L_BGC_",W_L),
							          (int)(16*KK),Color.BLUE,aOpItm14,0,bOpItm14,(byte)2);              
				};  
				
				BMIn=MyWrite(BMIn,GetStr("L_BGColor_",W_L),
			    					       (int)(18*KK),Color.RED,aOpItm23,0,bOpItm23,(byte)2);              

				if (O_BG==1 | O_BG==8  | O_BG==15 ) {
			    	BMIn=MyWrite(BMIn,GetStr("L_BGRed_",W_L),
			                                 (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  				
				if (O_BG==2 | O_BG==9  | O_BG==16 ) {
					BMIn=MyWrite(BMIn,GetStr("L_BGGreen_",W_L),
	                                          (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  				
				if (O_BG==3 | O_BG==10 | O_BG==17) {
					BMIn=MyWrite(BMIn,GetStr("L_BGOrang_",W_L),
	                                          (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  				
				if (O_BG==4 | O_BG==11 | O_BG==18) {
					BMIn=MyWrite(BMIn,GetStr("L_BGYellow_",W_L),
	                                          (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  				
				if (O_BG==5 | O_BG==12 | O_BG==19) {
					BMIn=MyWrite(BMIn,GetStr("L_BGBlue1_",W_L),
	                                          (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  				
				if (O_BG==6 | O_BG==13 | O_BG==20) {
					BMIn=MyWrite(BMIn,GetStr("L_BGBlue2_",W_L),
	                                          (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  				
				if (O_BG==7 | O_BG==14 | O_BG==21) { 
					BMIn=MyWrite(BMIn,GetStr("L_BGFiolet_",W_L),
	                                          (int)(16*KK),Color.BLUE,aOpItm24,0,bOpItm24,(byte)2);              
				};  
				
                // Стрелочки              
                canvMenu.drawBitmap(BMArrowL,null,new Rect(aOpArL,bOpArL,cOpArL,dOpArL), paintImage);                                     
			}
		}
		
		if (ModeMenu==4 ) {  // Медали
		
			// Свиток                 
            canvMenu.drawBitmap(BMSvitok,aSvitok,bSvitok,null);

        	canvMenu.drawBitmap(BMMedalBg,null,new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paintImage);          
            // The base medal background is always drawn first. Places 1 to 3 add an overlay on
            // top, and other places add none.
            if (NewMesto==1) {canvMenu.drawBitmap(BMMedalBg1,null,new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paintImage);} 	            
            if (NewMesto==2) {canvMenu.drawBitmap(BMMedalBg2,null,new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paintImage);} 	                        
            if (NewMesto==3) {canvMenu.drawBitmap(BMMedalBg3,null,new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paintImage);} 	                        

			if (NewMesto==1) {
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_Congr_"+W_L,"string",getPackageName()))
					     ,(int)(20*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80*KK),(byte)1);
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_YouBest_"+W_L,"string",getPackageName()))
					     ,(int)(16*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105*KK),(byte)1);
				
				// Результат
				BMIn=MyWrite(BMIn,
						getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName()))
						     ,(int)(20*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140*KK),(byte)1);
				// Результат
				BMIn=MyWrite(BMIn,""+Res,(int)(16*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167*KK),(byte)1);
				}			
			
			// Places from 2 up share the "good" text. The medal overlay above exists only for 2
			// and 3.
			if (NewMesto>=2) {
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_Congr_"+W_L,"string",getPackageName()))
					     ,(int)(20*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80*KK),(byte)1);
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_YouGood_"+W_L,"string",getPackageName()))
					     ,(int)(16*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105*KK),(byte)1);
				
				// Результат
				BMIn=MyWrite(BMIn,
						getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName()))
						     ,(int)(20*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140*KK),(byte)1);
				// Результат
				BMIn=MyWrite(BMIn,""+Res,(int)(16*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167*KK),(byte)1);						
				
				}

			// Only a zero place gets the close cross.
			if (NewMesto==0) {
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_Sorry_"+W_L,"string",getPackageName()))
					     ,(int)(20*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(80*KK),(byte)1);
				BMIn=MyWrite(BMIn,
					    getString(getResources().getIdentifier("L_YouBad_"+W_L,"string",getPackageName()))
					     ,(int)(16*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(105*KK),(byte)1);
				
				// Результат
				BMIn=MyWrite(BMIn,
						getString(getResources().getIdentifier("L_Resul_"+W_L,"string",getPackageName()))
						     ,(int)(20*KK),Color.RED,aSvitok,cSvitok,bSvitok+(int)(140*KK),(byte)1);
				// Результат
				BMIn=MyWrite(BMIn,""+Res,(int)(16*KK),Color.BLUE,aSvitok,cSvitok,bSvitok+(int)(167*KK),(byte)1);
                // popup-close                       
                canvMenu.drawBitmap(BMPopupClose,null,new Rect(aKrest,bKrest,cKrest,dKrest), paintImage);                  
			}			
			
            // Добавим кнопку
			BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit,dBtnExit,"Ok","","","red",0,true);
		}
		
		// Rating page. The send runs across frames through WTState: 1 draws the clock and moves to
		// 2, then 2 sends on the next frame and returns to 0.
		if (ModeMenu==5 ) {  // Рейтинг
			Bitmap BM;
			String Text;
			// Свиток                 
            canvMenu.drawBitmap(BMSvitok,aSvitok,bSvitok,null);

            // Логотип
            if (GAMES.WTAccount==true) {
            	// Decoded on every frame this page is drawn and recycled right after drawing, so
            	// it never outlives the frame.
            	BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
                canvMenu.drawBitmap(BM, null,new Rect(cSvitok-P(40)-P(50),bSvitok+P(40),
            		cSvitok-P(40),bSvitok+P(40)+P(50)), paintImage);
                BM.recycle();
            }
            
            BMIn=MyWrite(BMIn,NewName,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(50),(byte)1);
            BMIn=MyWrite(BMIn,NewCountry,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(80),(byte)1);
            BMIn=MyWrite(BMIn,NewCity,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(110),(byte)1);
            
            // Only "M" and "W" draw an icon; any other NewSex value draws none.
            if (NewSex.equals("M"))  canvMenu.drawBitmap(BMWTMan, null,new Rect(Wi/2-P(15),bSvitok+P(132),
                                                     Wi/2+P(15),bSvitok+P(132)+P(30)),paintImage);                        
            if (NewSex.equals("W"))  canvMenu.drawBitmap(BMWTWoman, null,new Rect(Wi/2-P(15),bSvitok+P(132),
                                                     Wi/2+P(15),bSvitok+P(132)+P(30)),paintImage);                                    

            BMIn=MyWrite(BMIn,"$: "+Res,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(170),(byte)1);				        
            
			// Читать и отсылать результаты 
            if (GAMES.WTState==2) {
            	// Runs on the frame after the clock was drawn. The call blocks this frame, and
            	// WTAccount chooses which server call is made.
            	if (GAMES.WTAccount==false) GAMES.WTPlaceX=GAMES.ServerWriteRes(NewName,NewCountry,NewCity,NewSex,Res,"#","#");  
            	if (GAMES.WTAccount==true)  GAMES.WTPlaceX=GAMES.ServerWriteResAc(NewName,NewCountry,NewCity,NewSex,Res,"#","#");  
                          
		        // The server call may have put something in WTPlaceX, but on a failed exchange it
		        // is overwritten with NOCONNECT0. The Send button checks for NOCONNECT0 to
		        // re-enable itself.
		        if (GAMES.WTGood==false) GAMES.WTPlaceX=NOCONNECT0;		// Ошибка связи        	
		        // Going back to 0 ends the send cycle, so the server is called once per Send press
		        // and not on every frame.
		        GAMES.WTState=0;
            }
            
            // Сначала рисуем часы, отправка будет на следующем кадре
            if (GAMES.WTState==1) {
            	// This branch is checked after the WTState==2 branch on purpose. Setting 2 here
            	// makes the clock show for one whole frame before the blocking send on the next
            	// frame. Swapping the two checks would send before the clock is ever visible.
            	canvMenu.drawBitmap(BMClock, null,new Rect(Wi/2-P(15),bSvitok+P(200),
                        Wi/2+P(15),bSvitok+P(200)+P(30)),paintImage);
            	GAMES.WTState=2;
            }
            
            // A place is shown only once a result exists ("-1" means none yet) and no send is
            // pending. NOCONNECT0 passes this test and is printed as the place text.
            if (GAMES.WTPlaceX.equals("-1")==false & GAMES.WTState!=2) {
            	// 'Place'
            	Text=getString(getResources().getIdentifier("L_Place_"+W_L,"string",getPackageName()));
                BMIn=MyWrite(BMIn,Text,P(20),Color.RED,aSvitok,cSvitok,bSvitok+P(200),(byte)1);			                
                // Место        
                BMIn=MyWrite(BMIn,GAMES.WTPlaceX,P(20),Color.BLUE,aSvitok,cSvitok,bSvitok+P(230),(byte)1);			                

    			int Place=0;
    			// WTPlaceX is parsed only when the exchange succeeded. This keeps NOCONNECT0 and
    			// "-1" away from Integer.parseInt, which would throw NumberFormatException on
    			// them. A failed exchange leaves Place at 0, so no bonus is given.
    			if (GAMES.WTGood==true ) {Place=Integer.parseInt(GAMES.WTPlaceX);}
    				
    				// A bonus needs an account, a non-demo build and a place from 1 to 10. Place 1
    				// gets Bonus1 and places 2 to 10 get Bonus2.
    				if (GAMES.WTAccount==true & GAMES.Demo==false & Place<=10 & Place>=1) {  
    					int GameOverDiDs=0;
    				
    					if (Place==1) {GameOverDiDs=CARDS0.Bonus1;}
    					if (Place<=10 & Place>=2) {GameOverDiDs=CARDS0.Bonus2;}
    				
    					GAMES.UsersSaveDiDs(GameOverDiDs);
    					// Good is captured right after UsersSaveDiDs, so it reflects the save, not
    					// the earlier placement.
    					boolean Good=GAMES.WTGood;
    					Toast toast = Toast.makeText(getApplicationContext(), ""+GetStr("L_AcDiDsWin_",W_L)
    					                               +" "+GameOverDiDs+" DiDs!!!", Toast.LENGTH_LONG);
    					// The toast and the re-read of the balance happen only when the save
    					// succeeded.
    					if (Good==true) { 
    						toast.show(); 
    						GAMES.UsersReadDiDs();
    						// ResultPOST is parsed only if the read succeeded; a non-numeric value
    						// would throw here.
    						if (GAMES.WTGood) GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST);
    					}
                               
    				}                 
    					if (Place<=10 & Place>=1) {Zv_Sound(S_FiGood);}
    					if (Place>=11) {Zv_Sound(S_FiBads);}
   	        		// Clearing WTGood makes later frames see Place 0, so the bonus and sound fire
   	        		// once per successful send even though this block keeps running.
   	        		GAMES.WTGood=false;
            	}
	                      
			// Клавиша отсылки результатов
            
            Text=getString(getResources().getIdentifier("L_Send_"+W_L,"string",getPackageName()));
			
            // Send is enabled before any result ("-1") or after a failed attempt, and disabled
            // while a send is pending.
            BMIn=DrawButton(BMIn,aBtnSend,bBtnSend,cBtnSend,dBtnSend,Text,"","","red",0,
            		(GAMES.WTPlaceX.equals(NOCONNECT0)|GAMES.WTPlaceX.equals("-1")) & GAMES.WTState!=2);

			// Клавиша паспорта
            Text=getString(getResources().getIdentifier("L_Passport_"+W_L,"string",getPackageName()));
            // The passport button is enabled only when there is no account.
            BMIn=DrawButton(BMIn,aBtnPasp, bBtnPasp, cBtnPasp,dBtnPasp,Text,"","","red",0,GAMES.WTAccount==false);		    

            Text=getString(getResources().getIdentifier("L_WTClose_"+W_L,"string",getPackageName()));
			BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit,dBtnExit,Text,"","","red",0,true);		 	                 
		}						

        // Добавим изображение менюсиков
        canvMenu.drawBitmap(BMMenuL,aMenuL,bMenuL, null);          
        canvMenu.drawBitmap(BMMenuR,aMenuR,bMenuR, null);
        
        // Forcing 1 before the draw holds the ornament on frame 1. The increment below is undone
        // on the next frame.
        if (GAMES.Slow) NFluer=1;   // Без анимации
        
        // NFluer runs 1..10; any other value draws no ornament until it wraps.
        if (NFluer==1) {
            canvMenu.drawBitmap(BMFluer01L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer01R,aMenuR,bMenuR, null);         
        }
        if (NFluer==2) {
            canvMenu.drawBitmap(BMFluer02L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer02R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==3) {
            canvMenu.drawBitmap(BMFluer03L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer03R,aMenuR,bMenuR, null);         
        }                
        if (NFluer==4) {
            canvMenu.drawBitmap(BMFluer04L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer04R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==5) {
            canvMenu.drawBitmap(BMFluer05L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer05R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==6) {
            canvMenu.drawBitmap(BMFluer06L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer06R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==7) {
            canvMenu.drawBitmap(BMFluer07L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer07R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==8) {
            canvMenu.drawBitmap(BMFluer08L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer08R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==9) {
            canvMenu.drawBitmap(BMFluer09L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer09R,aMenuR,bMenuR, null);         
        }        
        if (NFluer==10) {
            canvMenu.drawBitmap(BMFluer10L,aMenuL,bMenuL, null);                                     
            canvMenu.drawBitmap(BMFluer10R,aMenuR,bMenuR, null);         
        }
        
        NFluer++;     
        if (NFluer>=11) NFluer=1;
        
        // Анимация курсора
        if (GAMES.Slow==false & CARDS.NMouse!=0) {
      	  // NMouse 0 means the cursor animation is off. Frames 1..30 index BMMouse, so the array
      	  // needs at least 31 entries.
      	  canvMenu.drawBitmap(CARDS.BMMouse[CARDS.NMouse],CARDS.XMouse,CARDS.YMouse,null);
      	  CARDS.NMouse++;
      	  // After frame 30 the animation stops at 0 rather than looping.
      	  if (CARDS.NMouse>=31) CARDS.NMouse=0;
        }
		
		// The caller must use the returned bitmap, since the helpers above may replace BMIn.
		return BMIn;
    }  // DrawMenu

	/**
	 * The card helpers use 1-based arrays with slot 0 unused: 1..12 for a hand, 1..32 for the deck
	 * and 1..2 for the table. "##" marks an empty slot, the character at index 1 is the suit, and
	 * ranks run 1..8 with 0 meaning empty.
	 */

		/**
		 * The background goes down first so the pictures and buttons drawn afterwards sit on top
		 * of it.
		 */
		public Bitmap DrawAdvR(Bitmap BMIn) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			Canvas canvas = new Canvas(BMIn);
			canvas.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi),
					paint);
			// getIdentifier returns 0 for a missing name, and getString(0) throws, so each
			// L_AdvR_/L_AdvN_ key must exist for the current W_L.
			Bitmap BMInCor1 = MyWrite3D(
					BMIn,
					MainActivity.this.getString(getResources()
							.getIdentifier("L_AdvR_" + W_L, "string",
									MainActivity.this.getPackageName())),
					(int) (30 * KK), 0xffffff00, 0, Wi, P(20),
					(byte) 1);
			canvas.drawBitmap(BMAdv1, null, new Rect(aAdv1Pic, bAdv1Pic,
					cAdv1Pic, dAdv1Pic), paint);
			BMIn = DrawButton(
					BMInCor1,
					aAdv1But,
					bAdv1But,
					cAdv1But,
					dAdv1But,
					MainActivity.this.getString(getResources()
							.getIdentifier("L_Adv1_" + W_L, "string",
									MainActivity.this.getPackageName())), "",
					"", "red", 0, true);
			canvas.drawBitmap(BMAdv2, null, new Rect(aAdv2Pic, bAdv2Pic,
					cAdv2Pic, dAdv2Pic), paint);
			BMIn = DrawButton(
					BMIn,
					aAdv2But,
					bAdv2But,
					cAdv2But,
					dAdv2But,
					MainActivity.this.getString(getResources()
							.getIdentifier("L_Adv2_" + W_L, "string",
									MainActivity.this.getPackageName())), "",
					"", "red", 0, true);
			canvas.drawBitmap(BMAdv3, null, new Rect(aAdv3Pic, bAdv3Pic,
					cAdv3Pic, dAdv3Pic), paint);
			BMIn = DrawButton(
					BMIn,
					aAdv3But,
					bAdv3But,
					cAdv3But,
					dAdv3But,
					MainActivity.this.getString(getResources()
							.getIdentifier("L_Adv3_" + W_L, "string",
									MainActivity.this.getPackageName())), "",
					"", "red", 0, true);
			canvas.drawBitmap(BMAdv4, null, new Rect(aAdv4Pic, bAdv4Pic,
					cAdv4Pic, dAdv4Pic), paint);
			BMIn = DrawButton(
					BMIn,
					aAdv4But,
					bAdv4But,
					cAdv4But,
					dAdv4But,
					MainActivity.this.getString(getResources()
							.getIdentifier("L_Adv4_" + W_L, "string",
									MainActivity.this.getPackageName())), "",
					"", "red", 0, true);
			BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit,
					"Ok", "", "", "red", 0, true);
			return BMIn;
		}

		public Bitmap TablizaN1(Bitmap BMIn) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			Canvas canvas = new Canvas(BMIn);
			canvas.drawBitmap(BMRamka, null, new Rect(Za, Zb,
					Zc, Zd), paint);
			String CounterMes = "" + Kon[NPlayer];
			// During an active game the counter shows KonL plus one instead of the per-player Kon
			// value.
			if (GAMES.AcGameOn) {
				CounterMes = "" + (CARDS0.AcGame.KonL + 1);
			}
			CounterMes = MainActivity.this.getString(getResources()
					.getIdentifier("L_KonM_" + W_L, "string",
							MainActivity.this.getPackageName()))
					+ ": " + CounterMes + "/" + MaxKons;

			BMIn = MyWrite(BMIn, CounterMes, (int) (16 * KK),
					Color.argb(255, 255, 0, 0), Za, Zc,
					(int) (Zb + 25 * KK), (byte) 1);

			CounterMes = MainActivity.this.getString(getResources()
					.getIdentifier("L_Pula_" + W_L, "string",
							MainActivity.this.getPackageName()))
					+ " " + Pula;
			BMIn = MyWrite(BMIn, CounterMes, (int) (16 * KK),
					Color.argb(255, 0, 0, 255), Za, Zc,
					(int) (Zb + 48 * KK), (byte) 1);
			return BMIn;
		}

		public Bitmap TabPlayers(Bitmap BMIn, byte wh, boolean Ruka,
				int Verh1, int Niz1, int Niz2, int Niz3) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			Canvas canvas = new Canvas(BMIn);

			canvas.drawBitmap(BMTablo, Ta[wh], Tb[wh], null);

			Color.argb(255, 0, 0, 128);
			// The red star marks the player whose FHod turn it is. Every other player gets the
			// yellow star.
			if (FHod == wh) {
				canvas.drawBitmap(BMStarR, null, new Rect(Ta[wh]
						+ P(64), Tb[wh] + P(51), Ta[wh]
						+ P(64) + P(27), Tb[wh] + P(51)
						+ P(27)), paint);
			}
			if (FHod != wh) {
				canvas.drawBitmap(BMStarY, null, new Rect(Ta[wh]
						+ P(64), Tb[wh] + P(51), Ta[wh]
						+ P(64) + P(27), Tb[wh] + P(51)
						+ P(27)), paint);
			}

			// M1 is far outside any real score, so passing it hides that field.
			if (Verh1 != M1) {
				String VerhText = "";
				// Positive values get an explicit "+". Zero and negatives are shown as they are.
				if (Verh1 > 0) {
					VerhText = "+" + Verh1;
				} else {
					VerhText = "" + Verh1;
				}
				BMIn = MyWrite(BMIn, VerhText, (int) (20 * KK),
						Color.argb(255, 255, 0, 0), Ta[wh], Tc[wh],
						Tb[wh] + (int) (22 * KK), (byte) 1);
			}

			if (Niz1 != M1) {
				BMIn = MyWrite(BMIn, "" + Niz1, (int) (18 * KK),
						Color.argb(255, 0, 0, 255), Ta[wh]
								+ (int) (12 * KK),
						Ta[wh] + (int) (55 * KK),
						Tb[wh] + (int) (58 * KK), (byte) 1);
			}

			if (Niz2 != M1) {
				BMIn = MyWrite(BMIn, "" + Niz2, (int) (18 * KK),
						Color.argb(255, 255, 0, 255), Ta[wh], Tc[wh],
						Tb[wh] + (int) (58 * KK), (byte) 1);
			}

			if (Niz3 != M1) {
				BMIn = MyWrite(BMIn, "" + Niz3, (int) (18 * KK),
						Color.argb(255, 0, 128, 0), Ta[wh]
								+ (int) (105 * KK),
						Ta[wh] + (int) (140 * KK),
						Tb[wh] + (int) (58 * KK), (byte) 1);

			}

			return BMIn;
		}

		/**
		 * Floor via rounding: 2.6 rounds to 3, which is above x, so 2. -2.5 rounds to -2, which is
		 * above x, so -3. The rounded-up branch narrows through byte, so that path matches floor
		 * only for results in -128..127.
		 */
		public int Trunc(double x) {
			int Result = 0;
			int y = (int) Math.round(x);
			if (y > x) {
				Result = (byte) (y - 1);
			} else {
				Result = y;
			}
			return Result;
		}

		/**
		 * Every scanned slot must be non-null, since equals is called on it. Empty slots hold
		 * "##".
		 */
		public boolean Is_Card(String[] HandI, String Card) {
			boolean Result = false;
			for (byte i = 1; i <= 12; i++) {
				if (HandI[i].equals(Card)) {
					Result = true;
				}
			}
			return Result;
		}

		public boolean Is_Card2(String[] No, String Card) {
			boolean Result = false;
			for (byte i = 1; i <= 32; i++) {
				if (No[i].equals(Card)) {
					Result = true;
				}
			}
			return Result;
		}

		public boolean In_Bito(String[] Bitoo, String lkcrd) {
			boolean Result = false;
			for (byte i = 1; i <= 32; i++) {
				if (Bitoo[i].equals(lkcrd)) {
					Result = true;
				}
			}
			return Result;
		}

		public boolean In_Hods(String[] HodsI, String Card) {
			boolean Result = false;
			for (byte i = 1; i <= 2; i++) {
				if (HodsI[i].equals(Card)) {
					Result = true;
				}
			}
			return Result;
		}

		public boolean Is_Mast(String[] LookCrds, String Mast) {
			boolean Result = false;
			for (byte i = 1; i <= 12; i++) {
				// Strings must be at least two characters long. "##" passes and never matches a
				// suit letter.
				if (LookCrds[i].substring(1, 2).equals(Mast)) {
					Result = true;
				}
			}
			return Result;
		}

		public String Find_Max_Mast(String[] HandI, byte[] HandJ, String Mast) {
			String Result = "##";
			// Ranks are scanned from 8 down, so the first hit is the highest card of that suit.
			// "##" is returned when the suit is absent.
			for (byte i = 8; i >= 1; i--) {
				for (byte j = 1; j <= 12; j++) {
					if ((HandJ[j] == i) & HandI[j].substring(1, 2).equals(Mast)) {
						Result = HandI[j];
						return Result;
					}
				}
			}
			return Result;
		}

		public String Find_Min_Mast(String[] HandI, byte[] HandJ, String Mast) {
			String Result = "##";
			// Same scan from rank 1 up, giving the lowest card of the suit or "##".
			for (byte i = 1; i <= 8; i++) {
				for (byte j = 1; j <= 12; j++) {
					if ((HandJ[j] == i) & HandI[j].substring(1, 2).equals(Mast)) {
						Result = HandI[j];
						return Result;
					}
				}
			}
			return Result;
		}

		public byte Max_Dost_Hods(String[] StolI, byte[] StolJ) {
			byte Result = 0;
			// The led suit is taken from table slot 1. Only cards of that suit compete, and 0 is
			// returned if neither has a positive rank.
			String MastHod = StolI[1].substring(1, 2);
			for (byte i = 1; i <= 2; i++) {
				if ((StolJ[i] > Result)
						& StolI[i].substring(1, 2)
								.equals(MastHod)) {
					Result = StolJ[i];
				}
			}
			return Result;
		}

		public byte Max_Dost_Hods2(String[] StolI, byte[] StolJ, String LKoz) {
			byte Result = 0;
			for (byte i = 1; i <= 2; i++) {
				if ((StolJ[i] > Result)
						& StolI[i].substring(1, 2).equals(LKoz)) {
					Result = StolJ[i];
				}
			}
			return Result;
		}

		public byte Max_Dost_Hand(String[] HandI, byte[] HandJ, String Mast) {
			byte Result = 0;
			for (byte i = 1; i <= 12; i++) {
				if ((HandJ[i] > Result)
						& HandI[i].substring(1, 2).equals(Mast)) {
					Result = HandJ[i];
				}
			}
			return Result;
		}

		public byte Min_Dost_Hand(String[] HandI, byte[] HandJ, String Mast) {
			byte Result = 0;
			// 15 is above every rank, so it stays 15 only when the suit is absent, and that case
			// is reported as 0.
			Result = 15;
			for (byte i = 1; i <= 12; i++) {
				if ((HandJ[i] < Result)
						& HandI[i].substring(1, 2).equals(Mast)) {
					Result = HandJ[i];
				}
			}
			if (Result == 15) {
				Result = 0;
			}
			return Result;
		}

		/**
		 * The loop does not stop on a match, so the last matching slot wins. 0 means not found.
		 */
		public byte Find_Card(String crdx, String[] ruki) {
			byte Result = 0;
			byte i = 1;
			while (i <= 12) {
				if (ruki[i].equals(crdx)) {
					Result = i;
				}
				i = (byte) (i + 1);
			}
			return Result;
		}

		public byte Kol_Mast(String[] Ruki, String Mastt) {
			byte Result = 0;
			byte i = 1;
			byte j = 0;
			while (i <= 32) {
				if (Ruki[i].substring(1, 2).equals(Mastt)) {
					j = (byte) (j + 1);
				}
				i = (byte) (i + 1);
			}
			Result = j;
			return Result;
		}

		public byte Kol_Mast10(String[] Ruki, String Mastt) {
			byte Result = 0;
			byte i = 1;
			byte j = 0;
			while (i <= 12) {
				if (Ruki[i].substring(1, 2).equals(Mastt)) {
					j = (byte) (j + 1);
				}
				i = (byte) (i + 1);
			}
			Result = j;
			return Result;
		}

		/**
		 * This returns a fresh 13-slot copy and leaves Sets unchanged. N goes into the first 0
		 * slot unless it is already present. With no free slot the copy comes back unchanged.
		 */
		public byte[] Include(byte[] Sets, byte N) {
			byte[] Result = new byte[13];
			for (byte i = 1; i <= 12; i++) {
				Result[i] = Sets[i];
			}
			boolean B1 = false;
			for (byte i = 1; i <= 12; i++) {
				if (Sets[i] == N) {
					B1 = true;
				}
			}
			if (!B1) {
				for (byte i = 1; i <= 12; i++) {
					if (Result[i] == 0) {
						Result[i] = N;
						return Result;
					}
				}
			}
			return Result;
		}

		public byte[] Include2(byte[] Sets, byte N) {
			byte[] Result = new byte[33];
			for (byte i = 1; i <= 32; i++) {
				Result[i] = Sets[i];
			}
			boolean B1 = false;
			for (byte i = 1; i <= 32; i++) {
				if (Sets[i] == N) {
					B1 = true;
				}
			}
			if (!B1) {
				for (byte i = 1; i <= 32; i++) {
					if (Result[i] == 0) {
						Result[i] = N;
						return Result;
					}
				}
			}
			return Result;
		}

		/**
		 * Every slot equal to N is zeroed, not just the first.
		 */
		public byte[] Exclude(byte[] Sets, byte N) {
			byte[] Result = new byte[13];
			for (byte i = 1; i <= 12; i++) {
				Result[i] = Sets[i];
			}
			for (byte i = 1; i <= 12; i++) {
				if (Sets[i] == N) {
					Result[i] = 0;
				}
			}
			return Result;
		}

		public boolean Inn(byte N, byte[] Sets) {
			boolean Result = false;
			for (byte i = 1; i <= 12; i++) {
				if (Sets[i] == N) {
					Result = true;
					break;
				}
			}
			return Result;
		}

		public boolean Inn2(byte N, byte[] Sets) {
			boolean Result = false;
			for (byte i = 1; i <= 32; i++) {
				if (Sets[i] == N) {
					Result = true;
					break;
				}
			}
			return Result;
		}

		/**
		 * The result holds slot indices into CardsI1, not ranks, added through Include.
		 */
		public byte[] OprPovtor(String[] CardsI1, String[] CardsI2,
				byte[] CardsJ1, byte[] CardsJ2, String[] HodsI, byte[] HodsJ) {
			byte[] Result = new byte[13];
			byte[] m1 = new byte[13];
			byte i, j;
			byte[] m2 = new byte[13];
			byte[] m3 = new byte[13];
			byte[] m4 = new byte[13];
			byte k;
			for (i = 1; i <= 12; i++) {
				Result[i] = 0;
			}

			for (i = 1; i <= 12; i++) {
				m1[i] = 0;
			}

			for (i = 1; i <= 12; i++) {
				m2[i] = 0;
			}

			for (i = 1; i <= 12; i++) {
				m3[i] = 0;
			}

			for (i = 1; i <= 12; i++) {
				m4[i] = 0;
			}

			// m1..m4 collect, per suit letter, the ranks held in the CardsJ2 hand plus the two
			// table cards.
			for (i = 1; i <= 12; i++) {
				if (CardsI2[i].substring(1, 2).equals("ч")) {
					m1 = Include(m1, CardsJ2[i]);
				}
			}
			for (i = 1; i <= 2; i++) {
				if (HodsI[i].substring(1, 2).equals("ч")) {
					m1 = Include(m1, HodsJ[i]);
				}
			}
			for (i = 1; i <= 12; i++) {
				if (CardsI2[i].substring(1, 2).equals("б")) {
					m2 = Include(m2, CardsJ2[i]);
				}
			}
			for (i = 1; i <= 2; i++) {
				if (HodsI[i].substring(1, 2).equals("б")) {
					m2 = Include(m2, HodsJ[i]);
				}
			}
			for (i = 1; i <= 12; i++) {
				if (CardsI2[i].substring(1, 2).equals("к")) {
					m3 = Include(m3, CardsJ2[i]);
				}
			}
			for (i = 1; i <= 2; i++) {
				if (HodsI[i].substring(1, 2).equals("к")) {
					m3 = Include(m3, HodsJ[i]);
				}
			}
			for (i = 1; i <= 12; i++) {
				if (CardsI2[i].substring(1, 2).equals("п")) {
					m4 = Include(m4, CardsJ2[i]);
				}
			}
			for (i = 1; i <= 2; i++) {
				if (HodsI[i].substring(1, 2).equals("п")) {
					m4 = Include(m4, HodsJ[i]);
				}
			}
			// k tracks the previous occupied slot of CardsI1, so "##" slots are skipped when
			// pairing neighbours.
			k = 0;
			for (i = 1; i <= 12; i++) {
				boolean Bo = false;
				if ((k != 0) & !CardsI1[i].equals("##")) {
					if (CardsI1[i].substring(1, 2).equals(
							CardsI1[k].substring(1, 2))) {
						// Adjacent slots whose ranks differ by exactly one are marked directly.
						if ((i == k + 1) & (CardsJ1[i] == CardsJ1[k] + 1)) {
							Result = Include(Result, i);
						} else {

							Bo = true;
							// Otherwise slot i is marked only if no rank strictly between the two
							// is in the other set for that suit. For example, ranks 1 and 3 of a
							// suit are marked unless rank 2 is in its set. If rank i is not above
							// rank k the loop body never runs, so i is marked.
							for (j = (byte) (CardsJ1[k] + 1); j <= CardsJ1[i] - 1; j++) {
								if (CardsI1[i].substring(1, 2).equals("ч")
										& Inn(j, m1)) {
									Bo = false;
								}
								if (CardsI1[i].substring(1, 2).equals("б")
										& Inn(j, m2)) {
									Bo = false;
								}
								if (CardsI1[i].substring(1, 2).equals("к")
										& Inn(j, m3)) {
									Bo = false;
								}
								if (CardsI1[i].substring(1, 2).equals("п")
										& Inn(j, m4)) {
									Bo = false;
								}
							}
							if (Bo) {
								Result = Include(Result, i);
							}

						}

					}
					k = i;
				}
				if ((k == 0) & !CardsI1[i].equals("##")) {
					k = i;
				}
			}
			return Result;

		}

		/**
		 * This returns table slot 1 or 2: the highest trump wins, and if no trump is present, the
		 * highest card of the suit led in slot 1 wins.
		 */
		public byte WhoVz(String[] HodsI, byte[] HodsJ, String KozL) {
			byte Result = 0;

			byte i, Maxi, PP;
			boolean Bo;
			PP = 0;
			Maxi = 0;
			for (i = 1; i <= 2; i++) {
				Bo = HodsI[i].substring(1, 2).equals(KozL);

				// Maxi starts at 0, so a rank-0 (empty) card never wins.
				if ((HodsJ[i] > Maxi) & Bo) {
					Maxi = HodsJ[i];
					PP = i;
				}
			}
			if (PP == 0) {
				for (i = 1; i <= 2; i++) {
					Bo = HodsI[i].substring(1, 2).equals(
							HodsI[1].substring(1, 2));

					if ((HodsJ[i] > Maxi) & Bo) {
						Maxi = HodsJ[i];
						PP = i;
					}
				}
			}
			Result = PP;
			return Result;
		}

		public byte KolC(String[] CardsI) {
			byte Result = 0;
			byte i, j;
			j = 0;
			for (i = 1; i <= 12; i++) {
				if (!CardsI[i].equals("##")) {
					j++;
				}
			}
			Result = j;
			return Result;
		}

		public byte Minn(byte[] A) {
			byte Result = 0;
			byte i;
			// Entries equal to 20 are ignored, and 20 is returned when nothing else qualifies.
			// Values of 15 or more never count, while 0 slots do.
			byte B1 = 15;
			Result = 20;
			for (i = 1; i <= 12; i++) {
				if (A[i] != 20) {
					if (A[i] < B1) {
						B1 = A[i];
					}
				}
			}
			if (B1 != 15) {
				Result = B1;
			}
			return Result;
		}

		public byte Maxx(byte[] A) {
			byte Result = 0;
			byte i;
			// Same rule as Minn, with -1 as the not-found marker, so 20 is returned when every
			// slot is 20.
			byte B1 = -1;
			Result = 20;
			for (i = 1; i <= 12; i++) {
				if (A[i] != 20) {
					if (A[i] > B1) {
						B1 = A[i];
					}
				}
			}
			if (B1 != -1) {
				Result = B1;
			}
			return Result;
		}

		/**
		 * Cards of suit M are counted from rank 8 down, and the rank where the count reaches k is
		 * returned. With ranks 8, 5 and 3 and k = 2 the result is 5. If k is 0 the result is 8,
		 * because the check runs before any card matches.
		 */
		public byte MinD(String[] Ci, byte[] Cj, String M, byte k) {
			byte lk, ld;
			ld = 0;
			byte Result = 0;
			for (lk = 8; lk >= 1; lk--) {
				for (byte i = 1; i <= 12; i++) {
					if ((Cj[i] == lk) & Ci[i].substring(1, 2).equals(M)) {
						ld++;
					}
					if (ld == k) {
						Result = lk;
						return Result;
					}
				}
			}
			// This is reached only when fewer than k cards match, and lk has dropped to 0 by then.
			Result = lk;
			return Result;
		}

		/**
		 * Maps rank 1..8 to one character. Any other value gives "#".
		 */
		public String CC(int N) {
			String Result = "";
			switch (N) {
			case 1:
				Result = "7";
				break;
			case 2:
				Result = "8";
				break;
			case 3:
				Result = "9";
				break;
			case 4:
				Result = "1";
				break;
			case 5:
				Result = "В";
				break;
			case 6:
				Result = "Д";
				break;
			case 7:
				Result = "К";
				break;
			case 8:
				Result = "Т";
				break;
			default:
				Result = "#";
				break;
			}
			return Result;
		}

    // Move search for the card game: card counts per suit, highest and lowest card per suit,
    // trick estimates and the ranking of candidate moves.

        /**
         * Counts the cards of suit M in slots 1..12. Every slot must hold a string of at least two
         * characters, with the suit in the second; index 0 is never read, and "##" slots never
         * match a suit letter.
         */
        public byte KolM(String[] CaI,String M) {


            byte Result = 0;

            for (int i=1; i<=12; i++) {if (CaI[i].substring(1, 2).equals(M)) {Result++;};}

            return Result;
        }

        /**
         * Returns the rank code (7,8,9,1,В,Д,К,Т as 1..8) of the suit-M card in the highest slot.
         * That card is the suit's top card only when the hand is kept in ascending rank order
         * within a suit. Returns 0 when the suit is absent; an unknown rank character also gives
         * 0, because the loop still breaks on that card.
         */
        public byte MaxiM(String[] CaI,String M) {

            byte Result = 0;

            for (int i=12; i>=1; i--) {if (CaI[i].substring(1, 2).equals(M)) {

                if (CaI[i].substring(0, 1).equals("7")) {
                    Result = 1;
                }
                if (CaI[i].substring(0, 1).equals("8")) {
                    Result = 2;
                }
                if (CaI[i].substring(0, 1).equals("9")) {
                    Result = 3;
                }
                if (CaI[i].substring(0, 1).equals("1")) {
                    Result = 4;
                }
                if (CaI[i].substring(0, 1).equals("В")) {
                    Result = 5;
                }
                if (CaI[i].substring(0, 1).equals("Д")) {
                    Result = 6;
                }
                if (CaI[i].substring(0, 1).equals("К")) {
                    Result = 7;
                }
                if (CaI[i].substring(0, 1).equals("Т")) {
                    Result = 8;
                }
                break;
            } }

            return Result;
        }

        /**
         * Mirror of MaxiM: takes the suit-M card in the lowest slot, so its result is the suit's
         * lowest card only for a hand sorted in ascending order.
         */
        public byte MiniM(String[] CaI,String M) {

            byte Result = 0;

            for (int i=1; i<=12; i++) {if (CaI[i].substring(1, 2).equals(M)) {

                if (CaI[i].substring(0, 1).equals("7")) {
                    Result = 1;
                }
                if (CaI[i].substring(0, 1).equals("8")) {
                    Result = 2;
                }
                if (CaI[i].substring(0, 1).equals("9")) {
                    Result = 3;
                }
                if (CaI[i].substring(0, 1).equals("1")) {
                    Result = 4;
                }
                if (CaI[i].substring(0, 1).equals("В")) {
                    Result = 5;
                }
                if (CaI[i].substring(0, 1).equals("Д")) {
                    Result = 6;
                }
                if (CaI[i].substring(0, 1).equals("К")) {
                    Result = 7;
                }
                if (CaI[i].substring(0, 1).equals("Т")) {
                    Result = 8;
                }
                break;
            } }

            return Result;
        }

        /**
         * Inverse of the rank codes in MaxiM. Any D outside 1..8, including the 0 returned for an
         * absent suit, yields "##".
         */
        public String Get_C(byte D,String M) {

            String Result = "##";

            if (D==1) {
                Result = "7" + M;
            }
            if (D==2) {
                Result = "8" + M;
            }
            if (D==3) {
                Result = "9" + M;
            }
            if (D==4) {
                Result = "1" + M;
            }
            if (D==5) {
                Result = "В" + M;
            }
            if (D==6) {
                Result = "Д" + M;
            }
            if (D==7) {
                Result = "К" + M;
            }
            if (D==8) {
                Result = "Т" + M;
            }

            return Result;
        }

        /**
         * Fast trick estimate for two hands played out suit by suit. Result[1] and Result[2] hold
         * the tricks of CardsI1 and CardsI2; Result[0] is unused.
         */
        public byte[] LookV(String[] CardsI1,String[] CardsI2, String LKoz) {

            byte i;

            String[] M       = {"#","п","к","б","ч"};
            String[][] CaI   = new String[3][13];
            byte[] Maxi      = new byte[3];
            byte[] Mini      = new byte[3];
            String[] CaT     = new String[3];
            int W1 = 0; int W2 = 0;
            byte V1 = 0; byte V2 = 0;
            byte Sk = 0;

            byte[] Result    = new byte[3];

            for (i=1; i<=12; i++) {CaI[1][i] = CardsI1[i];}
            for (i=1; i<=12; i++) {CaI[2][i] = CardsI2[i];}
            // Total tricks are taken as the card count of the first hand, one trick per pair of
            // cards.
            for (i=1; i<=12; i++) {if (!CaI[1][i].equals("##")) {Sk++;}}

            for (i=1; i<=4; i++) {


                // Outside trumps a suit is played only while both hands hold it; the rest of a
                // side suit falls into the shared remainder below.
                boolean tt = !(KolM(CaI[1],M[i])==0 | (KolM(CaI[2],M[i])==0));
                boolean nt = !(KolM(CaI[1],M[i])==0 & KolM(CaI[2],M[i])==0);

                // In the trump suit play goes on while either hand still holds it
                if (M[i].equals(LKoz)) {tt=nt;}

                while (tt) {

                    for (int j=1; j<=2; j++) {Maxi[j] = MaxiM(CaI[j],M[i]);}
                    for (int j=1; j<=2; j++) {Mini[j] = MiniM(CaI[j],M[i]);}

                    byte MaxiN = 1;

                    // Equal top cards leave MaxiN at 1, so ties go to the first hand.
                    if (Maxi[1] > Maxi[2]) {MaxiN = 1;}
                    if (Maxi[2] > Maxi[1]) {MaxiN = 2;}

                    // The winner spends its top card and the loser its lowest card. A hand with no
                    // card of the suit (possible only in trumps) gets "##" here, which clears
                    // nothing.
                    if (MaxiN == 1) {CaT[1] = Get_C(Maxi[1],M[i]); CaT[2] = Get_C(Mini[2],M[i]);}
                    if (MaxiN == 2) {CaT[1] = Get_C(Maxi[2],M[i]); CaT[2] = Get_C(Mini[1],M[i]);}

                    if (MaxiN == 1) {W1++; V1++;}
                    if (MaxiN == 2) {W2++; V2++;}

                    for (int j=1; j<=2; j++) {for (int k=1; k<=12; k++) {
                        if (CaI[j][k].equals(CaT[1]) | CaI[j][k].equals(CaT[2])) {
                            CaI[j][k] = "##";
                        }
                    }}

                    tt = !(KolM(CaI[1],M[i])==0 | (KolM(CaI[2],M[i])==0));
                    nt = !(KolM(CaI[1],M[i])==0 & KolM(CaI[2],M[i])==0);

                    if (M[i].equals(LKoz)) {tt=nt;}
                }
            }

            // Example: Sk=7, V1=2, V2=1 gives k=4 and a final 4:3. An odd k gives the first hand
            // one trick more than the second.
            int k=0; k = Sk-V1-V2;

            // Remaining tricks are shared out evenly, the odd one going to the first hand
            if (k>=1) {
                if (k % 2 == 0) {V1 += k/2; V2 += k/2;}
                if (k % 2 == 1) {V1 += Trunc(k / 2) + 1; V2 += Trunc(k / 2); }
            }

            Result[1] = V1;
            Result[2] = V2;

            return Result;
        }

        /**
         * Result layout: [0] is the chosen slot; [1..12] are per-slot scores, filled only at N==1;
         * [13] and [14] are the tricks of the Glav and Help sides. Gl==1 means CardsI1 plays for
         * the Glav side. NH is the position of the next card in the current trick (1 or 2). A
         * score of 20 marks a slot that was not searched.
         */
        public byte[] OptimHod(String[] CardsI1, String[] CardsI2, byte[] CardsJ1, byte[] CardsJ2,
                               String[] HodsI, byte[] HodsJ, String KozL, byte VzGlav, byte VzHelp, byte NH,
                               byte Gl, byte N, boolean PREDGL, byte SCO, boolean EnHash, boolean Evr,
                               boolean Tim, byte[] ScoCards, byte Krug) {

            boolean AB = false;

            String[] M        = new String[5]; M[0] = "#"; M[1] = "ч";
            M[2] = "б"; M[3] = "к"; M[4] = "п";
            byte i;
            byte[] VzGlavH    = new byte[13]; byte[] VzHelpH = new byte[13];
            String[] TempCI   = new String[13]; byte[] TempCJ = new byte[13];
            String[] TempHI   = new String[5];  byte[] TempHJ = new byte[5];
            boolean[] Yes     = new boolean[13];
            boolean[] Oks     = new boolean[13];

            byte[] Result     = new byte[15];
            byte[] ResultT    = new byte[15];

            // Depth cut-off applies only at the start of a trick. The LookV pair is reordered so
            // that [13] is always the Glav side.
            if (((NH == 1) & (N >= ItMax))) {
                byte[] VzHHHH = LookV(CardsI1,CardsI2,KozL);
                if (Gl == 1) {Result[13] = VzHHHH[1]; Result[14] = VzHHHH[2];}
                else         {Result[13] = VzHHHH[2]; Result[14] = VzHHHH[1];}
                return Result;
            }
            else {

                // 20 is the "not searched" mark read by every selection loop below.
                for (i=1; i<=12; i++) {VzGlavH[i] = 20;}
                for (i=1; i<=12; i++) {VzHelpH[i] = 20;}

                byte[] Povtor =  OprPovtor(CardsI1,CardsI2,CardsJ1,CardsJ2,HodsI,HodsJ);

                for (i=1; i<=12; i++) {Yes[i]=true;}
                for (i=1; i<=12; i++) {Oks[i]=true;}

                if ((NH == 2) & (Evr)) {

                    byte Max1 = Max_Dost_Hods(HodsI,HodsJ);
                    Max_Dost_Hods2(HodsI,HodsJ,KozL);
                    byte Max3 = Max_Dost_Hand(CardsI1,CardsJ1,HodsI[1].substring(1, 2));
                    Max_Dost_Hand(CardsI1,CardsJ1,KozL);
                    boolean Ist1 = Is_Mast(CardsI1,HodsI[1].substring(1, 2));
                    Is_Mast(CardsI1,KozL);

                    // Oks narrows the follower's replies. With a lower best card only the first
                    // slot of the led suit stays; with a higher one, only the first led-suit card
                    // whose CardsJ1 value exceeds Max1 stays.
                    if ((Max3 < Max1) & (Ist1)) {for (i=1; i<=12; i++) {Oks[i]=false;}
                        for (i=1; i<=12; i++) {if ((CardsI1[i].substring(1, 2).equals(HodsI[1].substring(1, 2)))) {Oks[i]=true; break;} } }

                    if ((Max3 > Max1) & (Ist1)) {for (i=1; i<=12; i++) {Oks[i]=false;}
                        for (i=1; i<=12; i++) {boolean BAT = CardsI1[i].substring(1, 2).equals(HodsI[1].substring(1, 2));
                            if (((CardsJ1[i] > Max1) & (BAT))) {Oks[i]=true; break;} } }

                    // Without the led suit only the first slot of each run of same-suit slots
                    // stays, so slot 1 is always kept.
                    if (!Ist1) {for (i=2; i<=12; i++) {
                        if ((CardsI1[i].substring(1, 2).equals(CardsI1[i-1].substring(1, 2)))) {Oks[i]=false; }} }

                }

                // Shortcut at a lead below the root. If the check holds for every suit, every card
                // left in CardsI1 is scored as a trick for its side and the search stops.
                if (
                        ((NH == 1) & (N != 1))
                                & ((KozL.equals("#")) | ((Kol_Mast10(CardsI1,KozL)) >= (Kol_Mast10(CardsI2,KozL))))
                ) {

                    boolean Tru=true;
                    for (i=1; i<=4; i++) {

                        byte j1 = Kol_Mast10(CardsI1,M[i]);
                        byte j2 = Kol_Mast10(CardsI2,M[i]);
                        if (j1<j2) {j2 = j1;}

                        if (j2!=0) {

                            byte x1 = MinD(CardsI1,CardsJ1,M[i],j2);
                            byte x2 = MinD(CardsI2,CardsJ2,M[i],(byte)1);

                            if (x1 < x2) {Tru = false;}
                        }
                    }

                    if (Tru) {

                        if (Gl==1) {VzGlav = KolC(CardsI1); VzHelp = 0;}
                        if (Gl==2) {VzHelp = KolC(CardsI1); VzGlav = 0;}

                        Result[13] = VzGlav; Result[14] = VzHelp;

                        return Result;
                    }
                }

                if (Evr & (NH == 1) & (N != 1)) {
                    for (i=1; i<=12; i++) {Yes[i]=false;}
                    for (int j=1; j<=4; j++) {
                        byte k = 0; byte k1 = 0;
                        for (i=1; i<=12; i++) {
                            boolean Ret = (CardsI1[i].substring(1, 2).equals(M[j]) & (k!=0));
                            // When a suit is absent, k stays 0 and only Yes[0] is touched; no
                            // later loop reads index 0.
                            if (!Inn(i,Povtor) & Ret) {Yes[i]=true; k1=1;}
                            Ret = (CardsI1[i].substring(1, 2).equals(M[j]) & (k==0));
                            if (!Inn(i,Povtor) & Ret) {Yes[i]=true; k=i;}
                        }

                        if (k1==0) {Yes[k] = true;}
                    }
                }

                // Candidates are tried from slot 12 down to slot 1.
                for (int w=1; w<=12; w++) {
                    i = (byte)(13-w);
                    if (CardsI1[i].equals("##")) {}
                    else {

                        boolean Ret = ((NH == 1) & !Inn(i,Povtor) & Yes[i]);
                        Ret = (Ret | ((NH >= 2) & !Inn(i,Povtor)
                                & CardsI1[i].substring(1, 2).equals(HodsI[1].substring(1, 2)) & Oks[i]) );

                        boolean Ret2 = (NH >= 2);
                        boolean Ret3 = (!Inn(i,Povtor) & Ret2);
                        Ret2 = (!Is_Mast(CardsI1,HodsI[1].substring(1, 2)) & Ret3 & Oks[i]);

                        if ((Ret2 | Ret)) {
                            // Temps are recopied for every candidate, because the previous
                            // candidate changed the trick slots and emptied its own card slot.
                            for (int j=1; j<=12; j++) {TempCI[j] = CardsI1[j];}     for (int j=1; j<=12; j++) {TempCJ[j] = CardsJ1[j];}
                            for (int j=1; j<=4; j++)  {TempHI[j] = HodsI[j];}       for (int j=1; j<=4; j++)  {TempHJ[j] = HodsJ[j];}

                            byte NumH = NH;

                            // Slot NH of the trick receives the card; 99 marks an empty slot in
                            // the value arrays.
                            TempHI[NumH] = TempCI[i]; TempHJ[NumH] = TempCJ[i];
                            TempCI[i] = "##";         TempCJ[i] = 99;
                            NumH++;
                            byte GlT = 0;
                            switch (Gl) {case 1: GlT = 2; break; case 2: GlT = 1; break;}

                            //====================================================================
                            //====================================ALPHA BETA====================
                            //====================================================================
                            byte SendVz = 0;
                            if (AB) {if (Gl == 1) {SendVz = Maxx(VzGlavH);} else {SendVz = Minn(VzGlavH);}}

                            // Second card of the trick: the other hand moves next, for the
                            // opposite side.
                            if (NumH == 2) {//NH == 1
                                ResultT = OptimHod(CardsI2,TempCI,CardsJ2,TempCJ,TempHI,TempHJ,KozL, VzGlavH[i], VzHelpH[i], NumH,GlT,(byte)(N+1),true,SendVz,EnHash,Evr,Tim,ScoCards,Krug);
                                VzGlavH[i] = ResultT[13]; VzHelpH[i] = ResultT[14];
                            }

                            if (NumH == 3) { //NH == 2

                                // Wh==1 hands the lead to CardsI2, the first card's owner, for the
                                // opposite side; Wh==2 keeps it with this hand and side.
                                byte Wh = WhoVz(TempHI,TempHJ,KozL);
                                if (Wh == 1) { switch (Gl) {case 1: GlT = 2; break; case 2: GlT = 1; break;}}
                                if (Wh == 2) { switch (Gl) {case 1: GlT = 1; break; case 2: GlT = 2; break;}}

                                if (KolC(TempCI) != 0) {

                                    // Trick slots are cleared so the recursive call starts a fresh
                                    // trick at NH=1.
                                    for (int j=1; j<=4; j++)  {TempHI[j] = "##";}   for (int j=1; j<=4; j++)  {TempHJ[j] = 99;}

                                    //====================================================================
                                    //====================================ALPHA BETA====================
                                    //====================================================================
                                    if (AB) {
                                        if (Gl == 1) {SendVz = Maxx(VzGlavH);} else {SendVz = Minn(VzGlavH);}
                                        if ((SendVz != 20) & ((Wh) == 1) & (Gl == 2)) {SendVz++;}
                                        if ((SendVz != 20) & ((Wh) == 2) & (Gl == 1)) {SendVz++;}
                                    }

                                    if (Wh == 1) {ResultT = OptimHod(CardsI2,TempCI,CardsJ2,TempCJ,TempHI,TempHJ,KozL, VzGlavH[i], VzHelpH[i], (byte)1,GlT,(byte)(N+1),((Gl==1)|(Gl==3)),SendVz,EnHash,Evr,Tim,ScoCards,Krug);}
                                    if (Wh == 2) {ResultT = OptimHod(TempCI,CardsI2,TempCJ,CardsJ2,TempHI,TempHJ,KozL, VzGlavH[i], VzHelpH[i], (byte)1,GlT,(byte)(N+1),((Gl==1)|(Gl==3)),SendVz,EnHash,Evr,Tim,ScoCards,Krug);}

                                    VzGlavH[i] = ResultT[13]; VzHelpH[i] = ResultT[14];
                                    // The finished trick is added to the winner's side after the
                                    // subtree result.
                                    if (Wh == 1) {if (Gl == 2) {VzGlavH[i]++;} else {VzHelpH[i]++;}}
                                    if (Wh == 2) {if (Gl == 1) {VzGlavH[i]++;} else {VzHelpH[i]++;}}

                                } else {
                                    // Last trick of the deal: the score is just this trick, 1:0
                                    // for the winner's side.
                                    if (Wh == 1) {if (Gl == 2) {VzGlavH[i] = 1; VzHelpH[i] = 0;} else {VzGlavH[i] = 0; VzHelpH[i] = 1;}}
                                    if (Wh == 2) {if (Gl == 1) {VzGlavH[i] = 1; VzHelpH[i] = 0;} else {VzGlavH[i] = 0; VzHelpH[i] = 1;}}
                                }

                            }

                            //====================================================================
                            //====================================ALPHA BETA====================
                            //====================================================================

                            if (AB) {

                                byte y; if (Gl == 1) {y = Maxx(VzGlavH);} else {y = Minn(VzGlavH);}

                                if ((SCO != 20) & (y != 20)) {

                                    if (Gl==5) {
                                        if ((y <= SCO) & (PREDGL & (Gl != 1))) {
                                            if (y == SCO) {VzGlavH[i] = 0; VzHelpH[i] = 15;} break;
                                        } else if ((y >= SCO) & (!PREDGL & (Gl == 1))) {
                                            if (y == SCO) {VzGlavH[i] = 15; VzHelpH[i] = 0;} break;
                                        } else {continue;}
                                    }

                                    else {
                                        if ((y < SCO) & (PREDGL & (Gl != 1))) {
                                            if (y == SCO) {VzGlavH[i] = 0; VzHelpH[i] = 15;} break;
                                        } else if ((y > SCO) & (!PREDGL & (Gl == 1))) {
                                            if (y == SCO) {VzGlavH[i] = 15; VzHelpH[i] = 0;} break;
                                        }
                                    }

                                }
                            }

                        }
                    }
                }

                if (N == 1) {

                    byte SaveG=0; byte SaveH=0;

                    // Repeated moves take the result of the last searched move
                    for (i=1; i<=12; i++) {

                        // Each slot listed by Povtor copies the scores of the nearest searched
                        // slot with a lower index; before any such slot the copy is 0:0.
                        if (VzGlavH[i]!=20) {SaveG=VzGlavH[i]; SaveH=VzHelpH[i];}

                        boolean Ret = ((NH == 1) & (Inn(i,Povtor)));
                        boolean Ret2 = (Yes[i] & Ret) | ((NH >= 2) & (Inn(i,Povtor))
                                & CardsI1[i].substring(1, 2).equals(HodsI[1].substring(1, 2)) & Oks[i] );

                        boolean Ret3 = (NH >= 2);
                        boolean Ret4 = (Inn(i,Povtor) & Ret3);
                        Ret3 = (!Is_Mast(CardsI1,HodsI[1].substring(1, 2)) & Ret4 & Oks[i]);

                        Ret2 = (Ret3 | Ret2);

                        if ((Ret2)) {VzGlavH[i]=SaveG; VzHelpH[i]=SaveH;}
                    }

                }

                // Mins starts at 16, above any reachable score and below the 20 mark. The mover
                // minimises the other side's tricks, and on ties the lowest slot wins because the
                // comparison is strict.
                int k   = 1; byte Mins= 16;

                if (Gl!=1) {for (i=1; i<=12; i++) { if (((VzGlavH[i] != 20) & (VzGlavH[i]<Mins))) {Mins=VzGlavH[i]; k=i;  } }}
                else       {for (i=1; i<=12; i++) { if (((VzHelpH[i] != 20) & (VzHelpH[i]<Mins))) {Mins=VzHelpH[i]; k=i;  } }}

                // At the root on a lead the scan runs downward on the other side's tricks, so
                // ties go to the highest slot.
                if ((N==1) & HodsI[1].equals("##")) {

                    Mins= 16;

                    byte[] VzOther = (Gl!=1) ? VzGlavH : VzHelpH;
                    for (i=12; i>=1; i--) { if (((VzOther[i] != 20) & (VzOther[i]<Mins))) {Mins=VzOther[i]; k=i;  } }
                }

                if (N == 1) {if (Gl==1) {for (i=1; i<=12; i++) {Result[i] = VzGlavH[i]; }} if (Gl==2) {for (i=1; i<=12; i++) {Result[i] = VzHelpH[i]; }} }

                // If no slot was searched, k stays 1 and [13] and [14] return 20.
                Result[0] = (byte)k;

                Result[13] = VzGlavH[k]; Result[14] = VzHelpH[k];
                return Result;
            }


        }

        /**
         * Picks the card to play from CardsI by sampling the unknown cards into random hands for
         * the other side. It scores every own card with OptimHod on each sample and returns the
         * 1-based slot of the chosen card. It also sets the ItMax, Test and ForPik fields as a
         * side effect.
         */
        public byte Hods(byte Kto, byte N, byte Krug, String KozL, String[] CardsI, byte[] CardsJ, String[] StolI,
                         byte[] StolJ, String[] BitoI, byte VzMe, byte VzPr, String[] LNoCards, String[] LIsCards){

            // All hand arrays have 13 slots so that slots 1..12 can be used directly. Slot 0 is
            // never read.
            String[] Cards1I = new String[13];

            String[] Cards2I = new String[13];

            byte[] Cards1J = new byte[13];

            byte[] Cards2J = new byte[13];

            byte[] ScoCards = new byte[13];

            int[] MCards = new int[13];

            boolean[] BCards = new boolean[13];

            boolean[] GCards = new boolean[13];

            // Holds up to 32 candidate cards in slots 1..32, so it needs 33 entries.
            String[] CardsPr = new String[33];

            String[] C1 = new String[13];

            byte[] D1 = new byte[13];

            byte[] E1 = new byte[13];

            byte[] GenNum = new byte[33];

            String[] CC1 = new String[13];

            byte[] DD1 = new byte[13];

            byte[] EE1 = new byte[13];

            TCards1 Cards1 = new TCards1();

            Cards1.CaI = new String[13];
            Cards1.CaJ = new byte[13];
            Cards1.CaK = new byte[13];
            Cards1.KolC = 0;

            byte Res = 1;

            boolean EnEvr;
            // EnEvr and EnHash are both true exactly when Krug is 9 or less.
            if (Krug<=9) EnEvr = true; else EnEvr = false;

            boolean EnHash;
            if (Krug<=9) EnHash = true; else EnHash = false;

            // For example, with Krug 3 and N 2, ItMax becomes 7-2+1 = 6. A Krug outside 1..12
            // leaves ItMax at the value from the previous call.
            if (Krug==1) ItMax=(byte)(5-N+1);
            if (Krug==2) ItMax=(byte)(5-N+1);
            if (Krug==3) ItMax=(byte)(7-N+1);
            if (Krug==4) ItMax=(byte)(7-N+1);
            if (Krug==5) ItMax=(byte)(7-N+1);
            if (Krug==6) ItMax=(byte)(7-N+1);
            if (Krug==7) ItMax=(byte)(57-N+1);
            if (Krug==8) ItMax=(byte)(57-N+1);
            if (Krug==9) ItMax=(byte)(57-N+1);
            if (Krug==10) ItMax=(byte)(57-N+1);
            if (Krug==11) ItMax=(byte)(57-N+1);
            if (Krug==12) ItMax=(byte)(57-N+1);

            // Slots past the last candidate keep "##" as a filler value.
            for (int i=1;i<=32;i++) {CardsPr[i]="##";}

            byte k = 1;

            // Collect the cards that are neither known to be missing nor known to be held
            if (Is_Card2(LNoCards, "7ч")==false & Is_Card2(LIsCards, "7ч")==false) {CardsPr[k]="7ч";k++;}
            if (Is_Card2(LNoCards, "7б")==false & Is_Card2(LIsCards, "7б")==false) {CardsPr[k]="7б";k++;}
            if (Is_Card2(LNoCards, "7к")==false & Is_Card2(LIsCards, "7к")==false) {CardsPr[k]="7к";k++;}
            if (Is_Card2(LNoCards, "7п")==false & Is_Card2(LIsCards, "7п")==false) {CardsPr[k]="7п";k++;}
            if (Is_Card2(LNoCards, "8ч")==false & Is_Card2(LIsCards, "8ч")==false) {CardsPr[k]="8ч";k++;}
            if (Is_Card2(LNoCards, "8б")==false & Is_Card2(LIsCards, "8б")==false) {CardsPr[k]="8б";k++;}
            if (Is_Card2(LNoCards, "8к")==false & Is_Card2(LIsCards, "8к")==false) {CardsPr[k]="8к";k++;}
            if (Is_Card2(LNoCards, "8п")==false & Is_Card2(LIsCards, "8п")==false) {CardsPr[k]="8п";k++;}
            if (Is_Card2(LNoCards, "9ч")==false & Is_Card2(LIsCards, "9ч")==false) {CardsPr[k]="9ч";k++;}
            if (Is_Card2(LNoCards, "9б")==false & Is_Card2(LIsCards, "9б")==false) {CardsPr[k]="9б";k++;}
            if (Is_Card2(LNoCards, "9к")==false & Is_Card2(LIsCards, "9к")==false) {CardsPr[k]="9к";k++;}
            if (Is_Card2(LNoCards, "9п")==false & Is_Card2(LIsCards, "9п")==false) {CardsPr[k]="9п";k++;}
            if (Is_Card2(LNoCards, "1ч")==false & Is_Card2(LIsCards, "1ч")==false) {CardsPr[k]="1ч";k++;}
            if (Is_Card2(LNoCards, "1б")==false & Is_Card2(LIsCards, "1б")==false) {CardsPr[k]="1б";k++;}
            if (Is_Card2(LNoCards, "1к")==false & Is_Card2(LIsCards, "1к")==false) {CardsPr[k]="1к";k++;}
            if (Is_Card2(LNoCards, "1п")==false & Is_Card2(LIsCards, "1п")==false) {CardsPr[k]="1п";k++;}
            if (Is_Card2(LNoCards, "Вч")==false & Is_Card2(LIsCards, "Вч")==false) {CardsPr[k]="Вч";k++;}
            if (Is_Card2(LNoCards, "Вб")==false & Is_Card2(LIsCards, "Вб")==false) {CardsPr[k]="Вб";k++;}
            if (Is_Card2(LNoCards, "Вк")==false & Is_Card2(LIsCards, "Вк")==false) {CardsPr[k]="Вк";k++;}
            if (Is_Card2(LNoCards, "Вп")==false & Is_Card2(LIsCards, "Вп")==false) {CardsPr[k]="Вп";k++;}
            if (Is_Card2(LNoCards, "Дч")==false & Is_Card2(LIsCards, "Дч")==false) {CardsPr[k]="Дч";k++;}
            if (Is_Card2(LNoCards, "Дб")==false & Is_Card2(LIsCards, "Дб")==false) {CardsPr[k]="Дб";k++;}
            if (Is_Card2(LNoCards, "Дк")==false & Is_Card2(LIsCards, "Дк")==false) {CardsPr[k]="Дк";k++;}
            if (Is_Card2(LNoCards, "Дп")==false & Is_Card2(LIsCards, "Дп")==false) {CardsPr[k]="Дп";k++;}
            if (Is_Card2(LNoCards, "Кч")==false & Is_Card2(LIsCards, "Кч")==false) {CardsPr[k]="Кч";k++;}
            if (Is_Card2(LNoCards, "Кб")==false & Is_Card2(LIsCards, "Кб")==false) {CardsPr[k]="Кб";k++;}
            if (Is_Card2(LNoCards, "Кк")==false & Is_Card2(LIsCards, "Кк")==false) {CardsPr[k]="Кк";k++;}
            if (Is_Card2(LNoCards, "Кп")==false & Is_Card2(LIsCards, "Кп")==false) {CardsPr[k]="Кп";k++;}
            if (Is_Card2(LNoCards, "Тч")==false & Is_Card2(LIsCards, "Тч")==false) {CardsPr[k]="Тч";k++;}
            if (Is_Card2(LNoCards, "Тб")==false & Is_Card2(LIsCards, "Тб")==false) {CardsPr[k]="Тб";k++;}
            if (Is_Card2(LNoCards, "Тк")==false & Is_Card2(LIsCards, "Тк")==false) {CardsPr[k]="Тк";k++;}
            if (Is_Card2(LNoCards, "Тп")==false & Is_Card2(LIsCards, "Тп")==false) {CardsPr[k]="Тп";k++;}

            byte Kol;
            // k starts at 1, so the candidate count is k-1. Kol ranges from 0 to 32.
            Kol = (byte) (k-1);

            // Number of random deals to simulate depends on the number of cards left
            int Kols;
            // Card counts not listed below, such as 0, 1 or above 12, keep a single sample.
            Kols = 1;
            for (int i=1;i<=12;i++) { MCards[i]=0; }
            for (int i=1;i<=12;i++) { BCards[i]=true; }
            for (int i=1;i<=12;i++) { GCards[i]=false; }
            if (Kol_Cards[Kto]==2) Kols=40;
            if (Kol_Cards[Kto]==3) Kols=30;
            if (Kol_Cards[Kto]==4) Kols=20;
            if (Kol_Cards[Kto]==5) Kols=15;
            if (Kol_Cards[Kto]==6) Kols=10;
            if (Kol_Cards[Kto]==7) Kols=5;
            if (Kol_Cards[Kto]==8) Kols=12;
            if (Kol_Cards[Kto]==9) Kols=10;
            if (Kol_Cards[Kto]==10) Kols=8;
            if (Kol_Cards[Kto]==11) Kols=6;
            if (Kol_Cards[Kto]==12) Kols=4;

            int K;

            int l;

            int PP;

            int Gl;

            int o;

            int v;

            int j;

            // Simulation only runs with at least two cards in hand. With one card, the result is
            // fixed further down.
            if (Kol_Cards[Kto]>1){

                for (o=1;o<=Kols;o++){

                    for (int i=1;i<=12;i++) {C1[i]="##";}

                    v = 0;

                    // Known cards are copied only when slot 1 is filled, and each keeps its own
                    // slot. v ends as the highest filled slot.
                    if (LIsCards[1].equals("##")==false){

                        for (int i=1;i<=12;i++){
                            if (LIsCards[i].equals("##")==false){
                                C1[i]=LIsCards[i];
                                v=i;
                            }
                        }
                    }

                    for (int i=1;i<=32;i++) {GenNum[i]=0;}

                    // Uses the card count of player 2. K is how many of that hand are still
                    // unknown after the v known cards.
                    K=Kol_Cards[2-1+1]-v;

                    // Fill the rest of the opponent's hand with randomly chosen unknown cards
                    if (K>=1){

                        j = 0;
                        // Draws distinct numbers in 1..Kol by rejection. K must not exceed Kol, or
                        // this loop never ends.
                        while (j < K) {
                            l = (int) ((Math.random() * Kol) + 1);
                            if (!Inn2((byte) l, GenNum)) {
                                GenNum = Include2(GenNum, (byte) l);
                                j++;
                            }
                        }

                        // Drawn cards go after the known ones in candidate order, not draw order.
                        PP=v+1;

                        for (int qq=1;qq<=32;qq++){
                            if (Inn2((byte)qq, GenNum)) {
                                C1[PP] = CardsPr[qq];
                                PP++;
                            }
                        }
                    }

                    // Ranks 7, 8, 9, 1, В, Д, К, Т map to 1..8, as in the deal. A "##" slot matches
                    // none of them and keeps its D1/E1 values from the previous sample.
                    for (int i=1;i<=12;i++) {

                        if (C1[i].substring(0,1).equals("7")) {D1[i]=1;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("8")) {D1[i]=2;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("9")) {D1[i]=3;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("В")) {D1[i]=5;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("Д")) {D1[i]=6;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("К")) {D1[i]=7;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("1")) {D1[i]=4;E1[i]=0;}
                        if (C1[i].substring(0,1).equals("Т")) {D1[i]=8;E1[i]=0;}
                    }

                    // Porydok works on copies, and its result is copied back element by element.
                    // This keeps C1, D1 and E1 separate from the arrays inside Cards1.
                    for (int i=1;i<=12;i++) {CC1[i]=C1[i];}
                    for (int i=1;i<=12;i++) {DD1[i]=D1[i];}
                    for (int i=1;i<=12;i++) {EE1[i]=E1[i];}

                    Cards1 = Porydok(CC1, DD1, EE1, (byte) 1, (byte) 2, "#");

                    for (int i=1;i<=12;i++) {CC1[i]=Cards1.CaI[i];}
                    for (int i=1;i<=12;i++) {DD1[i]=Cards1.CaJ[i];}
                    for (int i=1;i<=12;i++) {EE1[i]=Cards1.CaK[i];}

                    for (int i=1;i<=12;i++) {C1[i]=CC1[i];}
                    for (int i=1;i<=12;i++) {D1[i]=DD1[i];}
                    for (int i=1;i<=12;i++) {E1[i]=EE1[i];}

                    // OptimHod receives copies, so CardsI and CardsJ stay the same across samples.
                    for (int i=1;i<=12;i++) {Cards1I[i]=CardsI[i];}
                    for (int i=1;i<=12;i++) {Cards1J[i]=CardsJ[i];}
                    for (int i=1;i<=12;i++) {Cards2I[i]=C1[i];}
                    for (int i=1;i<=12;i++) {Cards2J[i]=D1[i];}

                    Test="";
                    for (int i=1;i<=12;i++) {Test+=C1[i];}

                    // With Gl fixed at 1, the player's own trick count VzMe is passed as VzGl.
                    Gl = 1;

                    byte VzGl = 0;
                    byte VzHp = 0;

                    if (Gl==1){VzGl=VzMe;VzHp=VzPr;}
                    if (Gl==2){VzGl=VzPr;VzHp=VzMe;}

                    boolean Schh = false;
                    byte Uv0Glb = 20;
                    byte[] ResultT = OptimHod(Cards1I, Cards2I, Cards1J, Cards2J, StolI, StolJ, KozL,
                                                VzGl, VzHp, N, (byte) Gl, (byte) 1, Schh, Uv0Glb,
                                                EnHash, EnEvr, false, ScoCards,
                                                Krug);

                    // Only slots 1..12 of the OptimHod result are used.
                    for (int i=1;i<=12;i++) {ScoCards[i]=ResultT[i];}
                    for (int i=1;i<=12;i++) {

                        // A score of 20 marks a card that cannot be played
                        BCards[i]=ScoCards[i]!=20;

                        // A card stays eligible once it was playable in any sample.
                        if (GCards[i]==false) GCards[i]=BCards[i];
                    }
                    for (int i=1;i<=12;i++) {

                        // Scores add up over all samples, but only while the card is playable in
                        // that sample.
                        if (BCards[i]==true) MCards[i]+=ScoCards[i];
                    }

                }
            }

            int Maxs;

            boolean Eggs;

            if (Kol_Cards[Kto]>1){
                // The very low start lets the first eligible card win. Ties keep the lowest slot.
                // If no card was ever playable, slot 1 is chosen.
                Maxs = -2000000000;
                K = 1;
                for (int i=1;i<=12;i++){
                    if (MCards[i]>Maxs & GCards[i]==true) {
                        Maxs = MCards[i];
                        K = i;
                    }
                }
                Res = (byte) K;
                // The suit-top preference applies only when N is 1 and Krug is 5 or less.
                if (Krug>5 | N!=1) Eggs=false; else Eggs=true;
                if (Eggs){
                    // Among near-best cards prefer one that is the highest remaining in its suit
                    for (int i=1;i<=12;i++){
                        // Both quotients use integer division, so "<= 1.1" means within 1 of the
                        // best average. For example, with Kols 10 and Maxs 85, a card with 70
                        // gives 7 vs 8 and qualifies. & binds tighter than |, so each line tests
                        // one rank with every higher rank of its suit in LNoCards. The first
                        // matching slot wins.
                        if (Math.abs(MCards[i]/Kols-Maxs/Kols)<=1.1 &&
                                (CardsI[i].substring(0,1).equals("Т") |
                                CardsI[i].substring(0,1).equals("К")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2)) |
                                CardsI[i].substring(0,1).equals("Д")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"К"+CardsI[i].substring(1,2)) |
                                CardsI[i].substring(0,1).equals("В")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"К"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"Д"+CardsI[i].substring(1,2)) |
                                CardsI[i].substring(0,1).equals("1")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"К"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"Д"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"В"+CardsI[i].substring(1,2)) |
                                CardsI[i].substring(0,1).equals("9")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"К"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"Д"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"В"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"1"+CardsI[i].substring(1,2)) |
                                CardsI[i].substring(0,1).equals("8")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"К"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"Д"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"В"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"1"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"9"+CardsI[i].substring(1,2)) |
                                CardsI[i].substring(0,1).equals("7")&Is_Card2(LNoCards, "Т"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"К"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"Д"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"В"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"1"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"9"+CardsI[i].substring(1,2))&Is_Card2(LNoCards,"8"+CardsI[i].substring(1,2)))) {
                                    Res = (byte) i;
                                    break;
                                }
                    }
                }
                // ForPik is reset on every call, so it is true only when the block below picks a
                // card.
                ForPik = false;
                // B1 needs Mn[2] at zero and neither WasPik nor WasRePik set, along with B0.
                boolean B0 = Kol_Cards[1] + Mn[1] >= 30;
                boolean B1 = Mn[2] == 0 & B0 & !WasPik & !WasRePik;
                if (N == 1 & B1) {
                    // j runs from the largest possible sum Kols*12 down to 1, and the first match
                    // (the best score) ends it. A card whose summed score is zero or negative
                    // never matches.
                    for (j = Kols * 12; j >= 1 & !ForPik; j--) {
                        for (int i = 1; i <= 12; i++) {
                            // && binds loosest, so the MCards[i] == j test applies to every rank
                            // alternative in the condition.
                            if ((MCards[i] == j && CardsI[i].substring(0, 1).equals("Т") |
                                    CardsI[i].substring(0, 1).equals("К") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) |
                                    CardsI[i].substring(0, 1).equals("Д") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "К" + CardsI[i].substring(1, 2)) |
                                    CardsI[i].substring(0, 1).equals("В") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "К" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "Д" + CardsI[i].substring(1, 2)) |
                                    CardsI[i].substring(0, 1).equals("1") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "К" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "Д" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "В" + CardsI[i].substring(1, 2)) |
                                    CardsI[i].substring(0, 1).equals("9") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "К" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "Д" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "В" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "1" + CardsI[i].substring(1, 2)) |
                                    CardsI[i].substring(0, 1).equals("8") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "К" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "Д" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "В" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "1" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "9" + CardsI[i].substring(1, 2)) |
                                    CardsI[i].substring(0, 1).equals("7") & Is_Card2(LNoCards, "Т" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "К" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "Д" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "В" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "1" + CardsI[i].substring(1, 2)) &
                                            Is_Card2(LNoCards, "9" + CardsI[i].substring(1, 2)) & Is_Card2(LNoCards, "8" + CardsI[i].substring(1, 2)))) {
                                Res = (byte) i;
                                ForPik = true;
                                break;
                            }
                        }
                    }
                }
            }

            if (Kol_Cards[Kto]==1){
                // A single card in hand is assumed to be in slot 1.
                Res=1;
            }

            return Res;
        }

	/**
	 * All card arrays here are 1-based with index 0 unused, and "##" marks an empty slot. A card
	 * code is two characters: rank first, suit second.
	 */

		/**
		 * Returns a 33-slot copy of NoCIn with C placed in the first "##" slot. If C is already
		 * present, the copy comes back unchanged, so repeated calls never duplicate a card. Every
		 * slot 1..32 must be non-null, since each is compared with equals.
		 */
		public String[] AddToNoCards(String C,String[] NoCIn){//Добавление карты в список
			String[] Result=new String[33];

			byte i,j=1;
			for (i=1; i<=32; i++) Result[i]=NoCIn[i];

			//Карта уже есть в массиве
			for (i=1; i<=32; i++) if (NoCIn[i].equals(C)) return (Result);

			for (i=1; i<=32; i++) if (NoCIn[i].equals("##")){j=i; break;}//Номер пустого места

			Result[j]=C;

			return (Result);
		}

		/**
		 * Removes only the first match of C and shifts the later slots left by one.
		 */
		public String[] Delete_Cards(String C,String[] NoC){
			String[] Result=new String[33];

			byte i,j;
			for (i=1; i<=32; i++) Result[i]=NoC[i];

			for (i=1; i<=30; i++){
				if (Result[i].equals(C)){
					for (j=i; j<=31; j++) Result[j]=Result[j+1];
					break;
				}
			}

			return (Result);
		}

		/**
		 * With ShowPrSn false, only the common table is drawn. TestOpenX overrides the per-pile
		 * flags. The second player's discard always goes through Card_W, whatever the flags are.
		 */
		public Bitmap DrawStol(Bitmap BMIn,boolean OpenPrik1,boolean OpenSnos1,boolean OpenPrik2,boolean ShowPrSn){
			byte i;

			//Рисуем прикуп
			if (ShowPrSn){
				if (TestOpenX | OpenPrik1){
					for (i=1; i<=5; i++) if (!PrikI[1][i].equals("##")) BMIn=CARDS.Card_W(BMIn,PrikI[1][i],PrikX[i],PrikY[1]);
				}
				if (!TestOpenX & !OpenPrik1){
					for (i=1; i<=5; i++) if (!PrikI[1][i].equals("##")) BMIn=CARDS.Card_B(BMIn,PrikX[i],PrikY[1]);
				}
				if (TestOpenX | OpenPrik2){
					for (i=1; i<=5; i++) if (!PrikI[2][i].equals("##")) BMIn=CARDS.Card_W(BMIn,PrikI[2][i],PrikX[i],PrikY[2]);
				}
				if (!TestOpenX & !OpenPrik2){
					for (i=1; i<=5; i++) if (!PrikI[2][i].equals("##")) BMIn=CARDS.Card_B(BMIn,PrikX[i],PrikY[2]);
				}

				//Рисуем сносы
				if (TestOpenX | OpenSnos1){
					// Place1 and Place2 shift each player's discard within SnosX, so SnosX needs
					// at least Place+5 entries.
					for (i=1; i<=5; i++) if (!SnosI[1][i].equals("##")) BMIn=CARDS.Card_W(BMIn,SnosI[1][i],SnosX[Place1+i],SnosY[1]);
				}
				if (!TestOpenX & !OpenSnos1){
					for (i=1; i<=5; i++) if (!SnosI[1][i].equals("##")) BMIn=CARDS.Card_B(BMIn,SnosX[Place1+i],SnosY[1]);
				}
				for (i=1; i<=5; i++) if (!SnosI[2][i].equals("##")) BMIn=CARDS.Card_W(BMIn,SnosI[2][i],SnosX[Place2+i],SnosY[2]);
			}

			//Рисуем общий стол
			for (i=1; i<=12; i++) if (!StolI[i].equals("##")) BMIn=CARDS.Card_W(BMIn,StolI[i],CombX[i],CombY[i]);

			return (BMIn);
		}

//Определение длинной масти
		public void LongSuit(){
			byte m=1;
			int[][] S=new int[3][5];
			byte mast1=1,mast2=1,
					N=1;
			String LMast="#";
			byte NMast=1;
			byte i,j;
			int S1=0,S2=0;

			//Распределяем массив по мастям
			//S[?][?]=количество*1000+сумма достоинств карт
			//Первый индекс - Игрок
			//Второй индекс - Масть (Ч-1,Б-2,К-3,П-4)
			for (i=1; i<=2; i++) for (m=1; m<=4; m++) S[i][m]=0;
			for (i=1; i<=2; i++){
				for (j=1; j<=12; j++){
					if (cards_i[i][j].substring(1,2).equals("\u0447")) m=1;
					if (cards_i[i][j].substring(1,2).equals("\u0431")) m=2;
					if (cards_i[i][j].substring(1,2).equals("\u043A")) m=3;
					if (cards_i[i][j].substring(1,2).equals("\u043F")) m=4;
					S[i][m]=S[i][m]+1000;
					if (cards_i[i][j].substring(0,1).equals("\u0422")) S[i][m]=S[i][m]+11;
					if (cards_i[i][j].substring(0,1).equals("\u041A")) S[i][m]=S[i][m]+10;
					if (cards_i[i][j].substring(0,1).equals("\u0414")) S[i][m]=S[i][m]+10;
					if (cards_i[i][j].substring(0,1).equals("\u0412")) S[i][m]=S[i][m]+10;
					if (cards_i[i][j].substring(0,1).equals("1" )) S[i][m]=S[i][m]+10;
					if (cards_i[i][j].substring(0,1).equals("9" )) S[i][m]=S[i][m]+9;
					if (cards_i[i][j].substring(0,1).equals("8" )) S[i][m]=S[i][m]+8;
					if (cards_i[i][j].substring(0,1).equals("7" )) S[i][m]=S[i][m]+7;
				}
			}

			//Определение кто старший
			for (i=1; i<=4; i++) if (S[1][i]>S1) {S1=S[1][i]; mast1=i;}
			for (i=1; i<=4; i++) if (S[2][i]>S2) {S2=S[2][i]; mast2=i;}
			if (S1>S2) {N=1; NMast=mast1;}
			if (S1<S2) {N=2; NMast=mast2;}
			// An equal best score gives no winner, so ChooseI stays all "##".
			if (S1==S2) {N=0; NMast=0;}
			if (N!=0){
				if (NMast==1) LMast="\u0447";
				if (NMast==2) LMast="\u0431";
				if (NMast==3) LMast="\u043A";
				if (NMast==4) LMast="\u043F";
			}

			WhoC=N;

			//Карты длинной масти старшего игрока
			byte I;
			for (I=1; I<=12; I++){
				ChooseI[I]="##";
				ChooseJ[I]=0;
			}
			I=1;
			if (N!=0){
				for (i=1; i<=12; i++){
					if (cards_i[N][i].substring(1,2).equals(LMast)){
						ChooseI[I]=cards_i[N][i];
						ChooseJ[I]=cards_j[N][i];
						I++;
					}
				}
			}

			//Карты масти второго игрока известны, недостающие карты этой масти - в NoCards
			if (WhoC==2){
				for (i=1; i<=12; i++) if (!ChooseI[i].equals("##")) IsCards=AddToNoCards(ChooseI[i], IsCards);
				// ChooseI[1] is filled here: with WhoC==2, player 2's best suit score is above
				// zero, so it holds at least one card. Every rank of that suit not in the list is
				// recorded as absent.
				if (!Is_Card(ChooseI,"7"+ChooseI[1].substring(1,2))) NoCards=AddToNoCards("7"+ChooseI[1].substring(1,2), NoCards);
				if (!Is_Card(ChooseI,"8"+ChooseI[1].substring(1,2))) NoCards=AddToNoCards("8"+ChooseI[1].substring(1,2), NoCards);
				if (!Is_Card(ChooseI,"9"+ChooseI[1].substring(1,2))) NoCards=AddToNoCards("9"+ChooseI[1].substring(1,2), NoCards);
				if (!Is_Card(ChooseI,"1"+ChooseI[1].substring(1,2))) NoCards=AddToNoCards("1"+ChooseI[1].substring(1,2), NoCards);
				if (!Is_Card(ChooseI,"\u0412"+ChooseI[1].substring(1,2))) NoCards=AddToNoCards("\u0412"+ChooseI[1].substring(1,2), NoCards);
				if (!Is_Card(ChooseI,"\u0414"+ChooseI[1].substring(1,2))) NoCards=AddToNoCards("\u0414"+ChooseI[1].substring(1,2), NoCards);
				if (!Is_Card(ChooseI,"\u041A"+ChooseI[1].substring(1,2))) NoCards=AddToNoCards("\u041A"+ChooseI[1].substring(1,2), NoCards);
				if (!Is_Card(ChooseI,"\u0422"+ChooseI[1].substring(1,2))) NoCards=AddToNoCards("\u0422"+ChooseI[1].substring(1,2), NoCards);
			}

		}

//Формирование последовательностей
		public void ShowSeq(){
			int k=1;
			int[][] S=new int[3][5];
			byte N=0;
			byte i,j;
			byte F=1;
			String[][][] Seq=new String[3][5][9];
			String[] CaI=new String[13];
			byte[] CaJ=new byte[13];

			//Очистка последовательностей
			for (i=1; i<=2; i++) for (k=1; k<=4; k++) for (j=1; j<=8; j++) Seq[i][k][j]="##";

			for (i=1; i<=2; i++){
				for (j=1; j<=12; j++){
					if (j==1) {//Первая карта
						F=1;//Длина текущего ряда
						k=1;//Номер последовательности
					}else{
						// This relies on cards_i and cards_j being sorted by suit, then rank, so
						// that a cards_j step of +1 within one suit means adjacent ranks. The last
						// card, j==12, is handled in the else branch below.
						if ((j<12 & j>1) && (cards_i[i][j].substring(1,2).equals(cards_i[i][j-1].substring(1,2)) & cards_j[i][j]==cards_j[i][j-1]+1)){
							if (F<=1) F++;//Ищем повышение
							else if (F==2) {Seq[i][k][1]=cards_i[i][j-2];//Начало последовательности из трех карт
								Seq[i][k][2]=cards_i[i][j-1];
								Seq[i][k][3]=cards_i[i][j];
								F=3;}
							else if (F>=3) {F++; Seq[i][k][F]=cards_i[i][j];}//Продолжение последовательности
							continue;
						}

						if ((j>1 & j<12) && (!cards_i[i][j].substring(1,2).equals(cards_i[i][j-1].substring(1,2)) | cards_j[i][j]!=cards_j[i][j-1]+1)){
							// A run of only two cards is dropped without using up a sequence slot.
							if (F>=3) k++;//Следующий цикл для поиска другой последовательности
							F=1;
							continue;
						}
						else{//Последняя карта
							if (j==12 && (cards_i[i][j].substring(1,2).equals(cards_i[i][j-1].substring(1,2)) & cards_j[i][j]==cards_j[i][j-1]+1)){
								if (F==2) {Seq[i][k][1]=cards_i[i][j-2];//Начало последовательности из трех карт
									Seq[i][k][2]=cards_i[i][j-1];
									Seq[i][k][3]=cards_i[i][j];
									F=3;}
								else if (F>=3){F++; Seq[i][k][F]=cards_i[i][j];}//Продолжение последовательности
							}
						}
					}
				}
			}

			for (i=1; i<=2; i++) for (k=1; k<=4; k++) S[i][k]=0;
			for (i=1; i<=2; i++){
				for (k=1; k<=4; k++){
					// Score = length*100 + top-card value. A run of 3 or more ends at 9 or higher,
					// so the top value is 3..8. For example, J,Q,K,A scores 400+8=408.
					for (j=1; j<=8; j++) if (!Seq[i][k][j].equals("##")) S[i][k]=S[i][k]+100;//Длина последовательности

					//Обнаруживаем старшую карту последовательности
					int l=0;
					// A full 8-card run has no "##" slot to stop the search.
					if (!Seq[i][k][8].equals("##")) l=8;
					if (l==0){
						for (j=1; j<=8; j++){
							if (Seq[i][k][j].equals("##")){
								l=j-1;//Последняя карта последовательности
								break;
							}}
					}

					if (l!=0){//Достоинство старшей карты
						if (Seq[i][k][l].substring(0,1).equals("9" )) S[i][k]=S[i][k]+3;//9
						if (Seq[i][k][l].substring(0,1).equals("1" )) S[i][k]=S[i][k]+4;//10
						if (Seq[i][k][l].substring(0,1).equals("\u0412")) S[i][k]=S[i][k]+5;//J
						if (Seq[i][k][l].substring(0,1).equals("\u0414")) S[i][k]=S[i][k]+6;//Q
						if (Seq[i][k][l].substring(0,1).equals("\u041A")) S[i][k]=S[i][k]+7;//K
						if (Seq[i][k][l].substring(0,1).equals("\u0422")) S[i][k]=S[i][k]+8;//A
					}
				}
			}

			//Определение кто старший
			int S1=0;
			int S2=0;
			byte mast1=1;
			byte mast2=1;

			for (k=1; k<=4; k++) if (S[1][k]>S1) {S1=S[1][k]; mast1=(byte) k;}
			for (k=1; k<=4; k++) if (S[2][k]>S2) {S2=S[2][k]; mast2=(byte) k;}

			if (S1>S2) N=1;
			if (S1<S2) N=2;
			if (S1==S2) N=0;

			//Соседние с последовательностями второго игрока карты у него отсутствуют
			if (N==2){
				for (k=1; k<=4; k++){
					// Unused sequence slots hold "##", whose "#" rank matches none of these tests.
					// If the card below a run's lowest card were held, the run would have included
					// it, so that card is recorded as absent.
					if (Seq[2][k][1].substring(0,1).equals("8")) NoCards=AddToNoCards("7"+Seq[2][k][1].substring(1,2), NoCards);
					if (Seq[2][k][1].substring(0,1).equals("9")) NoCards=AddToNoCards("8"+Seq[2][k][1].substring(1,2), NoCards);
					if (Seq[2][k][1].substring(0,1).equals("1")) NoCards=AddToNoCards("9"+Seq[2][k][1].substring(1,2), NoCards);
					if (Seq[2][k][1].substring(0,1).equals("\u0412")) NoCards=AddToNoCards("1"+Seq[2][k][1].substring(1,2), NoCards);
					if (Seq[2][k][1].substring(0,1).equals("\u0414")) NoCards=AddToNoCards("\u0412"+Seq[2][k][1].substring(1,2), NoCards);

					int l=0;
					for (i=1; i<=8; i++){
						if (Seq[2][k][i].equals("##")){
							l=i-1;
							break;
						}
					}

					if (l!=0){
						// The same reasoning applies to the card just above the run's top card.
						if (Seq[2][k][l].substring(0,1).equals("9" )) NoCards=AddToNoCards("1"+Seq[2][k][1].substring(1,2), NoCards);//9
						if (Seq[2][k][l].substring(0,1).equals("1" )) NoCards=AddToNoCards("\u0412"+Seq[2][k][1].substring(1,2), NoCards);//10
						if (Seq[2][k][l].substring(0,1).equals("\u0412")) NoCards=AddToNoCards("\u0414"+Seq[2][k][1].substring(1,2), NoCards);//J
						if (Seq[2][k][l].substring(0,1).equals("\u0414")) NoCards=AddToNoCards("\u041A"+Seq[2][k][1].substring(1,2), NoCards);//Q
						if (Seq[2][k][l].substring(0,1).equals("\u041A")) NoCards=AddToNoCards("\u0422"+Seq[2][k][1].substring(1,2), NoCards);//K
					}
				}
			}

			WhoC=N;
			if (N==0){
				WhoC=0;
				if (S2==0 & S1==0) WhoC=0;
				// 3 means equal, non-zero best sequences.
				if (S2!=0 | S1!=0) WhoC=3;
			}

			for (i=1; i<=12; i++){
				ChooseI[i]="##";
				ChooseJ[i]=0;
			}
			if (N!=0){//Карты победителя
				int l=1;
				for (i=1; i<=12; i++){
					CaI[i]=cards_i[N][i];
					CaJ[i]=cards_j[N][i];
				}

				//Находим все карты победителя входящие в последовательности и разбиваем их по порядку (с 1 по 12)
				i=1;
				// i only advances once a pass finds no match. A matched card is set to "##", so
				// the next pass over the same i moves on. The winner's sequence cards keep their
				// hand order in ChooseI.
				while (i<=12){
					boolean B1=true;
					for (k=1; k<=4; k++){
						for (j=1; j<=8; j++){
							boolean B2;
							B2=(CaI[i].equals(Seq[N][k][j]));
							if (!CaI[i].equals("##") & B2){
								ChooseI[l]=CaI[i];
								ChooseJ[l]=CaJ[i];
								CaI[i]="##";
								CaJ[i]=99;
								B1=false;
								l++;
							}
						}
					}
					if (B1) i++;
				}


				//Находим МаксСек
				k=0;
				for (i=1; i<=4; i++){
					// Integer division already drops the top-card value, so 408 gives length 4.
					// Lengths 3 and 4 count as 3 and 4, and lengths 5..8 as length+10 (15..18),
					// summed over all four sequence slots.
					j=(byte) Math.round(S[N][i]/100);
					if (j==3) k=k+3;
					if (j==4) k=k+4;
					if (j==5) k=k+15;
					if (j==6) k=k+16;
					if (j==7) k=k+17;
					if (j==8) k=k+18;
				}
				MSeq=k;
			}

			//Карты последовательностей второго игрока известны
			if (WhoC==2){
				for (i=1; i<=12; i++) if (!ChooseI[i].equals("##")) IsCards=AddToNoCards(ChooseI[i], IsCards);
			}
		}
			/**
			 * Finds each player's threes and fours of a kind and stores whose best group wins in
			 * WhoC. For the winner it collects the group cards into ChooseI/ChooseJ and the group
			 * score into MGro.
			 */
			public void ShowGr() {
				int i, k = 1, l, j, m;
				boolean B1;
				// S[i][k]: i = 1..2 - игрок, k - группа (100 - тройка, 1000 - каре, плюс старшинство карты 1..8)
				int[][] S = new int[3][5];
				byte N = 1, F = 1;
				String[][][] Gr = new String[3][5][5];
				String[] Cards_i = new String[13];
				byte[] Cards_j = new byte[13];

				for (i = 1; i <= 2; i++) {
					for (k = 1; k <= 4; k++) {
						for (j = 1; j <= 4; j++) {
							Gr[i][k][j] = "##";
						}
					}
				}

				for (i = 1; i <= 2; i++) {
					for (l = 1; l <= 8; l++) {
						// k is reset only on the first rank, so each player's groups fill 1, 2,
						// ... in rank order. F restarts at every rank scan.
						for (j = 1; j <= 12; j++) {

							if (l == 1) {
								k = 1;
							}
							if (j == 1) {
								F = 1;
							}
							if (cards_j[i][j] == l) {
								Gr[i][k][F] = cards_i[i][j];
								F++;
							}
							// After the last card, one or two of a rank are wiped back to "##".
							// Only three or more keep their slot and move k on.
							if (j == 12) {
								if (F == 2) {
									Gr[i][k][1] = "##";
								}
								if (F == 3) {
									Gr[i][k][1] = "##";
									Gr[i][k][2] = "##";
								}
								if (F >= 4) {
									k++;
								}
							}
						}
					}
				}

				for (i = 1; i <= 2; i++) {
					for (k = 1; k <= 4; k++) {
						S[i][k] = 0;
					}
				}

				// Считаем условное Число масти
				for (i = 1; i <= 2; i++) {
					for (k = 1; k <= 4; k++) {
						// A filled slot 3 means three and a filled slot 4 means four, so any four
						// (1000+) beats any three. For example, three kings score 107 and four
						// sevens score 1001.
						if (!Gr[i][k][3].equals("##")) {
							S[i][k] = 100;
						}
						if (!Gr[i][k][4].equals("##")) {
							S[i][k] = 1000;
						}
						// An empty group's slot 3 is "##", which matches none of these, so its
						// score stays 0.
						if (Gr[i][k][3].substring(0, 1).equals("7")) {
							S[i][k] = S[i][k] + 1;
						}
						if (Gr[i][k][3].substring(0, 1).equals("8")) {
							S[i][k] = S[i][k] + 2;
						}
						if (Gr[i][k][3].substring(0, 1).equals("9")) {
							S[i][k] = S[i][k] + 3;
						}
						if (Gr[i][k][3].substring(0, 1).equals("1")) {
							S[i][k] = S[i][k] + 4;
						}
						if (Gr[i][k][3].substring(0, 1).equals("В")) {
							S[i][k] = S[i][k] + 5;
						}
						if (Gr[i][k][3].substring(0, 1).equals("Д")) {
							S[i][k] = S[i][k] + 6;
						}
						if (Gr[i][k][3].substring(0, 1).equals("К")) {
							S[i][k] = S[i][k] + 7;
						}
						if (Gr[i][k][3].substring(0, 1).equals("Т")) {
							S[i][k] = S[i][k] + 8;
						}
					}
				}

				// Определим кому принадлежит 1
				int S1 = 0, S2 = 0;

				for (k = 1; k <= 4; k++) {
					if (S[1][k] > S1) {
						S1 = S[1][k];
						byte b = (byte) k;
					}
				}

				for (k = 1; k <= 4; k++) {
					if (S[2][k] > S2) {
						S2 = S[2][k];
						byte b = (byte) k;
					}
				}
				if (S1 > S2) {
					N = 1;
				}
				if (S1 < S2) {
					N = 2;
				}
				// On equal best scores, WhoC is 0 when neither player has a group and 3 when both
				// have groups of equal score.
				if (S1 == S2) {
					N = 0;
				}

				WhoC = N;
				if (N == 0) {
					// у обоих нет групп
					if ((S2 == 0) & (S1 == 0)) {
						WhoC = 0;
					}
					if ((S2 != 0) | (S1 != 0)) {
						WhoC = 3;
					}

				}

				if (N != 0) {

					// Теперь заполняем 1
					l = 1;
					for (i = 1; i <= 12; i++) {
						Cards_i[i] = cards_i[N][i];
						Cards_j[i] = cards_j[N][i];
					}

					for (m = 1; m <= 8; m++) {
						i = 1;
						// A taken card becomes "##"/99 and cannot match again. i does not advance
						// on a match, so the same slot is rechecked. ChooseI ends up holding the
						// winner's group cards from index 1 in ascending rank.
						while (i <= 12) {
							B1 = true;
							for (k = 1; k <= 4; k++) {
								for (j = 1; j <= 4; j++) {
									// Empty group slots are "##", so the second test keeps a "##"
									// card from matching them.
									boolean z = (Cards_i[i].equals(Gr[N][k][j])) & (!Cards_i[i].equals("##"));
									if ((Cards_j[i] == m) & (z)) {
										ChooseI[l] = Cards_i[i];
										ChooseJ[l] = Cards_j[i];

										Cards_i[i] = "##";
										Cards_j[i] = 99;
										l++;
										B1 = false;
									}
								}
							}
							if (B1)
								i++;
						}
					}

					j = 0;
					for (i = 1; i <= 4; i++) {
						// The division is integer before rounding: 107/100 = 1 (a three) and
						// 1008/100 = 10 (a four). One four plus one three gives MGro 17.
						k = Math.round(S[N][i] / 100);
						if (k == 1){ // Тройки
							j += 3;
						}
						if (k == 10) { // Каре
							j += 14;
						}
					}

					MGro = j;

				}

				//Определяем группы 2
				if (WhoC == 2) {
					// This runs only when player 2's group wins.
					for (i = 1; i <= 12; i++) {
						if (!ChooseI[i].equals("##")) {
							IsCards = AddToNoCards(ChooseI[i], IsCards);
						}
					}

					// В группе 2 нет карт

					for (i = 1; i <= 12; i++) {
						if (!ChooseI[i].equals("##")) {
							if (ChooseI[i].substring(0, 1).equals("7")) {
								if (!Is_Card(ChooseI, "7ч")) {
									NoCards = AddToNoCards("7ч", NoCards);
								}
								if (!Is_Card(ChooseI, "7б")) {
									NoCards = AddToNoCards("7б", NoCards);
								}
								if (!Is_Card(ChooseI, "7к")) {
									NoCards = AddToNoCards("7к", NoCards);
								}
								if (!Is_Card(ChooseI, "7п")) {
									NoCards = AddToNoCards("7п", NoCards);
								}
							}
							if (ChooseI[i].substring(0, 1).equals("8")) {
								if (!Is_Card(ChooseI, "8ч")) {
									NoCards = AddToNoCards("8ч", NoCards);
								}
								if (!Is_Card(ChooseI, "8б")) {
									NoCards = AddToNoCards("8б", NoCards);
								}
								if (!Is_Card(ChooseI, "8к")) {
									NoCards = AddToNoCards("8к", NoCards);
								}
								if (!Is_Card(ChooseI, "8п")) {
									NoCards = AddToNoCards("8п", NoCards);
								}
							}
							if (ChooseI[i].substring(0, 1).equals("9")) {
								if (!Is_Card(ChooseI, "9ч")) {
									NoCards = AddToNoCards("9ч", NoCards);
								}
								if (!Is_Card(ChooseI, "9б")) {
									NoCards = AddToNoCards("9б", NoCards);
								}
								if (!Is_Card(ChooseI, "9к")) {
									NoCards = AddToNoCards("9к", NoCards);
								}
								if (!Is_Card(ChooseI, "9п")) {
									NoCards = AddToNoCards("9п", NoCards);
								}
							}
							if (ChooseI[i].substring(0, 1).equals("1")) {
								// 1 - значит десятка
								if (!Is_Card(ChooseI, "1ч")) {
									NoCards = AddToNoCards("1ч", NoCards);
								}
								if (!Is_Card(ChooseI, "1б")) {
									NoCards = AddToNoCards("1б", NoCards);
								}
								if (!Is_Card(ChooseI, "1к")) {
									NoCards = AddToNoCards("1к", NoCards);
								}
								if (!Is_Card(ChooseI, "1п")) {
									NoCards = AddToNoCards("1п", NoCards);
								}
							}
							if (ChooseI[i].substring(0, 1).equals("В")) {
								if (!Is_Card(ChooseI, "Вч")) {
									NoCards = AddToNoCards("Вч", NoCards);
								}
								if (!Is_Card(ChooseI, "Вб")) {
									NoCards = AddToNoCards("Вб", NoCards);
								}
								if (!Is_Card(ChooseI, "Вк")) {
									NoCards = AddToNoCards("Вк", NoCards);
								}
								if (!Is_Card(ChooseI, "Вп")) {
									NoCards = AddToNoCards("Вп", NoCards);
								}
							}
							if (ChooseI[i].substring(0, 1).equals("Д")) {
								if (!Is_Card(ChooseI, "Дч")) {
									NoCards = AddToNoCards("Дч", NoCards);
								}
								if (!Is_Card(ChooseI, "Дб")) {
									NoCards = AddToNoCards("Дб", NoCards);
								}
								if (!Is_Card(ChooseI, "Дк")) {
									NoCards = AddToNoCards("Дк", NoCards);
								}
								if (!Is_Card(ChooseI, "Дп")) {
									NoCards = AddToNoCards("Дп", NoCards);
								}
							}
							if (ChooseI[i].substring(0, 1).equals("К")) {
								if (!Is_Card(ChooseI, "Кч")) {
									NoCards = AddToNoCards("Кч", NoCards);
								}
								if (!Is_Card(ChooseI, "Кб")) {
									NoCards = AddToNoCards("Кб", NoCards);
								}
								if (!Is_Card(ChooseI, "Кк")) {
									NoCards = AddToNoCards("Кк", NoCards);
								}
								if (!Is_Card(ChooseI, "Кп")) {
									NoCards = AddToNoCards("Кп", NoCards);
								}
							}
							if (ChooseI[i].substring(0, 1).equals("Т")) {
								if (!Is_Card(ChooseI, "Тч")) {
									NoCards = AddToNoCards("Тч", NoCards);
								}
								if (!Is_Card(ChooseI, "Тб")) {
									NoCards = AddToNoCards("Тб", NoCards);
								}
								if (!Is_Card(ChooseI, "Тк")) {
									NoCards = AddToNoCards("Тк", NoCards);
								}
								if (!Is_Card(ChooseI, "Тп")) {
									NoCards = AddToNoCards("Тп", NoCards);
								}
							}
						}
					}
				}
			}//ShowGr()

		/**
		 * Counts rank codes in ChooseJ[1..12]: a four scores 14, a three 6 and a pair 2. Each
		 * group then loses a rank penalty that starts at 1.4 for rank 1 and drops by 0.2 per rank
		 * to 0 at rank 8. For example, three of rank 3 give 6 − 1 = 5.
		 */
		public double OzGroups(String[] ChooseI, byte[] ChooseJ) {
			int I, J;

			double Result = 0;
			for (J = 1; J <= 8; J++) {
				int K = 0;
				for (I = 1; I <= 12; I++) {
					if (ChooseJ[I] == J) {
						K++;
					}
				}
				if (K == 4) {
					Result = Result + 14 + 0;
				}
				if (K == 3) {
					Result = Result + 3 + 3;
				}
				if (K == 2) {
					Result = Result + 0 + 2;
				}
				if (K >= 2) {
					if (J == 1) {
						Result = Result - 1.4;
					}
					if (J == 2) {
						Result = Result - 1.2;
					}
					if (J == 3) {
						Result = Result - 1;
					}
					if (J == 4) {
						Result = Result - 0.8;
					}
					if (J == 5) {
						Result = Result - 0.6;
					}
					if (J == 6) {
						Result = Result - 0.4;
					}
					if (J == 7) {
						Result = Result - 0.2;
					}
					if (J == 8) {
						Result = Result - 0;
					}
				}
			}
			return Result;
		}//OzGroups()

	/**
	 * Non-static inner class, so each GraphicsView is tied to an enclosing MainActivity instance.
	 */
		/**
		 * Builds an eight-slot mask of which ranks of suit Mastt appear among cards[1] through
		 * cards[8], then returns the row of the fixed table that matches that mask. cards[0] is
		 * never read, so the array needs at least nine entries or the loop throws
		 * ArrayIndexOutOfBoundsException. Each card is read as its rank in the first character and
		 * its suit in the second. A null entry, or one shorter than two characters, throws. Mastt
		 * can only match if it is exactly one character long. Otherwise every card is skipped, the
		 * mask stays blank and the result is row 256. A new four-element array is returned on
		 * every call.
		 */
		public double [] Set_Num_Comb(String [] cards, String Mastt){
			// Eight spaces, one slot per rank in the order given below. A space means that rank of
			// suit Mastt is absent. Every literal in the table relies on this exact length and on
			// the space as the blank marker.
			StringBuffer S1 = new StringBuffer("        ");
			//  1-Т 2-К 3-Д 4-В 5-1 6-9 7-8 8-7  -  Подготовка строки по 8 карт с номером карты в позиции
			double[] Res =new double [4];
	    // Card slots are read from 1 to 8 inclusive. Slot 0 is outside the range.
	    for (int i=1;i<=8;i++){
	      // The single & evaluates both substring calls for every card in every test. The
	      // two-character requirement therefore holds for all eight cards, not only for those
	      // whose rank matches. The rank letters here and in the table are Cyrillic, so Latin
	      // look-alikes typed into a card or a literal will never compare equal. Cards of another
	      // suit leave the mask unchanged. A repeated card only rewrites the same slot, so
	      // duplicates cannot change the result.
	      if (cards[i].substring(0,1).equals("Т") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(0,'Т'); }
	      if (cards[i].substring(0,1).equals("К") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(1,'К'); }
	      if (cards[i].substring(0,1).equals("Д") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(2,'Д'); }
	      if (cards[i].substring(0,1).equals("В") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(3,'В'); }
	      if (cards[i].substring(0,1).equals("1") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(4,'1'); }
	      if (cards[i].substring(0,1).equals("9") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(5,'9'); }
	      if (cards[i].substring(0,1).equals("8") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(6,'8'); }
	      if (cards[i].substring(0,1).equals("7") & cards[i].substring(1,2).equals(Mastt)) {
	         S1.setCharAt(7,'7'); }
	      };
	    // S1 always holds exactly eight characters, so this copies the whole mask. Example: with
	    // the Т, К, Д and 9 of Mastt present and the other four cards from other suits, S2 is "ТКД
	    // 9  ", which matches row 96 and returns {96, 3.9, 3.0, 4.0}.
	    String S2 = S1.substring(0,8);
	    // Every test below runs because there is no else. S2 can equal at most one literal,
	    // though, so at most one row writes Res and the order of the tests does not change the
	    // result. Res[0] is the row number, 1 to 256. The rows are grouped by how many slots are
	    // filled: eight in row 1, seven in rows 2–9, six in 10–37, five in 38–93, four in 94–163,
	    // three in 164–219, two in 220–247, one in 248–255 and none in 256. The group sizes 1, 8,
	    // 28, 56, 70, 56, 28, 8 and 1 equal the number of masks with that many filled slots, and
	    // they sum to 256. If a mask matched no literal, all four values would come back as zero.
	    // An edited literal that no longer matches its mask drops that hand into that all-zero
	    // state.
	    if (S2.equals("ТКДВ1987")) { Res[0]=1.0; Res[1]=8.0; Res[2]=18.0;	 Res[3]=8.0; 	   };
	    // Seven-card rows, 2–9. Each row leaves exactly one slot blank, moving from left to right.
	    if (S2.equals(" КДВ1987")) { Res[0]=2.0; Res[1]=7.0; Res[2]=17.0;	 Res[3]=5.0;	     };
	    if (S2.equals("Т ДВ1987")) { Res[0]=3.0; Res[1]=7.0; Res[2]=16.0;	 Res[3]=7.0; 	   };
	    if (S2.equals("ТК В1987")) { Res[0]=4.0; Res[1]=7.0; Res[2]=15.0;	 Res[3]=7.0; 	   };
	    if (S2.equals("ТКД 1987")) { Res[0]=5.0; Res[1]=7.0; Res[2]=7.0; 	 Res[3]=7.0; 	   };
	    if (S2.equals("ТКДВ 987")) { Res[0]=6.0; Res[1]=7.0; Res[2]=7.0; 	 Res[3]=7.0; 	   };
	    if (S2.equals("ТКДВ1 87")) { Res[0]=7.0; Res[1]=7.0; Res[2]=15.0;	 Res[3]=7.0; 	   };
	    if (S2.equals("ТКДВ19 7")) { Res[0]=8.0; Res[1]=7.0; Res[2]=16.0;	 Res[3]=7.0; 	   };
	    if (S2.equals("ТКДВ198 ")) { Res[0]=9.0; Res[1]=7.0; Res[2]=17.0;	 Res[3]=7.0; 	   };
	    // Six-card rows, 10–37. Every row here sets Res[1] to 6.0.
	    if (S2.equals("  ДВ1987")) { Res[0]=10.0;Res[1]=6.0; Res[2]=16.0;	 Res[3]=3.0; 	   };
	    if (S2.equals(" К В1987")) { Res[0]=11.0;Res[1]=6.0; Res[2]=15.0;	 Res[3]=4.0;    };
	    if (S2.equals(" КД 1987")) { Res[0]=12.0;Res[1]=6.0; Res[2]=7.0; 	 Res[3]=5.0;	     };
	    if (S2.equals(" КДВ 987")) { Res[0]=13.0;Res[1]=6.0; Res[2]=9.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals(" КДВ1 87")) { Res[0]=14.0;Res[1]=6.0; Res[2]=7.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals(" КДВ19 7")) { Res[0]=15.0;Res[1]=6.0; Res[2]=15.0;	 Res[3]=5.0; 	   };
	    if (S2.equals(" КДВ198 ")) { Res[0]=16.0;Res[1]=6.0; Res[2]=16.0;	 Res[3]=5.0; 	   };
	    if (S2.equals("Т  В1987")) { Res[0]=17.0;Res[1]=6.0; Res[2]=15.0;	 Res[3]=5.0; 	   };
	    if (S2.equals("Т Д 1987")) { Res[0]=18.0;Res[1]=6.0; Res[2]=6.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("Т ДВ 987")) { Res[0]=19.0;Res[1]=6.0; Res[2]=5.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("Т ДВ1 87")) { Res[0]=20.0;Res[1]=6.0; Res[2]=5.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("Т ДВ19 7")) { Res[0]=21.0;Res[1]=6.0; Res[2]=6.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("Т ДВ198 ")) { Res[0]=22.0;Res[1]=6.0; Res[2]=15.0;	 Res[3]=5.0; 	   };
	    if (S2.equals("ТК  1987")) { Res[0]=23.0;Res[1]=6.0; Res[2]=6.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТК В 987")) { Res[0]=24.0;Res[1]=6.0; Res[2]=5.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТК В1 87")) { Res[0]=25.0;Res[1]=6.0; Res[2]=2.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТК В19 7")) { Res[0]=26.0;Res[1]=6.0; Res[2]=5.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТК В198 ")) { Res[0]=27.0;Res[1]=6.0; Res[2]=6.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКД  987")) { Res[0]=28.0;Res[1]=6.0; Res[2]=7.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКД 1 87")) { Res[0]=29.0;Res[1]=6.0; Res[2]=5.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКД 19 7")) { Res[0]=30.0;Res[1]=6.0; Res[2]=5.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКД 198 ")) { Res[0]=31.0;Res[1]=6.0; Res[2]=8.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКДВ  87")) { Res[0]=32.0;Res[1]=6.0; Res[2]=6.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКДВ 9 7")) { Res[0]=33.0;Res[1]=6.0; Res[2]=6.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКДВ 98 ")) { Res[0]=34.0;Res[1]=6.0; Res[2]=7.0; 	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКДВ1  7")) { Res[0]=35.0;Res[1]=6.0; Res[2]=15.0;	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКДВ1 8 ")) { Res[0]=36.0;Res[1]=6.0; Res[2]=15.0;	 Res[3]=6.0; 	   };
	    if (S2.equals("ТКДВ19  ")) { Res[0]=37.0;Res[1]=6.0; Res[2]=16.0;	 Res[3]=6.0; 	   };
	    // Five-card rows, 38–93. From here on Res[1] is no longer a whole number and varies within
	    // the group.
	    if (S2.equals("   В1987")) { Res[0]=38.0;Res[1]=4.3; Res[2]=15.0;	 Res[3]=2.0; 	   };
	    if (S2.equals("  Д 1987")) { Res[0]=39.0;Res[1]=4.3; Res[2]=5.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("  ДВ 987")) { Res[0]=40.0;Res[1]=4.3; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("  ДВ1 87")) { Res[0]=41.0;Res[1]=4.4; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("  ДВ19 7")) { Res[0]=42.0;Res[1]=4.5; Res[2]=5.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("  ДВ198 ")) { Res[0]=43.0;Res[1]=4.6; Res[2]=15.0;	 Res[3]=3.0; 	   };
	    if (S2.equals(" К  1987")) { Res[0]=44.0;Res[1]=4.3; Res[2]=5.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" К В 987")) { Res[0]=45.0;Res[1]=4.3; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" К В1 87")) { Res[0]=46.0;Res[1]=4.4; Res[2]=2.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" К В19 7")) { Res[0]=47.0;Res[1]=4.5; Res[2]=5.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" К В198 ")) { Res[0]=48.0;Res[1]=4.6; Res[2]=6.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" КД  987")) { Res[0]=49.0;Res[1]=4.3; Res[2]=3.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" КД 1 87")) { Res[0]=50.0;Res[1]=4.4; Res[2]=1.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" КД 19 7")) { Res[0]=51.0;Res[1]=4.5; Res[2]=1.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" КД 198 ")) { Res[0]=52.0;Res[1]=4.6; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" КДВ  87")) { Res[0]=53.0;Res[1]=4.4; Res[2]=3.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals(" КДВ 9 7")) { Res[0]=54.0;Res[1]=4.5; Res[2]=4.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals(" КДВ 98 ")) { Res[0]=55.0;Res[1]=4.6; Res[2]=5.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals(" КДВ1  7")) { Res[0]=56.0;Res[1]=4.6; Res[2]=4.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals(" КДВ1 8 ")) { Res[0]=57.0;Res[1]=4.7; Res[2]=5.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals(" КДВ19  ")) { Res[0]=58.0;Res[1]=4.8; Res[2]=15.0;	 Res[3]=4.0; 	   };
	    if (S2.equals("Т   1987")) { Res[0]=59.0;Res[1]=4.4; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("Т  В 987")) { Res[0]=60.0;Res[1]=4.4; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("Т  В1 87")) { Res[0]=61.0;Res[1]=4.5; Res[2]=2.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("Т  В19 7")) { Res[0]=62.0;Res[1]=4.6; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("Т  В198 ")) { Res[0]=63.0;Res[1]=4.7; Res[2]=5.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т Д  987")) { Res[0]=64.0;Res[1]=4.4; Res[2]=3.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т Д 1 87")) { Res[0]=65.0;Res[1]=4.5; Res[2]=2.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т Д 19 7")) { Res[0]=66.0;Res[1]=4.6; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т Д 198 ")) { Res[0]=67.0;Res[1]=4.7; Res[2]=4.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т ДВ  87")) { Res[0]=68.0;Res[1]=4.5; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т ДВ 9 7")) { Res[0]=69.0;Res[1]=4.6; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т ДВ 98 ")) { Res[0]=70.0;Res[1]=4.7; Res[2]=2.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т ДВ1  7")) { Res[0]=71.0;Res[1]=4.7; Res[2]=4.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т ДВ1 8 ")) { Res[0]=72.0;Res[1]=4.8; Res[2]=4.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("Т ДВ19  ")) { Res[0]=73.0;Res[1]=4.9; Res[2]=5.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК   987")) { Res[0]=74.0;Res[1]=4.4; Res[2]=3.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК  1 87")) { Res[0]=75.0;Res[1]=4.5; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК  19 7")) { Res[0]=76.0;Res[1]=4.7; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК  198 ")) { Res[0]=77.0;Res[1]=4.8; Res[2]=4.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В  87")) { Res[0]=78.0;Res[1]=4.5; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В 9 7")) { Res[0]=79.0;Res[1]=4.6; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В 98 ")) { Res[0]=80.0;Res[1]=4.7; Res[2]=1.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В1  7")) { Res[0]=81.0;Res[1]=4.7; Res[2]=2.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В1 8 ")) { Res[0]=82.0;Res[1]=4.8; Res[2]=2.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В19  ")) { Res[0]=83.0;Res[1]=4.9; Res[2]=4.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКД   87")) { Res[0]=84.0;Res[1]=4.5; Res[2]=3.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКД  9 7")) { Res[0]=85.0;Res[1]=4.6; Res[2]=3.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКД  98 ")) { Res[0]=86.0;Res[1]=4.7; Res[2]=3.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКД 1  7")) { Res[0]=87.0;Res[1]=4.7; Res[2]=4.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКД 1 8 ")) { Res[0]=88.0;Res[1]=4.8; Res[2]=4.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКД 19  ")) { Res[0]=89.0;Res[1]=4.9; Res[2]=5.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКДВ   7")) { Res[0]=90.0;Res[1]=4.7; Res[2]=4.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКДВ  8 ")) { Res[0]=91.0;Res[1]=4.8; Res[2]=4.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКДВ 9  ")) { Res[0]=92.0;Res[1]=4.9; Res[2]=5.0; 	 Res[3]=5.0; 	   };
	    if (S2.equals("ТКДВ1   ")) { Res[0]=93.0;Res[1]=5.0; Res[2]=15.0;	 Res[3]=5.0; 	   };
	    // Four-card rows, 94–163. The group starts with the four leftmost slots filled.
	    if (S2.equals("ТКДВ    ")) { Res[0]=94.0;Res[1]=4.0; Res[2]=5.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТКД 1   ")) { Res[0]=95.0;Res[1]=4.0; Res[2]=5.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТКД  9  ")) { Res[0]=96.0;Res[1]=3.9; Res[2]=3.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТКД   8 ")) { Res[0]=97.0;Res[1]=3.8; Res[2]=3.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТКД    7")) { Res[0]=98.0;Res[1]=3.7; Res[2]=3.0; 	 Res[3]=4.0; 	   };
	    if (S2.equals("ТК В1   ")) { Res[0]=99.0;Res[1]=4.0; Res[2]=2.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("ТК В 9  ")) { Res[0]=100.0;Res[1]=3.9; Res[2]=1.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК В  8 ")) { Res[0]=101.0;Res[1]=3.8; Res[2]=1.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК В   7")) { Res[0]=102.0;Res[1]=3.7; Res[2]=1.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК  19  ")) { Res[0]=103.0;Res[1]=3.9; Res[2]=1.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК  1 8 ")) { Res[0]=104.0;Res[1]=3.8; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК  1  7")) { Res[0]=105.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК   98 ")) { Res[0]=106.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК   9 7")) { Res[0]=107.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК    87")) { Res[0]=108.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("Т ДВ1   ")) { Res[0]=109.0;Res[1]=4.0; Res[2]=4.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("Т ДВ 9  ")) { Res[0]=110.0;Res[1]=3.9; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т ДВ  8 ")) { Res[0]=111.0;Res[1]=3.8; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т ДВ   7")) { Res[0]=112.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д 19  ")) { Res[0]=113.0;Res[1]=3.9; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д 1 8 ")) { Res[0]=114.0;Res[1]=3.8; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д 1  7")) { Res[0]=115.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д  98 ")) { Res[0]=116.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д  9 7")) { Res[0]=117.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д   87")) { Res[0]=118.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т  В19  ")) { Res[0]=119.0;Res[1]=3.9; Res[2]=3.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т  В1 8 ")) { Res[0]=120.0;Res[1]=3.8; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т  В1  7")) { Res[0]=121.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т  В 98 ")) { Res[0]=122.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В 9 7")) { Res[0]=123.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В  87")) { Res[0]=124.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   198 ")) { Res[0]=125.0;Res[1]=3.7; Res[2]=2.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   19 7")) { Res[0]=126.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   1 87")) { Res[0]=127.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т    987")) { Res[0]=128.0;Res[1]=3.4; Res[2]=1.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КДВ1   ")) { Res[0]=129.0;Res[1]=3.9; Res[2]=5.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals(" КДВ 9  ")) { Res[0]=130.0;Res[1]=3.8; Res[2]=4.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals(" КДВ  8 ")) { Res[0]=131.0;Res[1]=3.7; Res[2]=3.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals(" КДВ   7")) { Res[0]=132.0;Res[1]=3.6; Res[2]=3.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals(" КД 19  ")) { Res[0]=133.0;Res[1]=3.8; Res[2]=2.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals(" КД 1 8 ")) { Res[0]=134.0;Res[1]=3.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД 1  7")) { Res[0]=135.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД  98 ")) { Res[0]=136.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД  9 7")) { Res[0]=137.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД   87")) { Res[0]=138.0;Res[1]=3.4; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В19  ")) { Res[0]=139.0;Res[1]=3.8; Res[2]=3.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals(" К В1 8 ")) { Res[0]=140.0;Res[1]=3.7; Res[2]=1.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В1  7")) { Res[0]=141.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В 98 ")) { Res[0]=142.0;Res[1]=3.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В 9 7")) { Res[0]=143.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В  87")) { Res[0]=144.0;Res[1]=3.4; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  198 ")) { Res[0]=145.0;Res[1]=3.6; Res[2]=2.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  19 7")) { Res[0]=146.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  1 87")) { Res[0]=147.0;Res[1]=3.4; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К   987")) { Res[0]=148.0;Res[1]=3.3; Res[2]=1.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ19  ")) { Res[0]=149.0;Res[1]=3.8; Res[2]=5.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("  ДВ1 8 ")) { Res[0]=150.0;Res[1]=3.7; Res[2]=4.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ1  7")) { Res[0]=151.0;Res[1]=3.6; Res[2]=3.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ 98 ")) { Res[0]=152.0;Res[1]=3.6; Res[2]=2.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ 9 7")) { Res[0]=153.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ  87")) { Res[0]=154.0;Res[1]=3.4; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д 198 ")) { Res[0]=155.0;Res[1]=3.6; Res[2]=2.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д 19 7")) { Res[0]=156.0;Res[1]=3.5; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д 1 87")) { Res[0]=157.0;Res[1]=3.4; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д  987")) { Res[0]=158.0;Res[1]=3.3; Res[2]=1.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В198 ")) { Res[0]=159.0;Res[1]=3.6; Res[2]=5.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В19 7")) { Res[0]=160.0;Res[1]=3.5; Res[2]=3.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В1 87")) { Res[0]=161.0;Res[1]=3.4; Res[2]=1.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В 987")) { Res[0]=162.0;Res[1]=3.3; Res[2]=1.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    1987")) { Res[0]=163.0;Res[1]=3.3; Res[2]=4.0; 	 Res[3]=0.0; 	   };
	    // Three-card rows, 164–219.
	    if (S2.equals("ТКД     ")) { Res[0]=164.0;Res[1]=2.0; Res[2]=3.0; 	 Res[3]=3.0; 	   };
	    if (S2.equals("ТК В    ")) { Res[0]=165.0;Res[1]=2.0; Res[2]=1.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК  1   ")) { Res[0]=166.0;Res[1]=2.0; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК   9  ")) { Res[0]=167.0;Res[1]=1.9; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК    8 ")) { Res[0]=168.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("ТК     7")) { Res[0]=169.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т ДВ    ")) { Res[0]=170.0;Res[1]=2.0; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д 1   ")) { Res[0]=171.0;Res[1]=2.0; Res[2]=0.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д  9  ")) { Res[0]=172.0;Res[1]=1.9; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т Д   8 ")) { Res[0]=173.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т Д    7")) { Res[0]=174.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В1   ")) { Res[0]=175.0;Res[1]=2.0; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В 9  ")) { Res[0]=176.0;Res[1]=1.9; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В  8 ")) { Res[0]=177.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В   7")) { Res[0]=178.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   19  ")) { Res[0]=179.0;Res[1]=1.9; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   1 8 ")) { Res[0]=180.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   1  7")) { Res[0]=181.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т    98 ")) { Res[0]=182.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т    9 7")) { Res[0]=183.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т     87")) { Res[0]=184.0;Res[1]=1.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КДВ    ")) { Res[0]=185.0;Res[1]=1.9; Res[2]=3.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals(" КД 1   ")) { Res[0]=186.0;Res[1]=1.9; Res[2]=1.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД  9  ")) { Res[0]=187.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД   8 ")) { Res[0]=188.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД    7")) { Res[0]=189.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В1   ")) { Res[0]=190.0;Res[1]=1.9; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В 9  ")) { Res[0]=191.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В  8 ")) { Res[0]=192.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В   7")) { Res[0]=193.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  19  ")) { Res[0]=194.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  1 8 ")) { Res[0]=195.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  1  7")) { Res[0]=196.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К   98 ")) { Res[0]=197.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К   9 7")) { Res[0]=198.0;Res[1]=1.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К    87")) { Res[0]=199.0;Res[1]=1.4; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ1   ")) { Res[0]=200.0;Res[1]=1.9; Res[2]=3.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ 9  ")) { Res[0]=201.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ  8 ")) { Res[0]=202.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  ДВ   7")) { Res[0]=203.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д 19  ")) { Res[0]=204.0;Res[1]=1.8; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д 1 8 ")) { Res[0]=205.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д 1  7")) { Res[0]=206.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д  98 ")) { Res[0]=207.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д  9 7")) { Res[0]=208.0;Res[1]=1.5; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("  Д   87")) { Res[0]=209.0;Res[1]=1.4; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В19  ")) { Res[0]=210.0;Res[1]=1.8; Res[2]=3.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В1 8 ")) { Res[0]=211.0;Res[1]=1.7; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В1  7")) { Res[0]=212.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В 98 ")) { Res[0]=213.0;Res[1]=1.6; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В 9 7")) { Res[0]=214.0;Res[1]=1.5; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В  87")) { Res[0]=215.0;Res[1]=1.4; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    198 ")) { Res[0]=216.0;Res[1]=1.6; Res[2]=2.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    19 7")) { Res[0]=217.0;Res[1]=1.5; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    1 87")) { Res[0]=218.0;Res[1]=1.4; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("     987")) { Res[0]=219.0;Res[1]=1.3; Res[2]=1.0; 	 Res[3]=0.0; 	   };
	    // Two-card rows, 220–247. Most of them return zero in Res[2].
	    if (S2.equals("ТК      ")) { Res[0]=220.0;Res[1]=0.2; Res[2]=1.0; 	 Res[3]=2.0; 	   };
	    if (S2.equals("Т Д     ")) { Res[0]=221.0;Res[1]=0.2; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т  В    ")) { Res[0]=222.0;Res[1]=0.2; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т   1   ")) { Res[0]=223.0;Res[1]=0.2; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т    9  ")) { Res[0]=224.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т     8 ")) { Res[0]=225.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals("Т      7")) { Res[0]=226.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" КД     ")) { Res[0]=227.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К В    ")) { Res[0]=228.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К  1   ")) { Res[0]=229.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=1.0; 	   };
	    if (S2.equals(" К   9  ")) { Res[0]=230.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals(" К    8 ")) { Res[0]=231.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals(" К     7")) { Res[0]=232.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  ДВ    ")) { Res[0]=233.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д 1   ")) { Res[0]=234.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д  9  ")) { Res[0]=235.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д   8 ")) { Res[0]=236.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д    7")) { Res[0]=237.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В1   ")) { Res[0]=238.0;Res[1]=0.1; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В 9  ")) { Res[0]=239.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В  8 ")) { Res[0]=240.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В   7")) { Res[0]=241.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    19  ")) { Res[0]=242.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    1 8 ")) { Res[0]=243.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    1  7")) { Res[0]=244.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("     98 ")) { Res[0]=245.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("     9 7")) { Res[0]=246.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("      87")) { Res[0]=247.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    // One-card rows, 248–255. This is the only row in the group with a nonzero value besides
	    // Res[0]: Res[3] is 2.5.
	    if (S2.equals("Т       ")) { Res[0]=248.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=2.5; 	   };
	    if (S2.equals(" К      ")) { Res[0]=249.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("  Д     ")) { Res[0]=250.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("   В    ")) { Res[0]=251.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("    1   ")) { Res[0]=252.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("     9  ")) { Res[0]=253.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("      8 ")) { Res[0]=254.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    if (S2.equals("       7")) { Res[0]=255.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
	    // Empty mask. This row is reached when no card has suit Mastt, which includes every call
	    // where Mastt is not exactly one character.
	    if (S2.equals("        ")) { Res[0]=256.0;Res[1]=0.0; Res[2]=0.0; 	 Res[3]=0.0; 	   };
  	// Many rows share the same Res[1] to Res[3], and several are all zero there. Only Res[0] tells
  	// the masks apart.
  	return Res;
		}

        /**
         * Each Result*(n-i+1) is divisible by i, so the integer division stays exact. For example,
         * C(12,5)=792.
         */
        public int C(int n, int k) { // вычисление бинома
            int i;
            int Result;
            if (k == 0) Result = 1;
            else {
                Result = n;
                for (i = 2; i <= k; i++)
                    Result = Result * (n - i + 1) / i;
            }
            return Result;
        }

        /**
         * Rows for the next value come from the previous count: 1 when s is 1, else
         * count*(k-m+s-1)/(s-1).
         */
        public int Recount(int count, int s, int m, int k) {
            int Result;
            if (s == 1) Result = 1;
            else Result = count * (k - m + s - 1) / (s - 1);
            return Result;
        }

        // Fills one block of column m of the combination table, going backwards from start
        public T2 MakeBlock(int start, int m, int n, int k, byte[][] CombArrayL) {
            int s;
            int t;
            int count;
            int i;
            int bound;
            T2 Result = new T2();
            Result.Start = 0;
            // 793 rows hold at most C(12,5)=792 combinations, and columns 1..5 hold at most five
            // cards, so n must stay 12 and k at most 5.
            Result.Arr = new byte[793][6];
            // The value just before this block in column m-1 sets how low column m may go. For m=1
            // it reads column 0, which is never written, so bound is 0.
            bound = CombArrayL[start - 2][m - 1];
            count = 1;

            s = 1;
            while (s <= n - k + m - bound) {
                t = start - 1;
                // Size of the block for the next value. For example, with n=12, k=2 and m=1, value
                // 11 fills 1 row, 10 fills 2, down to 1 filling 11: 66 rows in all.
                count = Recount(count, s, m, k);
                start = t - count + 1;
                for (i = start; i <= t; i++) {
                    CombArrayL[i - 1][m] = (byte) (n - k + m - s + 1);
                }
                s = s + 1;
            }
            Result.Start = start;
            // Arr is a separate copy of the table as it stands now.
            for (int i1 = 0; i1 <= 792; i1++)
                for (int j1 = 0; j1 <= 5; j1++)
                    Result.Arr[i1][j1] = CombArrayL[i1][j1];
            return (Result);
        }

        /**
         * Tries every discard of 1..MaxSnos of the twelve cards (slots 1..12) and skips any that
         * contains a lead-suit card. The best-scoring one is left in CdI/CdJ slots 1..5, with
         * unused slots set to "##"/99. MaxSnos must not exceed 5.
         */
        public void IntSnos(String[] cardNames, byte[] cardRanks, byte MaxSnos) {
            String[] suitNames = new String[5];
            suitNames[0] = "#";
            suitNames[1] = "ч";
            suitNames[2] = "б";
            suitNames[3] = "к";
            suitNames[4] = "п";
            int k;
            int i = 0;
            int j;
            String[] workNames = new String[13];
            byte[] workRanks = new byte[13];
            byte[] workFlags = new byte[13];
            byte[] Best = new byte[6];
            int i1;
            double LM1;
            double Sq1;
            double Vz1;
            double LM2;
            double Sq2;
            double Vz2;
            double LM3;
            double Sq3;
            double Vz3;
            double LM4;
            double Sq4;
            double Vz4;
            double Gr;
            double Oz;
            int Cnt;
            int Step;
            byte[][] CombArray = new byte[793][6];
            double[] ResT;
            String leadSuit="#";
            int[] suitScores = new int[5];
            T2 Res = new T2();
            Res.Start = 0;
            Res.Arr=new byte[793][6];
            TCards1 Cards1 = new TCards1();
            Cards1.CaI = new String[13];
            Cards1.CaJ = new byte[13];
            Cards1.CaK = new byte[13];

            for (i = 1; i <= 4; i++) suitScores[i] = 0;
            for (j = 1; j <= 12; j++) {
                k = 1;
                if (cards_i[1][j].substring(1, 2).equals("ч")) k = 1;
                if (cards_i[1][j].substring(1, 2).equals("б")) k = 2;
                if (cards_i[1][j].substring(1, 2).equals("к")) k = 3;
                if (cards_i[1][j].substring(1, 2).equals("п")) k = 4;
                // 1000 per card lets the card count decide the lead suit; rank points only break
                // ties between equal counts. A suit letter matching none of the four is counted as
                // ч.
                suitScores[k] += 1000;
                if (cards_i[1][j].substring(0, 1).equals("Т")) suitScores[k] += 11;
                if (cards_i[1][j].substring(0, 1).equals("К")) suitScores[k] += 10;
                if (cards_i[1][j].substring(0, 1).equals("Д")) suitScores[k] += 10;
                if (cards_i[1][j].substring(0, 1).equals("В")) suitScores[k] += 10;
                if (cards_i[1][j].substring(0, 1).equals("1")) suitScores[k] += 10;
                if (cards_i[1][j].substring(0, 1).equals("9")) suitScores[k] += 9;
                if (cards_i[1][j].substring(0, 1).equals("8")) suitScores[k] += 8;
                if (cards_i[1][j].substring(0, 1).equals("7")) suitScores[k] += 7;
            }

            k = 0;
            for (i = 1; i <= 4; i++)
                if (suitScores[i] > k) {
                    k = suitScores[i];
                    leadSuit = suitNames[i];
                }

            double Maxs = -1;
            for (k = 1; k <= MaxSnos; k++) {
                int n = 12;
                {
                    Cnt = C(n, k);
                    for (Step = 1; Step <= k; Step++) {
                        // start begins one past the last row, and each block moves it down until
                        // row 1 is filled.
                        int start = Cnt + 1;
                        while (start > 1) {
                            Res = MakeBlock(start, Step, n, k, CombArray);
                            start = Res.Start;
                            for (i1 = 0; i1 <= 792; i1++)
                                for (int j1 = 0; j1 <= 5; j1++)
                                    CombArray[i1][j1] = Res.Arr[i1][j1];
                        }
                    }
                }

                for (i = 1; i <= Cnt; i++) {
                    // Overwrites slot 0 of the caller's array. Columns beyond k stay 0, and "##"
                    // there never equals a suit letter, so the padding cannot trigger the skip.
                    cardNames[0] = "##";
                    if (cardNames[CombArray[i - 1][1]].substring(1, 2).equals(leadSuit) |
                            cardNames[CombArray[i - 1][2]].substring(1, 2).equals(leadSuit) |
                            cardNames[CombArray[i - 1][3]].substring(1, 2).equals(leadSuit) |
                            cardNames[CombArray[i - 1][4]].substring(1, 2).equals(leadSuit) |
                            cardNames[CombArray[i - 1][5]].substring(1, 2).equals(leadSuit)) continue;
                    {
                        for (i1 = 1; i1 <= 12; i1++) workNames[i1] = cardNames[i1];
                        for (i1 = 1; i1 <= 12; i1++) workRanks[i1] = cardRanks[i1];
                        for (j = 1; j <= k; j++) {
                            // Discarded cards become "##" with rank 99 before the remaining hand
                            // is scored.
                            workNames[CombArray[i - 1][j]] = "##";
                            workRanks[CombArray[i - 1][j]] = 99;
                        }
                        Cards1 = Porydok(workNames, workRanks, workFlags, (byte) 1, (byte) 2, "#");
                        for (i1 = 1; i1 <= 12; i1++) {
                            workNames[i1] = Cards1.CaI[i1];
                            workRanks[i1] = Cards1.CaJ[i1];
                        }

                        ResT = Set_Num_Comb(workNames, "ч");
                        LM1 = ResT[1];
                        Sq1 = ResT[2];
                        Vz1 = ResT[3];
                        ResT = Set_Num_Comb(workNames, "б");
                        LM2 = ResT[1];
                        Sq2 = ResT[2];
                        Vz2 = ResT[3];
                        ResT = Set_Num_Comb(workNames, "к");
                        LM3 = ResT[1];
                        Sq3 = ResT[2];
                        Vz3 = ResT[3];
                        ResT = Set_Num_Comb(workNames, "п");
                        LM4 = ResT[1];
                        Sq4 = ResT[2];
                        Vz4 = ResT[3];


                        Gr = OzGroups(workNames, workRanks);
                        Oz = LM1 + Sq1 + Vz1 +
                                LM2 + Sq2 + Vz2 +
                                LM3 + Sq3 + Vz3 +
                                LM4 + Sq4 + Vz4 +
                                Gr;
                        // Each discarded card adds 2.4, so a 3-card discard gets 7.2.
                        Oz = Oz + k * 2.4;

                        {
                            // Only a strictly higher score replaces the best, so the smaller
                            // discard and the earlier row win ties.
                            if (Oz > Maxs) {
                                Maxs = Oz;
                                Test = "" + Oz;
                                // Best[0] is unused. Slots past k are zeroed so that a shorter
                                // discard leaves no stale indices.
                                for (i1 = 1; i1 <= 5; i1++) Best[i1] = 0;
                                for (j = 1; j <= k; j++) Best[j] = CombArray[i - 1][j];
                            }
                        }
                    }
                }
            }
            for (i = 1; i <= 5; i++) {
                CdI[i] = "##";
                CdJ[i] = 99;
            }
            j = 1;
            // Chosen cards are copied in card order. If no combination was accepted, Best stays
            // zero and every slot keeps "##"/99.
            for (i = 1; i <= 12; i++)
                for (i1 = 1; i1 <= 5; i1++)
                    if (i == Best[i1]) {
                        CdI[j] = cardNames[i];
                        CdJ[j] = cardRanks[i];
                        j++;
                    }
        }

        public void AnalizHods(byte NH) {
            if (NH == 1) {
                NoCards = AddToNoCards(Karta_Hod[1], NoCards);
                IsCards = Delete_Cards(Karta_Hod[1], IsCards);
            }
            if (NH == 2) {
                NoCards = AddToNoCards(Karta_Hod[2], NoCards);
                IsCards = Delete_Cards(Karta_Hod[2], IsCards);
                // A second card of a different suit while Hod is 1 is taken to mean that hand
                // holds none of the led suit. All eight ranks of that suit therefore go to
                // NoCards.
                if ((Hod == 1) & (!Karta_Hod[2].substring(1, 2).equals(Karta_Hod[1].substring(1, 2)))) {
                    NoCards = AddToNoCards("7" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("8" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("9" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("1" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("В" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("Д" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("К" + Karta_Hod[1].substring(1, 2), NoCards);
                    NoCards = AddToNoCards("Т" + Karta_Hod[1].substring(1, 2), NoCards);
                }
            }
        }

        public Bitmap DrawErMan(Bitmap BMIn) {
            String text = "";
            Bitmap BMOut;
            if (GLog == 1) {
                // The resource name gets W_L appended, for example "L_Err1_0". getIdentifier
                // returns 0 for a missing name, and getString then throws. A GLog other than 1 or
                // 2 leaves the text empty.
                text = getString(getResources().getIdentifier("L_Err1_" + W_L, "string", getPackageName()));
            }
            if (GLog == 2) {
                text = getString(getResources().getIdentifier("L_Err2_" + W_L, "string", getPackageName()));
            }
            // Opaque red is the fallback when O_BG is outside 1..7. This first pass uses the
            // darker shade.
            int MyColor = 0xFFFF0000;
            if (O_BG == 1) MyColor = Color.argb(255, 70, 0, 0);
            if (O_BG == 2) MyColor = Color.argb(255, 0, 70, 0);
            if (O_BG == 3) MyColor = Color.argb(255, 140, 70, 35);
            if (O_BG == 4) MyColor = Color.argb(255, 70, 70, 0);
            if (O_BG == 5) MyColor = Color.argb(255, 0, 70, 70);
            if (O_BG == 6) MyColor = Color.argb(255, 0, 0, 70);
            if (O_BG == 7) MyColor = Color.argb(255, 70, 0, 70);
            BMOut = MyWrite(BMIn, text, (int) (16 * KK), MyColor, Ka[2], Kc[2], Kb[2] - (int) (72 * KK), (byte) 1);
            MyColor = 0xFFFF0000;
            if (O_BG == 1) MyColor = Color.argb(255, 220, 0, 0);
            if (O_BG == 2) MyColor = Color.argb(255, 0, 220, 0);
            if (O_BG == 3) MyColor = Color.argb(255, 255, 128, 64);
            if (O_BG == 4) MyColor = Color.argb(255, 220, 220, 0);
            if (O_BG == 5) MyColor = Color.argb(255, 0, 220, 220);
            if (O_BG == 6) MyColor = Color.argb(255, 0, 150, 220);
            if (O_BG == 7) MyColor = Color.argb(255, 220, 0, 220);
            // Redraws in the brighter shade with each position argument shifted by one, so the
            // darker pass shows as an edge.
            BMOut = MyWrite(BMOut, text, (int) (16 * KK), MyColor, Ka[2] + 1, Kc[2] + 1, Kb[2] - (int) (72 * KK) + 1, (byte) 1);
            return BMOut;
        }

//--------------------------------------------------

//--------------------------------------------------

		public Bitmap DrawGame(Bitmap BMIn) {
			// The canvas draws straight into BMIn. The background goes down first so nothing from
			// the previous frame remains.
			Canvas c=new Canvas(BMIn);

			Paint paint=new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			c.drawBitmap(BMBG,0,0,null);

//----------------------

			TCards1 Cards1=new TCards1();
			Cards1.CaI=new String[13];
			Cards1.CaJ=new byte[13];
			Cards1.CaK=new byte[13];
			// Each caption is looked up by resource name with the W_L suffix, e.g. "L_Begin_Kon_0"
			// for W_L=0. Every suffix used needs a full set of these strings, or getString fails.
			String SS71=getString(getResources().getIdentifier("L_Begin_Kon_"+W_L, "string", getPackageName()));
			String SSPlay=getString(getResources().getIdentifier("L_ToPlayUsu_"+W_L, "string", getPackageName()));
			String SSNext=getString(getResources().getIdentifier("L_NextBullet_"+W_L, "string", getPackageName()));
			String SS8=getString(getResources().getIdentifier("L_Exit_To_Menu_"+W_L, "string", getPackageName()));
			String SSLS=getString(getResources().getIdentifier("L_LongSuit_"+W_L, "string", getPackageName()));
			String SSLS0=getString(getResources().getIdentifier("L_LongSuitEq_"+W_L, "string", getPackageName()));
			String SSSq=getString(getResources().getIdentifier("L_Seq_"+W_L, "string", getPackageName()));
			String SSSq0=getString(getResources().getIdentifier("L_SeqEq_"+W_L, "string", getPackageName()));
			String SSSqB=getString(getResources().getIdentifier("L_BestSeq_"+W_L, "string", getPackageName()));
			String SSSqN=getString(getResources().getIdentifier("L_SeqNo_"+W_L, "string", getPackageName()));
			String SSGr=getString(getResources().getIdentifier("L_Group_"+W_L, "string", getPackageName()));
			String SSGr0=getString(getResources().getIdentifier("L_GroupEq_"+W_L, "string", getPackageName()));
			String SSGrB=getString(getResources().getIdentifier("L_BestGroup_"+W_L, "string", getPackageName()));
			String SSGrN=getString(getResources().getIdentifier("L_GroupNo_"+W_L, "string", getPackageName()));
			String SSPik=getString(getResources().getIdentifier("L_Pik_"+W_L, "string", getPackageName()));
			String SSReP=getString(getResources().getIdentifier("L_Repik_"+W_L, "string", getPackageName()));
			String SSCap=getString(getResources().getIdentifier("L_Kapot_"+W_L, "string", getPackageName()));
			String SSRuY=getString(getResources().getIdentifier("L_YesRub_"+W_L, "string", getPackageName()));
			String SSRuN=getString(getResources().getIdentifier("L_NonRub_"+W_L, "string", getPackageName()));

			// These pauses sleep on the thread that calls DrawGame: 1 s, 0.3 s or 2.5 s. The flag
			// is reset, so each request pauses only one frame.
			if (NadoWait==1) { // Немного притормозить
				try { Thread.sleep(1000); } catch (InterruptedException e) { }
				NadoWait=0; }
			if (NadoWait==2) { // Немного притормозить
				try { Thread.sleep(300); } catch (InterruptedException e) { }
				NadoWait=0; }
			if (NadoWait==3) { // Немного притормозить
				try { Thread.sleep(2500); } catch (InterruptedException e) { }
				NadoWait=0; }

			Bitmap BMIn1;

//----------------------

			if (XX==0) // Сдача
			{ byte i;
				if (YY==1) { // Новая Пулька
					for (i=1; i<=2; i++) { Geld[i]=0; }
					Pula=1;
				}
				if (YY==2) { // Продолжение начатой Пульки
					Pula++;
				}
				Names[1]="PC"; // Имя Компьютера
				if (!(GAMES.AcGameOn)) { Names[2]=Players[NPlayer][1]; } // Имя Игрока
				if ( GAMES.AcGameOn ) { Names[2]=GAMES.AcUser.Nick; } // Имя Игрока

				b1();
				for (i=1; i<=12; i++) { cards_i[1][i]="##"; cards_j[1][i]=99; cards_k[1][i]=99; }
				for (i=1; i<=12; i++) { cards_i[2][i]="##"; cards_j[2][i]=99; cards_k[2][i]=99; }

				for (i=1; i<=32; i++) { Bito[i]="##"; }
				// All deck arrays are 1-based over 32 cards. Cards 1–12 go to the computer, 13–24
				// to the human, 25–29 form the five-card talon of the first hand, and 30–32 the
				// three-card talon of the second.
				for (i=1; i<=12; i++) { cards_i[1][i]=d[i]; cards_j[1][i]=e[i]; cards_k[1][i]=q[i]; }
				for (i=13; i<=24; i++) { cards_i[2][i-12]=d[i]; cards_j[2][i-12]=e[i]; cards_k[2][i-12]=q[i]; }
				for (i=1; i<=2; i++) { Kol_Cards[i]=12; }
				YY=1;
				FlagPik=false;
				Koz="#";
				Och=13;
				Och_Bito=1;
				Num_h=1;
				Move=false;
				Number_Hod=1;
				// The first hand alternates between deals. Example: Kon 3 with Pula 1 gives
				// 1+(4%2) = 1 (computer), and with Pula 2 it gives 2 (human).
				if (!(GAMES.AcGameOn)) { FHod=(byte)(1+(Kon[NPlayer]+Pula)%2); }
				if (    (GAMES.AcGameOn)) { FHod=(byte)(1+(CARDS0.AcGame.KonL+Pula)%2); }
				Hod=FHod;
				RedItog=false;

				CanToMenu=false;
				XX=0;
				for (i=1; i<=12; i++) { High[i]=0; }
				for (i=1; i<=5; i++) { CdI[i]="##"; CdJ[i]=99; }
				for (i=1; i<=5; i++) { PrikI[1][i]="##"; PrikJ[1][i]=99; PrikI[2][i]="##"; PrikJ[2][i]=99; }
				if (FHod==1) { SkCanSnos[1]=5; SkCanSnos[2]=3; } // Первый сносит до пяти, второй до трёх
				if (FHod==2) { SkCanSnos[1]=3; SkCanSnos[2]=5; }
				for (i=1; i<=5; i++) { SnosI[1][i]="##"; SnosJ[1][i]=99; SnosI[2][i]="##"; SnosJ[2][i]=99; }
				for (i=1; i<=2; i++) { Mn[i]=0; } // Очки кона
				for (i=1; i<=2; i++) { Kol_Vz[i]=0; } // Взятки
				for (i=1; i<=12; i++) { StolI[i]="##"; StolJ[i]=99; ChooseI[i]="##"; ChooseJ[i]=0; }

				for (i=1; i<=32; i++) { NoCards[i]="##"; IsCards[i]="##"; }
				WasPik=false;
				WasRePik=false;
				for (i=1; i<=5; i++) { FromPrI[1][i]="##"; FromPrJ[1][i]=99; }
				for (i=1; i<=5; i++) { FromPrI[2][i]="##"; FromPrJ[2][i]=99; }
				if (FHod==1) { for (i=1; i<=5; i++) { PrikI[1][i]=d[i+24]; PrikJ[1][i]=e[i+24]; } }
				if (FHod==1) { for (i=1; i<=3; i++) { PrikI[2][i]=d[i+29]; PrikJ[2][i]=e[i+29]; } }
				if (FHod==2) { for (i=1; i<=5; i++) { PrikI[2][i]=d[i+24]; PrikJ[2][i]=e[i+24]; } }
				if (FHod==2) { for (i=1; i<=3; i++) { PrikI[1][i]=d[i+29]; PrikJ[1][i]=e[i+29]; } }
				// The original talon is copied because PrikI is emptied as the cards fly. The copy
				// is used to raise the human's bought cards and to star the computer's bought
				// cards at the end.
				for (i=1; i<=5; i++)  { FromPrI[1][i]=PrikI[1][i];  FromPrJ[1][i]=PrikJ[1][i]; } // Первоначальный прикуп
				for (i=1; i<=5; i++)  { FromPrI[2][i]=PrikI[2][i];  FromPrJ[2][i]=PrikJ[2][i]; }

				// i is 0 here, so the first flag passed is false.
				i=0; BMIn=DrawStol(BMIn,(i!=0),false,false,true);

				NadoClock=false;
				for (i=1; i<=12; i++) { ChooseI[i]="##"; ChooseJ[i]=99; ChooseK[i]=99; }
				for (i=1; i<=2; i++) { Karta_Hod[i]="##"; Dost_Hod[i]=99; Dost_HodQ[i]=99; }
				BMIn=Popup(BMIn);

				byte j = 1;
				do {
					// Porydok returns the hand sorted with empty "##" slots packed out, and KolC
					// is its card count. All 12 slots are copied back.
					Cards1=Porydok(cards_i[j],cards_j[j],cards_k[j],(byte)0,(byte)2,Koz);
					i = 1;
					do {
						cards_i[j][i]=Cards1.CaI[i];
						cards_j[j][i]=Cards1.CaJ[i];
						cards_k[j][i]=Cards1.CaK[i];
						Kol_Cards[j]=Cards1.KolC;
					} while (++i<=12);
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);
				Zv_Sound(S_TasoKo);
				// Short pause after the shuffle sound so the deal is noticed.
				try { Thread.sleep(200); } catch (InterruptedException e) { }

				for (i=1; i<=2; i++) { BMIn=SayPlayers(BMIn,Names[i],"y",i); }

				BMIn=DrawButton(BMIn,
					xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
					SS71,"","","red",0,true);
				BMIn=DrawButton(BMIn,
					xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
					SS8,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
				for (i=1; i<=2; i++) {
					BMIn=TabPlayers(BMIn,i,(Hod==i),Geld[i],Kol_Vz[i],M1,Mn[i]);
				}

				BMIn1=BMIn;
				return BMIn1;
			} // Конец сдачи

//--------------------------------------------------Часики над компьютером перед сносом
			if ((XX==11) & (YY==1) & NadoClock)
			{
				BMIn=Popup(BMIn);
				c.drawBitmap(BMClock,null,
					new Rect(Sa[1]+P(80)-P(20),
						Sb[1]+P(50),
						Sa[1]+P(80)+P(20),
						Sb[1]+P(50)+P(40)),paint);

				byte j;
				for (j=1; j<=2; j++) {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				}
				byte i;
				for (i=1; i<=2; i++) { BMIn=SayPlayers(BMIn,Names[i],"y",i); }
				BMIn=DrawButton(BMIn,
					xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
					"Ok","","","red",0,false);
				BMIn=DrawButton(BMIn,
					xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
					SS8,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
				for (i=1; i<=2; i++) {
					BMIn=TabPlayers(BMIn,i,(Hod==i),Geld[i],Kol_Vz[i],M1,Mn[i]);
				}
				BMIn=DrawStol(BMIn,false,false,false,true);

				NadoClock=false;
				invalidate();
				BMIn1=BMIn;
				return BMIn1;
			}

//--------------------------------------------------Начало полёта карты в снос
			if (!Move & ((XX==11) | (XX==12)) & (YY>=1))
			{
				byte j=(byte)(XX-10); // Номер игрока
				// The computer's discards are worked out only at the first step. Later steps just
				// read CdI[YY].
				if ((j==1) & (YY==1)) { IntSnos(cards_i[1],cards_j[1],SkCanSnos[1]); }
				CardFly="00";
				if (XX==12) { CardFly=CdI[YY]; } // Карты человека летят лицом
				CardFlyI=CdI[YY];
				CardFlyJ=CdJ[YY];

				byte KUshKar=1; // Номер уходящей карты в руке
				int[] LKoIm=DrawCardsHelp(Ka[j],Kc[j],Kb[j],Kol_Cards[j]);
				byte i2;
				// The leaving card's position matters only for the human, whose cards are face up.
				// If the name is not found, KUshKar stays 1.
				for (i2=1; i2<=12; i2++) { if (cards_i[j][i2].equals(CdI[YY])) { KUshKar=i2; } }
				// The computer's cards are face down, so its cards always start from the middle of
				// its hand.
				if (j==1) { x_FlyCard=Ka[1]+(Kc[1]-Ka[1])/2-WCard/2; y_FlyCard=Kb[1]; } // Середина руки
				if (j==2) { x_FlyCard=LKoIm[KUshKar]; y_FlyCard=Kb[2]; }
				cards_i[j][KUshKar]="##"; // Убрать уходящую карту...
				cards_j[j][KUshKar]=99;   //...из массивов
				Cards1=Porydok(cards_i[j],cards_j[j],cards_k[j],(byte)0,(byte)2,Koz);
				i2 = 1;
				do {
					cards_i[j][i2]=Cards1.CaI[i2];
					cards_j[j][i2]=Cards1.CaJ[i2];
					cards_k[j][i2]=Cards1.CaK[i2];
					Kol_Cards[j]=Cards1.KolC;
				} while (++i2<=12);

				x_FlyFrom=x_FlyCard; y_FlyFrom=y_FlyCard;
				// SnosX is indexed by step and SnosY by player: one row per player, one column per
				// discard.
				x_FlyTo=SnosX[YY]; y_FlyTo=SnosY[j];
				Move=true;
			}

//--------------------------------------------------Начало полёта карты из прикупа
			if (!Move & ((XX==21) | (XX==22)) & (YY>=1))
			{
				byte j=(byte)(XX-20); // Номер игрока
				CardFlyI=PrikI[j][YY];
				CardFlyJ=PrikJ[j][YY];
				CardFly=PrikI[j][YY];
				// The computer's talon cards fly face down.
				if (j==1) { CardFly="00"; } // Прикуп компьютера летит рубашкой
				if (j==1) { x_FlyTo=Ka[1]+(Kc[1]-Ka[1])/2-WCard/2; y_FlyTo=Kb[1]; } // Середина руки
				if (j==2) { x_FlyTo=Ka[2]+(Kc[2]-Ka[2])/2-WCard/2; y_FlyTo=Kb[2]; }
				x_FlyCard=PrikX[YY]; y_FlyCard=PrikY[j];

				PrikI[j][YY]="##"; // Убрать уходящую карту...
				PrikJ[j][YY]=99;   //...из массивов

				x_FlyFrom=x_FlyCard; y_FlyFrom=y_FlyCard;
				Move=true;
			}

//--------------------------------------------------Выбор карт для сноса человеком
			if ((XX==12) & (YY==0))
			{
				BMIn=Popup(BMIn);

				byte j = 1;
				do {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);

				byte i2 = 1;
				do{
					BMIn=SayPlayers(BMIn,Names[i2],"y",i2);
				} while (++i2<=1);
				BMIn=DrawButton(BMIn,
					xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
					"Ok","","","red",0,(!CdI[1].equals("##")));
				BMIn=DrawButton(BMIn,
					xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
					SS8,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
				i2 = 1;
				do {
					BMIn=TabPlayers(BMIn,i2,(Hod==i2),Geld[i2],Kol_Vz[i2],M1,Mn[i2]);
				} while (++i2<=2);
				BMIn=DrawStol(BMIn,false,false,false,true);
				BMIn1=BMIn;
				return BMIn1;
			}

//--------------------------------------------------Прикуп взят: подсветить прикупленные карты человека
			if ((XX==13) & (YY==0))
			{
				BMIn=Popup(BMIn);

				byte j;
				byte i = 1;
				do {
					j = 1;
					do {
						// Cards in the human hand that came from the talon are raised by P(15).
						if (FromPrI[2][i].equals(cards_i[2][j])) {
							High[j]=P(15); }
					} while (++j<=12);
				} while (++i<=5);

				j = 1;
				do {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);

				i = 1;
				do {
					BMIn=SayPlayers(BMIn,Names[i],"y",i);
				} while (++i<=1);
				BMIn=DrawButton(BMIn,
					xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
					SSLS,"","","red",0,true);
				BMIn=DrawButton(BMIn,
					xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
					SS8,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
				i = 1;
				do {
					BMIn=TabPlayers(BMIn,i,(Hod==i),Geld[i],Kol_Vz[i],M1,Mn[i]);
				} while (++i<=2);
				BMIn=DrawStol(BMIn,false,false,true,true);

				// A sound plays when cards are still left in the human's talon.
				if (!PrikI[2][1].equals("##") | !PrikI[2][2].equals("##")
					| !PrikI[2][3].equals("##")
					| !PrikI[2][4].equals("##")
					| !PrikI[2][5].equals("##")) { Zv_Sound(S_Prik_1); } // В прикупе остались карты

				BMIn1=BMIn;
				return BMIn1;
			}

//--------------------------------------------------Итог длинной масти
			if ((XX==30) & (YY==0))
			{
				BMIn=Popup(BMIn);

				byte i;
				i = 1;
				do {
					BMIn=DrawCards(BMIn,cards_i[i],(i==2),TestOpenX,i,Kol_Cards[i]);
				} while (++i<=2);

				if ((WhoC==0)) { Zv_Sound(S_KoloNo); }
				if ((WhoC==0)) { i = 1;
					do {
						BMIn=SayPlayers(BMIn,SSLS0,"g",i);
					} while (++i<=2); }
				if ( (WhoC!=0) ) { i = 1;
					do {
						BMIn=SayPlayers(BMIn,Names[i],"y",i);
					} while (++i<=2); }

				BMIn=DrawButton(BMIn,
					xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
					SSSq,"","","red",0,true);
				BMIn=DrawButton(BMIn,
					xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
					SS8,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
				i = 1;
				do {
					BMIn=TabPlayers(BMIn,i,(Hod==i),Geld[i],Kol_Vz[i],M1,Mn[i]);
				} while (++i<=2);
				BMIn=DrawStol(BMIn,false,false,true,false);

				BMIn1=BMIn;
				return BMIn1;
			}

//--------------------------------------------------Итог последовательности
			if ((XX==40) & (YY==0))
			{
				BMIn=Popup(BMIn);

				byte i;
				i = 1;
				do {
					BMIn=DrawCards(BMIn,cards_i[i],(i==2),TestOpenX,i,Kol_Cards[i]);
				} while (++i<=2);

				if ((WhoC==0)) { Zv_Sound(S_KoloNo); }
				if ((WhoC==3)) { Zv_Sound(S_KoloNo); }
				if ((WhoC==3)) { i = 1;
					do {
						BMIn=SayPlayers(BMIn,SSSq0,"g",i);
					} while (++i<=2); }
				if ((WhoC==0)) { i = 1;
					do {
						BMIn=SayPlayers(BMIn,SSSqN,"g",i);
					} while (++i<=2); }
				if ((WhoC!=0) & (WhoC!=3)) { i = 1;
					do {
						BMIn=SayPlayers(BMIn,Names[i],"y",i);
					} while (++i<=2); }

				BMIn=DrawButton(BMIn,
					xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
					SSGr,"","","red",0,true);
				BMIn=DrawButton(BMIn,
					xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
					SS8,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
				i = 1;
				do {
					BMIn=TabPlayers(BMIn,i,(Hod==i),Geld[i],Kol_Vz[i],M1,Mn[i]);
				} while (++i<=2);
				BMIn=DrawStol(BMIn,false,false,true,false);
				if ((WhoC==1) | (WhoC==2))
				{
					byte j;
					// WhoC is 1 or 2 here, so j is the other player.
					if (WhoC==1) { j=2; } else { j=1; } // Номер другого игрока
					boolean canRePik=(Mn[WhoC]>=30) & (Mn[j]==0);
					WasRePik=false;
					if (canRePik & false) // Репик здесь отключён
					{ Mn[WhoC]=Mn[WhoC]+60; Geld[WhoC]=Geld[WhoC]+60;
						BMIn=TabPlayers(BMIn,WhoC,(Hod==WhoC),Geld[WhoC],Kol_Vz[WhoC],M1,Mn[WhoC]);
						BMIn=SayPlayers(BMIn,SSReP,"b",WhoC);
						Zv_Sound(S_PlMore);
						WasRePik=true; }
				}

				BMIn1=BMIn;
				return BMIn1;
			}

//--------------------------------------------------Итог группы и репик
			if ((XX==50) & (YY==0))
			{
				BMIn=Popup(BMIn);

				byte i;
				i = 1;
				do {
					BMIn=DrawCards(BMIn,cards_i[i],(i==2),TestOpenX,i,Kol_Cards[i]);
				} while (++i<=2);

				if ((WhoC==0)) { Zv_Sound(S_KoloNo); }
				if ((WhoC==3)) { Zv_Sound(S_KoloNo); }
				if ((WhoC==3)) { i = 1;
					do {
						BMIn=SayPlayers(BMIn,SSGr0,"g",i);
					} while (++i<=2); }
				if ((WhoC==0)) { i = 1;
					do {
						BMIn=SayPlayers(BMIn,SSGrN,"g",i);
					} while (++i<=2); }
				if ((WhoC!=0) & (WhoC!=3)) { i = 1;
					do {
						BMIn=SayPlayers(BMIn,Names[i],"y",i);
					} while (++i<=2); }

				BMIn=DrawButton(BMIn,
					xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
					SSPlay,"","","red",0,true);
				BMIn=DrawButton(BMIn,
					xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
					SS8,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
				i = 1;
				do {
					BMIn=TabPlayers(BMIn,i,(Hod==i),Geld[i],Kol_Vz[i],M1,Mn[i]);
				} while (++i<=2);
				BMIn=DrawStol(BMIn,false,false,true,true);

				byte k=0; // Кому репик
				// Repique applies when a player has 30 or more from combinations alone and the
				// opponent has 0. It adds 60. The two conditions cannot both hold, so at most one
				// player gets it. WasRePik then blocks pique for the rest of the deal.
				if ((Mn[1]>=30) & (Mn[2]==0)) { k=1; }
				if ((Mn[2]>=30) & (Mn[1]==0)) { k=2; }
				if (k!=0) { Mn[k]=Mn[k]+60; Geld[k]=Geld[k]+60;
					BMIn=TabPlayers(BMIn,k,(Hod==k),Geld[k],Kol_Vz[k],M1,Mn[k]);
					BMIn=SayPlayers(BMIn,SSReP,"b",k);
					Zv_Sound(S_PlMore);
					WasRePik=true; }

				i = 1;
				// Rows 3 and 4 keep the 12-card hands as they stood before play, so they can be
				// shown face up at the end of the deal.
				do { // Запомнить руки для показа в конце кона
					cards_i[3][i]=cards_i[1][i]; cards_j[3][i]=cards_j[1][i];
					cards_i[4][i]=cards_i[2][i]; cards_j[4][i]=cards_j[2][i];
				} while (++i<=12);

				i = 1;
				do {
					// NoCards collects the cards the human cannot hold: the computer's discards,
					// the untaken talon and the computer's own hand. It is passed to Hods when the
					// computer chooses a lead.
					if (!SnosI[1][i].equals("##")) {
						NoCards=AddToNoCards(SnosI[1][i],NoCards); }
				} while (++i<=5);

				i = 1;
				do {
					if (!PrikI[1][i].equals("##")) {
						NoCards=AddToNoCards(PrikI[1][i],NoCards); }
				} while (++i<=5);

				i = 1;
				do {
					NoCards=AddToNoCards(cards_i[1][i],NoCards);
				} while (++i<=12);

				BMIn1=BMIn;
				return BMIn1;
			}

//--------------------------------------------------Начало полёта карты комбинации на стол
			if (!Move & ((XX==31) | (XX==32) | (XX==41) | (XX==42) | (XX==51) | (XX==52)) & (YY>=1))
			{
				byte j=0; // Номер игрока
				// The units digit of the phase is the player: 1 is the computer, 2 the human.
				if ((XX==31) | (XX==32)) { j=(byte)(XX-30); }
				if ((XX==41) | (XX==42)) { j=(byte)(XX-40); }
				if ((XX==51) | (XX==52)) { j=(byte)(XX-50); }
				if (YY==1) { Zv_Sound(S_PlMore); }
				CardFly=ChooseI[YY];
				CardFlyI=ChooseI[YY];
				CardFlyJ=ChooseJ[YY];

				byte k=1; // Номер уходящей карты в руке
				int[] LKoIm = DrawCardsHelp(Ka[j],Kc[j],Kb[j],Kol_Cards[j]);
				byte i2 = 1;
				do {
					if (cards_i[j][i2].equals(ChooseI[YY])) { k=i2; }
				} while (++i2<=12);
				if (j==1) { x_FlyCard=Ka[1]+(Kc[1]-Ka[1])/2-WCard/2; y_FlyCard=Kb[1]; } // Середина руки
				if (j==2) { x_FlyCard=LKoIm[k]; y_FlyCard=Kb[2]; } // Место уходящей карты
				cards_i[j][k]="##"; // Убрать уходящую карту...
				cards_j[j][k]=99;   //...из массивов
				Kol_Cards[j]=(byte)(Kol_Cards[j]-1);

				Cards1=Porydok(cards_i[j],cards_j[j],cards_k[j],(byte)0,(byte)2,Koz);
				i2 = 1;
				do {
					cards_i[j][i2]=Cards1.CaI[i2];
					cards_j[j][i2]=Cards1.CaJ[i2];
					cards_k[j][i2]=Cards1.CaK[i2];
					Kol_Cards[j]=Cards1.KolC;
				} while (++i2<=12);

				x_FlyFrom=x_FlyCard; y_FlyFrom=y_FlyCard;
				x_FlyTo=CombX[YY]; y_FlyTo=CombY[YY];
				Move=true;
			}

//--------------------------------------------------Начало полёта карты комбинации обратно в руку
			if (!Move & ((XX==61) | (XX==62) | (XX==71) | (XX==72) | (XX==81) | (XX==82)) & (YY>=1))
			{
				byte j=0; // Номер игрока
				if ((XX==61) | (XX==62)) { j=(byte)(XX-60); }
				if ((XX==71) | (XX==72)) { j=(byte)(XX-70); }
				if ((XX==81) | (XX==82)) { j=(byte)(XX-80); }
				CardFlyI=ChooseI[YY];
				CardFlyJ=ChooseJ[YY];
				CardFly=ChooseI[YY];
				if (j==1) { x_FlyTo=Ka[1]+(Kc[1]-Ka[1])/2-WCard/2; y_FlyTo=Kb[1]; } // Середина руки
				if (j==2) { x_FlyTo=Ka[2]+(Kc[2]-Ka[2])/2-WCard/2; y_FlyTo=Kb[2]; }
				x_FlyCard=CombX[YY]; y_FlyCard=CombY[YY];

				// The card leaves its table slot now and returns to the hand when it lands.
				StolI[YY]="##";
				StolJ[YY]=99;

				x_FlyFrom=x_FlyCard; y_FlyFrom=y_FlyCard;
				Move=true;
			}

//--------------------------------------------------Часики над компьютером перед его ходом
			if ((XX==2) & (YY==0))
			{
				c.drawBitmap(BMClock,null,
					new Rect(Sa[XX]+P(80)-P(20),
						Sd[XX]-P(50)-P(40),
						Sa[XX]+P(80)+P(20),
						Sd[XX]-P(50)),paint);

				BMIn=Popup(BMIn);

				byte j;
				j = 1;
				do {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);

				if (Hod==1) { BMIn=CARDS.Card_W(BMIn,
					Karta_Hod[1],
					ihod[1],jhod[1]); }

				byte i;
				i = 1;
				do {
					BMIn=SayPlayers(BMIn,Names[i],"y",i);
				} while (++i<=2);
				if (ForPik) { BMIn=SayPlayers(BMIn,Names[1],"r",1); }

				BMIn=DrawButton(BMIn,
					xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
					"Ok","","","red",0,false);
				BMIn=DrawButton(BMIn,
					xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
					SS8,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
				i = 1;
				do {
					BMIn=TabPlayers(BMIn,i,(Hod==i),Geld[i],Kol_Vz[i],M1,Mn[i]);
				} while (++i<=2);
				boolean b;
				// FlagPik is read again after the first check, so the pique caption is drawn for
				// at most one player and then cleared.
				b=FlagPik;
				if (Mn[1]>=30 & b) { BMIn=SayPlayers(BMIn,SSPik,"b",1); FlagPik=false; }
				b=FlagPik;
				if (Mn[2]>=30 & b) { BMIn=SayPlayers(BMIn,SSPik,"b",2); FlagPik=false; }
				BMIn=DrawStol(BMIn,false,false,true,true);
				BMIn=DrawErMan(BMIn);
				BMIn1=BMIn;
				return BMIn1;
			}

//--------------------------------------------------Часики над компьютером, когда он ходит
			if ((YY==1) & !Move & (XX==1) & NadoClock)
			{
				c.drawBitmap(BMClock,null,
					new Rect(Sa[XX]+P(80)-P(20),
						Sb[XX]+P(50),
						Sa[XX]+P(80)+P(20),
						Sb[XX]+P(50)+P(40)),paint);
				// The clock is drawn for one frame only. Once NadoClock is false, the next frame
				// reaches the move start below and the computer plays.
				NadoClock=false;
				BMIn=Popup(BMIn);

				byte j;
				j = 1;
				do {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);

				if (Hod==2) { BMIn=CARDS.Card_W(BMIn,
					Karta_Hod[1],
					ihod[2],jhod[2]); }

				byte i;
				i = 1;
				do {
					BMIn=SayPlayers(BMIn,Names[i],"y",i);
				} while (++i<=2);

				BMIn=DrawButton(BMIn,
					xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
					"Ok","","","red",0,false);
				BMIn=DrawButton(BMIn,
					xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
					SS8,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
				i = 1;
				do {
					BMIn=TabPlayers(BMIn,i,(Hod==i),Geld[i],Kol_Vz[i],M1,Mn[i]);
				} while (++i<=2);
				boolean b;
				b=FlagPik;
				if (Mn[1]>=30 & b) { BMIn=SayPlayers(BMIn,SSPik,"b",1); FlagPik=false; }
				b=FlagPik;
				if (Mn[2]>=30 & b) { BMIn=SayPlayers(BMIn,SSPik,"b",2); FlagPik=false; }
				BMIn=DrawStol(BMIn,false,false,true,true);
				invalidate();
				BMIn1=BMIn;
				return BMIn1;
			}

//--------------------------------------------------Начало полёта карты хода
			if ((!Move & (XX==1) & (YY==1)) | (!Move & (XX==2) & (YY==1)))
			{
				byte nCard=1; // Номер карты хода в руке
				// The computer chooses its card through Hods. The human's card is the one clicked.
				if (XX==1) { nCard=Hods((byte)1,Number_Hod,Num_h,Koz,
					cards_i[1],cards_j[1],
					Karta_Hod,Dost_Hod,
					Bito,
					Kol_Vz[1],Kol_Vz[2],
					NoCards,IsCards
					); } // Ход компьютера
				if (XX==2) { nCard=Num_Click; } // Нажатая человеком карта

				int[] LKoIm = DrawCardsHelp(Ka[XX],Kc[XX],Kb[XX],Kol_Cards[XX]);
				CardFly=cards_i[XX][nCard];

				if (XX==1) { x_FlyCard=Ka[1]+(Kc[1]-Ka[1])/2-WCard/2; } // Середина руки
				if (XX==2) { x_FlyCard=LKoIm[nCard]; } // Место уходящей карты
				y_FlyCard=Kb[XX];

				x_FlyFrom=x_FlyCard; y_FlyFrom=y_FlyCard;
				x_FlyTo=ihod[XX]; y_FlyTo=jhod[XX];
				CardFlyI=cards_i[XX][nCard];
				CardFlyJ=cards_j[XX][nCard];
				Mast_Hod=cards_i[XX][nCard].substring(1,2);
				cards_i[XX][nCard]="##"; // Убрать уходящую карту...
				cards_j[XX][nCard]=99;   //...из массивов
				cards_k[XX][nCard]=99;

				Cards1=Porydok(cards_i[XX],cards_j[XX],cards_k[XX],(byte)0,(byte)2,Koz);
				byte i2 = 1;
				do {
					cards_i[XX][i2]=Cards1.CaI[i2];
					cards_j[XX][i2]=Cards1.CaJ[i2];
					cards_k[XX][i2]=Cards1.CaK[i2];
					Kol_Cards[XX]=Cards1.KolC;
				} while (++i2<=12);
				byte j = 1;
				do {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);
				Move=true;
				BMIn=DrawButton(BMIn,
					xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
					"Ok","","","red",0,false);
				BMIn=DrawButton(BMIn,
					xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
					SS8,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
				i2 = 1;
				do {
					BMIn=TabPlayers(BMIn,i2,(Hod==i2),Geld[i2],Kol_Vz[i2],M1,Mn[i2]);
				} while (++i2<=2);
				BMIn=DrawStol(BMIn,false,false,false,true);
			}

//--------------------------------------------------Взятка на столе
			if ((XX==3) & (YY==0))
			{
				BMIn=Popup(BMIn);

				byte j;
				j = 1;
				do {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);

				BMIn=CARDS.Card_W(BMIn,
					Karta_Hod[1], // Карта захода
					ihod[HodWas],jhod[HodWas]);
				if (HodWas==1) { j=2; } else { j=1; }
				BMIn=CARDS.Card_W(BMIn,
					Karta_Hod[2], // Ответная карта
					ihod[j],jhod[j]);

				byte i1;
				i1 = 1;
				do {
					BMIn=SayPlayers(BMIn,Names[i1],"y",i1);
				} while (++i1<=2);

				BMIn=DrawButton(BMIn,
					xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
					"Ok","","","red",0,true);
				BMIn=DrawButton(BMIn,
					xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
					SS8,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
				i1 = 1;
				do {
					BMIn=TabPlayers(BMIn,i1,(Hod==i1),Geld[i1],Kol_Vz[i1],M1,Mn[i1]);
				} while (++i1<=2);

				boolean b;
				b=FlagPik;
				if ((Mn[1]>=30) & b) { BMIn=SayPlayers(BMIn,SSPik,"b",1); FlagPik=false; }
				b=FlagPik;
				if ((Mn[2]>=30) & b) { BMIn=SayPlayers(BMIn,SSPik,"b",2); FlagPik=false; }
				BMIn=DrawStol(BMIn,false,false,true,true);

				BMIn1=BMIn;
				return BMIn1;
			}

//--------------------------------------------------Начало полёта карт взятки к взявшему
			if (!Move & (XX==3) & (YY>=1))
			{
				CardFly=Karta_Hod[YY];
				byte j=1;
				if (YY==1) { x_FlyCard=ihod[HodWas]; y_FlyCard=jhod[HodWas]; }
				if (YY==2) { if (HodWas==1) { j=2; } else { j=1; } }
				if (YY==2) { x_FlyCard=ihod[j]; y_FlyCard=jhod[j]; }
				x_FlyFrom=x_FlyCard; y_FlyFrom=y_FlyCard;
				Karta_Hod[YY]="##";
				Dost_Hod[YY]=99;
				Dost_HodQ[YY]=99;
				// Played cards are stored in order, and Och_Bito is the next free slot.
				Bito[Och_Bito]=CardFly;
				Och_Bito++;
				// The taken trick flies fully off the field: above the top edge (-HCard) for the
				// computer, below the bottom (Hi) for the human.
				if (Hod==1) { x_FlyTo=Ka[1]+(Kc[1]-Ka[1])/2-WCard/2; y_FlyTo=-HCard; } // За верхний край поля
				if (Hod==2) { x_FlyTo=Ka[2]+(Kc[2]-Ka[2])/2-WCard/2; y_FlyTo=Hi; } // За нижний край поля

				Move=true;
			}

//--------------------------------------------------Полёт карты
			boolean flying = (XX>=1) & (XX<=3) & Move | (XX>=11) & (XX<=12) & Move |
				(XX>=21) & (XX<=22) & Move | (XX>=31) & (XX<=32) & Move |
				(XX>=41) & (XX<=42) & Move | (XX>=51) & (XX<=52) & Move |
				(XX>=61) & (XX<=62) & Move | (XX>=71) & (XX<=72) & Move;
			// Flight goes on in every phase that has a card in the air: play and tricks (1–3) and
			// the per-player discard, talon, show and return phases.
			if (((XX>=81) & (XX<=82) & Move) | flying)
			{
				BMIn=Popup(BMIn);

				byte j;
				j = 1;
				do {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);

				byte i1;
				i1 = 1;
				do {
					BMIn=SayPlayers(BMIn,Names[i1],"y",i1);
				} while (++i1<=2);

				if (XX==31) { BMIn=SayPlayers(BMIn,SSLS,"b",1); }
				if (XX==32) { BMIn=SayPlayers(BMIn,SSLS,"b",2); }
				if (XX==41) { BMIn=SayPlayers(BMIn,SSSqB,"b",1); }
				if (XX==42) { BMIn=SayPlayers(BMIn,SSSqB,"b",2); }
				if (XX==51) { BMIn=SayPlayers(BMIn,SSGrB,"b",1); }
				if (XX==52) { BMIn=SayPlayers(BMIn,SSGrB,"b",2); }
				// Cards already lying in the trick stay drawn under the flying one. Empty "##"
				// slots are skipped.
				if ((XX>=1) & (XX<=3)) { // Карты взятки остаются на столе
					if (!Karta_Hod[1].equals("##")) {
						BMIn=CARDS.Card_W(BMIn,
							Karta_Hod[1],
							ihod[HodWas],jhod[HodWas]); }
					if (HodWas==1) { i1=2; } else { i1=1; }
					if (!Karta_Hod[2].equals("##")) {
						BMIn=CARDS.Card_W(BMIn,
							Karta_Hod[2],
							ihod[i1],jhod[i1]); }
				}

				BMIn=DrawButton(BMIn,
					xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
					"Ok","","","red",0,false);
				BMIn=DrawButton(BMIn,
					xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
					SS8,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
				i1 = 1;
				do {
					BMIn=TabPlayers(BMIn,i1,(Hod==i1),Geld[i1],Kol_Vz[i1],M1,Mn[i1]);
				} while (++i1<=2);
				BMIn=DrawStol(BMIn,false,false,(XX<=3),(XX<=22));

				// Each pass moves the card one pixel along the longer axis and recomputes the
				// other coordinate from the start point, so rounding never accumulates. Example:
				// from (0,0) to (100,40), after 25 passes x is 25 and y is 40*25/100 = 10. Passes
				// per frame are (O_Speed-1)*10+1, so O_Speed 1 gives 1 pixel and O_Speed 3 gives
				// 21. The loop stops as soon as the target is reached.
				for (i1 = 1; i1<=((O_Speed-1)*10+1); i1++) { // Число шагов за кадр зависит от скорости
					if (Math.abs(x_FlyTo-x_FlyFrom)>=Math.abs(y_FlyTo-y_FlyFrom)) {
						if (x_FlyTo >= x_FlyFrom) { x_FlyCard++; y_FlyCard=y_FlyFrom+(y_FlyTo-y_FlyFrom)*(x_FlyCard-x_FlyFrom)/(x_FlyTo-x_FlyFrom); } else
						{ x_FlyCard--; y_FlyCard=y_FlyFrom+(y_FlyTo-y_FlyFrom)*(x_FlyCard-x_FlyFrom)/(x_FlyTo-x_FlyFrom); } }
					if (Math.abs(x_FlyTo-x_FlyFrom)<Math.abs(y_FlyTo-y_FlyFrom)) {
						if (y_FlyTo >= y_FlyFrom) { y_FlyCard++; x_FlyCard=x_FlyFrom+(x_FlyTo-x_FlyFrom)*(y_FlyCard-y_FlyFrom)/(y_FlyTo-y_FlyFrom); } else
						{ y_FlyCard--; x_FlyCard=x_FlyFrom+(x_FlyTo-x_FlyFrom)*(y_FlyCard-y_FlyFrom)/(y_FlyTo-y_FlyFrom); } }
					if ((x_FlyCard==x_FlyTo) & (y_FlyCard==y_FlyTo)) { break; }
				}
				// "00" marks a face-down card, drawn as a back.
				if (CardFly.equals("00")) {
					BMIn=CARDS.Card_B(BMIn,x_FlyCard,y_FlyCard);
				}
				else {
					BMIn=CARDS.Card_W(BMIn,CardFly, x_FlyCard,y_FlyCard);
				}
				// While the card is still short of its target, draw this frame and return after a
				// 3 ms pause. invalidate() brings the next frame, which carries the flight on from
				// the stored position. Landing is handled in the same frame as the last step.
				if ((x_FlyCard!=x_FlyTo) | (y_FlyCard!=y_FlyTo)) { try { Thread.sleep(3); } catch (InterruptedException e) { } invalidate(); BMIn1=BMIn; return BMIn1; }

				if ((x_FlyCard==x_FlyTo) & (y_FlyCard==y_FlyTo)) { Move=false; } // Карта долетела

//--------------------------------------------------Снос: карта легла в снос
				if ((XX>=11) & (XX<=12))
				{
					j=(byte)(XX-10); // Номер игрока
					SnosI[j][YY]=CardFlyI;
					SnosJ[j][YY]=CardFlyJ;
					Zv_Sound(S_HodsDo);
					YY++;
					boolean Dalshe=true; // Сносить дальше
					// Discarding goes on one card per step until five are down or the next CdI
					// slot is empty. YY==6 is tested first, so CdI is only read at 1..5. XX+10
					// then moves the same player on to the talon (21/22).
					if (YY==6) { Dalshe=false; }
					if (YY<=5) { if (CdI[YY].equals("##")) { Dalshe=false; } }
					if (!Dalshe) { XX+=10; YY=1; } // Переход к прикупу

					invalidate();
					BMIn1=BMIn;
					return BMIn1;
				}

//--------------------------------------------------Прикуп: карта легла в руку
				if ((XX>=21) & (XX<=22))
				{
					j=(byte)(XX-20); // Номер игрока
					Kol_Cards[j]++;
					cards_i[j][Kol_Cards[j]]=CardFlyI;
					cards_j[j][Kol_Cards[j]]=CardFlyJ;
					Cards1=Porydok(cards_i[j],cards_j[j],cards_k[j],(byte)0,(byte)2,Koz);
					byte i2 = 1;
					do {
						cards_i[j][i2]=Cards1.CaI[i2];
						cards_j[j][i2]=Cards1.CaJ[i2];
						cards_k[j][i2]=Cards1.CaK[i2];
						Kol_Cards[j]=Cards1.KolC;
					} while (++i2<=12);

					i2 = 1;
					do {
						BMIn=DrawCards(BMIn,cards_i[i2],(i2==2),TestOpenX,i2,Kol_Cards[i2]);
					} while (++i2<=2);

					Zv_Sound(S_HodsDo);
					YY++;
					// Talon cards keep flying in until the hand holds 12 again. Then the order is
					// fixed: the first hand discards and takes, then the other player does. When
					// both have taken, the game goes to 13.
					boolean Dalshe=(Kol_Cards[j]<12);
					if (!Dalshe) {
						if ((XX==21) & (FHod==1)) { XX=12; YY=0; } // Теперь сносит человек
						else if ((XX==22) & (FHod==2)) { XX=11; YY=1; } // Теперь сносит компьютер
						else { XX=13; YY=0; } // Прикуп закончен
					}
					// The discard choice is cleared so the next player's choice starts from empty
					// slots.
					if (!Dalshe) { i2 = 1;
						do {
							CdI[i2]="##"; CdJ[i2]=99;
						} while (++i2<=5); }

					invalidate();
					BMIn1=BMIn;
					return BMIn1;
				}

//--------------------------------------------------Показ комбинации: карта легла на стол
				if (((XX>=31) & (XX<=32)) | ((XX>=41) & (XX<=42)) | ((XX>=51) & (XX<=52)))
				{
					if ((XX>=31) & (XX<=32)) { j=(byte)(XX-30); }
					if ((XX>=41) & (XX<=42)) { j=(byte)(XX-40); }
					if ((XX>=51) & (XX<=52)) { j=(byte)(XX-50); }
					StolI[YY]=CardFlyI;
					StolJ[YY]=CardFlyJ;
					Zv_Sound(S_HodsDo);
					YY++;
					boolean Dalshe=true;
					// At most 12 cards can be shown. The phase stops at the first empty choice
					// slot.
					if (YY==13) { Dalshe=false; }
					if (YY<=12) { if (ChooseI[YY].equals("##")) { Dalshe=false; } }
					if (!Dalshe) { // Все карты комбинации показаны - начислить очки
						// YY has already moved past the last shown card, so YY-1 is the number of
						// cards in the long suit. Example: 5 cards shown leaves YY at 6 and scores
						// 5 points.
						if ((XX>=31) & (XX<=32)) { Mn[j]=Mn[j]+(YY-1); Geld[j]=Geld[j]+(YY-1); }
						if ((XX>=41) & (XX<=42)) { Mn[j]=Mn[j]+MSeq; Geld[j]=Geld[j]+MSeq; }
						if ((XX>=51) & (XX<=52)) { Mn[j]=Mn[j]+MGro; Geld[j]=Geld[j]+MGro; }
						// Phases 31/41/51 map to 61/71/81, where the shown cards fly back into the
						// hand one by one. NadoWait=1 pauses the next frame for one second.
						XX+=30; YY=1; // Возврат карт в руку
						i1 = 1;
						do {
							BMIn=TabPlayers(BMIn,i1,(Hod==i1),Geld[i1],Kol_Vz[i1],M1,Mn[i1]);
						} while (++i1<=2);
						NadoWait=1;
					}
					invalidate();
					BMIn1=BMIn;
					return BMIn1;
				}

//--------------------------------------------------Возврат комбинации: карта легла в руку
				if (((XX>=61) & (XX<=62)) | ((XX>=71) & (XX<=72)) | ((XX>=81) & (XX<=82)))
				{
					if ((XX>=61) & (XX<=62)) { j=(byte)(XX-60); }
					if ((XX>=71) & (XX<=72)) { j=(byte)(XX-70); }
					if ((XX>=81) & (XX<=82)) { j=(byte)(XX-80); }
					Kol_Cards[j]++;
					cards_i[j][Kol_Cards[j]]=CardFlyI;
					cards_j[j][Kol_Cards[j]]=CardFlyJ;
					Cards1=Porydok(cards_i[j],cards_j[j],cards_k[j],(byte)0,(byte)2,Koz);
					byte i2 = 1;
					do {
						cards_i[j][i2]=Cards1.CaI[i2];
						cards_j[j][i2]=Cards1.CaJ[i2];
						cards_k[j][i2]=Cards1.CaK[i2];
						Kol_Cards[j]=Cards1.KolC;
					} while (++i2<=12);

					i2 = 1;
					do {
						BMIn=DrawCards(BMIn,cards_i[i2],(i2==2),TestOpenX,i2,Kol_Cards[i2]);
					} while (++i2<=2);

					Zv_Sound(S_HodsDo);
					YY++;
					boolean Dalshe = (Kol_Cards[j] < 12);
					// The hand is full again, so go back to the summary for the same combination
					// (30, 40 or 50) with YY=0 and wait for the button. The choice slots are
					// cleared before the next combination is picked.
					if (!Dalshe) { if ((XX==61) | (XX==62)) { XX=30; YY=0; }
						if ((XX==71) | (XX==72)) { XX=40; YY=0; }
						if ((XX==81) | (XX==82)) { XX=50; YY=0; }
						i2 = 1;
						do {
							ChooseI[i2]="##";
							ChooseJ[i2]=99;
						} while (++i2<=12); }

					invalidate();
					BMIn1=BMIn;
					return BMIn1;
				}

//--------------------------------------------------Ход: карта легла на стол
				if ((XX==1) | (XX==2))
				{
					Karta_Hod[Number_Hod]=CardFlyI;
					Dost_Hod[Number_Hod]=CardFlyJ;
					i1 = 1;
					do {
						if (!Karta_Hod[i1].equals("##")) { BMIn=CARDS.Card_W(BMIn,Karta_Hod[i1],ihod[XX],jhod[XX]); }
					} while (++i1<=2);
					AnalizHods(Number_Hod);
					Zv_Sound(S_HodsDo);
					byte k;
					// The player who leads a trick gets one point for the lead.
					if (Number_Hod==1) { // Очко за заход
						Mn[XX]=Mn[XX]+1; Geld[XX]=Geld[XX]+1;
						BMIn=TabPlayers(BMIn,XX,(Hod==XX),Geld[XX],Kol_Vz[XX],M1,Mn[XX]);
						if (XX==1) { k=2; } else { k=1; }
						// Pique is awarded when a player reaches 30 in this deal while the
						// opponent still has 0, and only if neither pique nor repique has
						// happened. It adds 30, so 30 becomes 60. FlagPik keeps the caption on
						// screen for the following frames.
						if ((Mn[XX]>=30) & (Mn[k]==0) & !WasRePik & !WasPik) { // Пик
							Mn[XX]=Mn[XX]+30; Geld[XX]=Geld[XX]+30;
							BMIn=TabPlayers(BMIn,XX,(Hod==XX),Geld[XX],Kol_Vz[XX],M1,Mn[XX]);
							BMIn=SayPlayers(BMIn,SSPik,"b",XX);
							NadoWait=1;
							Zv_Sound(S_PlMore);
							WasPik=true;
							FlagPik=true;
						}
					}
					byte HodWAS=Hod;
					Number_Hod++;
					// Play alternates between players 1 and 2. The computer (1) gets YY=1 so its
					// card starts flying on the next frame. The human (2) gets YY=0 and waits for
					// a click.
					XX++;
					if (XX==3) { XX=1; }
					if (XX==1) { YY=1; }
					if (XX==2) { YY=0; }
					// Both cards are down, so the trick is decided. Hod still holds the leader
					// here. The suit is the second character of the card name and rank is compared
					// through Dost_Hod. If both cards share a suit, the higher one wins. If the
					// suits differ and neither is Koz, the leader keeps the trick.
					if (Number_Hod==3) { // Взятка сыграна
						XX=3; YY=0;
						i1=Hod; // Заходивший
						if (i1==1) { j=2; } else { j=1; }
						if ((Dost_Hod[1]>Dost_Hod[2]) & Karta_Hod[1].substring(1,2).equals(Karta_Hod[2].substring(1,2))) { Hod=i1; }
						if ((Dost_Hod[1]<Dost_Hod[2]) & Karta_Hod[1].substring(1,2).equals(Karta_Hod[2].substring(1,2))) { Hod=j; }
						if (!Karta_Hod[1].substring(1,2).equals(Karta_Hod[2].substring(1,2))
							& !Karta_Hod[1].substring(1,2).equals(Koz)
							& !Karta_Hod[2].substring(1,2).equals(Koz)) { Hod=i1; }
						Number_Hod=1;
						Num_h++;
						Kol_Vz[Hod]++;
						// HodWAS is the leader before the trick was resolved. The winner gets an
						// extra point only when the trick was led by the other player.
						if (HodWAS!=Hod) { Mn[Hod]=Mn[Hod]+1; Geld[Hod]=Geld[Hod]+1; } // Очко за взятку чужой карты
						// When the computer's hand is empty, both hands are empty and this was the
						// last trick, which earns one more point.
						if (Kol_Cards[1]==0) { Mn[Hod]=Mn[Hod]+1; Geld[Hod]=Geld[Hod]+1; } // Очко за последнюю взятку
						if (Hod==1) { k=2; } else { k=1; }
						if ((Mn[Hod]>=30) & (Mn[k]==0) & !WasRePik & !WasPik) { // Пик
							Mn[Hod]=Mn[Hod]+30; Geld[Hod]=Geld[Hod]+30;
							BMIn=TabPlayers(BMIn,Hod,true,Geld[Hod],Kol_Vz[Hod],M1,Mn[Hod]);
							BMIn=SayPlayers(BMIn,SSPik,"b",Hod);
							NadoWait=1;
							Zv_Sound(S_PlMore);
							WasPik=true;
							FlagPik=true;
						}
					}
					invalidate();
					BMIn1=BMIn;
					return BMIn1;
				}

//--------------------------------------------------Взятка унесена
				if (XX==3)
				{
					// In phase 3 the two trick cards fly off one after the other. After the first
					// lands YY becomes 2 and the next frame starts the second. After the second,
					// the trick winner leads. The computer gets YY=1 so it acts at once; the human
					// gets YY=0 and waits for a click.
					YY++;
					if (YY==2) { invalidate(); BMIn1=BMIn; return BMIn1; }
					if (YY==3) {
						// The clock is shown before the next lead.
						NadoClock=true;
						XX=Hod;
						HodWas=Hod;
						YY=0;
						if (XX==1) { YY=1; }
						if (Kol_Cards[1]!=0) { invalidate(); BMIn1=BMIn; return BMIn1; }
					}
					// This is reached only when the hands are empty. The deal then falls straight
					// into the end-of-deal block below in this same frame.
					XX=5; // Конец кона
				}
			}

//--------------------------------------------------Итог кона
			if (XX==5)
			{
				byte i;
				for (i=1; i<=2; i++) { BMIn=SayPlayers(BMIn,Names[i],"y",i); }
				byte k=0; // Кто взял больше взяток
				// There are 12 tricks, so 7 or more is a majority and 6–6 gives no bonus. Taking
				// all 12 (capot) is worth 40 instead of 10.
				if (Kol_Vz[1]>=7) { k=1; }
				if (Kol_Vz[2]>=7) { k=2; }
				if (k!=0) {
					byte j;
					if (Kol_Vz[k]==12) { j=40; } else { j=10; } // Капот - 40, больше взяток - 10
					Mn[k]=Mn[k]+j;
					Geld[k]=Geld[k]+j;
					if (j==40) { BMIn=SayPlayers(BMIn,SSCap,"b",k); }
					if (j==40) { Zv_Sound(S_PlMore); }
					if (j==10) {
						if (k==1) { Zv_Sound(S_KoBadX); } else { Zv_Sound(S_KoGutX); }
					}
				}
				if (k==0) { Zv_Sound(S_KoloNo); }
				// Running result from the human's side: human points minus computer points.
				Res=Geld[2]-Geld[1];
				BMIn=Popup(BMIn);
				BMIn=TablizaN1(BMIn);
				for (i=1; i<=2; i++) {
					BMIn=TabPlayers(BMIn,i,(Hod==i),Geld[i],Kol_Vz[i],M1,Mn[i]);
				}
				BMIn=DrawStol(BMIn,true,true,true,true);
				if (O_ShowEnd) { // Показать руки, с которыми играли кон
					for (i=1; i<=12; i++) {
						cards_i[1][i]=cards_i[3][i]; cards_j[1][i]=cards_j[3][i];
						cards_i[2][i]=cards_i[4][i]; cards_j[2][i]=cards_j[4][i];
					}
					Kol_Cards[1]=12;
					Kol_Cards[2]=12;
					byte j;
					for (j=1; j<=2; j++) {
						BMIn=DrawCards(BMIn,cards_i[j],true,TestOpenX,j,Kol_Cards[j]);
					}
					// Positions are computed for a full 12-card hand so the stars line up with the
					// restored computer hand.
					int[] LKoIm=DrawCardsHelp(Ka[1],Kc[1],Kb[1],(byte)12);
					for (i=1; i<=12; i++) { // Звёздочкой пометить прикупленные компьютером карты
						for (j=1; j<=5; j++) {
							if (cards_i[1][i].equals(FromPrI[1][j])) {
								c.drawBitmap(BMStarR,null,
									new Rect(LKoIm[i]+P(5),Kb[1]+P(80),LKoIm[i]+P(5)+P(15),Kb[1]+P(80)+P(15)),paint);
							}
						}
					}
				}
				// The "next" button is active only while the pool is unfinished. The "menu" button
				// is active only once it is over.
				boolean PulaEnd=(Pula>=6); // Пулька сыграна
				if (PulaEnd) {
					BMIn=DrawButton(BMIn,
						xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
						SSNext,"","","red",0,false);
					YY=2;
				}
				if (!PulaEnd) {
					BMIn=DrawButton(BMIn,
						xBtn7, yBtn7, xBtn7+KnopL, yBtn7+KnopH,
						SSNext,"","","red",0,true);
					YY=1;
				}
				if (PulaEnd) {
					BMIn=DrawButton(BMIn,
						xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
						SS8,"","","red",0,true);
				}
				if (!PulaEnd) {
					BMIn=DrawButton(BMIn,
						xBtn8, yBtn8, xBtn8+KnopL, yBtn8+KnopH,
						SS8,"","","red",0,false);
				}
				// End of the pool after six deals. When the loser has under 100 points, the winner
				// scores both totals plus 100. Otherwise the winner scores the difference plus
				// 100. Example: 80 against 150 gives 330, and 120 against 150 gives 130. The
				// result is negative when the computer wins.
				if (Pula>=6) { // Итог пульки
					if (Geld[1]==Geld[2]) { Res=0; }
					if (Geld[1]>Geld[2]) {
						Zv_Sound(S_KoBads);
						if (Geld[2]<100) {
							Res=-(Geld[1]+Geld[2]+100);
							BMIn=SayPlayers(BMIn,SSRuN,"r",2);
						}
						if (Geld[2]>=100) {
							Res=-(Geld[1]-Geld[2]+100);
							BMIn=SayPlayers(BMIn,SSRuY,"r",2);
						}
					}
					if (Geld[1]<Geld[2]) {
						Zv_Sound(S_KoGood);
						if (Geld[1]<100) {
							Res=Geld[2]+Geld[1]+100;
							BMIn=SayPlayers(BMIn,SSRuN,"r",1);
						}
						if (Geld[1]>=100) {
							Res=Geld[2]-Geld[1]+100;
							BMIn=SayPlayers(BMIn,SSRuY,"r",1);
						}
					}
					BMIn=MyWrite(BMIn,String.valueOf(Res),P(20),-256,0,Wi,P(220),(byte)4);
				}
				BMIn1=BMIn;
				return BMIn1;
			}

			BMIn1=BMIn;
			return BMIn1;
		} // DrawGame

		/**
		 * Draws account page N onto BMIn and returns it with the Ok button added. N 22 shows
		 * player info, 23 the top-10 table and 24 the DiDs balance. The left arrow is drawn for N
		 * >= 22 and the right arrow for N <= 23, so page 24 gets only the left arrow.
		 */
		public Bitmap DrawAccount(Bitmap BMIn, int N) {
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			int W[] = new int[10];
			int T, H, F, O;
			boolean InfoGGood2;
			P(90);
			P(55);
			P(38);
			P(55);

			// =====>Background Graphics	
			Bitmap RectBM = Bitmap.createBitmap(Wi, Hi,
					Bitmap.Config.ARGB_8888);
			// The background fills the whole canvas first, so everything drawn after it stays
			// visible.
			Bitmap Bg = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
			c.drawBitmap(Bg, null, new Rect(0, 0, Wi, Hi), paint);
			// =====>Background Graphics				

			BMIn = MyWrite3D(BMIn, GetStr("L_AcClub1_", W_L),
					P(30), Color.YELLOW, 0, Wi, P(30), (byte) 4);
			
            // =====>Left Button AC
			if (N >= 22) {
				RectBM = Bitmap.createBitmap(cBtnPr-aBtnPr, dBtnPr-bBtnPr,
						Bitmap.Config.ARGB_8888);
				RectBM = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
				c.drawBitmap(RectBM, null, new Rect(aBtnPr, bBtnPr, cBtnPr, dBtnPr), paint);
			}
            // =====>Right Button AC
			if (N <= 23) {
				RectBM = Bitmap.createBitmap(cBtnNe - aBtnNe, dBtnNe - bBtnNe,
						Bitmap.Config.ARGB_8888);
				RectBM = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
				c.drawBitmap(RectBM, null, new Rect(aBtnNe, bBtnNe, cBtnNe, dBtnNe), paint);
			}
            // =====>Button AC                       
			if (N == 22) {
				// Two columns, labels in W[0]..W[1] and values in W[1]..W[2]. Row i1 spans T +
				// H*i1 to T + H*(i1+1), so row 2 covers T+2H to T+3H. F is the text offset inside
				// a row and O the horizontal inset.
				W[0] = P(10);
				W[1] = Wi/2;
				W[2] = Wi - P(10);
				T = P(70);
				H = P(33);
				F = P(23);
				O = P(30);
				// Visible InfoG
				CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw,
						GAMES.AcGameID);
				InfoGGood2 = false;
				if (CARDS0.WTGood)
					InfoGGood2 = true;
				// Visible Rating and Place
				boolean InfoGGood3 = false;
				String Place = "-";
				if (InfoGGood2) {
					// The place is read only after the game read succeeded. Place stays "-"
					// otherwise. parseInt throws NumberFormatException if the returned text is not
					// numeric.
					Place = GAMES.UsersReadPlace(CARDS0.AcGame.Rating,
							GAMES.AcGameID);
					if (GAMES.WTGood) {
						CARDS0.AcGame.Place = Integer.parseInt(Place);
						InfoGGood3 = true;
					}
				}
				BMIn = MyWrite3D(BMIn, GetStr("L_AcInfoG_", W_L),
						P(24), Color.YELLOW, 0, Wi, P(55),
						(byte) 4);
				// Nine rows, i1 0..8. Odd rows get the red gradient and even rows the yellow one.
				for (int i1 = 0; i1 <= 9 - 1; i1++) {
					if (i1 % 2 == 1)
						GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255,
								W[0], T + H * i1, W[2], T + (i1 + 1) * H);
					if (i1 % 2 == 0)
						GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255,
								W[0], T + H * i1, W[2], T + (i1 + 1) * H);
					paint.setColor(Color.argb(255, 128, 0, 0)); // Brown
					paint.setStyle(Paint.Style.STROKE);
					// The +1 on right and bottom makes neighbouring cell borders overlap instead
					// of leaving a gap.
					for (int j = 0; j <= 1; j++)
						c.drawRect(W[j], H * i1 + T, W[j + 1] + 1, (i1 + 1) * H
								+ T + 1, paint);
					paint.setStyle(Paint.Style.FILL); // Fill
					if (i1 == 0)
						BMIn = MyWrite3D(BMIn, GetStr("L_AcGame_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 0)
						BMIn = MyWrite3D(BMIn, L_Game[W_L],
								P(24), Color.RED, W[1], W[2] - O, H * i1
										+ T + F, (byte) 6);
					if (i1 == 1)
						BMIn = MyWrite3D(BMIn, GetStr("L_AcPlayer_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 2)
						BMIn = MyWrite3D(BMIn, GetStr("L_AcRating_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 3)
						BMIn = MyWrite3D(BMIn, GetStr("L_AcPlace_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 4)
						BMIn = MyWrite3D(BMIn, GetStr("L_AcKons_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 5)
						BMIn = MyWrite3D(BMIn, GetStr("L_AcBest_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 6)
						BMIn = MyWrite3D(BMIn, GetStr("L_AcZikls_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 7)
						BMIn = MyWrite3D(BMIn, GetStr("L_AcCurrKon_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					if (i1 == 8)
						BMIn = MyWrite3D(BMIn, GetStr("L_AcCurrSco_",
								W_L) + ":", P(24), Color.RED, W[0]
								+ O, W[1], H * i1 + T + F, (byte) 5);
					// ===================================Info2
					boolean InfoG2 = !GAMES.AcUser.Nick.equals("");
					InfoG2 = InfoGGood2 & InfoG2;
					// Values appear only when AcOpen >= 2, the nick is non-empty and the game read
					// succeeded.
					if (GAMES.AcOpen >= 2 & InfoG2) {
						if (i1 == 1)
							BMIn = MyWrite3D(BMIn, GAMES.AcUser.Nick,
											P(24), Color.RED, W[1], W[2]
													- O, H * i1 + T + F,
											(byte) 6);
						if (i1 == 2)
							BMIn = MyWrite3D(BMIn,
									GAMES.PlusZero2(CARDS0.AcGame.Rating),
									P(24), Color.RED, W[1], W[2] - O, H
											* i1 + T + F, (byte) 6);
						if (i1 == 3)
							BMIn = MyWrite3D(BMIn, Place, P(24),
									Color.RED, W[1], W[2] - O, H * i1 + T + F,
									(byte) 6);
						if (i1 == 4)
							BMIn = MyWrite3D(BMIn, CARDS0.AcGame.Kon
									+ "", P(24), Color.RED, W[1], W[2]
									- O, H * i1 + T + F, (byte) 6);
						if (i1 == 5)
							BMIn = MyWrite3D(BMIn, CARDS0.AcGame.Best
									+ "", P(24), Color.RED, W[1], W[2]
									- O, H * i1 + T + F, (byte) 6);
						if (i1 == 6)
							BMIn = MyWrite3D(BMIn, CARDS0.AcGame.Sessions
											+ "", P(24), Color.RED, W[1],
											W[2] - O, H * i1 + T + F, (byte) 6);
						if (i1 == 7)
							BMIn = MyWrite3D(BMIn, CARDS0.AcGame.KonL
									+ "", P(24), Color.RED, W[1], W[2]
									- O, H * i1 + T + F, (byte) 6);
						if (i1 == 8)
							BMIn = MyWrite3D(BMIn, CARDS0.AcGame.Score
									+ "", P(24), Color.RED, W[1], W[2]
									- O, H * i1 + T + F, (byte) 6);
					} // InfoG
					// Drawn in the value column when the place lookup failed: in rows 1..8 when
					// the game read failed too, else only in the place row, beside the values.
					if (i1 > 0 & !InfoGGood3 & (!InfoGGood2 | i1 == 3))
						BMIn = MyWrite3D(BMIn, "No Connect", P(24),
								Color.RED, W[1], W[2] - O, H * i1 + T + F,
								(byte) 6);
				} // i
			} // N=22

			// =====>Button TOP10R

			if (N == 23) {
				// Seven x boundaries give six columns: number, nick, country, sex, city and
				// rating.
				W[0] = P(10);
				W[1] = P(50);
				W[2] = P(220);
				W[3] = P(400);
				W[4] = P(440);
				W[5] = P(620);
				W[6] = Wi - P(10);
				T = P(70);
				H = P(28); // Row height
				F = P(20); // Text offset
				O = P(8);
				
				// Visible InfoG
				GAMES.UsersReadTop10(GAMES.AcGameID);
				InfoGGood2 = false;
				if (GAMES.WTGood)
					InfoGGood2 = true;
				BMIn = MyWrite3D(BMIn, GetStr("L_AcTop10R_", W_L),
						P(24), Color.YELLOW, 0, Wi, P(55),
						(byte) 4);

				// Row 0 is the header and rows 1..10 index AcTop10 directly, so AcTop10 needs at
				// least 11 entries.
				for (int i = 0; i <= 10; i++) {
					if (i == 0)
						GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255,
								W[0], T + H * i, W[6], T + (i + 1) * H);

					if (i > 0 & i % 2 == 1)
						GAMES.Gradient(BMIn, 100, 255, 100, 255, 255, 255,
								W[0], T + H * i, W[6], T + (i + 1) * H);

					if (i > 0 & i % 2 == 0)
						GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255,
								W[0], T + H * i, W[6], T + (i + 1) * H);

					paint.setColor(Color.argb(255, 128, 0, 0)); // Brown
					paint.setStyle(Paint.Style.STROKE);
					for (int j = 0; j <= 5; j++)
						c.drawRect(W[j], H * i + T, W[j + 1] + 1, (i + 1) * H
								+ T + 1, paint);
					paint.setStyle(Paint.Style.FILL); // Fill

					if (i == 0) {
						BMIn = MyWrite(BMIn, "\u2116", P(20),
								Color.argb(255, 128, 0, 0), W[0], W[1], H * i
										+ T + F, (byte) 4);
						BMIn = MyWrite(BMIn, GetStr("L_Ac1Nick_",
								W_L), P(20), Color.argb(255, 128, 0,
								0), W[1], W[2], H * i + T + F, (byte) 4);
						BMIn = MyWrite(BMIn, "C", P(20), Color
								.argb(255, 128, 0, 0), W[2], W[3], H * i + T
								+ F, (byte) 4);
						BMIn = MyWrite(BMIn, GetStr("L_Ac1Sex_",
								W_L), P(20), Color.argb(255, 128, 0,
								0), W[3], W[4], H * i + T + F, (byte) 4);
						BMIn = MyWrite(BMIn, GetStr("L_Ac1City_",
								W_L), P(20), Color.argb(255, 128, 0,
								0), W[4], W[5], H * i + T + F, (byte) 4);
						BMIn = MyWrite(BMIn, GetStr("L_AcRating_",
								W_L), P(20), Color.argb(255, 128, 0,
								0), W[5], W[6], H * i + T + F, (byte) 4);
					}
					// && skips the AcTop10 lookup on the header row. A slot with an empty nick is
					// left blank.
					if (i >= 1 && !GAMES.AcTop10[i].Nick.equals("")
							& InfoGGood2) {
						BMIn = MyWrite(BMIn, i + ".", P(20),
								Color.RED, W[0], W[1], H * i + T + F, (byte) 4);
						BMIn = MyWrite(BMIn, GAMES.AcTop10[i].Nick,
								P(20), Color.RED, W[1] + O, W[2], H * i + T
										+ F, (byte) 5);
						BMIn = MyWrite(BMIn, GAMES.AcTop10[i].Country,
								P(20), Color.RED, W[2] + O, W[3], H * i + T
										+ F, (byte) 5);
						BMIn = MyWrite(BMIn, GAMES.AcTop10[i].Sex,
								P(20), Color.RED, W[3], W[4], H * i + T + F,
								(byte) 4);
						BMIn = MyWrite(BMIn, GAMES.AcTop10[i].City,
								P(20), Color.RED, W[4] + O, W[5], H * i + T
										+ F, (byte) 5);
						BMIn = MyWrite(BMIn, GAMES
								.PlusZero2(GAMES.AcTop10[i].Rating), P(20),
								Color.RED, W[5], W[6] - P(10), H * i + T
										+ F, (byte) 6);
					} // Top10			

					// On a failed read, every data row shows "No Connect" in the nick column.
					if (i >= 1 & !InfoGGood2)
						BMIn = MyWrite(BMIn, "No Connect", P(20),
								Color.RED, W[1], W[2], H * i + T + F, (byte) 6);
				} // i
			} // N=23

			// =====>Button DiDs
			if (N == 24) {
				// Title DiDs
				Bitmap BM2 = MyWrite3D(BMIn, "DiDs", P(24),
						Color.YELLOW, 0, Wi, P(55), (byte) 4);
				// Left image DiDs1
				RectBM = Bitmap.createBitmap(P(64), P(64),
						Bitmap.Config.ARGB_8888);
				RectBM = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
				c.drawBitmap(RectBM, null, new Rect(P(30), P(85),
						P(30) + P(64), P(85) + P(64)), paint);
				// Centered image DiDs2
				RectBM = Bitmap.createBitmap(P(160), P(160),
						Bitmap.Config.ARGB_8888);
				RectBM = BitmapFactory
						.decodeResource(getResources(), R.drawable.dids2);
				c.drawBitmap(RectBM, null, new Rect(Wi / 2 - P(80),
						P(85), Wi / 2 + P(80), P(85)
								+ P(160)), paint);
				// DiDs balance
				BM2 = MyWrite3D(BM2, GAMES.AcUser.R04 + "", P(44),
						Color.YELLOW, 0, Wi, P(170), (byte) 4);
				// Buying a license is enabled only when the balance covers a nonzero price, AcOpen
				// >= 2, and no license is held online.
				Boolean B1 = (Boolean) (GAMES.AcUser.R04 >= GAMES.Price);
				B1 = GAMES.Price != 0 & B1 & GAMES.AcOpen >= 2;
				B1 = GAMES.LicOnLine == false & B1;
				// Topping up needs only AcOpen >= 2.
				Boolean B2 = (Boolean) (GAMES.AcOpen >= 2);
				// Text Button AcDiDs1
				BM2 = DrawButton(BM2, aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1,
						GetStr("L_AcPopol_", W_L), "", "", "red", 0, B2);
				// Text Button AcDiDs2
				BM2 = DrawButton(BM2, aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2,
						GetStr("L_AcBuyLic_", W_L), "", "", "red", 0, B1);
				// At most one of these three messages is written at P(370). With no online license
				// and a negative price, none is shown.
				if (GAMES.LicOnLine)
					BM2 = MyWrite(BM2, GetStr("L_AcDiDsBuyLic2_",
							W_L), P(24), Color.YELLOW, 0, Wi,
							P(370), (byte) 4);
				if (GAMES.LicOnLine == false & GAMES.Price > 0)
					BM2 = MyWrite(BM2, GetStr("L_AcDiDsLicSt_", W_L)
							+ " " + GAMES.Price + " DiDs", P(24),
							Color.YELLOW, 0, Wi, P(370), (byte) 4);
				if (GAMES.LicOnLine == false & GAMES.Price == 0)
					BM2 = MyWrite(BM2, GetStr("L_AcDiDsLicRd_", W_L),
							P(24), Color.YELLOW, 0, Wi, P(370),
							(byte) 4);
				// The text and buttons were drawn into BM2, so it replaces BMIn before the Ok
				// button is added.
				BMIn = BM2;
			} // N=24

			// =====>   Button Ok        	
			return DrawButton(BMIn, aBtnAc, bBtnAc, cBtnAc, dBtnAc, "Ok", "", "", "red", 0, true);
		}


        @Override
        protected void onDraw(Canvas canvas) {
            int W,H;
            String S;
            Paint paint;
            Rect bounds;
            int i;

            if (PleaseWait) {
                Mode=-1;
                W= getMeasuredWidth(); H= getMeasuredHeight();
                S="Please Wait...";
                paint = new Paint();
                paint.setAntiAlias(true);paint.setDither(true);paint.setFilterBitmap(true);
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);
                paint.setColor(Color.RED);
                paint.setTextSize(30);
                bounds = new Rect(0, 0, 0, 0);
                paint.getTextBounds(S, 0, S.length(), bounds);
                BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
                canvas.drawBitmap(BMClock, W / 2 - 24, H / 2 - 50, null);
                canvas.drawText(S, W / 2 - bounds.width() / 2, H / 2 - bounds.height() / 2 + 50, paint);
                // The wait screen is drawn exactly once. Clearing the flag and invalidating makes
                // the next frame do the slow setup in the Mode -1 branch, so the clock is already
                // on screen while that work blocks.
                PleaseWait = false;invalidate();
            } else {
                if(Mode==-1) {
                    W= getMeasuredWidth(); H= getMeasuredHeight();
                    paint = new Paint();
                    paint.setAntiAlias(true);paint.setDither(true);paint.setFilterBitmap(true);
                    paint.setColor(Color.argb(255, 200, 255, 200));
                    canvas.drawRect(0, 0, W, H, paint);
                    paint.setColor(Color.argb(255, 255, 100, 100));
                    canvas.drawRect(W/4, H*1/5, W*3/4, H*2/5, paint);
                    canvas.drawRect(W/4, H*3/5, W*3/4, H*4/5, paint);
                    String S1 = "Full Version";
                    String S2 = "Slow Version";

                    // Text size scales with width: 30 px at W=900, 60 px at W=1800.
                    paint.setColor(Color.WHITE);paint.setTextSize(W*30/900);
                    bounds = new Rect(0, 0, 0, 0);
                    paint.getTextBounds(S1, 0, S1.length(), bounds);
                    canvas.drawText(S1, W / 2 - bounds.width() / 2, H*3/10 + bounds.height() / 2, paint);
                    // S2 is placed using the width of S1, so it is centred only when both strings
                    // measure the same.
                    canvas.drawText(S2, W / 2 - bounds.width() / 2, H*7/10 + bounds.height() / 2, paint);

                    GAMES.imei=GAMES.getDeviceName();
                    GAMES.LicKeyY = LicKeyYYY;GAMES.LicKeyN = LicKeyNNN;

                    if(First) {
                        GAMES.N_G = N_G;GAMES.V_G = V_G;GAMES.L_G = L_G;
                        GAMES.VGT=VGT;GAMES.X_G = 52;
                    };
                    // First stays true until the menu branch clears it. StartLoaded keeps these
                    // loads and the count of the start to the first draw while Mode is -1.
                    if (First & !StartLoaded) {
                        LoadChampions(); GAMES.ReadLinkWT();GAMES.ReadLinkStat();
                    };
                    if (First && !StartLoaded && !NewName.equals("Owner-Nick")) {
                        // OWasRun is set and saved only after this call, so the second argument is
                        // 1 only while OWasRun is still false.
                        if (OWasRun) GAMES.ServerWriteStat1(1, 0);
                        else GAMES.ServerWriteStat1(1, 1);
                    };
                    OWasRun=true;SaveChampions();StartLoaded=true;

                    // Real-Time Top10
                    if (First) {
                        GAMES.AcOpen = 1; GAMES.AcIsOnDisk=false;
                        GAMES.AcGameID = "crdpiquet";GAMES.Index="indexcrd07.php";CARDS0.Index=GAMES.Index;
                        GAMES.AcGameOn = false;GAMES.ShowAdvKey=ShowAdvKeyL;GAMES.ReadShowAdv();
                        if (LoadAcc()) {
                            GAMES.AcIsOnDisk = true;GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                            // AcOpen becomes 2 only when the account read returns "0". Licence
                            // flags are fetched only in that case.
                            if (GAMES.ResultPOST.equals("0")) {
                                GAMES.AcOpen = 2;
                            };
                            if (GAMES.ResultPOST.equals("0")) {
                                String L = GAMES.UsersReadLics(N_G <= 80);
                                boolean z = GAMES.WTGood & (L.length() >= 80);
                                // N_G is a 1-based position in the first block of 80 flags. For
                                // N_G=52 this reads character index 51, and "Y" turns the online
                                // licence on.
                                if ((N_G <= 80) & z) GAMES.LicOnLine = L.substring(N_G - 1, N_G).equals("Y");
                                z = GAMES.WTGood & (L.length() >= 80);
                                // Games numbered 81 and up read from the flag string shifted by
                                // 80. For N_G=85 this reads index 4. Both branches require at
                                // least 80 characters and a good WTGood read, otherwise LicOnLine
                                // keeps its old value.
                                if ((N_G >=81) & z) GAMES.LicOnLine = L.substring(N_G - 1 - 80, N_G - 80).equals("Y");
                            };
                        };
                        for (i = 1; i <= 10; i++) GAMES.AcTop10[i] = new GAMES.TDiDTop10();
                        GAMES.KeyNews = KeyNews;GAMES.ReadPay();
                    };
                    // Real-Time Top10

                    GAMES.Demo = true;
                    // A matching device code forces LicStat to 0 before ReadDemo can run. ReadDemo
                    // is consulted only for devices without a matching key.
                    String IMEI2 = GAMES.IMEIToCode1(GAMES.imei);IMEI2 = GAMES.Cod1ToCode2(IMEI2);
                    if (IMEI2.equals(GAMES.DiDKey)) {
                        GAMES.LicStat = 0;
                    };
                    if (GAMES.LicStat != 0) {
                        GAMES.ReadDemo();
                    };
                    // Demo starts true and is cleared by any of LicStat 0, LicStat 1 or an online
                    // licence. Order does not matter, since nothing sets it back to true.
                    if (GAMES.LicStat == 0) {
                        GAMES.Demo = false;
                    };
                    if (GAMES.LicStat == 1) {
                        GAMES.Demo = false;
                    };

                    if (GAMES.LicOnLine) {
                        GAMES.Demo = false;
                    };
                    // Every LicStat of 2 or more reaches here only with LicOnLine set, so each
                    // combination below gives one label.
                    if ((GAMES.LicStat <= 1) | GAMES.LicOnLine) {
                        String S3 = "";
                        // Game data for the account is read once: AcOpen moves from 2 to 3 and no
                        // longer matches.
                        if (GAMES.AcOpen == 2) {
                            GAMES.AcOpen = 3;
                            CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw,GAMES.AcGameID);
                        };
                        if ((GAMES.LicStat == 0) & GAMES.LicOnLine) {
                            S3 = "License: Online+Full";
                        };
                        if ((GAMES.LicStat == 1) & GAMES.LicOnLine) {
                            S3 = "License: Online+FreeWare";
                        };
                        if ((GAMES.LicStat >= 2) & GAMES.LicOnLine) {
                            S3 = "License: Online";
                        };
                        if ((GAMES.LicStat == 0) & !GAMES.LicOnLine) {
                            S3 = "License: Full";
                        };
                        if ((GAMES.LicStat == 1) & !GAMES.LicOnLine) {
                            S3 = "License: FreeWare";
                        };
                        paint.setColor(Color.RED);paint.setTextSize(W*25/900);
                        paint.getTextBounds(S3, 0, S3.length(), bounds);
                        canvas.drawText(S3, W / 2 - bounds.width() / 2, H*9/100 + bounds.height() / 2, paint);
                   }
                    // Only LicStat 2 and 3 have a message. Higher values draw the banner with
                    // empty text.
                    if ((GAMES.LicStat >= 2) & !GAMES.LicOnLine) {
                        Zv_Sound(S_DemoLi);
                        String S3="";
                        if(GAMES.LicStat==2){
                            S3="I can not license the game! No Internet? Click me!";
                        }
                        if(GAMES.LicStat==3){
                            S3="The game is no longer freeware! Click me!";
                        }
                        paint.setColor(Color.argb(255, 255, 100, 100));
                        canvas.drawRect(10, H*1/20, W-10, H*3/20, paint);
                        paint.setColor(Color.WHITE);paint.setTextSize(W*25/900);
                        paint.getTextBounds(S3, 0, S3.length(), bounds);
                        canvas.drawText(S3, W / 2 - bounds.width() / 2, H*9/100 + bounds.height() / 2, paint);
                    };

                } else {
                    if (First) {
                        LoadBitmaps();First = false;FirstInMenu=true;Mode=6;
                    };

                    // Real-Time License
                    if (Mode == 12) {
                        String IMEI2 = GAMES.IMEIToCode1(GAMES.imei);IMEI2 = GAMES.Cod1ToCode2(IMEI2);
                        if (IMEI2.equals(GAMES.DiDKey)) {
                            // The success sound plays only when the status actually changes to
                            // full.
                            if (GAMES.LicStat!=0) Zv_Sound(S_FiGood);
                            GAMES.LicStat=0;GAMES.Demo = false;
                        } else {
                            GAMES.DiDKey = "";
                            if((GAMES.LicStat >= 2) & !GAMES.LicOnLine)  Zv_Sound(S_DemoLi);
                        };
                        SaveChampions();Mode = 6;
                    };
                    // Real-Time License

                    // Real-Time Top10
                    if ((Mode>=22)&(Mode<=26)) {
                        BMDraw=DrawAccount(BMDraw,Mode);
                        canvas.drawBitmap(BMDraw, 0,0,null);
                    };
                    // Real-Time Top10

                    if (Mode == 6) {
                        BMDraw=DrawMenu(BMDraw);
                        canvas.drawBitmap(BMDraw,0,0,null);
                        // The menu redraws continuously. Each frame sleeps 10 ms on the drawing
                        // thread and then invalidates, so this runs at no more than about 100
                        // frames a second.
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                        }; invalidate();
                        if(FirstInMenu) {
                            FirstInMenu=false;
                        };
                    };

                    if (Mode == 7) {
                        BMDraw = DrawReadWT(BMDraw,GAMES.WTState);
                        canvas.drawBitmap(BMDraw, 0,0,null);
                        // One frame is drawn with state 1 before moving to state 2 and redrawing.
                        // Statistics in Mode 9 use the same two-step switch.
                        if (GAMES.WTState == 1) {
                            GAMES.WTState = 2;
                            invalidate();
                        }
                    };

                    if (Mode == 8) {
                        BMDraw = DrawAdvR(BMDraw);
                        canvas.drawBitmap(BMDraw, 0,0,null);
                    };

                    // Real-Time Download Champions Stat
                    if (Mode == 9) {
                        BMDraw = DrawStat(BMDraw, GAMES.WTState);
                        canvas.drawBitmap(BMDraw, 0,0,null);
                        if (GAMES.WTState == 1) {
                            GAMES.WTState = 2;
                            invalidate();
                        }
                    };
                    // Real-Time Download Champions Stat

                    if (Mode == 5) {
                        // Mode 5 passes straight into the game on the same frame. An empty name
                        // falls back to the "novichok" string resource.
                        Mode = 1;
                        if(NewName.equals("")) NewName=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
                        // Only players 1 to 3 get the name, but the country, city and sex columns
                        // use NPlayer as it is.
                        if (NPlayer == 1) Players[1][1] = NewName;
                        if (NPlayer == 2) Players[2][1] = NewName;
                        if (NPlayer == 3) Players[3][1] = NewName;
                        Players[NPlayer][4]=NewCountry;Players[NPlayer][5]=NewCity;
                        Players[NPlayer][6]=NewSex;
                    };
                    if ((Mode == 1) & (MyStop == 0)) {
                        BMDraw=DrawGame(BMDraw);
                        canvas.drawBitmap(BMDraw,0,0,null);
                    };

                    // While paused, the last game bitmap is shown again without calling DrawGame.
                    if ((Mode == 1) & (MyStop == 1)) {
                        canvas.drawBitmap(BMDraw,0,0,null);
                    };

                    if ((Mode == 1) & (MyStop == 2)) {
                        canvas.drawBitmap(BMDraw,0,0,null);
                    };

                    if ((Mode == 1) & (MyStop >= 1)) {
                        // Play resumes on Move, on XX equal to 1, or on XX 34 or 35 with YY at
                        // least 1.
                        if (Move | (XX == 1) | ((XX == 34) & (YY >= 1)) |
                                ((XX == 35) & (YY >= 1))) {
                            MyStop = 0;invalidate();
                        };
                    };

                    if (Mode == 0) {
                        BMDraw = DrawError(BMDraw);
                        canvas.drawBitmap(BMDraw,0,0,null);
                    };

                };
            }
        }
	////////////////////////////////////////// TOUCH!  //////////////////////////////////////////

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Handles only ACTION_DOWN and always returns true, so the view keeps getting the rest
			// of each gesture. The blocks below run in order. Each one that acts clears DoIt, so
			// later blocks are skipped and one touch triggers at most one action. Moving a block
			// changes which action wins when a mode change and a rectangle overlap.
			if (event.getAction()==MotionEvent.ACTION_DOWN) {
				touchX = event.getX();
				touchY = event.getY();
				boolean DoIt = true;
				boolean Hit;		//Попадание в область кнопки при ещё не обработанном нажатии

				MyStop = 0;

				int W = getMeasuredWidth();
				int H = getMeasuredHeight();


				// Middle half horizontally, with bands from H/5 to 2H/5 (fast) and 3H/5 to 4H/5
				// (slow). For a 800x480 view these are x 200..600 and y 96..192 or 288..384.
				Hit = DoIt
						& Mode == -1 & touchX > W/4 & touchX < W*3/4
						& touchY > H*1/5;

				if (touchY < H*2/5 &  Hit) {
					DoIt = false;
					GAMES.Slow = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}


				Hit = DoIt
						& Mode == -1 & touchX > W/4 & touchX < W*3/4
						& touchY > H*3/5;

				if (touchY < H*4/5 &  Hit) {
					DoIt = false;
					GAMES.Slow = true;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

				// Top band from H/20 to 3H/20, for example y 24..72 at H 480. It opens LinkPay
				// only when LicStat >= 2 and there is no online licence.
				Hit = DoIt
						& Mode == -1 & touchX > 10 & touchX < W-10
						& touchY > H*1/20 & touchY < H*3/20
						& GAMES.LicStat >= 2;

				if (!GAMES.LicOnLine & Hit) {
					DoIt=false;
					Zv_Sound(S_OpenFo);
					String url = GAMES.LinkPay;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}


				// ModeAcc remembers the last account page, 21..24, so this button reopens it. Only
				// page 21 needs the macc layout here.
				Hit = DoIt
						& Mode == 6 & touchX > aAcc & touchX < cAcc
						& touchY > bAcc;

				if (touchY < dAcc &  Hit) {
					DoIt = false;
					Mode = ModeAcc;
					Zv_Sound(S_OpenFo);

					if (Mode == 21) {
						Ok12 = 1;
						setContentView(R.layout.macc);
					}
				}

				Hit = DoIt
						& Mode == 6 & touchX > aEarth & touchX < cEarth
						& touchY > bEarth & touchY < dEarth;

				if (ModeMenu == 1 & Hit) {
					DoIt = false;
					Mode = 7;
					GAMES.WTState = 1;
					Zv_Sound(S_OpenFo);
				}

				// Tapping the tab already shown leaves DoIt set, so it falls through to the Mode 7
				// catch-all below and returns to the menu, like any other tap outside a switchable
				// tab.
				Hit =	DoIt & Mode == 7 &
						touchX > aReadWTLo & touchX < cReadWTLo &
						touchY > bReadWTLo & touchY < dReadWTLo;

				if (GAMES.ShowWindows != 1 & Hit) {
					DoIt = false;
					GAMES.ShowWindows = 1;
					Zv_Sound(S_OpenFo);
				}

				Hit =	DoIt & Mode == 7 &
						touchX > aReadWTAn & touchX < cReadWTAn &
						touchY > bReadWTAn & touchY < dReadWTAn;

				if (GAMES.ShowWindows != 2 & Hit) {
					DoIt = false;
					GAMES.ShowWindows = 2;
					Zv_Sound(S_OpenFo);
				}
				
				Hit =	DoIt & Mode == 7 &
						touchX > aReadWTAc & touchX < cReadWTAc &
						touchY > bReadWTAc & touchY < dReadWTAc;

				if (GAMES.ShowWindows != 3 & Hit) {
					DoIt = false;
					GAMES.ShowWindows = 3;
					Zv_Sound(S_OpenFo);
				}

				if (Mode == 7 & DoIt) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 6 & touchX > aStat & touchX < cStat
						& touchY > bStat & touchY < dStat;

				if (ModeMenu == 1 & Hit) {
					DoIt = false;
					Mode = 9;
					GAMES.WTState = 1;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 9
						& touchX > aBtnLike & touchX < cBtnLike
						& touchY > bBtnLike & touchY < dBtnLike;

				 // Each character for which GoodSymbol2 returns 0 or 2 becomes '_' and the rest
				 // are kept. A name of at most one character, or one with no kept character,
				 // becomes NAME0. If '!' maps to 0, "A!" becomes "A_". T1 has the name's length,
				 // so every setCharAt index is valid.
				 if (!OWasLike & Hit) {
					DoIt = false;

					String T1 = "";
					boolean B1 = true;
					for (int i1 = 1; i1 <= NewName.length(); i1++) T1 = T1+" ";
					StringBuffer S1 = new StringBuffer(T1);

					if (NewName.length() <= 1) NewName= NAME0; // Не короткое имя
					else {
						for (int i1 = 1; i1 <= NewName.length(); i1++) {
							if (GoodSymbol2(NewName.substring(i1-1,i1)) == 0 | GoodSymbol2(NewName.substring(i1-1,i1)) == 2) S1.setCharAt(i1-1, '_');
							else {
								S1.setCharAt(i1-1, NewName.charAt(i1-1));
								B1 = false;
							}
						}
					}
					NewName = S1.substring(0, S1.length());
					if (B1) NewName = NAME0;

					GAMES.ServerWriteStat2(1, NewName);

					// OWasLike is set only after a successful server write, so a failed like can
					// be retried.
					if (GAMES.WTGood) {
						OWasLike = true;
						SaveChampions();
						Zv_Sound(S_ToMenK);
						invalidate();
					}
					else {
						Zv_Sound(S_Wrongs);
					}

				}


				// In Mode 9 any tap off the like button returns to the menu. A tap on it after a
				// like does nothing.
				Hit =	DoIt & Mode == 9;

				if ((!(touchX > aBtnLike & touchX < cBtnLike & touchY > bBtnLike
						& touchY < dBtnLike)) & Hit) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}


				Hit = DoIt
						& Mode == 6 & touchX > aKeyL & touchX < cKeyL
						& touchY > bKeyL & touchY < dKeyL;

				if (ModeMenu == 1 & Hit) {
					DoIt = false;
					Mode = 11;
					Ok12 = 1;
					setContentView(R.layout.mkey);
					Mode = 11;
					Zv_Sound(S_OpenFo);
				}
				
				//Двадцать нажатий подряд на заголовок переводят в демо-режим
				Hit = DoIt
						& Mode == 6 & touchX > aCaption & touchX < cCaption
						& touchY > bCaption & touchY < dCaption;

				if (ModeMenu == 1 &  Hit) {
					DoIt = false;
					DeleteKey++;
					if (DeleteKey == 20) {
						GAMES.LicStat = 3;
						GAMES.Demo = true;
						DeleteKey = 0;
						Zv_Sound(S_DemoLi);
						GAMES.DiDKey = "";
						NewName = "Demo-Tester";
						SaveChampions();
					}
				}

				Hit = DoIt & Mode == 6;

				if (!(touchX > aCaption & touchX < cCaption
						& touchY > bCaption & touchY < dCaption) & Hit) {
					DeleteKey = 0;
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnExit & touchX < cBtnExit
						& touchY > bBtnExit & touchY < dBtnExit;

				if (ModeMenu == 1 &  Hit) {
					DoIt = false;
					System.exit(Res);
				}

				// Отсылка результатов
				Hit = DoIt
						& Mode == 6 & touchX > aBtnSend & touchX < cBtnSend
						& touchY > bBtnSend & touchY < dBtnSend
						& ModeMenu == 5;

				boolean NotSent = GAMES.WTPlaceX.equals("-1");
				NotSent = GAMES.WTPlaceX.equals(NOCONNECT0) | NotSent;
				// Allowed only while no place is known ("-1" or NOCONNECT0) and WTState is not 2.
				// This only sets WTState to 1.
				if (GAMES.WTState != 2 & NotSent &  Hit) {
					DoIt = false;
					GAMES.WTState = 1;
				}

				//Переустановка паспорта
				Hit = DoIt
						& Mode == 6 & touchX > aBtnPasp & touchX < cBtnPasp
						& touchY > bBtnPasp & touchY < dBtnPasp
						& ModeMenu == 5;

				if (!GAMES.WTAccount &  Hit) {
					DoIt = false;
					setContentView(R.layout.main);
					Mode = 4;
					Zv_Sound(S_OpenFo);
				}
				
				// The exit rectangle quits on the main menu but steps back on submenus. Leaving 4
				// outside demo opens the results screen 5 with a fresh WTPlaceX "-1" and WTState
				// 0. Every other submenu returns to 1. An ad may show only when leaving 5.
				Hit = DoIt
						& Mode == 6 & touchX > aBtnExit & touchX < cBtnExit
						& touchY > bBtnExit & touchY < dBtnExit;

				if (ModeMenu >= 2 & Hit) {
					DoIt = false;
					Zv_Sound(S_OpenFo);

					if (ModeMenu == 5) {
						boolean K = UnityAds.isReady();
						K = GAMES.ShowAdv & K & GAMES.LicStat >= 1;
						if (!GAMES.LicOnLine & K) UnityAds.show(MainActivity.this);
					}

					if (ModeMenu == 4 & !GAMES.Demo) {
						ModeMenu = 5;
						GAMES.WTPlaceX = "-1";
						GAMES.WTState = 0;
					}
					else ModeMenu = 1;
				}

				Hit = DoIt
						& Mode == 6 & touchX > aAbLink3 & touchX < cAbLink3
						& touchY > bAbLink3 & touchY < dAbLink3;

				if (ModeMenu == 2 &  Hit) {
					DoIt = false;
					String url = CARDS.L_Link11;
					if (GAMES.N_Link == 2) url = CARDS.L_Link21;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnTh & touchX < cBtnTh
						& touchY > bBtnTh & touchY < dBtnTh;

				if (ModeMenu == 2 &  Hit) {
					DoIt = false;
					Zv_Sound(S_OpenFo);

					String url = GAMES.LinkYandex;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnAb & touchX < cBtnAb
						& touchY > bBtnAb & touchY < dBtnAb;

				if (ModeMenu == 1 &  Hit) {
					DoIt = false;
					ModeMenu = 2;

					// Math.random()*2 lies in [0,2), so N_Link is 1 or 2 with equal chance.
					GAMES.N_Link = (byte)((int)(Math.random()*2) + 1);
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnOp & touchX < cBtnOp
						& touchY > bBtnOp & touchY < dBtnOp;

				if (ModeMenu == 1 &  Hit) {
					DoIt = false;
					ModeMenu = 3;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 6 & touchX > aOpItm11 & touchX < cOpItm11
						& touchY > bOpItm11 & touchY < dOpItm11
						& ModeMenu == 3;

				// The five options pages (NOpt 1..5) reuse the same rectangles. Page 1 holds
				// language, speed and sound; page 2 the card set; page 3 the back; page 4 the end
				// display; page 5 the background. Each change is saved at once.
				if (NOpt == 1 &  Hit) {
					DoIt = false;
					W_L++; if (W_L >= 3) W_L = 0;
					LoadCaption();
					SaveChampions();


					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						// The touch marker is placed P(25) up and left of the touch point, and
						// only outside slow mode.
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}


				Hit = DoIt
						& Mode == 6 & touchX > aOpItm21 & touchX < cOpItm21
						& touchY > bOpItm21 & touchY < dOpItm21
						& ModeMenu == 3;

				if (NOpt == 1 &  Hit) {
					DoIt = false;
					// O_Speed cycles 1..15.
					O_Speed++; if (O_Speed >= 16) O_Speed = 1;
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}


				Hit = DoIt
						& Mode == 6 & touchX > aOpItm31 & touchX < cOpItm31
						& touchY > bOpItm31 & touchY < dOpItm31
						& ModeMenu == 3;

				if (NOpt == 1 &  Hit) {
					DoIt = false;
					if (O_SoundW) O_SoundW = false; else O_SoundW = true;
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}


				Hit = DoIt
						& Mode == 6 & touchX > aOpBtn & touchX < cOpBtn
						& touchY > bOpBtn & touchY < dOpBtn
						& ModeMenu == 3;

				if (NOpt == 2 &  Hit) {
					DoIt = false;
					// O_CardSet cycles 1..7. The deck is reloaded with the flag O_CardSet >= 4.
					O_CardSet++; if (O_CardSet >= 8) O_CardSet = 1;
					CARDS.LoadCards(true, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
					CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(), false, O_CardSet >= 4);
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}

				Hit = DoIt
						& Mode == 6 & touchX > aOpBtn & touchX < cOpBtn
						& touchY > bOpBtn & touchY < dOpBtn
						& ModeMenu == 3;

				if (NOpt == 3 &  Hit) {
					DoIt = false;
					// O_CardBack cycles 1..21.
					O_CardBack++; if (O_CardBack >= 22) O_CardBack = 1;
					CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(), false, O_CardSet >= 4);
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}


				Hit = DoIt
						& Mode == 6 & touchX > aOpItm21 & touchX < cOpItm21
						& touchY > bOpItm21 & touchY < dOpItm21
						& ModeMenu == 3;

				if (NOpt == 4 &  Hit) {
					DoIt = false;
					O_ShowEnd = !O_ShowEnd;
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}


				Hit = DoIt
						& Mode == 6 & touchX > aOpItm11 & touchX < cOpItm11
						& touchY > bOpItm11 & touchY < dOpItm11
						& ModeMenu == 3;

				if (NOpt == 5 &  Hit) {
					DoIt = false;
					// Backgrounds 1..21 form three groups of 7. Adding 7 with a wrap of 21 keeps
					// the position and moves to the next group: 5, 12, 19, then 26-21 = 5.
					O_BG += 7; if (O_BG >= 22) O_BG-=21;

					LoadBG();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}

				Hit = DoIt
						& Mode == 6 & touchX > aOpItm21 & touchX < cOpItm21
						& touchY > bOpItm21 & touchY < dOpItm21
						& ModeMenu == 3;

				if (NOpt == 5 &  Hit) {
					DoIt = false;
					// Steps within the current group and wraps to its start: 7 goes to 1, 14 to 8,
					// 21 to 15. Values of 23 and above restart at 1.
					O_BG++; 
					if (O_BG == 8) O_BG = 1;
					if (O_BG == 15) O_BG = 8;
					if (O_BG == 22) O_BG = 15;

					if (O_BG >= 23) O_BG = 1;
					LoadBG();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}

				// The left arrow needs NOpt 2..5 and the right one 1..4, so NOpt stays within
				// 1..5.
				Hit = DoIt & Mode == 6 & touchX > aOpArL & touchX < cOpArL
						& touchY > bOpArL & touchY < dOpArL & ModeMenu == 3
						& NOpt >= 2;

				if (NOpt <= 5 &  Hit) {
					DoIt = false;
					NOpt--;
					Zv_Sound(S_OpenFo);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}

				Hit = DoIt & Mode == 6 & touchX > aOpArR & touchX < cOpArR
						& touchY > bOpArR & touchY < dOpArR & ModeMenu == 3
						& NOpt >= 1;

				if (NOpt <= 4 &  Hit) {
					DoIt = false;
					NOpt++;
					Zv_Sound(S_OpenFo);
					if (!GAMES.Slow) {
						CARDS.XMouse = (int)(touchX-P(25));
						CARDS.YMouse = (int)(touchY-P(25));
						CARDS.NMouse = 1;
					}
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnPl1 & touchX < cBtnPl1
						& touchY > bBtnPl1 & touchY < dBtnPl1;

				if (ModeMenu == 1 &  Hit) {
					DoIt = false;
					NPlayer = 1;
					// A slot whose name equals the "novichok" string, or any slot in demo mode,
					// first goes to the registration layout (Mode 4). A named slot goes straight
					// into play (Mode 1).
					if (Players[NPlayer][1].equals(getString(getResources()
							.getIdentifier("novichok","string",getPackageName()))) | GAMES.Demo) {
						setContentView(R.layout.main);
						Mode = 4;
						Zv_Sound(S_OpenFo);
					}
					else Mode = 1;

					// Kon counts this game at its start. The slot is then saved as a new player
					// with zero score and count, and the real values are put back in memory. The
					// stored copy stays reset until SaveChampions runs again after the game ends.
					if (!GAMES.Demo) {
						Kon[NPlayer] = Kon[NPlayer]+1;
						Players[NPlayer][3] = ""+Kon[NPlayer];
						String Save1 = Players[NPlayer][1];
						String Save2 = Players[NPlayer][2];
						String Save3 = Players[NPlayer][3];
						Players[NPlayer][1] = getString(getResources()
								.getIdentifier("novichok","string",getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						SaveChampions();
						Players[NPlayer][1] = Save1;
						Players[NPlayer][2] = Save2;
						Players[NPlayer][3] = Save3;
					}

					XX = 0; YY = 1;
					FreeMenu();
					CARDS.LoadCards(false, O_CardSet, (byte) 7,
							N_G, WCard, HCard, MainActivity.this, getPackageName());
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnPl2 & touchX < cBtnPl2
						& touchY > bBtnPl2 & touchY < dBtnPl2;

				if (ModeMenu == 1 &  Hit) {
					DoIt = false;
					NPlayer = 2;
					if (Players[NPlayer][1].equals(getString(getResources()
							.getIdentifier("novichok","string",getPackageName()))) | GAMES.Demo) {
						setContentView(R.layout.main);
						Mode = 4;
						Zv_Sound(S_OpenFo);
					}
					else Mode = 1;

					if (!GAMES.Demo) {
						Kon[NPlayer] = Kon[NPlayer]+1;
						Players[NPlayer][3] = ""+Kon[NPlayer];


						String Save1 = Players[NPlayer][1];
						String Save2 = Players[NPlayer][2];
						String Save3 = Players[NPlayer][3];
						Players[NPlayer][1] = getString(getResources()
								.getIdentifier("novichok","string",getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						SaveChampions();
						Players[NPlayer][1] = Save1;
						Players[NPlayer][2] = Save2;
						Players[NPlayer][3] = Save3;
					}

					XX = 0; YY = 1;
					FreeMenu();
					CARDS.LoadCards(false, O_CardSet, (byte) 7,
							N_G, WCard, HCard, MainActivity.this, getPackageName());
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnPl3 & touchX < cBtnPl3
						& touchY > bBtnPl3 & touchY < dBtnPl3
						& ModeMenu == 1;

				if (GAMES.AcOpen <= 2 &  Hit) {
					DoIt = false;
					NPlayer = 3;
					if (Players[NPlayer][1].equals(getString(getResources()
							.getIdentifier("novichok","string",getPackageName()))) | GAMES.Demo) {
						setContentView(R.layout.main);
						Mode = 4;
						Zv_Sound(S_OpenFo);
					}

					else Mode = 1;

					if (!GAMES.Demo) {
						Kon[NPlayer] = Kon[NPlayer]+1;
						Players[NPlayer][3] = ""+Kon[NPlayer];
						String Save1 = Players[NPlayer][1];
						String Save2 = Players[NPlayer][2];
						String Save3 = Players[NPlayer][3];
						Players[NPlayer][1] = getString(getResources()
								.getIdentifier("novichok","string",getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						SaveChampions();
						Players[NPlayer][1] = Save1;
						Players[NPlayer][2] = Save2;
						Players[NPlayer][3] = Save3;
					}

					XX = 0; YY = 1;
					FreeMenu();
					CARDS.LoadCards(false, O_CardSet, (byte) 7,
							N_G, WCard, HCard, MainActivity.this, getPackageName());
				}

				Hit = DoIt
						& Mode == 6 & touchX > aBtnPl3 & touchX < cBtnPl3
						& touchY > bBtnPl3 & touchY < dBtnPl3
						& ModeMenu == 1;

				if (GAMES.AcOpen == 3 &  Hit) {
					DoIt = false;

					Zv_Sound(S_OpenFo);
					CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);

					boolean InfoGGood = false;
					if (CARDS0.WTGood) InfoGGood = true;

					boolean Bo = false;
					if (InfoGGood) {

						// Before the account game starts, the server record gets Kon+MaxNet and a
						// rating from AcRatingDown, with KonL and Score sent as 0. If that save
						// fails, Kon and Rating are rolled back. KonL and Score are restored
						// locally in both cases. The game starts only when the save succeeded.
						int SaveK = CARDS0.AcGame.Kon;
						double SaveR = CARDS0.AcGame.Rating;


						CARDS0.AcGame.Kon = CARDS0.AcGame.Kon+MaxNet;
						CARDS0.AcGame.Rating = GAMES.AcRatingDown(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, MaxNet, CrushAc, MaxKons);

						int SaveKonL = CARDS0.AcGame.KonL;
						int SaveScore = CARDS0.AcGame.Score;

						CARDS0.AcGame.KonL = 0;
						CARDS0.AcGame.Score = 0;
						CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
						Bo = CARDS0.WTGood;
						if (!Bo) {
							CARDS0.AcGame.Kon = SaveK;
							CARDS0.AcGame.Rating = SaveR;
						}

						//Но хотим вернуть
						CARDS0.AcGame.KonL = SaveKonL;
						CARDS0.AcGame.Score = SaveScore;
					}

					GAMES.AcGameOn = Bo;
					if (Bo) {
						Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",W_L), Toast.LENGTH_LONG).show();
						NPlayer = 3;
						Mode = 1;
						XX = 0; YY = 1;
						FreeMenu();
						CARDS.LoadCards(false, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
					}
					if (!Bo) {
						Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
					}
				}

				Hit = DoIt
						& Mode == 6 & touchX > aHelp & touchX < cHelp
						& touchY > bHelp;

				if (touchY < dHelp &  Hit) {
					DoIt = false;

					// Picks one of the two rules pages with equal chance.
					int nn = (int)(Math.random()*2) + 1;
					String url = "";
					if (nn == 1) url = "http://www.cards-rules.example/progr/cards.html#Label_Piquet";
					if (nn == 2) url = "http://www.cards-mirror.example/progr/cards.php#Label_Piquet";

					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				Hit = DoIt
						& Mode == 6 & touchX > aMyAdv & touchX < cMyAdv
						& touchY > bMyAdv;

				if (touchY < dMyAdv &  Hit) {
					DoIt = false;
					Mode = 8;
					Zv_Sound(S_OpenFo);
				}


				Hit = DoIt
						& Mode == 8 & touchX > aBtnExit & touchX < cBtnExit
						& touchY > bBtnExit;

				if (touchY < dBtnExit &  Hit) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 8 & touchX > aAdv1But & touchX < cAdv1But
						& touchY > bAdv1But;

				if (touchY < dAdv1But &  Hit) {
					DoIt = false;
					String url = getString(getResources()
							.getIdentifier("L_Adv1_L","string",getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				Hit = DoIt
						& Mode == 8 & touchX > aAdv2But & touchX < cAdv2But
						& touchY > bAdv2But;

				if (touchY < dAdv2But &  Hit) {
					DoIt = false;
					String url = getString(getResources()
							.getIdentifier("L_Adv2_L","string",getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				Hit = DoIt
						& Mode == 8 & touchX > aAdv3But & touchX < cAdv3But
						& touchY > bAdv3But;

				if (touchY < dAdv3But &  Hit) {
					DoIt = false;
					String url = getString(getResources()
							.getIdentifier("L_Adv3_L","string",getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				Hit = DoIt
						& Mode == 8 & touchX > aAdv4But & touchX < cAdv4But
						& touchY > bAdv4But;

				if (touchY < dAdv4But &  Hit) {
					DoIt = false;
					String url = getString(getResources()
							.getIdentifier("L_Adv4_L","string",getPackageName()));
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				//Игровой экран: кнопка продолжения по стадиям партии
				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH;

				// Stage machine for the continue button. XX 0 goes to FHod+10; 13 goes to LongSuit
				// and WhoC+30; 30 goes to ShowSeq and WhoC+40; 40 goes to ShowGr and WhoC+50; 50
				// goes to play with XX = Hod. YY 0 waits for this button, and YY 1 hands the step
				// on.
				if (XX == 0 & Hit) {
					DoIt = false;
					XX = (byte)(FHod+10);
					YY = 0;
					if (FHod == 1) YY = 1;
					NadoClock = true;
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 12;

				// Confirming the discard needs at least one chosen card, because CdI is packed
				// from place 1.
				if (YY == 0 & Hit && !CdI[1].equals("##")) {
					DoIt = false;
					YY = 1;
					for (int n = 1; n <= 12; n++) High[n] = 0;
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 13;

				if (YY == 0 & Hit) {
					DoIt = false;
					for (int n = 1; n <= 12; n++) High[n] = 0;
					LongSuit();
					XX = (byte)(WhoC+30);
					if (WhoC != 0) YY = 1;
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 30;

				if (YY == 0 & Hit) {
					DoIt = false;
					ShowSeq();
					XX = (byte)(WhoC+40);
					// A WhoC of 3 maps 43 back to 40, so the next stage runs as for WhoC 0. The
					// same holds for 53 at the next stage.
					if (XX == 43) XX = 40;
					if (WhoC != 0 & WhoC != 3) YY = 1;
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 40;

				if (YY == 0 & Hit) {
					DoIt = false;
					ShowGr();
					XX = (byte)(WhoC+50);
					if (XX == 53) XX = 50;
					if (WhoC != 0 & WhoC != 3) YY = 1;
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 50;

				if (YY == 0 & Hit) {
					DoIt = false;
					XX = Hod;
					HodWas = XX;
					YY = 0;
					if (XX == 1) YY = 1;
					NadoClock = true;
				}

				//Выбор карт для сноса
				Hit = DoIt
						& Mode == 1 & touchX > Ka[2] & touchX < Kc[2]
						& touchY > Kb[2] & touchY < Kd[2] & XX == 12;

				if (YY == 0 & Hit) {
					// LKoIm[n] is the left edge of card n in the fanned hand. Card n is hit on
					// LKoIm[n]..LKoIm[n+1]-1, and the last card is uncovered, so it gets a full
					// WCard. The loop reads LKoIm[Kol_Cards[2]+1], so the array needs at least
					// Kol_Cards[2]+2 entries. "##" marks an empty hand slot.
					int[] LKoIm = DrawCardsHelp(Ka[2], Kc[2], Kb[2], Kol_Cards[2]);
					Num_Click = 0;
					int n;
					for (n = 1; n <= Kol_Cards[2]; n++) {
						if (touchX >= LKoIm[n] & touchX <= LKoIm[n+1]-1 & !cards_i[2][n].equals("##")) Num_Click = (byte) n;
					}
					if (touchX >= LKoIm[Kol_Cards[2]] & touchX <= LKoIm[Kol_Cards[2]]+WCard-1
							& !cards_i[2][Kol_Cards[2]].equals("##")) Num_Click = Kol_Cards[2];

					if (Num_Click != 0) {
						boolean BB = true;
						int j = 0;
						int k = 0;
						// CdI/CdJ[1..5] hold the chosen discards, with "##"/99 for a free place. j
						// counts the chosen cards and k is the first free place.
						for (n = 1; n <= 5; n++) {
							if (!CdI[n].equals("##")) j++;
						}
						for (n = 1; n <= 5; n++) {
							if (CdI[n].equals("##")) {
								k = n;
								break;
							}
						}
						//Повторное нажатие снимает карту со сноса
						for (n = 1; n <= 5; n++) {
							if (CdI[n].equals(cards_i[2][Num_Click])) {
								CdI[n] = "##";
								CdJ[n] = 99;
								High[Num_Click] = 0;
								BB = false;
							}
						}
						// A new card is added only below the SkCanSnos[2] limit and only if this
						// tap did not just remove it. High lifts the chosen card by P(15).
						if (j < SkCanSnos[2] & BB) {
							CdI[k] = cards_i[2][Num_Click];
							CdJ[k] = cards_j[2][Num_Click];
							High[Num_Click] = P(15);
						}
						//Сдвигаем пустые места в конец
						for (n = 1; n <= 4; n++) {
							if (CdI[n].equals("##")) {
								for (j = n; j <= 4; j++) {
									CdI[j] = CdI[j+1];
									CdJ[j] = CdJ[j+1];
								}
								CdI[5] = "##";
								CdJ[5] = 99;
							}
						}
						DoIt = false;
					}
				}

				//Ход картой
				Hit = DoIt
						& Mode == 1 & touchX > Ka[2] & touchX < Kc[2]
						& touchY > Kb[2] & touchY < Kd[2] & XX == 2;

				if (YY == 0 & Hit) {
					int[] LKoIm = DrawCardsHelp(Ka[2], Kc[2], Kb[2], Kol_Cards[2]);
					Num_Click = 0;
					for (int n = 1; n <= Kol_Cards[2]; n++) {
						if (touchX >= LKoIm[n] & touchX <= LKoIm[n+1]-1 & !cards_i[2][n].equals("##")) Num_Click = (byte) n;
					}
					if (touchX >= LKoIm[Kol_Cards[2]] & touchX <= LKoIm[Kol_Cards[2]]+WCard-1
							& !cards_i[2][Kol_Cards[2]].equals("##")) Num_Click = Kol_Cards[2];

					if (Num_Click != 0) {
						byte Log = 0;
						//Отвечая, надо ходить в масть, если она есть
						boolean Answer = Hod == 1 & Log == 0;
						if (!Karta_Hod[1].substring(1, 2).equals(cards_i[2][Num_Click].substring(1, 2)) & Answer
								& Is_Mast(cards_i[2], Karta_Hod[1].substring(1, 2))) Log = 1;
						if (Log != 0) {
							Zv_Sound(S_Wrongs);
							GLog = Log;
							DoIt = false;
						}
						if (Log == 0) {
							YY = 1;
							GLog = 0;
							DoIt = false;
						}
					}
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 3;

				if (YY == 0 & Hit) {
					DoIt = false;
					YY = 1;
				}

				Hit = DoIt
						& Mode == 1 & touchX > xBtn7 & touchX < xBtn7+KnopL
						& touchY > yBtn7 & touchY < yBtn7+KnopH & XX == 5;

				if (YY == 1 & Hit) {
					DoIt = false;
					XX = 0;
					YY = 2;
				}

				Hit = DoIt
						& Mode == 1 & touchX > aPopupMenu1 & touchX < cPopupMenu1
						& touchY > bPopupMenu1 & touchY < dPopupMenu1;

				// During an account game the popup menu and close buttons only show a message and
				// leave DoIt set. Otherwise leaving resets a non-demo slot to a new player,
				// dropping its score and count.
				if (!GAMES.AcGameOn & Hit) {
					DoIt = false;
					Mode = 6;
					FirstInMenu = true;
					if (!GAMES.Demo) {
						Players[NPlayer][1] = getString(getResources()
								.getIdentifier("novichok","string",getPackageName()));
						Players[NPlayer][2] = "0";
						Players[NPlayer][3] = "0";
						Sco[NPlayer] = 0;
						Kon[NPlayer] = 0;
					}
					boolean K = UnityAds.isReady();
					K = GAMES.ShowAdv & K & GAMES.LicStat >= 1;
					if (!GAMES.LicOnLine & K) UnityAds.show(MainActivity.this);

					CARDS.FreeCards((byte) 7, N_G);
					CARDS.LoadCards(true, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
					LoadMenu();
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 1 & touchX > aPopupMenu1 & touchX < cPopupMenu1
						& touchY > bPopupMenu1;

				if (touchY < dPopupMenu1 & Hit & GAMES.AcGameOn) {
					Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",W_L), Toast.LENGTH_LONG).show();
				}

				Hit = DoIt
						& Mode == 1 & touchX > aPopupClose1 & touchX < cPopupClose1
						& touchY > bPopupClose1 & touchY < dPopupClose1;

				if (!GAMES.AcGameOn & Hit) {
					DoIt = false;
					System.exit(Res);
				}

				Hit = DoIt
						& Mode == 1 & touchX > aPopupClose1 & touchX < cPopupClose1
						& touchY > bPopupClose1;

				if (touchY < dPopupClose1 & Hit & GAMES.AcGameOn) {
					Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",W_L), Toast.LENGTH_LONG).show();
				}

				//Конец партии: подсчёт и запись результатов
				Hit = DoIt
						& Mode == 1 & touchX > xBtn8 & touchX < xBtn8+KnopL
						& touchY > yBtn8 & touchY < yBtn8+KnopH & XX == 5;

				// The & inside each half binds tighter than the |. Stat[2] is set when an account
				// session reaches MaxKons (stored KonL+MaxNet), or when a local non-demo slot has
				// played MaxKons games. With MaxKons 20 and MaxNet 1, a stored KonL of 19 closes
				// the session. A positive Res goes to Stat[3] and a negative one, negated, to
				// Stat[4].
				if (YY == 2 & Hit) {
					DoIt = false;
					Mode = 6;
					FirstInMenu = true;
					Zv_Sound(S_OpenFo);
					int SaveRes = Res;
					GAMES.NullStat();
					GAMES.Stat[1] = 1;
					if (CARDS0.AcGame.KonL+MaxNet >= MaxKons & GAMES.AcGameOn
							| Kon[NPlayer] >= MaxKons & !GAMES.AcGameOn & !GAMES.Demo) GAMES.Stat[2] = 1;
					if (Res > 0) GAMES.Stat[3] = Res;
					if (Res < 0) GAMES.Stat[4] = -Res;
					GAMES.ServerWriteStat3(GAMES.Stat);

					boolean ACCOUNT = GAMES.AcOpen == 3 & GAMES.AcGameOn;
					if (ACCOUNT) {
						// NewRes and NewKonL come from the in-memory record before it is re-read
						// from the server. So the session total adds this game's Res to the Score
						// held locally, for example 35 + 12 = 47.
						int NewRes = Res+CARDS0.AcGame.Score;
						int NewKonL = CARDS0.AcGame.KonL+MaxNet;
						CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);

						boolean InfoGGood = false;
						if (CARDS0.WTGood) InfoGGood = true;

						boolean Bo = false;
						if (InfoGGood) {
							// Snapshot of every stored field, so a failed save leaves the
							// in-memory record exactly as the server last returned it.
							CARDS0.TDiDGame SaveAll = new CARDS0.TDiDGame();
							SaveAll.Best = CARDS0.AcGame.Best;
							SaveAll.Kon = CARDS0.AcGame.Kon;
							SaveAll.KonL = CARDS0.AcGame.KonL;
							SaveAll.R1 = CARDS0.AcGame.R1;
							SaveAll.R2 = CARDS0.AcGame.R2;
							SaveAll.Rating = CARDS0.AcGame.Rating;
							SaveAll.Score = CARDS0.AcGame.Score;
							SaveAll.Sessions = CARDS0.AcGame.Sessions;

							CARDS0.AcGame.Rating = GAMES.AcRatingUp(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, Res, CrushAc, MaxKons);
							if (NewKonL >= MaxKons & NewRes > CARDS0.AcGame.Best) CARDS0.AcGame.Best = NewRes;
							// A finished session (NewKonL >= MaxKons) may raise Best, counts one
							// more session and starts the next one from KonL 0 and Score 0. An
							// unfinished one just carries the running totals.
							if (NewKonL >= MaxKons) CARDS0.AcGame.Sessions = CARDS0.AcGame.Sessions+1;
							if (NewKonL < MaxKons) {
								CARDS0.AcGame.KonL = NewKonL;
								CARDS0.AcGame.Score = NewRes;
							}
							else {
								CARDS0.AcGame.KonL = 0;
								CARDS0.AcGame.Score = 0;
							}
							CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
							Bo = CARDS0.WTGood;
							if (!Bo) {
								CARDS0.AcGame.Best = SaveAll.Best;
								CARDS0.AcGame.Kon = SaveAll.Kon;
								CARDS0.AcGame.KonL = SaveAll.KonL;
								CARDS0.AcGame.R1 = SaveAll.R1;
								CARDS0.AcGame.R2 = SaveAll.R2;
								CARDS0.AcGame.Rating = SaveAll.Rating;
								CARDS0.AcGame.Score = SaveAll.Score;
								CARDS0.AcGame.Sessions = SaveAll.Sessions;
							}
						}
						// On a failed save the account is dropped back to AcOpen 1. AcGameOn is
						// cleared either way, so the popup menu and close buttons work again.
						if (!Bo) {
							Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_",W_L), Toast.LENGTH_LONG).show();
							GAMES.AcOpen = 1;
						}
						GAMES.AcGameOn = false;
						if (NewKonL >= MaxKons) {
							NewName = GAMES.AcUser.Nick;
							NewCountry = GAMES.AcUser.Country1;
							NewCity = GAMES.AcUser.City;
							NewSex = GAMES.AcUser.Sex;
							ModeMenu = 5;
							GAMES.WTAccount = true;
							GAMES.WTState = 1;
							Res = NewRes;
						}
						else {
							ModeMenu = 1;
							if (SaveRes >= 0) Zv_Sound(S_KoGood);
							else Zv_Sound(S_KoBads);
						}
					}

					// In demo mode Score stays 0 and neither the slot totals nor the champion
					// table change.
					if (!ACCOUNT) {
						int Score = 0;
						if (!GAMES.Demo) {
							Sco[NPlayer] = Sco[NPlayer]+Res;
							Res = Sco[NPlayer];
							Players[NPlayer][2] = ""+Sco[NPlayer];
							Score = Sco[NPlayer];
						}
						// Top-three table, kept in descending order Scores[1] >= Scores[2] >=
						// Scores[3]. A tie goes to the higher place. Inserting at place 1 or 2
						// shifts the lower entries down and the old third drops out. With scores
						// 90, 60, 40, a total of 60 takes place 2 and 60 moves to place 3.
						if (Kon[NPlayer] >= MaxKons & !GAMES.Demo) {
							NewMesto = 0;
							if (Score >= Scores[1] & NewMesto == 0) NewMesto = 1;
							if (NewMesto == 0 & Score >= Scores[2] & Score < Scores[1]) NewMesto = 2;
							if (NewMesto == 0 & Score >= Scores[3] & Score < Scores[2]) NewMesto = 3;
							if (NewMesto == 1) {
								Cham[3][1] = Cham[2][1];
								Cham[3][2] = Cham[2][2];
								Scores[3] = Scores[2];
								Cham[2][1] = Cham[1][1];
								Cham[2][2] = Cham[1][2];
								Scores[2] = Scores[1];
								Cham[1][1] = Players[NPlayer][1];
								Cham[1][2] = ""+Score;
								Scores[1] = Score;
							}
							if (NewMesto == 2) {
								Cham[3][1] = Cham[2][1];
								Cham[3][2] = Cham[2][2];
								Scores[3] = Scores[2];
								Cham[2][1] = Players[NPlayer][1];
								Cham[2][2] = ""+Score;
								Scores[2] = Score;
							}
							if (NewMesto == 3) {
								Cham[3][1] = Players[NPlayer][1];
								Cham[3][2] = ""+Score;
								Scores[3] = Score;
							}
							NewName = Players[NPlayer][1];
							NewCountry = Players[NPlayer][4];
							NewCity = Players[NPlayer][5];
							NewSex = Players[NPlayer][6];
							// The slot is reset to a new player but keeps fields 4..6 (country,
							// city, sex), so re-registering starts from them.
							Players[NPlayer][1] = getString(getResources()
									.getIdentifier("novichok","string",getPackageName()));
							Players[NPlayer][2] = "0";
							Players[NPlayer][3] = "0";
							Players[NPlayer][4] = NewCountry;
							Players[NPlayer][5] = NewCity;
							Players[NPlayer][6] = NewSex;
							Sco[NPlayer] = 0;
							Kon[NPlayer] = 0;
							SaveChampions();
							ModeMenu = 4;
							GAMES.WTAccount = false;
							if (NewMesto == 1) Zv_Sound(S_FiBest);
							if (NewMesto >= 2) Zv_Sound(S_FiGood);
							if (NewMesto == 0) Zv_Sound(S_FiBads);
						}
						else {
							SaveChampions();
							ModeMenu = 1;
							boolean K = UnityAds.isReady();
							K = GAMES.ShowAdv & K & GAMES.LicStat >= 1;
							if (!GAMES.LicOnLine & K) UnityAds.show(MainActivity.this);
						}
					}
					// Cards are reloaded with the first argument true, as on every path back to
					// the menu.
					CARDS.FreeCards((byte) 7, N_G);
					CARDS.LoadCards(true, O_CardSet, (byte) 7, N_G, WCard, HCard, MainActivity.this, getPackageName());
					LoadMenu();
				}

				//Страницы аккаунта: 21..24
				Hit = DoIt
						& Mode == 22 & touchX > aBtnPr & touchX < cBtnPr
						& touchY > bBtnPr;

				if (touchY < dBtnPr & Hit) {
					DoIt = false;
					Mode = 21;
					ModeAcc = 21;
					Ok12 = 1;
					Zv_Sound(S_OpenFo);
					setContentView(R.layout.macc);
				}

				Hit = DoIt
						& Mode == 23 & touchX > aBtnPr & touchX < cBtnPr
						& touchY > bBtnPr;

				if (touchY < dBtnPr & Hit) {
					DoIt = false;
					Mode = 22;
					ModeAcc = 22;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 24 & touchX > aBtnPr & touchX < cBtnPr
						& touchY > bBtnPr;

				if (touchY < dBtnPr & Hit) {
					DoIt = false;
					Mode = 23;
					ModeAcc = 23;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 22 & touchX > aBtnNe & touchX < cBtnNe
						& touchY > bBtnNe;

				if (touchY < dBtnNe & Hit) {
					DoIt = false;
					Mode = 23;
					ModeAcc = 23;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 23 & touchX > aBtnNe & touchX < cBtnNe
						& touchY > bBtnNe;

				if (touchY < dBtnNe & Hit) {
					DoIt = false;
					Mode = 24;
					ModeAcc = 24;
					Zv_Sound(S_OpenFo);
				}

				Hit = DoIt
						& Mode == 24 & touchX > aAcDiDs1 & touchX < cAcDiDs1
						& touchY > bAcDiDs1 & touchY < dAcDiDs1;

				if (GAMES.AcOpen >= 2 & Hit) {
					DoIt = false;
					Zv_Sound(S_OpenFo);
					Toast.makeText(getApplicationContext(), GetStr("L_AcClip_",W_L), Toast.LENGTH_LONG).show();
					ClipboardManager clipboard = (ClipboardManager) getSystemService("clipboard");
					// Copies the nick, "#" and a localized suffix before opening LinkYandex.
					clipboard.setText(GAMES.AcUser.Nick+"#"+GetStr("L_AcDiDsAdd_",W_L));
					String url = GAMES.LinkYandex;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}

				//Покупка лицензии за внутреннюю валюту
				Hit = DoIt
						& Mode == 24 & touchX > aAcDiDs2 & touchX < cAcDiDs2
						& touchY > bAcDiDs2;

				if (touchY < dAcDiDs2 & Hit) {
					// A purchase needs a non-zero Price, enough currency, an open account (AcOpen
					// >= 2) and no online licence. When these fail, DoIt stays set and later
					// blocks still run.
					boolean CanBuy = GAMES.AcUser.R04 >= GAMES.Price;
					CanBuy = GAMES.Price != 0 & CanBuy & GAMES.AcOpen >= 2;
					if (!GAMES.LicOnLine & CanBuy) {
						DoIt = false;
						Zv_Sound(S_OpenFo);
						GAMES.UsersReadDiDs();
						boolean Good1 = GAMES.WTGood;
						int R0 = 0;
						// The balance is re-read from the server and ResultPOST parsed with
						// Integer.parseInt, which throws on non-numeric text.
						if (Good1) R0 = Integer.parseInt(GAMES.ResultPOST);
						String L = GAMES.UsersReadLics(N_G <= 80);
						boolean Good2 = GAMES.WTGood;
						boolean Good3 = false;
						// The licence string holds one character per game, 80 per string. Games
						// 1..80 use the first string, games 81..160 the second, at index N_G-1 or
						// N_G-81. For N_G 52 the flag is at index 51.
						if (N_G <= 80 & Good2 & L.length() >= 80) Good3 = L.substring(N_G-1, N_G).equals("Y");
						if (N_G >= 81 & Good2 & L.length() >= 80) Good3 = L.substring(N_G-1-80, N_G-80).equals("Y");
						if (Good1) GAMES.AcUser.R04 = R0;

						// Buys only when both reads succeeded, the fresh balance still covers
						// Price and the game is not already marked "Y".
						if (GAMES.AcUser.R04 >= GAMES.Price & Good1 & Good2 & !Good3) {
							GAMES.UsersSaveDiDs(-GAMES.Price);
							boolean Good4 = GAMES.WTGood;
							//Отмечаем купленную игру буквой "Y" в строке лицензий
							if (N_G == 1) L = "Y"+L.substring(1, L.length());
							if (N_G == 80 & L.length() == 80) L = L.substring(0, 79)+"Y";
							if (N_G == 80 & L.length() > 80) L = L.substring(0, 79)+"Y"+L.substring(80, L.length());
							if (N_G > 1 & N_G < 80) L = L.substring(0, N_G-1)+"Y"+L.substring(N_G, L.length());
							if (N_G == 81) L = "Y"+L.substring(1, L.length());
							if (N_G == 160 & L.length() == 80) L = L.substring(0, 79)+"Y";
							if (N_G == 160 & L.length() > 80) L = L.substring(0, 79)+"Y"+L.substring(80, L.length());
							if (N_G > 81 & N_G < 160) L = L.substring(0, N_G-1-80)+"Y"+L.substring(N_G-80, L.length());
							GAMES.UsersSaveLics(L, N_G <= 80);
							boolean Good5 = GAMES.WTGood;
							// The licence counts as online only when both the debit and the
							// licence write succeeded. The balance is refreshed only after a
							// successful debit.
							if (Good4 & Good5) GAMES.LicOnLine = true;
							boolean Good6 = false;
							if (Good4) {
								GAMES.UsersReadDiDs();
								if (GAMES.WTGood) {
									R0 = Integer.parseInt(GAMES.ResultPOST);
									Good6 = GAMES.WTGood;
								}
							}
							if (Good6) GAMES.AcUser.R04 = R0;
						}
						if (!Good2 | !Good1) {
							Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
						}
						if (GAMES.LicOnLine) GAMES.Demo = false;
					}
				}

				Hit = DoIt
						& Mode >= 22 & Mode <= 24 & touchX > aBtnAc & touchX < cBtnAc
						& touchY > bBtnAc;

				if (touchY < dBtnAc & Hit) {
					DoIt = false;
					Mode = 6;
					Zv_Sound(S_OpenFo);
				}

				// Exit button of the error screen, 190 by 29 from xBtnEr, yBtnEr.
				Hit = DoIt
						& Mode == 0 & touchX > xBtnEr & touchX < xBtnEr+190
						& touchY > yBtnEr;

				if (touchY < yBtnEr+29 & Hit) {
					DoIt = false;
					System.exit(Res);
				}

				// Redraws only when some block handled the touch.
				if (!DoIt) invalidate();
			}
			return true;
		}
	  }
	}
