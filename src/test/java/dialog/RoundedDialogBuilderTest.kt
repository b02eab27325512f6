/*
 * Builds a dialog with RoundedDialogBuilder on a set-up AppCompat activity. It checks that the
 * message and positive button text come through and that the window background is an
 * InsetDrawable. The insetRect left and top must both be positive after create. The plain
 * Application is configured so the manifest's own Application class is not started.
 */
package dialog

import android.content.DialogInterface
import android.graphics.drawable.InsetDrawable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoundedDialogBuilderTest {
    @Test
    fun showsMessageAndButtonsOnAnInsetBackground() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val builder = RoundedDialogBuilder(activity, 0)
        builder.setTitleResource(com.jalvolix.R.string.app_name)
        builder.setMessageText("Remove profile?")
        builder.setPositiveButton("Remove", null)
        builder.setNegativeButton(android.R.string.cancel, null)
        val dialog = builder.create()
        // show is needed before findViewById and getButton, because the AlertDialog installs its
        // views only when it is first shown.
        dialog.show()

        assertEquals("Remove profile?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Remove", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertTrue(dialog.window!!.decorView.background is InsetDrawable)
        assertTrue(builder.insetRect.left > 0 && builder.insetRect.top > 0)
    }
}
