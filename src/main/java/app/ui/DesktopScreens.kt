/*
 * Builds the desktop information page on the generic InfoPage layout. showDesktopScreen resolves a
 * title and three text lines: the hint, then the two site labels, each followed by its address
 * from AppConfig. It passes them to InfoPage with the back action. InfoPage lays out a header row
 * with a back button, a title that takes the remaining width and a fixed spacer, then shows the
 * lines in a column whose text can be selected.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolix.R
import composition.compose

object DesktopScreens {
    /** The desktop page: where the desktop clients are found, the official site and its backup. */
    @JvmStatic
    fun showDesktopScreen(onBack: () -> Any?, composer: Composer, changed: Int) = composer.compose {
        // Each label and address are joined by plain concatenation, so an address that is not set
        // in AppConfig leaves just the label.
        InfoPage(
            stringResource(R.string.desktop_title),
            listOf(
                stringResource(R.string.desktop_hint),
                stringResource(R.string.label_website) + AppConfig.officialWebsiteUrl,
                stringResource(R.string.label_backup_website) + AppConfig.backupWebsiteUrl,
            ),
            onBack,
        )
    }
}

/** A page with a back button, a centred title and selectable lines of text. */
@Composable
fun InfoPage(title: String, lines: List<String>, onBack: () -> Any?) {
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF2F2F7))) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp, 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { onBack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = Color(0xFF1A1A1A),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            // This fixed spacer on the right balances the back button on the left, which keeps the
            // weighted title near the middle of the row.
            Spacer(modifier = Modifier.size(48.dp))
        }
        // SelectionContainer lets the user select and copy the whole block of text, including the
        // site addresses.
        SelectionContainer {
            Column(modifier = Modifier.padding(20.dp, 16.dp)) {
                // Every line, including the last, is followed by its own 12 dp spacer.
                for (line in lines) {
                    Text(text = line, color = Color(0xFF454549), fontSize = 14.sp, lineHeight = 20.sp)
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}
