/*
 * Draws one of three profile blocks, selected by screen, by calling the Composer and layout
 * helpers directly instead of through composable functions. Each branch first tests the low bits
 * of changed and may call L() in place of drawing. Screen 0 opens a column, an icon box and a
 * button box in turn with the same node sequence and closes them in reverse. Screen 1 hands
 * callback to C_2.e, and any other screen draws three AccountComponents rows. Click wrappers are
 * rebuilt only when f(callback) is true or G() returns the empty marker.
 */
package app.auth.ui

import V.*
import E.a0_2
import S.C_2
import S.a1_2
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composer
import app.ui.locations.updateCompositeKeyHash
import app.core.AppContext
import app.notifications.AccountComponents
import app.notifications.SignOutLabel
import app.notifications.ProfileActionLambda
import app.graphics.E_2
import app.graphics.M_2
import app.graphics.t_2

/**
 * Content chosen by screen. 0 is a card with an icon, a title and a gradient button. 1 is the
 * sign-out button with zero padding. Any other value is the support, desktop and about rows.
 * callback must be () -> Unit for 0 and 1 and (String) -> Unit otherwise, or the casts below
 * throw ClassCastException.
 */
class ProfileCardContent(
    @JvmField val callback: Function<*>,
    @JvmField val screen: Int,
) : (Any?, Any?) -> Any {
    /**
     * Every branch returns Unit; changed must be a Number, or the cast in the branch throws
     * ClassCastException.
     */
    override operator fun invoke(composerArg: Any?, changed: Any?): Any {
        // Stored values are compared with this by identity to detect that nothing has been stored
        // yet.
        val empty = V.l_2.a
        // Any value other than 0 or 1, negative ones included, selects the three-row list.
        when (screen) {
            0 -> {
                val composer = composerArg as Composer
                // Only the low two bits of changed are tested. For example, changed = 6 gives 6
                // and 3 = 2, so x() decides whether L() runs in place of the card; changed = 1
                // gives 1, and the card is drawn.
                if (((changed as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // modifier is the base for the 50, 20 and 35 gaps and the 72 and 40 sizes,
                    // while fillMaxWidth is the base for the card and the button.
                    val modifier = h0.l_2.a
                    val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                    // The same radius is used for the card clip and the button shape, so both
                    // corners match at 7.
                    val cornerRadius = 7f
                    // clipped feeds cardBackground, which feeds columnModifier, so the card's
                    // modifier chain grows outward in that order.
                    val clipped = j3.e_2.l(fillMaxWidth, J.e_2.a(cornerRadius))
                    val white = t_2.d
                    val rectangle = M_2.a
                    val cardBackground = androidx.compose.foundation.a_2.b(clipped, white, rectangle)
                    val centerHorizontally = h0.b_2.p
                    val columnPolicy = E.q_2.a(E.h_2.b, centerHorizontally, composer, 48)
                    // The policy, locals and modifier are all computed before U(). After the node
                    // step they are applied in a fixed order: measure policy, locals, key hash,
                    // modifier. The icon box and the button box repeat this sequence with their
                    // own values.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = h0.a_2.c(composer, cardBackground)
                    val nodeFactory = G0.j.b
                    composer.U()
                    // O chooses between l(nodeFactory) and d0(), and every node in this branch
                    // makes the same choice with the same nodeFactory.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    // The four setters are read once here and reused for the icon box and the
                    // button box.
                    val setMeasurePolicy = G0.j.f
                    V.d_2.Q(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = G0.j.e
                    V.d_2.Q(setLocals, composer, columnLocals)
                    val setKeyHash = G0.j.g
                    // The key hash is written when O is true or when G() differs from
                    // columnKeyHash, so an unchanged hash skips updateCompositeKeyHash.
                    if (composer.O || composer.G() != columnKeyHash) {
                        updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = G0.j.d
                    V.d_2.Q(setModifier, composer, columnModifier)
                    E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 50f))
                    // The icon box is 72 square, clipped at radius 22, with a 40 icon centered
                    // inside.
                    val iconBackground = androidx.compose.foundation.a_2.b(j3.e_2.l(androidx.compose.foundation.layout.c_2.f(modifier,
                        72f), J.e_2.a(22f)), M_2.d(4294964192L), rectangle)
                    // center is passed to E.m_2.e for both the icon box and the button box.
                    val center = h0.b_2.h
                    val iconBoxPolicy = E.m_2.e(center, false)
                    val iconBoxKeyHash = composer.P
                    val iconBoxLocals = composer.m()
                    val iconBoxModifier = h0.a_2.c(composer, iconBackground)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    V.d_2.Q(setMeasurePolicy, composer, iconBoxPolicy)
                    V.d_2.Q(setLocals, composer, iconBoxLocals)
                    if (composer.O || composer.G() != iconBoxKeyHash) {
                        updateCompositeKeyHash(iconBoxKeyHash, composer, iconBoxKeyHash, setKeyHash)
                    }
                    V.d_2.Q(setModifier, composer, iconBoxModifier)
                    val icon = B2.f_2.G(2131230924, 0, composer)
                    val iconSize = androidx.compose.foundation.layout.c_2.f(modifier, 40f)
                    // The value 5 appears in o0.m_2, in the API 29 filter and in M_2.y, and
                    // iconTint is used in all three, so changing the tint or the mode means
                    // changing each place.
                    val iconTint = M_2.d(4294939904L)
                    // Tint filter: blend-mode filter on API 29+, Porter-Duff filter below
                    io.sentry.config.a_2.b(icon, null, iconSize, null, null, 0.0F,
                        o0.m_2(iconTint, 5,
                            if (Build.VERSION.SDK_INT >= 29) o0.n_2.a.a(iconTint, 5)
                            else PorterDuffColorFilter(M_2.v(iconTint), M_2.y(5))), composer, 1573296, 56)
                    // This closes the icon box only. The column stays open until the end of this
                    // branch.
                    composer.p(true)
                    E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 20f))
                    // title, titleSize and titleWeight go to a1_2.b with the colour inline; the
                    // button label makes the same call with white, 16 and U0.k_2.i.
                    val title = a.a_2.f0(2131951891, composer)
                    val titleSize = a.a_2.O(18)
                    val titleWeight = U0.k_2.g
                    a1_2.b(title, null, M_2.d(4282795594L), titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        200064, 0, 131026)
                    E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 35f))
                    // Unlike the gaps, buttonHeight builds on fillMaxWidth rather than on
                    // modifier, and gradientBackground builds on buttonHeight.
                    val buttonHeight = androidx.compose.foundation.layout.c_2.b(fillMaxWidth, 52f)
                    val startColor = M_2.d(4282015704L)
                    val start = t_2(startColor)
                    val middleColor = M_2.d(4285226976L)
                    val middle = t_2(middleColor)
                    val endColor = M_2.d(4287328488L)
                    val gradientColors = listOf(start, middle, t_2(endColor))
                    val gradientBackground = androidx.compose.foundation.a_2.a(buttonHeight,
                        E_2(gradientColors, 0L, 9187343241974906880L), J.e_2.b(cornerRadius, cornerRadius, 3), 4)
                    // The CallbackAction wrapper is rebuilt only when composer.f reports a
                    // different callback or nothing is stored. Otherwise the stored wrapper is
                    // reused.
                    composer.Q(-1681262429)
                    val onClick = callback as () -> Unit
                    val clickChanged = composer.f(onClick)
                    var rememberedClick = composer.G()
                    if (clickChanged || rememberedClick === empty) {
                        rememberedClick = CallbackAction(onClick, 0)
                        composer.a0(rememberedClick)
                    }
                    val clickAction = rememberedClick as () -> Unit
                    // This branch has three U() calls and three p(true) calls, and each Q is
                    // followed by one p(false); keep them matched when adding nodes or stored
                    // values.
                    composer.p(false)
                    // clickableButton builds on gradientBackground and buttonModifier builds on
                    // clickableButton, so the click action sits in the same modifier chain as the
                    // gradient.
                    val clickableButton = androidx.compose.foundation.a_2.d(gradientBackground, false, null, clickAction, 7)
                    val buttonBoxPolicy = E.m_2.e(center, false)
                    val buttonKeyHash = composer.P
                    val buttonLocals = composer.m()
                    val buttonModifier = h0.a_2.c(composer, clickableButton)
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    V.d_2.Q(setMeasurePolicy, composer, buttonBoxPolicy)
                    V.d_2.Q(setLocals, composer, buttonLocals)
                    if (composer.O || composer.G() != buttonKeyHash) {
                        updateCompositeKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                    }
                    V.d_2.Q(setModifier, composer, buttonModifier)
                    // The label uses white, the same value as the card background, at size 16.
                    a1_2.b(a.a_2.f0(2131951766, composer), null, white, a.a_2.O(16), U0.k_2.i, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 200064, 0, 131026)
                    // The first p(true) closes the button box and the second closes the column, in
                    // reverse order of opening.
                    composer.p(true)
                    composer.p(true)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                // The same low-bit test as screen 0 decides whether L() runs instead of the
                // button.
                if (((changed as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val zero = 0f
                    // All four sides are zero, so the content has no padding of its own.
                    val padding = a0_2(zero, zero, zero, zero)
                    val content = SignOutLabel.content
                    // callback must be a () -> Unit here too; it goes straight to C_2.e with no
                    // stored wrapper, unlike the other two branches.
                    C_2.e(callback as () -> Unit, null, false, null, null, padding, content, composer, 817889280)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                // The same test again: when it passes, none of the three rows is drawn and only
                // L() runs.
                if (((changed as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Each row passes a background and tint pair, an icon resource, a title and
                    // its click to settingsItem; the rows differ only in these values and the
                    // trailing text.
                    val supportBackground = M_2.d(4293458672L)
                    val supportTint = M_2.d(4281648985L)
                    val supportTitle = a.a_2.f0(2131952143, composer)
                    composer.Q(-1340360712)
                    // From here, callback must accept a route String. Each row wraps it in a
                    // ProfileActionLambda with its own second argument: 2, 3 or 4.
                    val navigate = callback as (String) -> Unit
                    // Each row uses its own group key and stored click. Reusing one key would mix
                    // the rows' stored values.
                    val supportChanged = composer.f(navigate)
                    var supportClick = composer.G()
                    if (supportChanged || supportClick === empty) {
                        supportClick = ProfileActionLambda(navigate, 2)
                        composer.a0(supportClick)
                    }
                    val onSupport = supportClick as () -> Unit
                    composer.p(false)
                    // The first two rows pass null as trailing text. Only the about row shows a
                    // value.
                    AccountComponents.settingsItem(supportBackground, 2131230906, supportTint, supportTitle, false,
                        null, onSupport, composer, 390, 48)
                    // A divider follows only the first two rows, so the about row closes the list
                    // without one.
                    AccountComponents.itemDivider(0, composer)
                    val desktopBackground = M_2.d(4293979903L)
                    val desktopTint = M_2.d(4286277870L)
                    val desktopTitle = a.a_2.f0(2131951723, composer)
                    // The desktop row repeats the support row's stored-click steps with its own
                    // key and wrapper number.
                    composer.Q(-1340349896)
                    val desktopChanged = composer.f(navigate)
                    var desktopClick = composer.G()
                    if (desktopChanged || desktopClick === empty) {
                        desktopClick = ProfileActionLambda(navigate, 3)
                        composer.a0(desktopClick)
                    }
                    val onDesktop = desktopClick as () -> Unit
                    composer.p(false)
                    AccountComponents.settingsItem(desktopBackground, 2131230909, desktopTint, desktopTitle, false, null, onDesktop,
                        composer, 390, 48)
                    AccountComponents.itemDivider(0, composer)
                    // The about row's background and tint are the same two values as screen 0's
                    // icon tile and icon tint.
                    val aboutBackground = M_2.d(4294964192L)
                    val aboutTint = M_2.d(4294939904L)
                    val aboutTitle = a.a_2.f0(2131951643, composer)
                    // Get app version dynamically
                    val versionName: String = try {
                        // getPackageInfo throws NameNotFoundException for an unknown package; the
                        // catch turns it, or any other Exception, into an empty version.
                        val packageInfo = AppContext.get().packageManager.getPackageInfo(AppContext.get().packageName, 0)
                        // versionName is nullable, and a null value also gives an empty version.
                        packageInfo.versionName ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                    // For example, "2.3.1" becomes "v2.3.1". When the lookup fails, the text is
                    // just "v".
                    val versionText = "v$versionName"
                    composer.Q(-1340337386)
                    val aboutChanged = composer.f(navigate)
                    var aboutClick = composer.G()
                    if (aboutChanged || aboutClick === empty) {
                        aboutClick = ProfileActionLambda(navigate, 4)
                        composer.a0(aboutClick)
                    }
                    val onAbout = aboutClick as () -> Unit
                    composer.p(false)
                    // This is the only row that passes trailing text, and its last argument is 16
                    // where the others pass 48.
                    AccountComponents.settingsItem(aboutBackground, 2131230902, aboutTint, aboutTitle, false, versionText, onAbout,
                        composer, 390, 16)
                }
                return Unit
            }
        }
    }
}
