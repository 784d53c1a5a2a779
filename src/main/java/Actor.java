/**
 * Keeps a Sprite's animation request across map changes and flags each update on which the
 * animation ends. setAnim remembers the last non-negative animation and its delay, and setMap
 * replays it once a map with enough animations is attached. update sets atEnd for that one call
 * only.
 */
public final class Actor extends Sprite {
	private int savedAnim;
	private int savedDelay;
	int state;
	boolean atEnd;
	private int lastFrame;

	final void setAnim(int anim, int delay) {
		// A delay of 0 is stored and passed on as 1.
		if (delay == 0) delay = 1;
		this.atEnd = false;
		// Resetting lastFrame keeps the wrap test in update from matching a frame left over from
		// the previous animation.
		this.lastFrame = -1;
		// A negative anim is still passed to the sprite but is not saved, so setMap keeps
		// replaying the earlier one.
		if (anim >= 0) {
			this.savedAnim = anim;
			this.savedDelay = delay;
		}
		// Without animation data only the saved values change, and setMap applies them later.
		if (this.animData != null) super.setAnim(anim, delay);
	}

	Actor(TileMap map, int x, int y) {
		// A saved animation of -1 makes setMap skip the replay.
		this.savedAnim = this.savedDelay = this.state = -1;
		this.atEnd = false;
		this.lastFrame = -1;
		this.setMap(map);
		// positions are fixed point with 14 fractional bits
		this.setPosition(x << 14, y << 14);
	}

	Actor() {
		this.savedAnim = this.savedDelay = this.state = -1;
		this.atEnd = false;
		this.lastFrame = -1;
	}

	final void setMap(TileMap map) {
		super.setMap(map);
		// For example, a saved animation 3 is not replayed on a map with 2 animations.
		if (map != null && this.savedAnim >= 0 && this.savedAnim < map.getAnimCount()) this.setAnim(this.savedAnim, this.savedDelay);
	}

	final boolean isAtEnd() {
		return this.atEnd;
	}

	final void update(int dt) {
		this.atEnd = false;
		super.update(dt);
		// the animation has finished, or a single-run animation has wrapped back to its first frame
		if (this.currentAnim() >= 0 && (this.isFinished() || this.currentFrame() == 0 && this.loopMode == 1 && this.lastFrame == this.frameCount() - 1)) this.atEnd = true;
		this.lastFrame = this.currentFrame();
	}

	final void paint() {
		// Bit 32 of renderFlags hands painting to GameCanvas.
		if ((GameCanvas.renderFlags & 32) != 0) GameCanvas.paintActor(this);
		else super.paint();
	}
}
