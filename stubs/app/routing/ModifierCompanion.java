// Joins app.routing.ModifierCompanion to androidx.compose.ui.Modifier's companion (the empty Modifier).
package app.routing;

public final class ModifierCompanion {
    public static final androidx.compose.ui.Modifier.Companion INSTANCE = androidx.compose.ui.Modifier.Companion;
}
