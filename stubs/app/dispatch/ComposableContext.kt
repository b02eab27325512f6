// Joins app.dispatch.ComposableContext to androidx.compose.runtime.Composer; endReplaceGroup(isNode) is ComposerImpl.end.
package app.dispatch

import androidx.compose.runtime.Composer

typealias ComposableContext = Composer

fun Composer.endReplaceGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
