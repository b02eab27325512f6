package app.startup

import S.a1_2
import a.a_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal object ButtonLabelContent : (RowScope, Composer, Int) -> Unit {
    /**
     * Skipping needs bits 0x11 of flags to equal 16 and composer.skipping to be true; any other
     * flag value always draws the label again.
     */
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // Draws the label unless the composer allows this group to be skipped.
        if ((flags and 0x11) != 16 || !composer.skipping) {
            a1_2.b(
                a_2.f0(2131952087, composer),
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
