package app.routing

internal object NotFunctionRuleMatcher {
    /**
     * True for any rule that is not a FunctionRule, for use with allMatch.
     */
    val NOT_FUNCTION: (Rule) -> Boolean =
        { rule ->
            rule !is FunctionRule
        }
}
