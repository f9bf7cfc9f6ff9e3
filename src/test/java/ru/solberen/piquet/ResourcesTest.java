package ru.solberen.piquet;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.solberen.units.GAMES;

// Strings the code looks up by name, and the three layouts opened from their places with every
// android:onClick handler wired.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ResourcesTest {

	static String str(Context c, String name) {
		Resources r = c.getResources();
		int id = r.getIdentifier(name, "string", c.getPackageName());
		assertNotEquals(name + " does not resolve", 0, id);
		String s = r.getString(id);
		assertFalse(name + " is empty", s.trim().isEmpty());
		return s;
	}

	@Test
	public void everyBuiltStringNameResolves() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		int prefixes = 0;
		for (Field f : R.string.class.getFields())
			if (f.getName().endsWith("_0")) {
				String p = f.getName().substring(0, f.getName().length() - 1);
				for (int wl = 0; wl <= 2; wl++) str(c, p + wl);
				prefixes++;
			}
		assertEquals("prefixes the code builds (RES-spec 2.3)", 116, prefixes);
		for (String n : "novichok error1 error2 error3 L_Begin_Kon_0 L_Exit_To_Menu_2 L_AcDiDsBuyLic2_1".split(" "))
			str(c, n);
		for (int i = 1; i <= 4; i++)
			assertTrue(str(c, "L_Adv" + i + "_L").startsWith("http"));
	}

	@Test
	public void layoutsOpenFromTheirPlacesWithHandlersWired() {
		GAMES.AcUser = new GAMES.TDiDUser();
		GAMES.AcOpen = 1;
		Driver d = new Driver(null);
		d.tap(400, 144);
		assertEquals(6, d.a.Mode);
		// key icon -> mkey: K1 shows the panel, K2 copies the code, K1 returns to the menu
		d.tap(30, 142);
		assertEquals(11, d.a.Mode);
		d.click(R.id.button1).click(R.id.button2);
		String code = ((TextView) d.a.findViewById(R.id.EditText01)).getText().toString();
		assertEquals(GAMES.IMEIToCode1(GAMES.imei), code);
		ClipboardManager cb = (ClipboardManager) d.a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(code, cb.getPrimaryClip().getItemAt(0).getText().toString());
		d.click(R.id.button1);
		assertEquals(6, d.a.Mode);
		assertSame(d.a.myview2, ((android.view.ViewGroup) d.shown()).getChildAt(0));
		// account star -> macc: the handlers of the empty, logged-out form run; Save, Delete and the
		// rating box are disabled there (they run in AccountJobsTest and LicensedJobsTest)
		d.tap(770, 142);
		assertEquals(21, d.a.Mode);
		d.click(R.id.buttonA1).click(R.id.buttoncreate);
		TextView mes = d.a.findViewById(R.id.TextViewMes);
		assertEquals(d.a.getString(R.string.L_AcWr5_0), mes.getText().toString());
		d.click(R.id.buttonexit);
		assertEquals(d.a.getString(R.string.L_AcWr6_0), mes.getText().toString());
		for (int id : new int[] {R.id.buttonsave, R.id.buttondelete, R.id.checkBox1})
			assertFalse(d.a.findViewById(id).isEnabled());
		assertEquals(1, GAMES.AcOpen);
		d.click(R.id.buttonA2);
		assertEquals(22, d.a.Mode);
		d.tap(52, 35);
		assertEquals(21, d.a.Mode);
		d.click(R.id.buttonA1).click(R.id.buttonA1);
		assertEquals(6, d.a.Mode);
		// player row 1 (a new slot) -> main: the 2nd OnMyButtonClick starts the game
		d.tap(400, 338);
		assertEquals(4, d.a.Mode);
		d.click(R.id.button1);
		assertEquals(d.a.NAME0, ((TextView) d.a.findViewById(R.id.EditText01)).getText().toString());
		d.click(R.id.button1);
		assertEquals(1, d.a.Mode);
	}
}
