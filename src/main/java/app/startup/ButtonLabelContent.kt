package app.startup

import E.h0_2
import G4.f_2
import S.a1_2
import V.L
import V.p_2
import V.x
import a.a_2

internal object ButtonLabelContent : f_2<h0_2, p_2, Int, Unit> {
    /**
     * Skipping needs bits 0x11 of flags to equal 16 and composer.x() to be true; any other flag
     * value always draws the label again.
     */
    override fun b(scope: h0_2, composer: p_2, flags: Int) {
        // Draws the label unless the composer allows this group to be skipped.
        if ((flags and 0x11) != 16 || !composer.x()) {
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
            composer.L()
        }
    }
}
