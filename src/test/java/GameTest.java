/*
 * Launches the GloftZOM2 MIDlet in the headless emulator at 320 by 240 and drives its lifecycle.
 * It checks that the actor's frame advances while running and stops while paused. It then checks
 * that startApp resumes on the same canvas without adding a thread, and that destroyApp unloads
 * the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class GameTest {
	@Test
	public void startsPausesResumesAndExits() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "320", "240", "GloftZOM2"});
		GloftZOM2 midlet = GloftZOM2.instance;
		Display display = Display.getDisplay(midlet);
		// Waits at most 40 × 50 ms = 2 s for the canvas to become current.
		for (int i = 0; i < 40 && display.getCurrent() == null; i++) Thread.sleep(50);
		GameCanvas game = (GameCanvas) display.getCurrent();
		assertEquals(320, game.getWidth());
		assertEquals(240, game.getHeight());
		assertTrue(advances(game.actor));

		midlet.pauseApp();
		// Lets any tick already under way finish before sampling the frame.
		Thread.sleep(100);
		assertFalse(advances(game.actor));

		int threads = Thread.activeCount();
		midlet.startApp();
		assertSame(game, display.getCurrent());
		assertTrue(advances(game.actor));
		// An equal thread count shows that the existing loop thread was reused.
		assertEquals(threads, Thread.activeCount());

		midlet.destroyApp(true);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}

	// whether the actor shows another frame within a second
	private static boolean advances(Actor actor) throws InterruptedException {
		int frame = actor.currentFrame();
		// Polls 20 times at 50 ms, for one second in all.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			if (actor.currentFrame() != frame) return true;
		}
		return false;
	}
}
