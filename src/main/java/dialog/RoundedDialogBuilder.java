/*
 * Builds AppCompat alert dialogs whose window background is a Material shape drawable. The
 * drawable has the theme's surface color, per-side insets and, from API 28, the theme's dialog
 * corner radius. The constructor resolves the Material dialog theme and reads insets and colors
 * from the MaterialAlertDialog styleable, storing the inset rectangle and drawable in final
 * fields. create() wraps that drawable in an InsetDrawable once the dialog window exists and
 * attaches a touch listener given the same rectangle. The remaining methods forward to the base
 * builder.
 */
package dialog;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import io.nekohasekai.sfa.ui.profileoverride.ProfileOverrideCallback;

public final class RoundedDialogBuilder extends AlertDialog.Builder {
  public final Rect insetRect;
  public final MaterialShapeDrawable backgroundShape;

  public RoundedDialogBuilder(Context context, int themeResId) {
    TypedValue typedValue = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
    // Falls back to 0 when the caller's theme lacks the attribute. In that case no extra theme
    // wrapper is added below.
    int dialogOverlay = typedValue != null ? typedValue.data : 0;
    Context themedContext =
        MaterialThemeOverlay.wrap(
            context,
            null,
            R.attr.alertDialogStyle,
            2132017462);
    // The overlay is applied on top of the Material-wrapped context.
    if (dialogOverlay != 0) {
      themedContext = new ContextThemeWrapper(themedContext, dialogOverlay);
    }
    // With a themeResId of 0, the theme comes from materialAlertDialogTheme, and is still 0 if
    // that attribute is undefined. A nonzero id passes through unchanged.
    if (themeResId == 0) {
      TypedValue themeValue = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
      themeResId = themeValue != null ? themeValue.data : 0;
    }
    super(themedContext, themeResId);

    // Later lookups use the builder's own themed context, not the caller's context.
    Context paramsContext = getContext();

    Resources.Theme theme = paramsContext.getTheme();
    int[] attrList = R.styleable.MaterialAlertDialog;
    int defStyleAttr = R.attr.alertDialogStyle;
    int defStyleRes = 2132017462;
    // These calls run only for ThemeEnforcement's theme checks, which throw on an unsuitable
    // theme. Their arrays are recycled at once, and the values are read from a separate array.
    ThemeEnforcement.obtainStyledAttributes(paramsContext, null, new int[0], defStyleAttr, defStyleRes).recycle();
    ThemeEnforcement.obtainStyledAttributes(paramsContext, null, attrList, defStyleAttr, defStyleRes).recycle();
    // Each inset takes the style attribute when it is set, and otherwise the dimension resource
    // given as the default.
    TypedArray a =
        paramsContext.obtainStyledAttributes(null, attrList, defStyleAttr, defStyleRes);

    // Determine insets for each side of the dialog
    int horizontalInsetStart =
        a.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetStart,
            paramsContext
                .getResources()
                .getDimensionPixelSize(2131165770));
    int horizontalInsetTop =
        a.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetTop,
            paramsContext
                .getResources()
                .getDimensionPixelSize(2131165771));
    int horizontalInsetEnd =
        a.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetEnd,
            paramsContext
                .getResources()
                .getDimensionPixelSize(2131165769));
    int horizontalInsetBottom =
        a.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetBottom,
            paramsContext
                .getResources()
                .getDimensionPixelSize(2131165768));
    // Recycled only after all four insets are read, since a recycled array must not be read again.
    a.recycle();

    int rtlInsetStart;
    int rtlInsetEnd;
    // Rect has left and right, not start and end, so the sides swap under right-to-left layout.
    // With start 24 px and end 16 px, LTR gives left 24 and right 16, while RTL gives left 16 and
    // right 24.
    if (paramsContext.getResources().getConfiguration().getLayoutDirection()
        == View.LAYOUT_DIRECTION_RTL) {
      rtlInsetStart = horizontalInsetEnd;
      rtlInsetEnd = horizontalInsetStart;
    } else {
      rtlInsetStart = horizontalInsetStart;
      rtlInsetEnd = horizontalInsetEnd;
    }
    insetRect =
        new Rect(rtlInsetStart, horizontalInsetTop, rtlInsetEnd, horizontalInsetBottom);

    // Build background drawable
    TypedValue backgroundColorAttr =
        MaterialAttributes.resolveTypedValueOrThrow(paramsContext, R.attr.colorSurface, RoundedDialogBuilder.class.getCanonicalName());
    // colorSurface may resolve to a color resource or to an inline color. A resourceId of 0 means
    // the latter, so data holds the color itself. A missing attribute throws.
    int backgroundColorRes = backgroundColorAttr.resourceId;
    int dialogBackgroundColor =
        backgroundColorRes != 0
            ? ContextCompat.getColor(paramsContext, backgroundColorRes)
            : backgroundColorAttr.data;

    // Override backgroundColor from the style attributes.
    TypedArray styleAttributes =
        paramsContext.obtainStyledAttributes(null, attrList, defStyleAttr, defStyleRes);
    // When backgroundTint is set in the style it replaces the surface color. Otherwise the color
    // from above is kept.
    dialogBackgroundColor =
        styleAttributes.getColor(
            R.styleable.MaterialAlertDialog_backgroundTint,
            dialogBackgroundColor);
    styleAttributes.recycle();

    backgroundShape =
        new MaterialShapeDrawable(paramsContext, null, defStyleAttr, defStyleRes);
    // Lets the drawable apply the theme's elevation overlay. The elevation itself is set in
    // create() from the decor view.
    backgroundShape.initializeElevationOverlay(paramsContext);

    backgroundShape.setFillColor(
        ColorStateList.valueOf(
            dialogBackgroundColor));

    // Manually grab the dialogCornerRadius and apply it to every corner.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // On versions below API 28 this block is skipped, and the drawable keeps the shape from
      // defStyleAttr and defStyleRes.
      TypedValue cornerRadiusAttr = new TypedValue();
      theme.resolveAttribute(android.R.attr.dialogCornerRadius, cornerRadiusAttr, true);
      float dialogCornerRadius =
          cornerRadiusAttr.getDimension(
              paramsContext.getResources().getDisplayMetrics());
      // Only a dimension of zero or more is applied, equally to all four corners. Any other value
      // type leaves the shape unchanged.
      if (cornerRadiusAttr.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
        ShapeAppearanceModel.Builder shapeAppearanceModel = backgroundShape.getShapeAppearanceModel().toBuilder();
        shapeAppearanceModel.setTopLeftCornerSize(dialogCornerRadius);
        shapeAppearanceModel.setTopRightCornerSize(dialogCornerRadius);
        shapeAppearanceModel.setBottomRightCornerSize(dialogCornerRadius);
        shapeAppearanceModel.setBottomLeftCornerSize(dialogCornerRadius);
        backgroundShape.setShapeAppearanceModel(shapeAppearanceModel.build());
      }
    }
  }

  // Apply the background and insets once the dialog has been built.
  @Override
  public final AlertDialog create() {
    // The window exists only after super.create() builds the dialog, so its background can be
    // replaced only afterwards.
    AlertDialog alertDialog = super.create();
    Window window = alertDialog.getWindow();
    View decorView = window.getDecorView();
    // Taking the decor view's elevation makes the overlay tint on the fill match the window's own
    // elevation.
    if (backgroundShape != null) {
      backgroundShape.setElevation(ViewCompat.getElevation(decorView));
    }
    Rect insets = insetRect;
    // The background is drawn inside the window bounds, offset by the per-side insets computed in
    // the constructor.
    InsetDrawable insetDrawable =
        new InsetDrawable(backgroundShape, insets.left, insets.top, insets.right, insets.bottom);
    window.setBackgroundDrawable(insetDrawable);
    // Every dialog from this builder gets its own listener, but all of them share one insetRect
    // instance.
    decorView.setOnTouchListener(new DialogTouchListener(alertDialog, insetRect));
    return alertDialog;
  }

  /**
   * Unlike the positive and negative button setters, this method, setMessageText and
   * setNeutralButton return void, so they end a chain of calls.
   */
  public final void setTitleResource(int resId) {
    setTitle(resId);
  }

  /**
   * Overridden only to narrow the return type, so chained calls keep the RoundedDialogBuilder
   * type.
   */
  @Override
  public final RoundedDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
    super.setPositiveButton(text, listener);
    return this;
  }

  public final void setMessageText(String message) {
    super.setMessage(message);
  }

  public final RoundedDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    super.setNegativeButton(textId, listener);
    return this;
  }

  /**
   * The callback is passed where the base builder expects a DialogInterface.OnClickListener.
   */
  public final void setNeutralButton(int textId, ProfileOverrideCallback listener) {
    super.setNeutralButton(textId, listener);
  }
}
