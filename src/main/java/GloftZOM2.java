/*
 * MIDlet entry point: startApp builds the shared GameCanvas and Launcher once, then resumes and
 * starts the game on each call.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GloftZOM2 extends MIDlet {
	private static GameCanvas game;
	static GloftZOM2 instance;

	public GloftZOM2() {
		instance = this;
	}

	public void startApp() {
		// game is static, so later starts only resume it.
		if (game == null) {
			Display display = Display.getDisplay(this);
			game = new GameCanvas(this, display);
			game.init();
			Launcher.setup(instance, game, ScreenLayout.screenWidth, ScreenLayout.screenHeight);
		}
		game.resume();
		game.start();
	}

	public void pauseApp() {
		GameCanvas.pauseGame();
	}

	public void destroyApp(boolean unconditional) {
		game = null;
		notifyDestroyed();
	}
}
