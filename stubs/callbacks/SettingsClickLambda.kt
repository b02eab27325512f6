// R8 lambda group; kind 13 is CarouselLayoutManager.refreshKeylineState, private in Material, which
// its public setCarouselAlignment runs.
package callbacks

import com.google.android.material.carousel.CarouselLayoutManager

class SettingsClickLambda(private val kind: Int, private val target: Any?) : Runnable {
    /**
     * Ignores kind: any kind refreshes the carousel.
     */
    override fun run() {
        val manager = target as CarouselLayoutManager
        manager.setCarouselAlignment(manager.carouselAlignment)
    }
}
