// Joins popup.PositionProvider to Compose's PopupPositionProvider; PopupHost is the popup window
// the position is set on (Compose's PopupLayout is internal); EmptyDisposable an empty onDispose.
package popup

import androidx.compose.runtime.DisposableEffectResult

typealias PositionProvider = androidx.compose.ui.window.PopupPositionProvider

interface PopupHost {
    fun setPositionProvider(provider: PositionProvider)

    fun updatePosition()
}

class EmptyDisposable : DisposableEffectResult {
    override fun dispose() {}
}
