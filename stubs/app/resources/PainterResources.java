// Joins app.resources.PainterResources to androidx.compose.ui.res.painterResource and androidx.navigation.navOptions.
package app.resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;
import kotlin.jvm.functions.Function1;

public final class PainterResources {
    private PainterResources() {}

    public static Painter rememberPainter(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    @SuppressWarnings("unchecked")
    public static NavOptions rememberNavGraph(Function1 optionsBuilder) {
        return NavOptionsBuilderKt.navOptions(optionsBuilder);
    }
}
