/*
 * Joins two modifiers into one pair that acts as their concatenation. Folds, all and any recurse
 * into both sides, so nested pairs form a tree walked in order. Equality and hash depend only on
 * the two sides.
 */
package app.routing

import androidx.compose.ui.Modifier
import app.modifier.Modifiers

internal class AndRule(
    val left: Modifier,
    val right: Modifier,
) : Modifier {

    override fun then(other: Modifier) = Modifiers.combine(this, other)

    override fun equals(other: Any?): Boolean {
        val that = other as? AndRule
        return that != null &&
            this.left == that.left &&
            this.right == that.right
    }

    override fun hashCode() = (left.hashCode() + 31 * right.hashCode())

    // Folds the left side first, then the right side.
    override fun <R> foldIn(initial: R, op: (R, Modifier.Element) -> R) =
        right.foldIn(left.foldIn(initial, op), op)

    /**
     * Reverse order: right is folded first, and its result is then fed into left.
     */
    override fun <R> foldOut(initial: R, op: (Modifier.Element, R) -> R) =
        left.foldOut(right.foldOut(initial, op), op)

    override fun all(predicate: (Modifier.Element) -> Boolean) =
        left.all(predicate) && right.all(predicate)

    override fun any(predicate: (Modifier.Element) -> Boolean) =
        left.any(predicate) || right.any(predicate)

    /**
     * Prints the elements joined by commas, for example "[a, b]".
     */
    override fun toString(): String {
        val joined = foldIn("", JoinRules.JOINER)
        return "[$joined]"
    }
}
