package dialog;

import A3.g_2;
import A3.j;

import B1.T_2;
import B1.c0_2;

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

import i.h_2;
import i.k_2;

import io.nekohasekai.sfa.ui.profileoverride.ProfileOverrideCallback;

import java.util.WeakHashMap;

import app.auth.ui.f_2;

import n.d_2;

import r3.m_2;

import app.ui.y_2;

/**
 * Alert dialog builder whose window background is an inset shape in the themed dialog color, with
 * the theme's dialog corner radius on API 28 and later.
 */
public final class RoundedDialogBuilder extends B0.b_2 {
  public final Rect insetRect;
  public final g_2 backgroundShape;

  public RoundedDialogBuilder(Context context, int themeResId) {
    TypedValue typedValue = y_2.m(context, 2130969352);
    // A missing attribute resolves to 0, and 0 means the context is not wrapped in an overlay.
    int dialogOverlay = typedValue != null ? typedValue.data : 0;
    Context themedContext =
        H3.a_2.a(
            context,
            null,
            2130968623,
            2132017462);
    if (dialogOverlay != 0) {
      themedContext = new d_2(themedContext, dialogOverlay);
    }
    // Without an explicit theme, the same attribute used for the overlay supplies it, falling back
    // to 0.
    if (themeResId == 0) {
      TypedValue themeValue = y_2.m(context, 2130969352);
      themeResId = themeValue != null ? themeValue.data : 0;
    }
    super(themedContext, themeResId);

    h_2 params = (h_2) this.f;
    Context paramsContext = params.a;

    Resources.Theme theme = paramsContext.getTheme();
    int[] attrList = W2.a_2.s;
    int defStyleAttr = 2130968623;
    int defStyleRes = 2132017462;
    m_2.a(paramsContext, null, defStyleAttr, defStyleRes);
    m_2.b(paramsContext, null, attrList, defStyleAttr, defStyleRes, new int[0]);
    TypedArray a =
        paramsContext.obtainStyledAttributes(null, attrList, defStyleAttr, defStyleRes);

    // Determine insets for each side of the dialog
    int horizontalInsetStart =
        a.getDimensionPixelSize(
            2,
            paramsContext
                .getResources()
                .getDimensionPixelSize(2131165770));
    int horizontalInsetTop =
        a.getDimensionPixelSize(
            3,
            paramsContext
                .getResources()
                .getDimensionPixelSize(2131165771));
    int horizontalInsetEnd =
        a.getDimensionPixelSize(
            1,
            paramsContext
                .getResources()
                .getDimensionPixelSize(2131165769));
    int horizontalInsetBottom =
        a.getDimensionPixelSize(
            0,
            paramsContext
                .getResources()
                .getDimensionPixelSize(2131165768));
    // Recycle before the second obtainStyledAttributes call below; a recycled array must not be
    // read again.
    a.recycle();

    int rtlInsetStart;
    int rtlInsetEnd;
    // Rect takes absolute left and right, so in right-to-left layouts the start and end insets
    // trade places.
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
        y_2.o(paramsContext, RoundedDialogBuilder.class.getCanonicalName(), 2130968875);
    // A resource reference is resolved to its color; otherwise the attribute's inline data already
    // is the color.
    int backgroundColorRes = backgroundColorAttr.resourceId;
    int dialogBackgroundColor =
        backgroundColorRes != 0
            ? f_2.o(paramsContext, backgroundColorRes)
            : backgroundColorAttr.data;

    // Override backgroundColor from the style attributes.
    TypedArray styleAttributes =
        paramsContext.obtainStyledAttributes(null, attrList, defStyleAttr, defStyleRes);
    // Index 4 of the style wins when set; if unset, the themed color from above is kept.
    dialogBackgroundColor =
        styleAttributes.getColor(
            4,
            dialogBackgroundColor);
    styleAttributes.recycle();

    backgroundShape =
        new g_2(paramsContext, null, defStyleAttr, defStyleRes);
    backgroundShape.j(paramsContext);

    backgroundShape.l(
        ColorStateList.valueOf(
            dialogBackgroundColor));

    // Manually grab the dialogCornerRadius and apply it to every corner.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      TypedValue cornerRadiusAttr = new TypedValue();
      theme.resolveAttribute(android.R.attr.dialogCornerRadius, cornerRadiusAttr, true);
      float dialogCornerRadius =
          cornerRadiusAttr.getDimension(
              paramsContext.getResources().getDisplayMetrics());
      // Only an explicit dimension of zero or more is applied; any other type leaves the shape's
      // existing corners.
      if (cornerRadiusAttr.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
        j shapeAppearanceModel = backgroundShape.d.a.f();
        shapeAppearanceModel.e = new A3.a_2(dialogCornerRadius);
        shapeAppearanceModel.f = new A3.a_2(dialogCornerRadius);
        shapeAppearanceModel.g = new A3.a_2(dialogCornerRadius);
        shapeAppearanceModel.h = new A3.a_2(dialogCornerRadius);
        backgroundShape.setShapeAppearanceModel(shapeAppearanceModel.a());
      }
    }
  }

  // Apply the background and insets once the dialog has been built.
  @Override
  public final k_2 g() {
    // The window exists only after super.g() builds the dialog, so its background can be replaced
    // only afterwards.
    k_2 alertDialog = super.g();
    Window window = alertDialog.getWindow();
    View decorView = window.getDecorView();
    if (backgroundShape != null) {
      WeakHashMap tag = c0_2.a;
      backgroundShape.k(T_2.e(decorView));
    }
    Rect insets = insetRect;
    // The insets leave a transparent margin between the window edge and the drawn shape.
    InsetDrawable insetDrawable =
        new InsetDrawable(backgroundShape, insets.left, insets.top, insets.right, insets.bottom);
    window.setBackgroundDrawable(insetDrawable);
    // The listener gets the same inset rect that positions the background.
    decorView.setOnTouchListener(new DialogTouchListener(alertDialog, insetRect));
    return alertDialog;
  }

  public final void setTitleResource(int resId) {
    h_2 params = (h_2) this.f;
    // The title is resolved from the params context when this is called, not when the dialog is
    // built.
    params.d = params.a.getText(resId);
  }

  // Ignores the given text and listener.
  @Override
  public final void r(CharSequence text, DialogInterface.OnClickListener listener) {
    // Message text instead goes through setMessageText, which calls super.r directly.
    super.r(null, null);
  }

  public final void setMessageText(String message) {
    super.r(message, null);
  }

  public final void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    h_2 params = (h_2) this.f;
    // The negative button's text and listener are stored together, so a later call replaces both.
    params.g = params.a.getText(textId);
    params.h = listener;
  }

  public final void setNeutralButton(int textId, ProfileOverrideCallback listener) {
    h_2 params = (h_2) this.f;
    params.i = params.a.getText(textId);
    params.j = listener;
  }
}
