package codec;

import model.MessageBase;

public final class SharedFormat extends MessageBase {
  public static final SharedFormat INSTANCE;

  static {
    // Filled in before it is published, so INSTANCE is never seen without entries.
    SharedFormat format = new SharedFormat();
    format.entries = new u4.j();
    INSTANCE = format;
  }
}
