/*
 * Loads the actor.bin resource into a TileMap, places an Actor on it and runs a background loop
 * that advances the actor by real elapsed time and repaints. init must run before start or paint,
 * because both use the actor it creates. The static paused flag is shared between the loop thread
 * and the pause and resume calls. paint() publishes its Graphics in a static field so Sprite.paint
 * and paintActor draw with it.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The game's canvas and its loop.
 */
public class GameCanvas extends Canvas implements ScreenLayout, Runnable {
	// bit 32: actors are drawn as the outlines of their modules
	static int renderFlags;
	// the Graphics that paint() draws with, for Sprite.paint
	static Graphics graphics;
	/**
	 * volatile so that the loop thread sees a change made by pauseGame or resume on another
	 * thread.
	 */
	private static volatile boolean paused;
	// the play area that paint() clears, given by Launcher.setup
	int areaWidth;
	int areaHeight;
	Actor actor;
	private Thread loop;
	private long lastUpdate;

	GameCanvas(MIDlet midlet, Display display) {
	}

	void init() {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		try {
			InputStream in = this.getClass().getResourceAsStream("/actor.bin");
			// Copies one byte at a time until read returns -1 at end of stream, because loadData
			// takes the whole data as one array.
			for (int b = in.read(); b >= 0; b = in.read()) data.write(b);
			in.close();
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		TileMap map = new TileMap();
		map.loadData(data.toByteArray(), 0);
		// x is half of screenWidth, for example 320 >> 1 = 160.
		this.actor = new Actor(map, screenWidth >> 1, centerYOffset);
		this.actor.setAnim(0, 200);
	}

	// Time spent paused does not count as elapsed.
	void resume() {
		this.lastUpdate = System.currentTimeMillis();
		paused = false;
	}

	static void pauseGame() {
		paused = true;
	}

	void start() {
		// A second start, such as a startApp after a pause, reuses the running thread instead of
		// adding another.
		if (this.loop == null) {
			this.loop = new Thread(this);
			this.loop.start();
		}
	}

	public void run() {
		while (true) {
			if (!paused) {
				long now = System.currentTimeMillis();
				// Passes the milliseconds since the previous tick, which is about 40 plus the time
				// the work took.
				this.actor.update((int) (now - this.lastUpdate));
				this.lastUpdate = now;
				this.repaint();
			}
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0);
		// areaWidth and areaHeight stay 0 until Launcher.setup sets them, and until then nothing
		// is cleared.
		g.fillRect(0, 0, this.areaWidth, this.areaHeight);
		graphics = g;
		this.actor.paint();
	}

	static void paintActor(Actor actor) {
		// A negative animation means none is set, so nothing is drawn.
		if (actor.currentAnim() < 0) return;
		TileMap map = actor.animData;
		int frame = map.getAnimFrame(actor.currentAnim(), actor.currentFrame());
		int[] rect = new int[4];
		graphics.setColor(0xFFFFFF);
		for (int i = 0; i < map.getFrameModuleCount(frame); i++) {
			map.fillTransformed(rect, frame, i, actor.x >> 14, actor.y >> 14, 0);
			// rect holds right and bottom exclusive, so the width less 1 keeps the outline on the
			// module's own pixels, for example 24 to 40 gives drawRect(24, 0, 15, 31).
			graphics.drawRect(rect[0], rect[1], rect[2] - rect[0] - 1, rect[3] - rect[1] - 1);
		}
	}
}
