package app.routing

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

    /**
     * Order matters: swapping left and right gives a different hash, which matches equals.
     */
    override fun hashCode() = (left.hashCode() + 31 * right.hashCode())

    // Folds the left side first, then the right side.
    override fun <R> fold(initial: R, op: (R, Rule) -> R) =
        right.fold(left.fold(initial, op), op)

    /**
     * Short-circuits, so the right side is never checked once the left side fails.
     */
    override fun allMatch(predicate: (Rule) -> Boolean) =
        left.allMatch(predicate) && right.allMatch(predicate)

    override fun toString(): String {
        val joined = fold("", JoinRules.JOINER)
        return "[$joined]"
    }
}
