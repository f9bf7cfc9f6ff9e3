package ru.solberen.piquet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity  {

	// Звуки
	private int S_HodsDo;
	private int S_KoBadX;
	private int S_KoBads;
	private int S_KoGood;
	private int S_KoGutX;
	private int S_KoloNo;
	private int S_PlMore;
	private int S_Prik_1;
	private int S_TasoKo;

	byte W_L=0; // Язык интерфейса (суффикс строковых ресурсов)

//--------------------------------------------------

	public class GraphicsView extends View  {

		Bitmap BMBG; // Фон
		Bitmap BMClock; // Часики
		Bitmap BMStarR; // Звёздочка
		boolean CanToMenu; // Возможность перейти в меню
		String CardFly; // Летящая карта (для рисования), "00" - рубашкой
		String CardFlyI; // Летящая карта по имени
		byte CardFlyJ; // Летящая карта по достоинству
		byte FHod; // Кто ходит первым в коне
		boolean FlagPik; // Надо показать надпись пика
		boolean ForPik;
		int Hi; // Высота поля
		byte Hod; // Чей ход
		byte HodWas; // Кто заходил во взятку
		String Koz; // Козырь
		int MGro; // Очки за группу
		int MSeq; // Очки за последовательность
		String Mast_Hod; // Масть хода
		boolean Move; // Карта летит
		boolean NadoClock; // Надо нарисовать часики
		byte Num_Click; // Номер нажатой карты
		byte Num_h; // Номер взятки
		byte Number_Hod; // Номер хода во взятке
		byte Och;
		byte Och_Bito; // Следующее место в битых картах
		byte Pula; // Сколько сыграно конов в пульке
		boolean RedItog;
		int Res; // Итог пульки
		boolean WasPik; // Пик уже был в этом коне
		boolean WasRePik; // Репик уже был в этом коне
		byte WhoC; // Чья комбинация лучше: 0 - ни у кого, 3 - равные
		int Wi; // Ширина поля
		byte XX; // Фаза игры
		byte YY; // Шаг внутри фазы
		int x_FlyCard; // Текущее положение летящей карты
		int x_FlyFrom; // Откуда летит
		int x_FlyTo; // Куда летит
		int y_FlyCard;
		int y_FlyFrom;
		int y_FlyTo;
		boolean TestOpenX=false; // Тестовые открытые карты
		int M1=-1000000;
		int[] Ka; // Левый край зоны руки
		int[] Kb; // Верхний край зоны руки
		int[] Kc; // Правый край зоны руки
		int[] Sa; // Левый край таблички игрока
		int[] Sb; // Верхний край таблички игрока
		int[] Sd; // Нижний край таблички игрока
		int KnopL; // Ширина кнопок
		int KnopH; // Высота кнопок
		int xBtn7; // Кнопка 7
		int yBtn7;
		int xBtn8; // Кнопка 8 (Выйти в меню)
		int yBtn8;
		int[] ihod; // Места ходов игроков
		int[] jhod;
		int[] PrikX; // Места прикупа
		int[] PrikY;
		int[] SnosX; // Места сноса
		int[] SnosY;
		int[] CombX; // Места показа комбинаций
		int[] CombY;
		int WCard; // Ширина карты
		int HCard; // Высота карты
		String[][] Players; // Игроки
		int[] Kon;
		int NPlayer; // Номер человека
		String[] Names; // Имена игроков: 1 - PC, 2 - человек
		int[] Geld; // Очки игроков в пульке
		String[] d; // Колода по именам
		byte[] e; // Колода по достоинствам
		byte[] q; // Колода по мастям
		String[][] cards_i; // Карты на руках по именам: игрок, карта
		byte[][] cards_j; // Карты на руках по достоинствам
		byte[][] cards_k; // Карты на руках по мастям
		byte[] Kol_Cards; // Количество карт у игроков
		String[] Bito; // Битые карты
		String[] Karta_Hod; // Карты во взятке
		byte[] Dost_Hod; // Достоинства карт во взятке
		byte[] Dost_HodQ;
		String[] ChooseI; // Выбранные для показа карты
		byte[] ChooseJ;
		byte[] ChooseK;
		byte NadoWait; // Пауза перед следующим кадром
		String[][] PrikI; // Прикуп по именам: игрок, карта
		byte[][] PrikJ; // Прикуп по достоинствам
		String[][] SnosI; // Снесённые карты
		byte[][] SnosJ;
		byte[] SkCanSnos; // Сколько карт может снести игрок
		String[] CdI; // Карты для сноса
		byte[] CdJ;
		int[] Mn; // Очки кона
		String[] StolI; // Показанные на столе карты
		byte[] StolJ;
		String[] NoCards; // Карты, которых у игрока точно нет
		String[] IsCards; // Карты, которые у игрока точно есть
		String[][] FromPrI; // Первоначальный прикуп по именам
		byte[][] FromPrJ; // Первоначальный прикуп по достоинствам
		byte[] Kol_Vz; // Количество взяток
		int[] High; // Подъём карт при показе
		byte O_Speed; // Скорость полёта карты
		boolean O_ShowEnd; // Показать карты в конце кона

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

				byte j = (byte)1;
				do {
					// Porydok returns the hand sorted with empty "##" slots packed out, and KolC
					// is its card count. All 12 slots are copied back.
					Cards1=Porydok(cards_i[j],cards_j[j],cards_k[j],(byte)0,(byte)2,Koz);
					i = (byte)1;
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
				i2 = (byte)1;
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

				byte j = (byte)1;
				do {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);

				byte i2 = (byte)1;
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
				i2 = (byte)1;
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
				byte i = (byte)1;
				do {
					j = (byte)1;
					do {
						// Cards in the human hand that came from the talon are raised by P(15).
						if (FromPrI[2][i].equals(cards_i[2][j])) {
							High[j]=P(15); }
					} while (++j<=12);
				} while (++i<=5);

				j = (byte)1;
				do {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);

				i = (byte)1;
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
				i = (byte)1;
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
				i = (byte)1;
				do {
					BMIn=DrawCards(BMIn,cards_i[i],(i==2),TestOpenX,i,Kol_Cards[i]);
				} while (++i<=2);

				if ((WhoC==0)) { Zv_Sound(S_KoloNo); }
				if ((WhoC==0)) { i = (byte)1;
					do {
						BMIn=SayPlayers(BMIn,SSLS0,"g",i);
					} while (++i<=2); }
				if ( (WhoC!=0) ) { i = (byte)1;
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
				i = (byte)1;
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
				i = (byte)1;
				do {
					BMIn=DrawCards(BMIn,cards_i[i],(i==2),TestOpenX,i,Kol_Cards[i]);
				} while (++i<=2);

				if ((WhoC==0)) { Zv_Sound(S_KoloNo); }
				if ((WhoC==3)) { Zv_Sound(S_KoloNo); }
				if ((WhoC==3)) { i = (byte)1;
					do {
						BMIn=SayPlayers(BMIn,SSSq0,"g",i);
					} while (++i<=2); }
				if ((WhoC==0)) { i = (byte)1;
					do {
						BMIn=SayPlayers(BMIn,SSSqN,"g",i);
					} while (++i<=2); }
				if ((WhoC!=0) & (WhoC!=3)) { i = (byte)1;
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
				i = (byte)1;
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
				i = (byte)1;
				do {
					BMIn=DrawCards(BMIn,cards_i[i],(i==2),TestOpenX,i,Kol_Cards[i]);
				} while (++i<=2);

				if ((WhoC==0)) { Zv_Sound(S_KoloNo); }
				if ((WhoC==3)) { Zv_Sound(S_KoloNo); }
				if ((WhoC==3)) { i = (byte)1;
					do {
						BMIn=SayPlayers(BMIn,SSGr0,"g",i);
					} while (++i<=2); }
				if ((WhoC==0)) { i = (byte)1;
					do {
						BMIn=SayPlayers(BMIn,SSGrN,"g",i);
					} while (++i<=2); }
				if ((WhoC!=0) & (WhoC!=3)) { i = (byte)1;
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
				i = (byte)1;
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

				i = (byte)1;
				// Rows 3 and 4 keep the 12-card hands as they stood before play, so they can be
				// shown face up at the end of the deal.
				do { // Запомнить руки для показа в конце кона
					cards_i[3][i]=cards_i[1][i]; cards_j[3][i]=cards_j[1][i];
					cards_i[4][i]=cards_i[2][i]; cards_j[4][i]=cards_j[2][i];
				} while (++i<=12);

				i = (byte)1;
				do {
					// NoCards collects the cards the human cannot hold: the computer's discards,
					// the untaken talon and the computer's own hand. It is passed to Hods when the
					// computer chooses a lead.
					if (!SnosI[1][i].equals("##")) {
						NoCards=AddToNoCards(SnosI[1][i],NoCards); }
				} while (++i<=5);

				i = (byte)1;
				do {
					if (!PrikI[1][i].equals("##")) {
						NoCards=AddToNoCards(PrikI[1][i],NoCards); }
				} while (++i<=5);

				i = (byte)1;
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
				byte i2 = (byte)1;
				do {
					if (cards_i[j][i2].equals(ChooseI[YY])) { k=i2; }
				} while (++i2<=12);
				if (j==1) { x_FlyCard=Ka[1]+(Kc[1]-Ka[1])/2-WCard/2; y_FlyCard=Kb[1]; } // Середина руки
				if (j==2) { x_FlyCard=LKoIm[k]; y_FlyCard=Kb[2]; } // Место уходящей карты
				cards_i[j][k]="##"; // Убрать уходящую карту...
				cards_j[j][k]=99;   //...из массивов
				Kol_Cards[j]=(byte)(Kol_Cards[j]-1);

				Cards1=Porydok(cards_i[j],cards_j[j],cards_k[j],(byte)0,(byte)2,Koz);
				i2 = (byte)1;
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
				j = (byte)1;
				do {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);

				if (Hod==1) { BMIn=CARDS.Card_W(BMIn,
					Karta_Hod[1],
					ihod[1],jhod[1]); }

				byte i;
				i = (byte)1;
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
				i = (byte)1;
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
				j = (byte)1;
				do {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);

				if (Hod==2) { BMIn=CARDS.Card_W(BMIn,
					Karta_Hod[1],
					ihod[2],jhod[2]); }

				byte i;
				i = (byte)1;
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
				i = (byte)1;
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
				byte i2 = (byte)1;
				do {
					cards_i[XX][i2]=Cards1.CaI[i2];
					cards_j[XX][i2]=Cards1.CaJ[i2];
					cards_k[XX][i2]=Cards1.CaK[i2];
					Kol_Cards[XX]=Cards1.KolC;
				} while (++i2<=12);
				byte j = (byte)1;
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
				i2 = (byte)1;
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
				j = (byte)1;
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
				i1 = (byte)1;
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
				i1 = (byte)1;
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
				j = (byte)1;
				do {
					BMIn=DrawCards(BMIn,cards_i[j],(j==2),TestOpenX,j,Kol_Cards[j]);
				} while (++j<=2);

				byte i1;
				i1 = (byte)1;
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
				i1 = (byte)1;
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
					byte i2 = (byte)1;
					do {
						cards_i[j][i2]=Cards1.CaI[i2];
						cards_j[j][i2]=Cards1.CaJ[i2];
						cards_k[j][i2]=Cards1.CaK[i2];
						Kol_Cards[j]=Cards1.KolC;
					} while (++i2<=12);

					i2 = (byte)1;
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
					if (!Dalshe) { i2 = (byte)1;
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
						i1 = (byte)1;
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
					byte i2 = (byte)1;
					do {
						cards_i[j][i2]=Cards1.CaI[i2];
						cards_j[j][i2]=Cards1.CaJ[i2];
						cards_k[j][i2]=Cards1.CaK[i2];
						Kol_Cards[j]=Cards1.KolC;
					} while (++i2<=12);

					i2 = (byte)1;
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
						i2 = (byte)1;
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
					i1 = (byte)1;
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
	} // GraphicsView

} // public class MainActivity extends Activity
