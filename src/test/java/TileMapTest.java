import static org.junit.Assert.assertArrayEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

/**
 * The shipped actor.bin: modules 0 (16x32), 1 (32x16), 2 (8x8); frame 0 places module 0 at
 * (-8, -32) and module 2 at (8, -40); frame 3 places module 0 at (-8, -32) and module 2,
 * vertically flipped, at (0, -40). Animation 0 plays frames 0, 1, 2; animation 1 frames 3, 2, 1.
 */
public class TileMapTest {
	private static TileMap map;

	// the map as GameCanvas.init loads it; the emulator's device must exist before an Image
	static TileMap load() {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] {"--appclassloader", "system"});
		GameCanvas game = new GameCanvas(null, null);
		game.init();
		return game.actor.animData;
	}

	@BeforeClass
	public static void loadMap() {
		map = load();
	}

	@Test
	public void fillTileFlipsTheModuleAroundItsPosition() {
		int[] rect = new int[4];
		map.fillTile(rect, 0, 100, 50, 0);
		assertArrayEquals(new int[] {100, 50, 116, 82}, rect);
		map.fillTile(rect, 0, 100, 50, 1);
		assertArrayEquals(new int[] {84, 50, 100, 82}, rect);
		map.fillTile(rect, 0, 100, 50, 2);
		assertArrayEquals(new int[] {100, 18, 116, 50}, rect);
		map.fillTile(rect, 0, 100, 50, 3);
		assertArrayEquals(new int[] {84, 18, 100, 50}, rect);
	}

	@Test
	public void fillTransformedCombinesTheFrameModuleFlipWithTheCallers() {
		int[] rect = new int[4];
		map.fillTransformed(rect, 3, 1, 100, 50, 1);
		assertArrayEquals(new int[] {92, 2, 100, 10}, rect);
	}

	@Test
	public void getTileVerticesBoundsAllModulesOfFrameZero() {
		int[] rect = new int[4];
		map.getTileVertices(10, 20, rect, 0);
		assertArrayEquals(new int[] {2, -20, 26, 20}, rect);
	}
}
