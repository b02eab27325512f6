package app.routing

internal object JoinRules {

    /**
     * Puts ", " between rules and no separator before the first one.
     */
    val JOINER: (String, Rule) -> String =
        { acc, rule ->
            if (acc.isEmpty()) rule.toString() else acc + ", " + rule
        }
}
