package app.routing

import androidx.compose.ui.Modifier

internal object NotFunctionRuleMatcher {
    /**
     * True for any rule that is not a FunctionRule, for use with all().
     */
    val NOT_FUNCTION: (Modifier.Element) -> Boolean =
        { rule ->
            rule !is FunctionRule
        }
}
