package ru.solberen.piquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {
	/**
	 * All card arrays here are 1-based with index 0 unused, and "##" marks an empty slot. A card
	 * code is two characters: rank first, suit second.
	 */
	public class GraphicsView extends View {

		//Графические переменные
		int[] PrikX;//Места прикупа по Х
		int[] PrikY;//Места прикупа по Y
		int[] SnosX;//Места сноса по Х
		int[] SnosY;//Места сноса по Y
		int[] CombX;//Места общего стола по Х
		int[] CombY;//Места общего стола по Y

		byte Place1;//Смещение сноса первого игрока
		byte Place2;//Смещение сноса второго игрока

		boolean TestOpenX=false;//Открывать все карты

		int MSeq;//Очки за последовательности

		byte WhoC;//Кто старший: 0-никто,1-первый,2-второй,3-равенство

		//Массив карт
		String[][] cards_i;
		byte[][] cards_j;

		String[] ChooseI;
		byte[] ChooseJ;

		String[][] PrikI;

		String[][] SnosI;

		String[] StolI;

		String[] NoCards;//Карты, которых нет у второго игрока
		String[] IsCards;//Известные карты второго игрока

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

	}

}
