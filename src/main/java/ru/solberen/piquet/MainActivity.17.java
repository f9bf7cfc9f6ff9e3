package ru.solberen.piquet;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {
	public class GraphicsView extends View {

		/**
		 * Hands are indexed from 1 as [player 1..2][card 1..12]. cards_j holds the rank code 1..8,
		 * and the first character of cards_i gives the rank.
		 */
		String[][] cards_i;
		byte[][] cards_j;
		String[] ChooseI;
		byte[] ChooseJ;
		String[] NoCards;
		String[] IsCards;
		int MGro;
		byte WhoC;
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
	}//GraphicsView class
}//MainActivity
