/*
 * Plays a scripted session against the app, for a person to watch rather than to assert anything.
 * The script path comes from the "play" system property and the server address from "server". Each
 * script line is dispatched to one Driver action. After each line, the line and the driver's state
 * are printed, with a note when the input was refused.
 */
package ru.solberen.piquet;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app here and plays a script of user input (see README):
 * mvn -q test -Dtest=Play -Dplay=play/example.txt -Dserver=http://127.0.0.1:8079/
 * The normal test run skips this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	@Test
	public void play() throws Exception {
		Driver d = new Driver(System.getProperty("server"));
		System.out.println("start: " + d.state());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play")))) {
			// The limit of 3 keeps the rest of the line whole in w[2], so "type EditText01 New
			// York" types "New York". A blank line trims to "" and yields [""], so it is skipped.
			String[] w = line.trim().split("\\s+", 3);
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			// Cleared before each command so the printed note reflects only this line's input.
			d.refused = false;
			switch (w[0]) {
				case "tap": d.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
				case "frames": d.frames(Integer.parseInt(w[1])); break;
				case "type": d.type(id(d, w[1]), w.length > 2 ? w[2] : ""); break;
				case "click": d.click(id(d, w[1])); break;
				case "shot": d.shot(w[1]); break;
				case "pause": d.controller.pause(); break;
				case "resume": d.resume(); break;
				default: throw new IllegalArgumentException("unknown script line: " + line);
			}
			System.out.println(line.trim() + ": " + (d.refused ? "refused: the view is hidden or disabled; " : "") + d.state());
		}
	}

	/**
	 * Looks up a view id by its resource name; getIdentifier gives 0 for an unknown name.
	 */
	private static int id(Driver d, String name) {
		return d.a.getResources().getIdentifier(name, "id", d.a.getPackageName());
	}
}
