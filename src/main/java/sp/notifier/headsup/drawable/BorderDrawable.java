/*
 * Abstract drawable that keeps a float copy of its bounds reshaped by mode: stretched up or down
 * by extent, or inset by padding. setSize and setSizeAndMode change these settings and return the
 * drawable for chaining.
 */
package sp.notifier.headsup.drawable;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class BorderDrawable extends Drawable {
	public int mode = 0;
	public int extent;
	public int padding;
	
	public RectF bounds = new RectF();

	@Override
	public void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// mode -2 extends the top by extent, -1 extends the bottom by extent, any other mode insets by padding
		if(mode == -2) {
			this.bounds.set(bounds.left, bounds.top - extent, bounds.right, bounds.bottom);
		} else if(mode == -1) {
			this.bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + extent);
		} else {
			this.bounds.set(bounds.left + padding, bounds.top + padding, bounds.right - padding, bounds.bottom - padding);
		}
	}
	
	public BorderDrawable setSize(int extent) {
		// Mode 0 falls through to the padding inset branch in onBoundsChange.
		return setSizeAndMode(extent, 0);
	}
	
	public BorderDrawable setSizeAndMode(int extent, int mode) {
		// An extent of zero or less is ignored, so neither extent nor mode changes; new values
		// only reach the bounds on the next onBoundsChange.
		if(extent > 0) {
			this.extent = extent;
			this.mode = mode;
		}
		return this;
	}
}
