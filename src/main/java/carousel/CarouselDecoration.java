/*
 * Draws a line over a RecyclerView laid out by CarouselLayoutManager for each Keyline in items. If
 * the carousel is horizontal, the line runs along the left edge between the top and bottom
 * padding. Otherwise it runs along the top edge between the left and right padding. Edge offsets
 * come from CarouselAnchor, whose mode is 1 for a horizontal orientation and 0 otherwise.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDecoration extends RecyclerView.ItemDecoration {

	public final Paint paint = new Paint();

	public final List<Keyline> items = Collections.unmodifiableList(new ArrayList<>());

	public CarouselDecoration() {
		paint.setStrokeWidth(5f);
		paint.setColor(Color.MAGENTA);
	}

	@Override
	public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// Reads the stroke width from a dimension resource on every draw, replacing the 5 set in
		// the constructor.
		paint.setStrokeWidth(parent.getResources().getDimension(2131165423));
		for (Keyline item : items) {
			// A blend fraction of 0 returns the first colour, so each line is magenta.
			paint.setColor(ColorUtils.blendARGB(Color.MAGENTA, Color.BLUE, 0f));

			if (((CarouselLayoutManager) parent.getLayoutManager()).isHorizontal()) {
				CarouselAnchor startAnchor = CarouselAnchor.createOrientationHelper(((CarouselLayoutManager) parent.getLayoutManager()), ((CarouselLayoutManager) parent.getLayoutManager()).getOrientation());
				int top;
				// This branch only runs for a horizontal orientation, so mode is 1 and top becomes
				// the top padding.
				switch (startAnchor.mode) {
					case 0:
						top = 0;
						break;
					default:
						top = startAnchor.layoutManager.getPaddingTop();
						break;
				}
				// Same orientation as the start, so one mode decides both ends.
				CarouselAnchor endAnchor = CarouselAnchor.createOrientationHelper(((CarouselLayoutManager) parent.getLayoutManager()), ((CarouselLayoutManager) parent.getLayoutManager()).getOrientation());
				int bottom;
				switch (endAnchor.mode) {
					case 0:
						bottom = endAnchor.layoutManager.getHeight();
						break;
					default:
						// Stops the bottom padding short of the height, e.g. 1000 and 40 give bottom 960.
						bottom = endAnchor.layoutManager.getHeight() - endAnchor.layoutManager.getPaddingBottom();
						break;
				}
				c.drawLine(
						0,
						top,
						0,
						bottom,
						paint);
			} else {
				CarouselAnchor startAnchor = CarouselAnchor.createOrientationHelper(((CarouselLayoutManager) parent.getLayoutManager()), ((CarouselLayoutManager) parent.getLayoutManager()).getOrientation());
				int left;
				// Here the orientation is vertical, so mode is 0 and left becomes the left
				// padding, e.g. 30.
				switch (startAnchor.mode) {
					case 0:
						left = startAnchor.layoutManager.getPaddingLeft();
						break;
					default:
						left = 0;
						break;
				}
				CarouselAnchor endAnchor = CarouselAnchor.createOrientationHelper(((CarouselLayoutManager) parent.getLayoutManager()), ((CarouselLayoutManager) parent.getLayoutManager()).getOrientation());
				int right;
				switch (endAnchor.mode) {
					case 0:
						// Stops the right padding short of the width, e.g. 1080 and 30 give right 1050.
						right = endAnchor.layoutManager.getWidth() - endAnchor.layoutManager.getPaddingRight();
						break;
					default:
						right = endAnchor.layoutManager.getWidth();
						break;
				}
				c.drawLine(
						left,
						0,
						right,
						0,
						paint);
			}
		}
	}
}
