/*
 * Stores the values for a credentials sheet and, each time it is invoked with a Composer and a
 * change mask, passes them in field order to SheetUi.showCredentialsSheet and returns Unit.
 */
package app.ui.locations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sheet.SheetUi;

/**
 * Composable content lambda that renders the credentials sheet from the captured values. The
 * constructor's trailing int is dropped.
 */
public final class CredentialsSheetAction implements Function2 {
  public final String title;
  public final String subtitle;
  public final String message;
  public final boolean isError;
  public final Function0 onClick;
  public final androidx.compose.ui.Modifier modifier;

  /**
   * All six fields are final and set only here, so every invocation renders from the same captured
   * values.
   */
  public CredentialsSheetAction(
      String title,
      String subtitle,
      String message,
      boolean isError,
      Function0 onClick,
      androidx.compose.ui.Modifier modifier,
      int unused) {
    this.title = title;
    this.subtitle = subtitle;
    this.message = message;
    this.isError = isError;
    this.onClick = onClick;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 must be a Composer and p2 a Number; anything else makes a cast throw before the sheet is
    // shown.
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
    ((Number) p2).intValue();
    // The caller's $changed value is read, but a fixed flags value is passed instead.
    SheetUi.showCredentialsSheet(
        title,
        subtitle,
        message,
        isError,
        onClick,
        modifier,
        composer,
        V.d_2.U(196609));
    return Unit.INSTANCE;
  }
}
