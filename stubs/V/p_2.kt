// Joins V.p_2 to androidx.compose.runtime.Composer; the R8 short names of its members forward below.
@file:OptIn(InternalComposeApi::class)

package V

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias p_2 = Composer

fun Composer.S(key: Int): Composer = startRestartGroup(key)

fun Composer.r(): ScopeUpdateScope? = endRestartGroup()

fun Composer.x(): Boolean = skipping

fun Composer.L() = skipToGroupEnd()

fun Composer.Q(key: Int) = startReplaceGroup(key)

// ComposerImpl.end(isNode): a node end closes startReusableNode, a group end closes Q
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.G(): Any? = rememberedValue()

fun Composer.a0(value: Any?) = updateRememberedValue(value)

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.g(value: Boolean): Boolean = changed(value)

fun Composer.d(value: Int): Boolean = changed(value)

fun Composer.d(value: Float): Boolean = changed(value)

fun Composer.d(value: Long): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

val Composer.P: Int get() = compoundKeyHash

val Composer.O: Boolean get() = inserting

fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.U() = startReusableNode()

fun <T> Composer.l(factory: () -> T) = createNode(factory)

fun Composer.d0() = useNode()

fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)

fun <V, T> Composer.b(value: V, block: T.(V) -> Unit) = apply(value, block)
