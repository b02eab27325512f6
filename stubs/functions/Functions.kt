// Joins the invented package functions.* to kotlin.jvm.functions (Function0, Function1, Function2, Function4).
package functions

typealias Initializer = () -> Any?
typealias Action = () -> Any?
typealias InputValidator = (Any?) -> Any?
typealias Callback = (Any?) -> Any?
typealias ApiCall = (Any?, Any?) -> Any?
typealias BiCallback = (Any?, Any?) -> Any?

// navigation-compose's composable() content: (AnimatedContentScope, NavBackStackEntry, Composer, Int)
typealias ComposableBlock = (Any?, Any?, Any?, Any?) -> Any?
