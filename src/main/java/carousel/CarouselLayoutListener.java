/*
 * Watches one view's layout bounds for a CarouselLayoutManager and defers the resulting work to
 * the view's message queue.
 */
package carousel;

import callbacks.SettingsClickLambda;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

// Posts a task for the layout manager whenever the bounds of the view change.
public final class CarouselLayoutListener implements View.OnLayoutChangeListener {

	public final CarouselLayoutManager layoutManager;

	public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	@Override
	public final void onLayoutChange(
			View v,
			int left,
			int top,
			int right,
			int bottom,
			int oldLeft,
			int oldTop,
			int oldRight,
			int oldBottom) {
		CarouselLayoutManager manager = layoutManager;
		// A move of any single edge counts as a change; a relayout with identical bounds posts
		// nothing, so repeated layouts queue no tasks.
		if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
			v.post(
					new SettingsClickLambda(13, manager));
		}
	}
}
