/**
 * Plays an animation on sprite data and remembers the requested animation index and frame
 * duration, so a request made before any sprite data exists is replayed by setSpriteData once data
 * arrives. Each update clears and recomputes a finished flag, so it reads true only for the update
 * in which the animation ended or a looping animation wrapped. Rendering goes either to
 * GameCanvas.drawSprite or to the base renderer, depending on a global flag.
 */
public final class AnimatedSprite extends AnimationPlayer {

    boolean finished = false;
    int frameCounter = -1;
    private int frameDuration = -1;
    private int animationIndex = -1;
    private int lastFrame = -1;

    final void setAnimation(int number, int frameDuration) {
        // A zero duration is raised to 1; negative values pass through unchanged.
        if(frameDuration == 0) frameDuration = 1;
        finished = false;
        // Clearing lastFrame stops a frame left over from the previous animation from triggering
        // the wrap check on the next update.
        lastFrame = -1;
        // A negative number leaves the remembered index and duration untouched but is still
        // forwarded to the base class.
        if(number >= 0) {
            animationIndex = number;
            this.frameDuration = frameDuration;
        }

        if(spriteData != null)
            super.setAnimation(number, frameDuration);
    }

    AnimatedSprite(SpriteData data, int x, int y) {
        setSpriteData(data);
        // positions are stored as 14-bit fixed point
        setPosition(x << 14, y << 14);
    }

    AnimatedSprite() {
    }

    final void setSpriteData(SpriteData data) {
        super.setSpriteData(data);
        if(data != null && animationIndex >= 0 && animationIndex < data.getAnimationCount()) {
            // Replays the remembered animation only when its index is valid for the new data.
            setAnimation(animationIndex, frameDuration);
        }
    }

    final boolean isFinished() {
        return finished;
    }

    final void update(int deltaTime) {
        finished = false;
        super.update(deltaTime);
        // finished when the animation ended, or a looping animation wrapped back to frame 0
        if(getCurrentAnimation() >= 0 && (isAnimationEnded() || (getCurrentFrame() == 0 && loopMode == 1 && lastFrame == getFrameCount() - 1))) {
            finished = true;
        }
        // Kept so the next update can see a step from the last frame back to frame 0.
        lastFrame = getCurrentFrame();
    }

    final void render() {
        // Bit 32 of GameCanvas.renderFlags routes drawing to GameCanvas.drawSprite.
        if((GameCanvas.renderFlags & 32) != 0) {
            GameCanvas.drawSprite(this);
        }
        else {
            super.render();
        }
    }
}
