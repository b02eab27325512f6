package codec;

import kotlinx.serialization.json.internal.CharArrayPoolBase;

public final class SharedFormat extends CharArrayPoolBase {
  public static final SharedFormat INSTANCE;

  static {
    // The base constructor fills its private array deque before INSTANCE is published.
    SharedFormat format = new SharedFormat();
    INSTANCE = format;
  }
}
