/*
 * Lookup table from a Status constant's ordinal to a small case number: Started 1, Starting 2,
 * Stopping 3, Stopped 4. Any other constant maps to 0.
 */
package app.ui.locations;

import io.nekohasekai.sfa.constant.Status;

public abstract class StatusMapping {
  public static final int[] $SwitchMap$io$nekohasekai$sfa$constant$Status;

  static {
    // Sized by the runtime enum, so it has one slot for every constant present when the class
    // loads.
    int[] iArr = new int[Status.values().length];
    // Each entry is guarded separately, so a constant missing at runtime leaves only its slot at
    // 0.
    try {
      iArr[Status.Started.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      iArr[Status.Starting.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      iArr[Status.Stopping.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      iArr[Status.Stopped.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    $SwitchMap$io$nekohasekai$sfa$constant$Status = iArr;
  }
}
