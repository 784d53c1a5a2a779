/**
 * Plays one animation of its TileMap at a position in 14-bit fixed point.
 */
public class Sprite {
	TileMap animData;
	// 1: past the last frame the animation wraps to its first; 0: it stops on its last
	int loopMode = 1;
	int x;
	int y;
	private int anim = -1;
	private int frame;
	private int delay;
	private int time;
	// finished is true for the update that stopped the animation, stopped from then on
	private boolean finished;
	private boolean stopped;

	void setMap(TileMap map) {
		this.animData = map;
	}

	void setAnim(int anim, int delay) {
		this.anim = Math.max(anim, -1);
		this.delay = delay;
		this.frame = this.time = 0;
		this.finished = this.stopped = false;
	}

	final void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	void update(int dt) {
		this.finished = false;
		if (this.anim < 0 || this.stopped) return;
		for (this.time += dt; this.time >= this.delay; this.time -= this.delay) {
			if (++this.frame < this.frameCount()) continue;
			if (this.loopMode == 0) {
				this.frame--;
				this.finished = this.stopped = true;
				return;
			}
			this.frame = 0;
		}
	}

	final int currentAnim() {
		return this.anim;
	}

	final int currentFrame() {
		return this.frame;
	}

	final int frameCount() {
		return this.animData.getAnimFrameCount(this.anim);
	}

	final boolean isFinished() {
		return this.finished;
	}

	void paint() {
		if (this.anim >= 0) this.animData.paintFrame(GameCanvas.graphics, this.animData.getAnimFrame(this.anim, this.frame), this.x >> 14, this.y >> 14);
	}
}
