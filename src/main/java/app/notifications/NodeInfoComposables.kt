package app.notifications

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.InfoPage
import app.ui.PainterResources
import com.jalvolix.R
import composition.compose

object NodeInfoComposables {
    /** The support page: the support e-mail and Telegram contacts from the remote configuration. */
    @JvmStatic
    fun drawNodeInfoScreen(onBack: () -> Any?, composer: Composer, changed: Int) = composer.compose {
        InfoPage(
            stringResource(R.string.support_title),
            listOf(
                stringResource(R.string.label_email) + PainterResources.supportEmail,
                stringResource(R.string.label_telegram) + PainterResources.supportTelegramEn,
                stringResource(R.string.label_telegram) + PainterResources.supportTelegramZh,
            ),
            onBack,
        )
    }
}
