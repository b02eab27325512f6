// Joins B2.f_2.G to androidx.compose.ui.res.painterResource(id).
package B2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * The int argument is ignored, and 0 always goes to painterResource as its changed flags.
 */
public final class f_2 {
    private f_2() {}

    public static Painter G(int id, int unused, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
