import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Shows the game's canvas full screen as the MIDlet's current displayable.
 */
final class Launcher {
	static void setup(MIDlet midlet, GameCanvas game, int width, int height) {
		game.setFullScreenMode(true);
		game.areaWidth = width;
		game.areaHeight = height;
		Display.getDisplay(midlet).setCurrent(game);
	}
}
