/*
 * Provides one shared instance of kotlinx.serialization's char array pool, created when the class
 * is first initialised.
 */
package codec;

import kotlinx.serialization.json.internal.CharArrayPoolBase;

public final class CharArrayPool extends CharArrayPoolBase {
  public static final CharArrayPool INSTANCE;

  static {
    // The base constructor fills its private array deque before INSTANCE is published.
    INSTANCE = new CharArrayPool();
  }
}
