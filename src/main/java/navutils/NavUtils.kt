package navutils

import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.locations.ConnectViewModel
import composition.compose

/** The connect route's screen under the name the route table calls. */
object NavUtils {
    // The route table hands its Composer over explicitly; no view model given means the route's own
    @JvmStatic
    fun ConnectScreen(viewModel: ConnectViewModel?, onGoService: () -> Any?, composer: Composer, changed: Int) =
        composer.compose { app.ui.locations.ConnectScreen(viewModel ?: viewModel(), { onGoService() }) }
}
