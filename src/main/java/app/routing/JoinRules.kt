/*
 * Holds a fold step that joins rule strings with commas, so a then b gives "a, b".
 */
package app.routing

import androidx.compose.ui.Modifier

internal object JoinRules {

    val JOINER: (String, Modifier.Element) -> String =
        { acc, rule ->
            if (acc.isEmpty()) rule.toString() else acc + ", " + rule
        }
}
