package app.routing

import androidx.compose.ui.Modifier
import app.element.ElementBase
import app.modifier.Modifiers

internal class FunctionRule(
    val function: (Any?, Any?, Any?) -> Any?,
) : ElementBase(), Modifier.Element {

    override fun then(other: Modifier) = Modifiers.combine(this, other)

    /**
     * A leaf rule: fold applies op once to this rule, and all() tests only this rule.
     */
    override fun <R> foldIn(initial: R, op: (R, Modifier.Element) -> R) = op.invoke(initial, this)

    override fun all(predicate: (Modifier.Element) -> Boolean) = predicate.invoke(this)
}
