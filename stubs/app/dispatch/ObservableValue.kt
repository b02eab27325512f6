// Joins app.dispatch.ObservableValue to Compose's State.
package app.dispatch

typealias ObservableValue = androidx.compose.runtime.State<*>
