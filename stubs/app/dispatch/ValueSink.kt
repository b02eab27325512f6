// The receiver DispatchLambda kind 0 hands each value to.
package app.dispatch

fun interface ValueSink {
    fun accept(value: Any?)
}
