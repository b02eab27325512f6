// The optional listener DispatchLambda kind 0 tells of each value after its sink.
package collections

fun interface ValueCallback {
    fun onValue(value: Any?)
}
