package ru.solberen.piquet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

public class MainActivity extends Activity {
	
	private SoundPool Sounds;	
	byte W_L=0; // language index used to pick resources

	public class GraphicsView extends View {
	
	/*********************************************************/
	/**************ПЕРЕМЕННЫЕ ПОЛЬЗОВАТЕЛЯ********************/
		Bitmap BMCaption,BMElite;
		/**
		 * Boxes in a/b/c/d order are left, top, right and bottom, as passed to Rect. Here that
		 * gives (200,15) to (600,85).
		 */
		int aCaption=200,bCaption=15,cCaption=600,dCaption=85;
		int aElite=225,bElite=205,cElite=575,dElite=235;
		
		int[] Ta={0,23,23,0,0}, Tb={0,120,235,0,0},
				Tc={0,178,178,0,0}, Td={0,215,330,0,0};

		int Za=635,Zb=160,Zc=765,Zd=250;
		int[] Ka={0,200,200,0,0}, Kb={0,2,341,0,0},			
				Kc={0,600,600,0,0}, Kd={0,98,437,0,0}, Sa={0,320,320,0,0},
				Sb={0,102,320,0,0}, Sc={0,480,480,0,0}, Sd={0,122,340,0,0};

		int KnopL=190;
		int KnopH=29;
		int Knop_i=605;		int Knop_j=280;
		/**
		 * Button 8 sits one button height (29, the same as KnopH) below button 7.
		 */
		int xBtn7=Knop_i, yBtn7=Knop_j,  xBtn8=Knop_i, yBtn8=Knop_j+29;
		int Xa=652,		Xb=114,		Xc=752,		Xd=298;
		int Ya=0,		Yb=0,		Yc=0,		Yd=0;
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
		int[] PrikX={0,200,218,236,254,272},
				PrikY={0,123,222};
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

		float KK=1F, KKG=1F, KKV=1F;
		/**
		 * Card image size in pixels.
		 */
		int WCard=71, HCard=96;
		
		String Cham[][]=new String[4][3];
		int Scores[]=new int[4];
		String Players[][]=new String[4][7];
		int Sco[]=new int[4];
		int Kon[]=new int[4];
		
		int NPlayer=0;
		
		int xBtnEr=0,yBtnEr=0,xLink=0,yLink=0,xBtnAb=0,yBtnAb=0,xBtnOp=0,yBtnOp=0,xBtnP1=0,yBtnP1=0,xBtnP2=0,yBtnP2=0,xBtnP3=0,yBtnP3=0,xBtnEx=0,yBtnEx=0;
		int NSvechi=1;
		boolean First=true, FirstInMenu=true, FlagBeginGame=false;

		int NewMesto=0;
		
		public GraphicsView(Context context) {
			super(context);
		}

		String Names[]=new String[5];
		
		byte NOpt=1;
		int Geld[]=new int[3];
		
		String[] d = new String[65];
		byte[] e=new byte[65];
		byte[] q=new byte[65];
		
		String[][] cards_i=new String[5][13];
		byte[][] cards_j=new byte[5][13];
		byte[][] cards_k=new byte[5][13];
		
		/****************ПЕРЕМЕННЫЕ ЛОГИКИ**************************************************************************************************/
		byte[] Kol_Cards=new byte[5];
												
		String Bito[]=new String[37];
		String Karta_Hod[]=new String[5];
		byte Dost_Hod[]=new byte[5];
		byte Dost_HodQ[]=new byte[5];
		byte GLog=0;

		String ChooseI[]=new String[13];
		byte ChooseJ[]=new byte[13];
		byte ChooseK[]=new byte[13];
		byte NadoWait=0;

			int Test1[]=new int[31];
			long Test2[]=new long[11];
			String Test3[]=new String[11];
		
			byte NFluer=1;
			String PrikI[][]=new String[3][6];
			byte PrikJ[][]=new byte[3][6];
			String SnosI[][]=new String[3][6];
			byte SnosJ[][]=new byte[3][6];
			byte SkCanSnos[]=new byte[3];

			String CdI[]=new String[6];
			byte CdJ[]=new byte[6];

			int[] Mn=new int[3];
			String StolI[]=new String[13];
			byte StolJ[]=new byte[13];

				String NoCards[] = new String[33];
				String IsCards[] = new String[33];

			String FromPrI[][]=new String[3][6];
			byte FromPrJ[][]=new byte[3][6];
			byte Kol_Vz[]=new byte[3];
			int High[]=new int[13];
			
			String Test="";

		/*******************(END)ПЕРЕМЕННЫЕ ЛОГИКИ***************************************************/
		/*******************(END) ПЕРЕМЕННЫЕ ПОЛЬЗОВАТЕЛЯ**************************************/

		boolean O_SoundW=true;

		byte O_Speed = 10;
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
		boolean O_ShowEnd=true, OWasRun=false, OWasLike=false;

		int CrushAc=500;
		int DeleteKey=0;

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
	 
		} // GraphicsView class
} // MainActivity class
