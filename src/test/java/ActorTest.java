/*
 * Checks Actor against the shipped map, which is loaded once through TileMapTest.load. The tests
 * cover which animation setMap keeps, the timing of isAtEnd when looping and when stopping, and
 * paint switching between image drawing and outlines through GameCanvas.renderFlags.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ActorTest {
	private static TileMap map;

	@BeforeClass
	public static void loadMap() {
		map = TileMapTest.load();
	}

	@Test
	public void setMapReplaysTheLastAnimationThatTheMapHas() {
		Actor actor = new Actor();
		actor.setAnim(1, 100);
		actor.setAnim(-1, 100);
		actor.setMap(map);
		assertEquals(1, actor.currentAnim());

		actor = new Actor();
		actor.setAnim(2, 100);
		actor.setMap(map);
		// The map has only animations 0 and 1, so index 2 gives -1.
		assertEquals(-1, actor.currentAnim());
	}

	@Test
	public void isAtEndOnlyOnTheUpdateThatWrapsOrFinishes() {
		Actor actor = new Actor(map, 0, 0);
		actor.setAnim(0, 100);
		// With a delay of 100, 200 ms reaches frame 2 of 3, and the next 100 wraps to frame 0.
		actor.update(200);
		assertFalse(actor.isAtEnd());
		actor.update(100);
		assertTrue(actor.isAtEnd());
		assertEquals(0, actor.currentFrame());
		actor.update(100);
		assertFalse(actor.isAtEnd());

		// With loopMode 0 the third step stops on the last frame, 2, instead of wrapping.
		actor.loopMode = 0;
		actor.setAnim(0, 100);
		actor.update(200);
		assertFalse(actor.isAtEnd());
		actor.update(100);
		assertTrue(actor.isAtEnd());
		actor.update(100);
		assertFalse(actor.isAtEnd());
		assertEquals(2, actor.currentFrame());
	}

	@Test
	public void paintDrawsModuleOutlinesWhenRenderFlagsHasBit32() {
		Image screen = Image.createImage(64, 64);
		GameCanvas.graphics = screen.getGraphics();
		// frame 0's module 0 covers (24, 0) to (40, 32)
		Actor actor = new Actor(map, 32, 32);
		actor.setAnim(0, 100);
		actor.paint();
		assertEquals(0x40C040, pixel(screen, 30, 16));

		GameCanvas.graphics.setColor(0);
		GameCanvas.graphics.fillRect(0, 0, 64, 64);
		GameCanvas.renderFlags = 32;
		actor.paint();
		assertEquals(0, pixel(screen, 30, 16));
		// These are the outline's inclusive corners, top-left (24, 0) and bottom-right (39, 31).
		assertEquals(0xFFFFFF, pixel(screen, 24, 0));
		assertEquals(0xFFFFFF, pixel(screen, 39, 31));
	}

	private static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Drops the alpha byte so only RGB is compared.
		return rgb[0] & 0xFFFFFF;
	}
}
