/*
 * Stores the given initializer in a public field without ever calling it.
 */
package app.util

class LazyHolder(initializer: () -> Any?) {
  @JvmField val initializer: () -> Any? = initializer
}
