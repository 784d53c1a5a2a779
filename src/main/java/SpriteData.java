import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A sprite's data, loaded from big-endian signed 16-bit values: the module count, then x, y,
 * width and height of each module in the image; the frame count, then for each frame its module
 * count and, for each of its modules, the module index, x and y offsets and flags (bit 1
 * horizontal flip, bit 2 vertical flip); the animation count, then for each animation its frame
 * count and frame indices. The image follows as PNG bytes to the end of the data.
 */
public class SpriteData {
	// javax.microedition.lcdui.game.Sprite transforms for flags 0 to 3: none, mirror,
	// mirror rotated 180 (a vertical flip), rotated 180
	private static final int[] TRANSFORMS = {0, 2, 1, 3};
	private byte[] data;
	private int modules;
	// where each frame and each animation starts in data, then where the last one ends
	private int[] frames;
	private int[] anims;
	private Image image;

	final void load(byte[] data, int offset) {
		this.data = data;
		this.modules = offset;
		this.frames = this.table(offset + 2 + (this.value(offset) << 3), 8);
		this.anims = this.table(this.frames[this.frames.length - 1], 2);
		int end = this.anims[this.anims.length - 1];
		this.image = Image.createImage(data, end, data.length - end);
	}

	private int value(int offset) {
		return (short) (this.data[offset] << 8 | this.data[offset + 1] & 0xFF);
	}

	private int[] table(int offset, int entrySize) {
		int[] table = new int[this.value(offset) + 1];
		offset += 2;
		for (int i = 0; i < table.length - 1; i++) {
			table[i] = offset;
			offset += 2 + this.value(offset) * entrySize;
		}
		table[table.length - 1] = offset;
		return table;
	}

	final int getModuleCount() {
		return this.value(this.modules);
	}

	private int moduleValue(int module, int field) {
		return this.value(this.modules + 2 + (module << 3) + (field << 1));
	}

	final void getModuleRect(int[] rect, int module, int x, int y, int flags) {
		int width = this.moduleValue(module, 2);
		int height = this.moduleValue(module, 3);
		rect[0] = (flags & 1) != 0 ? x - width : x;
		rect[1] = (flags & 2) != 0 ? y - height : y;
		rect[2] = rect[0] + width;
		rect[3] = rect[1] + height;
	}

	final int getFrameModuleCount(int frame) {
		return this.value(this.frames[frame]);
	}

	private int frameModuleValue(int frame, int module, int field) {
		return this.value(this.frames[frame] + 2 + (module << 3) + (field << 1));
	}

	final int getFrameModuleIndex(int frame, int module) {
		return this.frameModuleValue(frame, module, 0);
	}

	final int getFrameModuleX(int frame, int module) {
		return this.frameModuleValue(frame, module, 1);
	}

	final int getFrameModuleY(int frame, int module) {
		return this.frameModuleValue(frame, module, 2);
	}

	// a flip of the caller's undoes the same flip of the module's own
	final int getFrameModuleFlags(int frame, int module, int flags) {
		return this.frameModuleValue(frame, module, 3) ^ flags;
	}

	private void placeFrameModule(int[] rect, int frame, int module, int x, int y) {
		this.getModuleRect(rect, this.getFrameModuleIndex(frame, module), x + this.getFrameModuleX(frame, module), y + this.getFrameModuleY(frame, module), this.getFrameModuleFlags(frame, module, 0));
	}

	final void getFrameRect(int x, int y, int[] rect, int frame) {
		int[] module = new int[4];
		rect[0] = rect[1] = Integer.MAX_VALUE;
		rect[2] = rect[3] = Integer.MIN_VALUE;
		for (int i = 0; i < this.getFrameModuleCount(frame); i++) {
			this.placeFrameModule(module, frame, i, x, y);
			rect[0] = Math.min(rect[0], module[0]);
			rect[1] = Math.min(rect[1], module[1]);
			rect[2] = Math.max(rect[2], module[2]);
			rect[3] = Math.max(rect[3], module[3]);
		}
	}

	final int getAnimCount() {
		return this.anims.length - 1;
	}

	final int getAnimFrameCount(int anim) {
		return this.value(this.anims[anim]);
	}

	final int getAnimFrame(int anim, int index) {
		return this.value(this.anims[anim] + 2 + (index << 1));
	}

	final void paintFrame(Graphics g, int frame, int x, int y) {
		int[] rect = new int[4];
		for (int i = 0; i < this.getFrameModuleCount(frame); i++) {
			int module = this.getFrameModuleIndex(frame, i);
			this.placeFrameModule(rect, frame, i, x, y);
			g.drawRegion(this.image, this.moduleValue(module, 0), this.moduleValue(module, 1), rect[2] - rect[0], rect[3] - rect[1], TRANSFORMS[this.getFrameModuleFlags(frame, i, 0) & 3], rect[0], rect[1], Graphics.TOP | Graphics.LEFT);
		}
	}
}
