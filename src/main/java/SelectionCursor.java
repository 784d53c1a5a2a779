/**
 * Cursor that remembers the position it was last set to
 * and reports when an advance has reached the end.
 */
public final class SelectionCursor
  extends Selector
{
	private int step = -1, index = -1;
	int anchor = -1;
	boolean atEnd = false;
	private int lastValue = -1;

	/** Set the stored active position */
	final void setCursor(int i, int newStep)
	{
		// A zero step is stored as 1.
		if (newStep == 0) {
			newStep = 1;
		}
		this.atEnd = false;
		this.lastValue = -1;
		// A negative position still clears the end state but keeps the stored position and step.
		if (i >= 0)
		{
			index = i;
			step = newStep;
		}
		if (map != null) {
			super.setCursor(i, newStep);
		}
	}
	
	// --- Constructor ---
	
	SelectionCursor(Level level, int tileX, int tileY) {
		setMap(level);
		// Tile coordinates shift left 14 bits, so tile 3 becomes 49152.
		setPosition(tileX << 14, tileY << 14);
	}
	
	SelectionCursor() {}
	
  /** Declare the map this is applied to */
	final void setMap(Level level)
	{
		super.setMap(level);
		// Reapplies the stored position only when it fits the new level.
		if ((level != null) && (index >= 0) && (index < level.getSize())) {
			setCursor(index, step);
		}
	}
	
	/** Return true if the last advance reached the final position */
	final boolean getAtEnd()
	{
		return atEnd;
	}
	
  /** Move the cursor */
	final void advance(int step)
	{
		atEnd = false;
    super.advance(step);
		if (getIndex() >= 0)
		{
			// A wrap to position 0 moving forward, after sitting on the last position, counts as
			// reaching the end.
			if ((isLast()) || 
          ((getPosition() == 0) && (direction == 1) && (lastValue == (getCount() - 1)))) {
				atEnd = true;
			}
		}
		// Stored so the next advance can tell a wrap from a plain move.
		lastValue = getPosition();
	}
	
	/** Get updates on cursor movement */
	final void handleInput() {
		// Key bit 0x20 set: let the canvas take over this cursor
		if (0 != (GameCanvas.keyState & 0x20)) {
			GameCanvas.useSelector(this);
		} else {
      super.handleInput();
    }
  }
}
