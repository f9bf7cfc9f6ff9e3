package ru.solberen.piquet;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The account field check CheckSA (1 invalid, 2 with Cyrillic, 3 Latin/digits/punctuation) and
// the passport character filter GoodSymbol.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class InputRulesTest {

	@Test
	public void accountFieldsAndPassportSymbols() {
		MainActivity a = new Driver(null).a;
		String x17 = "abcdefghijklmnopq", x31 = x17 + "abcdefghijklmn", x41 = x31 + "abcdefghij";
		Object[][] cases = {
			// kind 1 nick: Latin, digits, _-().,?!@; 2..16; no Cyrillic
			{1, "Tester_01", 3}, {1, "A", 1}, {1, x17, 1}, {1, "Тестер", 1}, {1, "Test er", 1}, {1, "", 1},
			// kind 2 city: Cyrillic allowed (2); 2..30
			{2, "Paris", 3}, {2, "Тверь", 2}, {2, x31, 1}, {2, "P", 1}, {2, "Paris#", 1},
			// kind 3 password: 4..16, no Cyrillic
			{3, "pass1234", 3}, {3, "abc", 1}, {3, x17, 1}, {3, "пароль12", 1},
			// kind 4 e-mail: '@' neither first nor last; <=40; no Cyrillic
			{4, "ann@mail.org", 3}, {4, "ab@c", 3}, {4, "annmail.org", 1}, {4, "@mail.org", 1},
			{4, "ann@", 1}, {4, "аня@mail.org", 1}, {4, x41 + "@m.org", 1},
			// kind 5 country: Cyrillic allowed; <=30; a space is a bad character
			{5, "France", 3}, {5, "Россия", 2}, {5, x31, 1}, {5, "United Kingdom", 1},
		};
		for (Object[] c : cases)
			assertEquals("kind " + c[0] + " \"" + c[1] + "\"", (byte) (int) (Integer) c[2],
					a.CheckSA((String) c[1], (Integer) c[0]));
		for (String s : "a Z Я ё 0 9 _ - ( ) . , ? !".split(" ")) assertTrue(s, a.GoodSymbol(s));
		assertTrue(a.GoodSymbol("@"));
		for (String s : new String[] {" ", "#", "%", "ab", "", "é"}) assertFalse("\"" + s + "\"", a.GoodSymbol(s));
	}
}
