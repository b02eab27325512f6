package carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Bounds of a carousel layout; {@code mode} selects which of the two variants is used.
 */
public final class CarouselAnchor {
  public CarouselLayoutManager layoutManager;
  public final int index;
  public int mode;

  public CarouselAnchor(int index) {
    this.index = index;
  }

  public CarouselAnchor(CarouselLayoutManager layoutManager, int mode) {
    // index is the opposite of mode: mode 1 gives 0, any other mode gives 1.
    this(mode == 1 ? 0 : 1);
    this.mode=mode;
    this.layoutManager=layoutManager;
  }


  // The manager keeps its own helper private; mode follows its orientation as in the manager.
  public static CarouselAnchor createOrientationHelper(CarouselLayoutManager layoutManager, int orientation) {
    return new CarouselAnchor(layoutManager, orientation == CarouselLayoutManager.HORIZONTAL ? 1 : 0);
  }

  public final int getStartOffset(){
    return switch (mode) {
      case 0 -> 0;
      // Non-zero modes start at the width only in a right-to-left layout, else at 0.
      default -> layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? layoutManager.getWidth() : 0;
    };
  }
}
