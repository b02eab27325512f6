/*
 * Draws the account screens (email entry that requests a code, code entry with a resend countdown,
 * new-password entry), a startup splash and a count confirmation dialog, plus helpers for bundles,
 * packed floats, index checks, interpolation and a WorkManager database move. Each screen builds a
 * dirty mask from its parameters and then either takes the composer.L() branch or rebuilds its
 * layout. Each keeps its text, loading flag and error in holders created only when the composer
 * yields the V.l_2.a marker, and hands them to action objects that its buttons call. Those actions
 * are rebuilt only when a string or parameter they captured changes. Every screen ends by
 * assigning a restart object that carries its arguments and the original changed value.
 */
@file:JvmName("AuthScreens")
@file:Suppress("UNCHECKED_CAST")

package app.auth.ui

import E.a0_2
import E.e0_2
import S.B0_2
import S.C_2
import S.a1_2
import S.y_2
import V.Q
import V.X_2
import V.b0_2
import V.w_2
import V.*
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import authkit.AuthSubmitAction
import authkit.AuthWidgets
import authkit.ButtonContents
import authkit.CallbackRestart
import authkit.CountdownEffect
import authkit.ResendCodeAction
import authkit.ScreenRestart
import authkit.SetPasswordScreenRestart
import authkit.SetPasswordSubmit
import authkit.TextStateSetter
import callbacks.CallbackGroup
import app.ui.locations.emitThenGetString
import app.ui.locations.nextReplaceGroup
import app.ui.locations.updateCompositeKeyHash
import common.StateClearAction
import app.graphics.E_2
import app.graphics.M_2
import app.graphics.t_2
import splash.InitEffect
import splash.SplashContents
import stateactions.StateActionGroup
import system.SystemBars
import androidx.work.Logger
import java.io.File
import java.io.Serializable
import java.util.Collections
import java.util.LinkedHashMap

// Confirmation dialog for a number of items; shown only while visible and count > 0.
fun showCountConfirmDialog(visible: Boolean, count: Int, onConfirm: () -> Any?, composer: Composer, changed: Int) {
    composer.S(681291056)
    // Each parameter check adds a high or low value (4/2, 32/16, 256/128) and is ORed with
    // changed. Masked with 0x93, which covers bits 0, 1, 4 and 7, the result is 146 only when the
    // three low-value bits are set and bit 0 is clear. For example, all checks false and changed 0
    // give 2|16|128 = 146. Only then, and only if composer.x() also holds, is the body passed
    // over. This mask is not kept in a variable, so nothing below reuses it.
    if ((((if (composer.g(visible)) 4 else 2) or changed or (if (composer.d(count)) 32 else 16) or
                (if (composer.h(onConfirm)) 256 else 128)) and 0x93) == 146 && composer.x()
    ) {
        composer.L()
    } else {
        // A hidden dialog or a count of zero or less emits nothing. It assigns the restart object
        // with tag 0 and returns at once, so the trailing assignment with tag 1 runs only after
        // the dialog was built.
        if (!visible || count <= 0) {
            composer.r()?.d = CountDialogRestart(visible, count, onConfirm, changed, 0)
            return
        }
        val message: String
        // A count of exactly one uses a fixed string. Any other count reaching here is at least 2
        // and goes through the plural resource, where count is both the quantity that picks the
        // form and the format argument. For example, count 3 calls getQuantityString(id, 3, 3).
        if (count == 1) {
            composer.Q(1985232555)
            message = a.a_2.f0(2131951892, composer)
            composer.p(false)
        } else {
            composer.Q(1985234799)
            message = I4.a_2.w0(composer).getQuantityString(2131820544, count, count)
            composer.p(false)
        }
        composer.Q(1985238745)
        // The dismiss callback is built only when composer.G() yields the V.l_2.a marker. It
        // captures no parameter of this call, so there is no condition that forces a new
        // CallbackGroup(14).
        var dismissSlot = composer.G()
        if (dismissSlot === V.l_2.a) {
            dismissSlot = CallbackGroup(14)
            composer.a0(dismissSlot)
        }
        val onDismiss = dismissSlot as G4.a_2
        composer.p(false)
        // message and onConfirm reach the dialog only through the CountDialogContent wrapped here.
        // A change to either is picked up because this wrapper is created on every pass that gets
        // this far.
        j3.e_2.c(onDismiss, null, d0.f_2.c(1674428679, CountDialogContent(message, onConfirm, 0), composer), composer, 390, 2)
    }
    composer.r()?.d = CountDialogRestart(visible, count, onConfirm, changed, 1)
}

// Password and confirmation entry that completes the flow for the given email and code.
fun showSetPasswordScreen(
    email: String,
    code: String,
    onComplete: () -> Any?,
    onBack: () -> Any?,
    composer: Composer,
    changed: Int
) {
    composer.S(-1680522910)
    // Each parameter adds a low or high value in its own bit field: email 2/4, code 16/32,
    // onComplete 128/256, onBack 1024/2048. Later tests pick single fields out of dirty, so the
    // order of parameters in these fields must match those masks.
    val dirty = changed or (if (composer.f(email)) 4 else 2) or (if (composer.f(code)) 32 else 16) or
            (if (composer.h(onComplete)) 256 else 128) or (if (composer.h(onBack)) 2048 else 1024)
    // The mask 0x493 keeps bits 0, 1, 4, 7 and 10. When every check returns false and changed is
    // 0, the sum is 2|16|128|1024 = 1170, so the body is passed over if composer.x() agrees. A
    // check that returns its high value leaves its low bit clear unless changed supplies it, and
    // that forces the body to run.
    if ((dirty and 0x493) == 1170 && composer.x()) {
        composer.L()
    } else {
        // Every holder below is compared with this marker by identity (===), so only that exact
        // object counts as an empty position.
        val empty = V.l_2.a
        composer.Q(970560632)
        // Four holders are made in a fixed order: password text "", confirmation text "", loading
        // false and error null, all with policy Q.i. The X_2 casts assume each position yields the
        // same kind of object on every pass, so these blocks must not be reordered or made
        // conditional.
        var passwordSlot = composer.G()
        val policy = Q.i
        if (passwordSlot === empty) {
            passwordSlot = V.d_2.J("", policy)
            composer.a0(passwordSlot)
        }
        val password = passwordSlot as X_2
        var confirmSlot = nextReplaceGroup(970562520, composer, false)
        if (confirmSlot === empty) {
            confirmSlot = V.d_2.J("", policy)
            composer.a0(confirmSlot)
        }
        val confirmPassword = confirmSlot as X_2
        var loadingSlot = nextReplaceGroup(970564155, composer, false)
        if (loadingSlot === empty) {
            loadingSlot = V.d_2.J(false, policy)
            composer.a0(loadingSlot)
        }
        val loading = loadingSlot as X_2
        var errorSlot = nextReplaceGroup(970566051, composer, false)
        if (errorSlot === empty) {
            errorSlot = V.d_2.J(null, policy)
            composer.a0(errorSlot)
        }
        val error = errorSlot as X_2
        composer.p(false)
        // The object from V.d_2.y is wrapped once in a w_2 holder. Its d field becomes scope,
        // which SetPasswordSubmit captures. composer.h(scope) further down rebuilds that action if
        // a different scope object ever appears.
        var scopeSlot = composer.G()
        if (scopeSlot === empty) {
            val coroutineScope = V.d_2.y(composer)
            val holder = w_2(coroutineScope)
            composer.a0(holder)
            scopeSlot = holder
        }
        val scope = (scopeSlot as w_2).d
        val modifier = h0.l_2.a
        val fill = androidx.compose.foundation.layout.c_2.c
        val background = AuthWidgets.backgroundColor
        val rectangle = M_2.a
        // The column modifier is built inside out. It starts from fill, adds the shared background
        // color with shape M_2.a, then j3.e_2.q0 with the value from j3.e_2.d0(composer), and last
        // b_2.e with 24f and mask 2, the same 24f the other screens name horizontalPadding.
        val columnModifierBase = androidx.compose.foundation.layout.b_2.e(
            j3.e_2.q0(androidx.compose.foundation.a_2.b(fill, background, rectangle), j3.e_2.d0(composer)),
            24f, 0.0f, 2
        )
        val centerHorizontally = h0.b_2.p
        val column = E.q_2.a(E.h_2.b, centerHorizontally, composer, 48)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnModifier = h0.a_2.c(composer, columnModifierBase)
        val constructor = G0.j.b
        // Every layout node here follows one sequence. composer.U() comes first, then
        // composer.l(constructor) when composer.O is true or composer.d0() otherwise. The measure
        // policy, locals, key hash and modifier setters follow in that order. The key hash is
        // applied only when composer.O is true or composer.G() differs from the stored key.
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        val setMeasurePolicy = G0.j.f
        V.d_2.Q(setMeasurePolicy, composer, column)
        val setLocals = G0.j.e
        V.d_2.Q(setLocals, composer, columnLocals)
        val setKeyHash = G0.j.g
        if (composer.O || composer.G() != columnKey) {
            updateCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = G0.j.d
        V.d_2.Q(setModifier, composer, columnModifier)
        // Shifting by 9 and masking with 0xe moves onBack's field down to the first parameter
        // position. 2048 shr 9 = 4 and 1024 shr 9 = 2, so the header receives onBack's own change
        // bits.
        AuthWidgets.backHeader(onBack, composer, dirty shr 9 and 0xe)
        // The same 12f sets the gap under the header and the gap between the two fields, so
        // changing it moves both.
        val spacing = 12f
        E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, spacing))
        // The badge is a fixed 72f square clipped with J.e_2.a(22) and filled with a literal
        // color. Each screen passes its own color here, while the 36f icon inside is laid out by
        // the h0.b_2.h box policy.
        val iconBadge = androidx.compose.foundation.a_2.b(
            j3.e_2.l(androidx.compose.foundation.layout.c_2.f(modifier, 72f), J.e_2.a(22)),
            M_2.d(4293458672L), rectangle
        )
        val boxPolicy = E.m_2.e(h0.b_2.h, false)
        val boxKey = composer.P
        val boxLocals = composer.m()
        val boxModifier = h0.a_2.c(composer, iconBadge)
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        V.d_2.Q(setMeasurePolicy, composer, boxPolicy)
        V.d_2.Q(setLocals, composer, boxLocals)
        if (composer.O || composer.G() != boxKey) {
            updateCompositeKeyHash(boxKey, composer, boxKey, setKeyHash)
        }
        V.d_2.Q(setModifier, composer, boxModifier)
        val icon = B2.f_2.G(2131230904, 0, composer)
        val iconTint = M_2.d(4281648985L)
        val iconSize = 36f
        y_2.a(icon, null, androidx.compose.foundation.layout.c_2.f(modifier, iconSize), iconTint, composer, 3504)
        // This p(true) matches the badge box's composer.U(), so the title and every later item are
        // emitted back into the column.
        composer.p(true)
        val title = emitThenGetString(modifier, 14f, composer, 2131952110, composer)
        val titleSize = a.a_2.O(20)
        val titleWeight = U0.k_2.h
        a1_2.b(title, null, AuthWidgets.titleColor, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            200064, 0, 131026)
        val subtitle = emitThenGetString(modifier, 6f, composer, 2131951660, composer)
        val subtitleSize = a.a_2.O(13)
        a1_2.b(subtitle, null, AuthWidgets.bodyColor, subtitleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            3456, 0, 131058)
        // iconSize (36f) is reused as the float passed with the required-field message. Changing
        // the icon size therefore also changes this argument.
        val requiredMessage = emitThenGetString(modifier, iconSize, composer, 2131952033, composer)
        // These three messages, together with requiredMessage, are read on every pass and captured
        // by SetPasswordSubmit. Because each one is checked with composer.f, a changed string
        // produces a new submit action.
        val ruleMessage = a.a_2.f0(2131951993, composer)
        val emptyConfirmMessage = a.a_2.f0(2131952030, composer)
        val mismatchMessage = a.a_2.f0(2131951995, composer)
        val passwordValue = password.value as String
        composer.Q(-638053044)
        // A TextStateSetter is built once for each field, with tags 6 and 8. Each captures only
        // its own holder, so neither depends on the function's parameters or ever needs
        // rebuilding.
        var onPasswordSlot = composer.G()
        if (onPasswordSlot === empty) {
            onPasswordSlot = TextStateSetter(password, 6)
            composer.a0(onPasswordSlot)
        }
        val onPasswordChange = onPasswordSlot as G4.c_2
        composer.p(false)
        // Both fields are enabled only while loading holds false. Since SetPasswordSubmit captures
        // the same loading holder, whatever it writes there also locks or unlocks these inputs.
        AuthWidgets.inputField(passwordValue, onPasswordChange, a.a_2.f0(2131951976, composer), 2131230913, true, 0,
            !(loading.value as Boolean), null, composer, 24624, 160)
        E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, spacing))
        val confirmValue = confirmPassword.value as String
        composer.Q(-638042224)
        var onConfirmSlot = composer.G()
        if (onConfirmSlot === empty) {
            onConfirmSlot = TextStateSetter(confirmPassword, 8)
            composer.a0(onConfirmSlot)
        }
        val onConfirmChange = onConfirmSlot as G4.c_2
        composer.p(false)
        AuthWidgets.inputField(confirmValue, onConfirmChange, a.a_2.f0(2131951693, composer), 2131230913, true, 0,
            !(loading.value as Boolean), null, composer, 24624, 160)
        val buttonLabel = emitThenGetString(modifier, 20f, composer, 2131952082, composer)
        val isLoading = loading.value as Boolean
        composer.Q(-638030241)
        // The submit action is rebuilt when any message or the scope changes, or when email
        // ((dirty and 0xe) == 4), code ((dirty and 0x70) == 32) or onComplete ((dirty and 0x380)
        // == 256) changed. onBack is left out because only the header uses it. For example, a new
        // code sets 32 in its field and yields a SetPasswordSubmit holding that code.
        val inputsChanged = composer.f(requiredMessage) or composer.f(ruleMessage) or composer.f(emptyConfirmMessage) or
                composer.f(mismatchMessage) or composer.h(scope) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or
                ((dirty and 0x380) == 256)
        var submitSlot = composer.G()
        if (inputsChanged || submitSlot === empty) {
            val submit = SetPasswordSubmit(requiredMessage, ruleMessage, emptyConfirmMessage, mismatchMessage, scope, password,
                error, confirmPassword, loading, email, code, onComplete)
            composer.a0(submit)
            submitSlot = submit
        }
        val onSubmit = submitSlot as G4.a_2
        composer.p(false)
        // isLoading was read just above, so the button's loading look and the fields' enabled
        // state come from the same read of loading.
        AuthWidgets.primaryButton(buttonLabel, isLoading, false, onSubmit, composer, 0)
        // This p(true) matches the column's composer.U(), so the error dialog that follows is
        // emitted outside the column.
        composer.p(true)
        // error starts as null. errorDialog gets the current value, and the StateClearAction built
        // once around the same holder is its dismiss callback.
        val errorValue = error.value as String?
        composer.Q(970672816)
        var dismissSlot = composer.G()
        if (dismissSlot === empty) {
            dismissSlot = StateClearAction(error, 5)
            composer.a0(dismissSlot)
        }
        val onDismissError = dismissSlot as G4.a_2
        composer.p(false)
        AuthWidgets.errorDialog(errorValue, onDismissError, composer, 48)
    }
    // The restart object gets all four parameters and the original changed value rather than
    // dirty.
    composer.r()?.d = SetPasswordScreenRestart(email, code, onComplete, onBack, changed)
}

// Email entry that requests a verification code.
fun showSendCodeScreen(
    onCodeSent: (Any?) -> Any?,
    onLinkClick: () -> Any?,
    onBack: () -> Any?,
    composer: Composer,
    changed: Int
) {
    composer.S(1093662649)
    // The fields are onCodeSent 2/4, onLinkClick 16/32 and onBack 128/256. With mask 0x93, the
    // value 146 arises, for example, from all checks false and changed 0 (2|16|128).
    val dirty = changed or (if (composer.h(onCodeSent)) 4 else 2) or (if (composer.h(onLinkClick)) 32 else 16) or
            (if (composer.h(onBack)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.x()) {
        composer.L()
    } else {
        val empty = V.l_2.a
        // Three holders are made in a fixed order: email "", loading false and error null. As on
        // the other screens, the casts rely on that order staying the same on every pass.
        composer.Q(-2112146574)
        var emailSlot = composer.G()
        val policy = Q.i
        if (emailSlot === empty) {
            emailSlot = V.d_2.J("", policy)
            composer.a0(emailSlot)
        }
        val email = emailSlot as X_2
        var loadingSlot = nextReplaceGroup(-2112144939, composer, false)
        if (loadingSlot === empty) {
            loadingSlot = V.d_2.J(false, policy)
            composer.a0(loadingSlot)
        }
        val loading = loadingSlot as X_2
        var errorSlot = nextReplaceGroup(-2112143043, composer, false)
        if (errorSlot === empty) {
            errorSlot = V.d_2.J(null, policy)
            composer.a0(errorSlot)
        }
        val error = errorSlot as X_2
        composer.p(false)
        var scopeSlot = composer.G()
        if (scopeSlot === empty) {
            val coroutineScope = V.d_2.y(composer)
            val holder = w_2(coroutineScope)
            composer.a0(holder)
            scopeSlot = holder
        }
        val scope = (scopeSlot as w_2).d
        val modifier = h0.l_2.a
        val fill = androidx.compose.foundation.layout.c_2.c
        val background = AuthWidgets.backgroundColor
        val rectangle = M_2.a
        // The modifier chain matches the password screen's, split into named steps: fill and
        // background, then j3.e_2.q0, then 24f through b_2.e with mask 2.
        val scrolled = j3.e_2.q0(androidx.compose.foundation.a_2.b(fill, background, rectangle), j3.e_2.d0(composer))
        val horizontalPadding = 24f
        val padded = androidx.compose.foundation.layout.b_2.e(scrolled, horizontalPadding, 0.0f, 2)
        val centerHorizontally = h0.b_2.p
        val column = E.q_2.a(E.h_2.b, centerHorizontally, composer, 48)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnModifier = h0.a_2.c(composer, padded)
        val constructor = G0.j.b
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        val setMeasurePolicy = G0.j.f
        V.d_2.Q(setMeasurePolicy, composer, column)
        val setLocals = G0.j.e
        V.d_2.Q(setLocals, composer, columnLocals)
        val setKeyHash = G0.j.g
        if (composer.O || composer.G() != columnKey) {
            updateCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = G0.j.d
        V.d_2.Q(setModifier, composer, columnModifier)
        // Here onBack is the third parameter, so it is shifted by 6. 256 shr 6 = 4 and 128 shr 6 =
        // 2 put its field into the header's first position.
        AuthWidgets.backHeader(onBack, composer, dirty shr 6 and 0xe)
        E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 12f))
        // The badge layout matches the other screens. Only the literal fill color, the icon
        // resource and the icon tint differ.
        val iconBadge = androidx.compose.foundation.a_2.b(
            j3.e_2.l(androidx.compose.foundation.layout.c_2.f(modifier, 72f), J.e_2.a(22)),
            M_2.d(4294964192L), rectangle
        )
        val boxPolicy = E.m_2.e(h0.b_2.h, false)
        val boxKey = composer.P
        val boxLocals = composer.m()
        val boxModifier = h0.a_2.c(composer, iconBadge)
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        V.d_2.Q(setMeasurePolicy, composer, boxPolicy)
        V.d_2.Q(setLocals, composer, boxLocals)
        if (composer.O || composer.G() != boxKey) {
            updateCompositeKeyHash(boxKey, composer, boxKey, setKeyHash)
        }
        V.d_2.Q(setModifier, composer, boxModifier)
        val icon = B2.f_2.G(2131230913, 0, composer)
        val iconTint = M_2.d(4294939904L)
        val iconSize = 36f
        y_2.a(icon, null, androidx.compose.foundation.layout.c_2.f(modifier, iconSize), iconTint, composer, 3504)
        composer.p(true)
        val title = emitThenGetString(modifier, 14f, composer, 2131951758, composer)
        val titleSize = a.a_2.O(20)
        val titleWeight = U0.k_2.h
        a1_2.b(title, null, AuthWidgets.titleColor, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            200064, 0, 131026)
        val subtitle = emitThenGetString(modifier, 6f, composer, 2131952083, composer)
        val subtitleSize = a.a_2.O(13)
        val bodyColor = AuthWidgets.bodyColor
        a1_2.b(subtitle, null, bodyColor, subtitleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
            131058)
        // A second body line follows the subtitle with the same 13 size and bodyColor. It is read
        // fresh on each pass and is not captured by any action.
        a1_2.b(a.a_2.f0(2131952084, composer), null, bodyColor, a.a_2.O(13), null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 3456, 0, 131058)
        // As on the password screen, iconSize is reused as the float passed with the
        // required-field message.
        val requiredMessage = emitThenGetString(modifier, iconSize, composer, 2131952032, composer)
        val invalidEmailMessage = a.a_2.f0(2131951780, composer)
        val sendFailedMessage = a.a_2.f0(2131952099, composer)
        val emailValue = email.value as String
        composer.Q(-2007395424)
        var onEmailSlot = composer.G()
        if (onEmailSlot === empty) {
            onEmailSlot = TextStateSetter(email, 7)
            composer.a0(onEmailSlot)
        }
        val onEmailChange = onEmailSlot as G4.c_2
        composer.p(false)
        // Unlike the password fields, this call passes false and 6 where those pass true and 0.
        // Its enabled flag likewise follows loading.
        AuthWidgets.inputField(emailValue, onEmailChange, a.a_2.f0(2131951738, composer), 2131230910, false, 6,
            !(loading.value as Boolean), null, composer, 196656, 144)
        val buttonLabel = emitThenGetString(modifier, 20f, composer, 2131952098, composer)
        val isLoading = loading.value as Boolean
        composer.Q(-2007383192)
        // The submit action is rebuilt when either validation message, the scope, onCodeSent
        // ((dirty and 0xe) == 4) or sendFailedMessage changes. onLinkClick and onBack are not
        // captured by it.
        val inputsChanged = composer.f(requiredMessage) or composer.f(invalidEmailMessage) or composer.h(scope) or
                ((dirty and 0xe) == 4) or composer.f(sendFailedMessage)
        var submitSlot = composer.G()
        if (inputsChanged || submitSlot === empty) {
            // The verify screen builds the same AuthSubmitAction class with a different argument
            // list and order. Arguments here must follow this call's own order.
            submitSlot = AuthSubmitAction(requiredMessage, invalidEmailMessage, scope, email, error, loading, onCodeSent,
                sendFailedMessage)
            composer.a0(submitSlot)
        }
        val onSubmit = submitSlot as G4.a_2
        composer.p(false)
        AuthWidgets.primaryButton(buttonLabel, isLoading, false, onSubmit, composer, 0)
        // horizontalPadding (24f) is reused as the gap above the link row, so changing the side
        // padding also changes this gap.
        E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, horizontalPadding))
        val centerVertically = h0.b_2.n
        // The row holds a body-text label followed by the link button, laid out with h0.b_2.n and
        // E.h_2.a.
        val row = e0_2.b(E.h_2.a, centerVertically, composer, 48)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowModifier = h0.a_2.c(composer, modifier)
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        V.d_2.Q(setMeasurePolicy, composer, row)
        V.d_2.Q(setLocals, composer, rowLocals)
        if (composer.O || composer.G() != rowKey) {
            updateCompositeKeyHash(rowKey, composer, rowKey, setKeyHash)
        }
        V.d_2.Q(setModifier, composer, rowModifier)
        a1_2.b(a.a_2.f0(2131952078, composer), null, bodyColor, a.a_2.O(13), null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 3456, 0, 131058)
        val noPadding = 0f
        // dirty shr 3 and 0xe moves onLinkClick's field into the first position (32 shr 3 = 4, 16
        // shr 3 = 2) and is ORed with the constant 0x30c00000. a0_2 receives 0f for all four of
        // its values.
        C_2.e(onLinkClick, null, false, null, null, a0_2(noPadding, noPadding, noPadding, noPadding), ButtonContents.textLink,
            composer, dirty shr 3 and 0xe or 0x30c00000)
        // The two p(true) calls match, in reverse order, the row's and the column's composer.U()
        // calls.
        composer.p(true)
        composer.p(true)
        val errorValue = error.value as String?
        composer.Q(-2112024662)
        var dismissSlot = composer.G()
        if (dismissSlot === empty) {
            dismissSlot = StateClearAction(error, 4)
            composer.a0(dismissSlot)
        }
        val onDismissError = dismissSlot as G4.a_2
        composer.p(false)
        AuthWidgets.errorDialog(errorValue, onDismissError, composer, 48)
    }
    // ScreenRestart tag 3 marks this screen. The verify screen uses the same class with tag 4 and
    // different arguments.
    composer.r()?.d = ScreenRestart(onCodeSent, onLinkClick, onBack, changed, 3)
}

// Verification code entry with a 60 second resend countdown.
fun showVerifyCodeScreen(
    email: String,
    onValidated: (Any?, Any?) -> Any?,
    onBack: () -> Any?,
    composer: Composer,
    changed: Int
) {
    composer.S(1028965865)
    // The fields are email 2/4 (checked with composer.f), onValidated 16/32 and onBack 128/256,
    // tested against mask 0x93 and the value 146 like the send screen.
    val dirty = changed or (if (composer.f(email)) 4 else 2) or (if (composer.h(onValidated)) 32 else 16) or
            (if (composer.h(onBack)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.x()) {
        composer.L()
    } else {
        val empty = V.l_2.a
        // Five holders are made in a fixed order: code "", loading false, secondsLeft 60,
        // canResend false and error null.
        composer.Q(1470077284)
        var codeSlot = composer.G()
        val policy = Q.i
        if (codeSlot === empty) {
            codeSlot = V.d_2.J("", policy)
            composer.a0(codeSlot)
        }
        val code = codeSlot as X_2
        var loadingSlot = nextReplaceGroup(1470078919, composer, false)
        if (loadingSlot === empty) {
            loadingSlot = V.d_2.J(false, policy)
            composer.a0(loadingSlot)
        }
        val loading = loadingSlot as X_2
        var secondsSlot = nextReplaceGroup(1470080708, composer, false)
        if (secondsSlot === empty) {
            // Because secondsLeft starts at 60 and canResend at false, the first frames show the
            // countdown text rather than the resend button.
            secondsSlot = V.d_2.J(60, policy)
            composer.a0(secondsSlot)
        }
        val secondsLeft = secondsSlot as X_2
        var canResendSlot = nextReplaceGroup(1470082407, composer, false)
        if (canResendSlot === empty) {
            canResendSlot = V.d_2.J(false, policy)
            composer.a0(canResendSlot)
        }
        val canResend = canResendSlot as X_2
        var errorSlot = nextReplaceGroup(1470084303, composer, false)
        if (errorSlot === empty) {
            errorSlot = V.d_2.J(null, policy)
            composer.a0(errorSlot)
        }
        val error = errorSlot as X_2
        composer.p(false)
        var scopeSlot = composer.G()
        if (scopeSlot === empty) {
            val coroutineScope = V.d_2.y(composer)
            val holder = w_2(coroutineScope)
            composer.a0(holder)
            scopeSlot = holder
        }
        val scope = (scopeSlot as w_2).d
        composer.Q(1470087778)
        // One FocusRequester is created and then passed both to CountdownEffect and to
        // CodeInputField, so the two share the same instance.
        var focusSlot = composer.G()
        if (focusSlot === empty) {
            focusSlot = FocusRequester()
            composer.a0(focusSlot)
        }
        val focusRequester = focusSlot as FocusRequester
        composer.p(false)
        composer.Q(1470089701)
        // CountdownEffect is built once from focusRequester, secondsLeft, canResend and null. No
        // parameter of this screen can cause a rebuild.
        var countdownSlot = composer.G()
        if (countdownSlot === empty) {
            countdownSlot = CountdownEffect(focusRequester, secondsLeft, canResend, null)
            composer.a0(countdownSlot)
        }
        val countdown = countdownSlot as G4.e_2
        composer.p(false)
        // The key handed over with the countdown is Unit, which never changes. The splash screen
        // instead passes retryCount's current value.
        V.d_2.e(countdown, composer, Unit)
        val modifier = h0.l_2.a
        val fill = androidx.compose.foundation.layout.c_2.c
        val background = AuthWidgets.backgroundColor
        val rectangle = M_2.a
        val scrolled = j3.e_2.q0(androidx.compose.foundation.a_2.b(fill, background, rectangle), j3.e_2.d0(composer))
        val horizontalPadding = 24f
        val padded = androidx.compose.foundation.layout.b_2.e(scrolled, horizontalPadding, 0.0f, 2)
        val centerHorizontally = h0.b_2.p
        val column = E.q_2.a(E.h_2.b, centerHorizontally, composer, 48)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnModifier = h0.a_2.c(composer, padded)
        val constructor = G0.j.b
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        val setMeasurePolicy = G0.j.f
        V.d_2.Q(setMeasurePolicy, composer, column)
        val setLocals = G0.j.e
        V.d_2.Q(setLocals, composer, columnLocals)
        val setKeyHash = G0.j.g
        if (composer.O || composer.G() != columnKey) {
            updateCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = G0.j.d
        V.d_2.Q(setModifier, composer, columnModifier)
        AuthWidgets.backHeader(onBack, composer, dirty shr 6 and 0xe)
        E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 12f))
        val iconBadge = androidx.compose.foundation.a_2.b(
            j3.e_2.l(androidx.compose.foundation.layout.c_2.f(modifier, 72f), J.e_2.a(22)),
            M_2.d(4293718014L), rectangle
        )
        val boxPolicy = E.m_2.e(h0.b_2.h, false)
        val boxKey = composer.P
        val boxLocals = composer.m()
        val boxModifier = h0.a_2.c(composer, iconBadge)
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        V.d_2.Q(setMeasurePolicy, composer, boxPolicy)
        V.d_2.Q(setLocals, composer, boxLocals)
        if (composer.O || composer.G() != boxKey) {
            updateCompositeKeyHash(boxKey, composer, boxKey, setKeyHash)
        }
        V.d_2.Q(setModifier, composer, boxModifier)
        val icon = B2.f_2.G(2131230910, 0, composer)
        val iconTint = AuthWidgets.accentColor
        val iconSize = 36f
        y_2.a(icon, null, androidx.compose.foundation.layout.c_2.f(modifier, iconSize), iconTint, composer, 3504)
        composer.p(true)
        val title = emitThenGetString(modifier, 14f, composer, 2131951740, composer)
        val titleSize = a.a_2.O(20)
        val titleWeight = U0.k_2.h
        val titleColor = AuthWidgets.titleColor
        a1_2.b(title, null, titleColor, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0,
            131026)
        val subtitle = emitThenGetString(modifier, 6f, composer, 2131951690, composer)
        val subtitleSize = a.a_2.O(13)
        val bodyColor = AuthWidgets.bodyColor
        a1_2.b(subtitle, null, bodyColor, subtitleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
            131058)
        val emailSize = a.a_2.O(13)
        val emailWeight = U0.k_2.g
        val emailChanged = dirty and 0xe
        // emailChanged, which is dirty and 0xe, is ORed into this text's flags so that email's
        // change bits pass straight through. It is also the value later compared with 4 by both
        // action rebuild tests.
        a1_2.b(email, null, titleColor, emailSize, emailWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            emailChanged or 0x30d80, 0, 131026)
        // Here the float reused from iconSize comes with the send-failed message, not the
        // required-field one as on the other screens. Swapping these lines would move that
        // argument to a different string.
        val sendFailedMessage = emitThenGetString(modifier, iconSize, composer, 2131952099, composer)
        val requiredMessage = a.a_2.f0(2131952031, composer)
        val invalidCodeMessage = a.a_2.f0(2131951779, composer)
        val codeValue = code.value as String
        composer.Q(-978312303)
        var onCodeSlot = composer.G()
        if (onCodeSlot === empty) {
            onCodeSlot = TextStateSetter(code, 9)
            composer.a0(onCodeSlot)
        }
        val onCodeChange = onCodeSlot as G4.c_2
        composer.p(false)
        // The code field receives the current code text, its setter, the shared focusRequester, 0
        // and 432.
        CodeInputField.show(codeValue, onCodeChange, focusRequester, 0, composer, 432)
        E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 16f))
        val centerVertically = h0.b_2.n
        val row = e0_2.b(E.h_2.a, centerVertically, composer, 48)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowModifier = h0.a_2.c(composer, modifier)
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        V.d_2.Q(setMeasurePolicy, composer, row)
        V.d_2.Q(setLocals, composer, rowLocals)
        if (composer.O || composer.G() != rowKey) {
            updateCompositeKeyHash(rowKey, composer, rowKey, setKeyHash)
        }
        V.d_2.Q(setModifier, composer, rowModifier)
        a1_2.b(a.a_2.f0(2131951719, composer), null, bodyColor, a.a_2.O(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 3456, 0, 131058)
        // canResend selects between two separately grouped branches. When true, a resend button is
        // shown. When false, a countdown label formatted from secondsLeft is shown.
        if (canResend.value as Boolean) {
            composer.Q(-1072410334)
            composer.Q(1905070385)
            // The resend action is rebuilt when the scope, the email or the send-failed message
            // changes, so it always uses the current address.
            val resendChanged = composer.h(scope) or (emailChanged == 4) or composer.f(sendFailedMessage)
            var resendSlot = composer.G()
            if (resendChanged || resendSlot === empty) {
                // ResendCodeAction receives secondsLeft and canResend along with scope, the
                // send-failed message, email and error, with tag 1.
                val resend = ResendCodeAction(scope, sendFailedMessage, email, secondsLeft, canResend, error, 1)
                composer.a0(resend)
                resendSlot = resend
            }
            val onResend = resendSlot as G4.a_2
            composer.p(false)
            val noPadding = 0f
            C_2.e(onResend, null, false, null, null, a0_2(noPadding, noPadding, noPadding, noPadding),
                ButtonContents.resendLabel, composer, 817889280)
            composer.p(false)
        } else {
            composer.Q(-1071295977)
            // intValueOf casts through Number, so secondsLeft must always hold a number. With the
            // initial 60, the string resource is formatted with 60.
            a1_2.b(a.a_2.g0(2131951706, arrayOf<Any>(intValueOf(secondsLeft)), composer), null, bodyColor, a.a_2.O(12), null,
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
            composer.p(false)
        }
        composer.p(true)
        // horizontalPadding is reused again, here as the gap above the verify button.
        E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, horizontalPadding))
        val buttonLabel = a.a_2.f0(2131951977, composer)
        val isLoading = loading.value as Boolean
        composer.Q(-978255721)
        // The submit action is rebuilt when requiredMessage, the scope, email (emailChanged == 4),
        // onValidated ((dirty and 0x70) == 32) or invalidCodeMessage changes. The send-failed
        // message is used only by the resend action.
        val inputsChanged = composer.f(requiredMessage) or composer.h(scope) or (emailChanged == 4) or
                ((dirty and 0x70) == 32) or composer.f(invalidCodeMessage)
        var submitSlot = composer.G()
        if (inputsChanged || submitSlot === empty) {
            val submit = AuthSubmitAction(requiredMessage, scope, code, error, loading, onValidated, email, invalidCodeMessage)
            composer.a0(submit)
            submitSlot = submit
        }
        val onSubmit = submitSlot as G4.a_2
        composer.p(false)
        AuthWidgets.primaryButton(buttonLabel, isLoading, false, onSubmit, composer, 0)
        composer.p(true)
        val errorValue = error.value as String?
        composer.Q(1470230620)
        var dismissSlot = composer.G()
        if (dismissSlot === empty) {
            dismissSlot = StateClearAction(error, 6)
            composer.a0(dismissSlot)
        }
        val onDismissError = dismissSlot as G4.a_2
        composer.p(false)
        AuthWidgets.errorDialog(errorValue, onDismissError, composer, 48)
    }
    // ScreenRestart tag 4 carries email, onValidated and onBack with the original changed value.
    composer.r()?.d = ScreenRestart(email, onValidated, onBack, changed, 4)
}

/**
 * Any Number works and is narrowed with toInt(). A Double 59.9 becomes 59, a Long above Int range
 * wraps, and a non-numeric value throws ClassCastException.
 */
fun intValueOf(state: X_2): Int {
    return (state.value as Number).toInt()
}

// Packs two floats into one long: first in the high 32 bits, second in the low 32 bits.
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // toLong() sign-extends, so a negative float such as -1.0f (bits 0xBF800000) would fill the
    // upper 32 bits with ones. Masking with 0xffffffffL keeps those bits for first. For example,
    // 1.0f and 2.0f pack to 0x3F80000040000000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

// Startup screen: gradient background, logo, status text and a retry button after a failure.
fun showSplashScreen(onInitialized: G4.a_2, composer: V.p_2, changed: Int) {
    composer.S(-1823147883)
    val dirty = changed or (if (composer.h(onInitialized)) 4 else 2)
    // There is only one parameter field (2/4). Masked with 3, the value is 2 when bit 1 is set and
    // bit 0 is clear, for example with the check false and changed 0.
    if ((dirty and 3) == 2 && composer.x()) {
        composer.L()
    } else {
        SystemBars.apply(6, composer, false)
        val context = composer.k(LocalContext) as Context
        // loadingText is both the first value of status and an argument of InitEffect, while
        // failedText reaches only InitEffect.
        val loadingText = a.a_2.f0(2131951691, composer)
        val failedText = a.a_2.f0(2131951778, composer)
        composer.Q(1861469612)
        var statusSlot = composer.G()
        val empty = V.l_2.a
        val policy = Q.i
        if (statusSlot === empty) {
            // status is created from loadingText only when its position is empty. A later change
            // to loadingText does not reset status, but it does rebuild InitEffect through
            // composer.f(loadingText).
            statusSlot = V.d_2.J(loadingText, policy)
            composer.a0(statusSlot)
        }
        val status = statusSlot as X_2
        var showRetrySlot = nextReplaceGroup(1861471618, composer, false)
        if (showRetrySlot === empty) {
            showRetrySlot = V.d_2.J(false, policy)
            composer.a0(showRetrySlot)
        }
        val showRetry = showRetrySlot as X_2
        var retryCountSlot = nextReplaceGroup(1861473345, composer, false)
        if (retryCountSlot === empty) {
            // retryCount is made with V.d_2.I(0) and cast to b0_2, a different holder type from
            // the X_2 holders around it. Its position in the sequence must stay between showRetry
            // and showError.
            retryCountSlot = V.d_2.I(0)
            composer.a0(retryCountSlot)
        }
        val retryCount = retryCountSlot as b0_2
        var showErrorSlot = nextReplaceGroup(1861475266, composer, false)
        if (showErrorSlot === empty) {
            showErrorSlot = V.d_2.J(false, policy)
            composer.a0(showErrorSlot)
        }
        val showError = showErrorSlot as X_2
        composer.p(false)
        // showError drives NoticeDialog's visibility. Its dismiss callback, CallbackGroup(15), is
        // built once and captures no holder.
        val errorVisible = showError.value as Boolean
        val errorTitle = a.a_2.f0(2131952095, composer)
        val errorMessage = a.a_2.f0(2131952094, composer)
        val noticeType = NoticeType.ERROR
        val errorButton = a.a_2.f0(2131951746, composer)
        composer.Q(1861486194)
        var dismissSlot = composer.G()
        if (dismissSlot === empty) {
            dismissSlot = CallbackGroup(15)
            composer.a0(dismissSlot)
        }
        val onDismiss = dismissSlot as G4.a_2
        composer.p(false)
        NoticeDialog.show(errorVisible, errorMessage, errorTitle, noticeType, errorButton, onDismiss, composer, 199680, 0)
        // retryKey is the value read from retryCount.e() on this pass and is passed as the init
        // effect's key. The retry action further down captures the same retryCount object.
        val retryKey = retryCount.e()
        composer.Q(1861488475)
        // InitEffect is rebuilt when loadingText, context, onInitialized ((dirty and 0xe) == 4) or
        // failedText changes. It shares status, showRetry and showError with the layout below.
        val inputsChanged = composer.f(loadingText) or composer.h(context) or ((dirty and 0xe) == 4) or composer.f(failedText)
        var initSlot = composer.G()
        if (inputsChanged || initSlot === empty) {
            val init = InitEffect(loadingText, context, onInitialized, failedText, status, showRetry, showError, null)
            composer.a0(init)
            initSlot = init
        }
        val initialize = initSlot as G4.e_2
        composer.p(false)
        V.d_2.e(initialize, composer, retryKey)
        val modifier = h0.l_2.a
        val fill = androidx.compose.foundation.layout.c_2.c
        // Seven colors run from the start offset (0, 0) to the end offset (0, +infinity). Both
        // offsets share x = 0, so the colors change along the vertical axis only.
        val gradientColors = u4.m_2.y(
            t_2(M_2.d(4280446930L)),
            t_2(M_2.d(4284318436L)),
            t_2(M_2.d(4284974567L)),
            t_2(M_2.d(4287205873L)),
            t_2(M_2.d(4288321270L)),
            t_2(M_2.d(4289305595L)),
            t_2(M_2.d(4289896190L))
        )
        val gradientStart = app.ui.message.C_2.c(0.0f, 0.0f)
        val gradientEnd = app.ui.message.C_2.c(0.0f, Float.POSITIVE_INFINITY)
        val gradientBackground = androidx.compose.foundation.a_2.a(fill, E_2(gradientColors, gradientStart, gradientEnd), null, 6)
        val boxPolicy = E.m_2.e(h0.b_2.h, false)
        val boxKey = composer.P
        val boxLocals = composer.m()
        val boxModifier = h0.a_2.c(composer, gradientBackground)
        val constructor = G0.j.b
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        val setMeasurePolicy = G0.j.f
        V.d_2.Q(setMeasurePolicy, composer, boxPolicy)
        val setLocals = G0.j.e
        V.d_2.Q(setLocals, composer, boxLocals)
        val setKeyHash = G0.j.g
        if (composer.O || composer.G() != boxKey) {
            updateCompositeKeyHash(boxKey, composer, boxKey, setKeyHash)
        }
        val setModifier = G0.j.d
        V.d_2.Q(setModifier, composer, boxModifier)
        // boxScope is used once, to align the status column with h0.b_2.k inside the gradient box.
        // The logo column gets no such alignment.
        val boxScope = androidx.compose.foundation.layout.a_2.a
        val centerHorizontally = h0.b_2.p
        val top = E.h_2.b
        val logoColumn = E.q_2.a(top, centerHorizontally, composer, 48)
        val logoKey = composer.P
        val logoLocals = composer.m()
        val logoModifier = h0.a_2.c(composer, modifier)
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        V.d_2.Q(setMeasurePolicy, composer, logoColumn)
        V.d_2.Q(setLocals, composer, logoLocals)
        if (composer.O || composer.G() != logoKey) {
            updateCompositeKeyHash(logoKey, composer, logoKey, setKeyHash)
        }
        V.d_2.Q(setModifier, composer, logoModifier)
        // The first image is a 168f square clipped with J.e_2.a. After a 48f gap comes a 256f by
        // 58f image, and both are passed null as their second argument.
        io.sentry.config.a_2.b(B2.f_2.G(2131231002, 0, composer), null,
            j3.e_2.l(androidx.compose.foundation.layout.c_2.f(modifier, 168f), J.e_2.a), null, null, 0.0f, null, composer,
            48, 120)
        E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 48f))
        io.sentry.config.a_2.b(B2.f_2.G(2131231001, 0, composer), null,
            androidx.compose.foundation.layout.c_2.g(modifier, 256f, 58f), null, null, 0.0f, null, composer, 432, 120)
        // This p(true) closes the logo column, so the status column that follows is its sibling
        // inside the box.
        composer.p(true)
        val sidePadding = 32f
        // The status column's modifier starts from the box-aligned modifier and applies 32f on
        // both sides plus 60f through b_2.g with mask 2.
        val statusModifierBase = androidx.compose.foundation.layout.b_2.g(boxScope.a(modifier, h0.b_2.k), sidePadding, 0.0f,
            sidePadding, 60f, 2)
        val statusColumn = E.q_2.a(top, centerHorizontally, composer, 48)
        val statusKey = composer.P
        val statusLocals = composer.m()
        val statusModifier = h0.a_2.c(composer, statusModifierBase)
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        V.d_2.Q(setMeasurePolicy, composer, statusColumn)
        V.d_2.Q(setLocals, composer, statusLocals)
        if (composer.O || composer.G() != statusKey) {
            updateCompositeKeyHash(statusKey, composer, statusKey, setKeyHash)
        }
        V.d_2.Q(setModifier, composer, statusModifier)
        composer.Q(1779107541)
        // The spinner and the retry button read the same showRetry value, so at most one of them
        // appears. Each is wrapped in its own group (composer.Q with a fixed id) so the two
        // branches stay separate.
        if (!(showRetry.value as Boolean)) {
            val spinnerColor = t_2.d
            B0_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 20f), spinnerColor, 2f, 0L, 0, composer, 438)
            E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 8f))
        }
        composer.p(false)
        val statusValue = status.value as String
        val textColor = t_2.d
        a1_2.b(statusValue, null, textColor, a.a_2.O(15), U0.k_2.g, 0L, null, a1.g_2(3), 0L, 0, false, 0, 0, null, composer,
            200064, 0, 130514)
        composer.Q(1779124461)
        if (showRetry.value as Boolean) {
            E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 16f))
            composer.Q(1779128046)
            var retrySlot = composer.G()
            if (retrySlot === empty) {
                retrySlot = StateActionGroup(10, retryCount)
                composer.a0(retrySlot)
            }
            val onRetry = retrySlot as G4.a_2
            composer.p(false)
            val contentPadding = S.e_2.a
            // The button color pair is textColor at alpha 0.2 and textColor itself. The retry
            // action is built once around retryCount.
            C_2.a(onRetry, null, false, null, S.e_2.a(t_2.b(0.2f, textColor), textColor, 0L, composer, 12), null, null,
                SplashContents.retryLabel, composer, 805306374, 494)
        }
        composer.p(false)
        // These two p(true) calls match, in reverse order, the status column's and the gradient
        // box's composer.U() calls.
        composer.p(true)
        composer.p(true)
    }
    // CallbackRestart tag 5 carries onInitialized and the original changed value.
    composer.r()?.d = CallbackRestart(onInitialized, changed, 5)
}

/**
 * The Bundle is sized for pairs.size entries, and pairs are written in order, so a repeated key
 * keeps the value from its last pair.
 */
fun bundleOf(vararg pairs: Pair<Any?, Any?>): Bundle {
    val bundle = Bundle(pairs.size)
    for (pair in pairs) {
        // The key is cast, so a first value that is not a String throws ClassCastException and the
        // whole call fails.
        val key = pair.first as String
        val value = pair.second
        // Boxed primitives are tested before Serializable because they are Serializable too.
        // Moving the Serializable test up would store an Int through putSerializable instead of
        // putInt.
        if (value == null) {
            // A null value is stored with putString, so the key is present and maps to null.
            bundle.putString(key, null)
        } else if (value is Boolean) {
            bundle.putBoolean(key, value)
        } else if (value is Byte) {
            bundle.putByte(key, value)
        } else if (value is Char) {
            bundle.putChar(key, value)
        } else if (value is Double) {
            bundle.putDouble(key, value)
        } else if (value is Float) {
            bundle.putFloat(key, value)
        } else if (value is Int) {
            bundle.putInt(key, value)
        } else if (value is Long) {
            bundle.putLong(key, value)
        } else if (value is Short) {
            bundle.putShort(key, value)
        } else if (value is Bundle) {
            // Bundle is tested before Parcelable because a Bundle is also Parcelable. Likewise,
            // CharSequence, which includes String, is tested before Serializable, so a String goes
            // through putCharSequence.
            bundle.putBundle(key, value)
        } else if (value is CharSequence) {
            bundle.putCharSequence(key, value)
        } else if (value is Parcelable) {
            bundle.putParcelable(key, value)
        } else if (value is BooleanArray) {
            bundle.putBooleanArray(key, value)
        } else if (value is ByteArray) {
            bundle.putByteArray(key, value)
        } else if (value is CharArray) {
            bundle.putCharArray(key, value)
        } else if (value is DoubleArray) {
            bundle.putDoubleArray(key, value)
        } else if (value is FloatArray) {
            bundle.putFloatArray(key, value)
        } else if (value is IntArray) {
            bundle.putIntArray(key, value)
        } else if (value is LongArray) {
            bundle.putLongArray(key, value)
        } else if (value is ShortArray) {
            bundle.putShortArray(key, value)
        } else if (value is Array<*>) {
            // An object array is classified by its declared component type, never by its elements.
            // Array<String> uses putStringArray, Array<StringBuilder> uses putCharSequenceArray,
            // and Array<Any> throws even if every element is a String.
            val componentType = value.javaClass.componentType!!
            if (Parcelable::class.java.isAssignableFrom(componentType)) {
                bundle.putParcelableArray(key, value as Array<Parcelable>)
            } else if (String::class.java.isAssignableFrom(componentType)) {
                bundle.putStringArray(key, value as Array<String>)
            } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                bundle.putCharSequenceArray(key, value as Array<CharSequence>)
            } else {
                // An array whose component type is Serializable but not Parcelable or CharSequence
                // is stored whole as one Serializable value.
                if (!Serializable::class.java.isAssignableFrom(componentType)) {
                    val canonicalName = componentType.canonicalName
                    throw IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key + "\"")
                }
                bundle.putSerializable(key, value as Serializable)
            }
        } else if (value is Serializable) {
            // A Serializable object that matched none of the earlier tests lands here, ahead of
            // the IBinder, Size and SizeF tests.
            bundle.putSerializable(key, value)
        } else if (value is IBinder) {
            bundle.putBinder(key, value)
        } else if (value is Size) {
            bundle.putSize(key, value)
        } else {
            // Any other type throws IllegalArgumentException. For an anonymous class,
            // canonicalName is null, so the message reads "Illegal value type null".
            if (value !is SizeF) {
                val canonicalName = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key + "\"")
            }
            bundle.putSizeF(key, value)
        }
    }
    return bundle
}

/**
 * toIndex equal to size passes, as an exclusive end. With size 5, toIndex 5 returns and 6 throws
 * "toIndex (6) is greater than size (5).".
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").")
    }
}

// Returns the center of a packed size; 0x7FC000007FC00000 (both halves NaN) marks an unspecified size.
fun sizeCenter(packedSize: Long): Long {
    // The test compares the exact bit pattern, so a NaN half with any other bit pattern is not
    // rejected and simply divides to NaN below.
    if (packedSize == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }
    // The high half is taken with shr 32 and the low half with the 0xffffffffL mask, matching
    // packFloats' layout. Each is halved before both go to C_2.c, so halves 100f and 40f become
    // 50f and 20f.
    return app.ui.message.C_2.c(Float.fromBits((packedSize shr 32).toInt()) / 2.0f,
        Float.fromBits((packedSize and 0xffffffffL).toInt()) / 2.0f)
}

/**
 * fraction 0 returns start and 1 returns stop, and values are not clamped. With start 0 and stop
 * 8, fraction 0.25 gives 2 and fraction 2 gives 16.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return fraction * stop + (1.0f - fraction) * start
}

// Moves the WorkManager database and its extra files into the no-backup directory.
fun migrateWorkDatabase(context: Context) {
    val databasePath = context.getDatabasePath("androidx.work.workdb")
    val sdkInt = Build.VERSION.SDK_INT
    // The move runs only on API 23 and above and only while the database file still exists at its
    // default path. After a successful rename, that file is gone, so later calls stop here.
    if (sdkInt >= 23 && databasePath.exists()) {
        Logger.get().debug(t2.p_2.a, "Migrating WorkDatabase to the no-backup directory")
        val migrationPaths: Map<*, *>
        if (sdkInt >= 23) {
            val defaultPath = context.getDatabasePath("androidx.work.workdb")
            val targetPath: File
            if (sdkInt < 23) {
                targetPath = context.getDatabasePath("androidx.work.workdb")
            } else {
                val noBackupFilesDir = context.noBackupFilesDir
                targetPath = File(noBackupFilesDir, "androidx.work.workdb")
            }
            // Each suffix is appended to both full path strings. A suffix S maps the default path
            // plus S to the no-backup path plus S.
            val extraSuffixes = t2.p_2.b
            val capacity = u4.y_2.i(extraSuffixes.size)
            // The map's initial capacity is the value from u4.y_2.i, raised to at least 16.
            val extraPaths = LinkedHashMap<File, File>(if (capacity < 16) 16 else capacity)
            for (suffix in extraSuffixes) {
                val source = defaultPath.path + suffix
                val target = targetPath.path + suffix
                extraPaths[File(source)] = File(target)
            }
            // With no extra suffixes, only the main file is moved. Otherwise the main file is
            // added after the extra files in an insertion-ordered map, so the extra files are
            // moved first.
            if (extraPaths.isEmpty()) {
                migrationPaths = Collections.singletonMap(defaultPath, targetPath)
            } else {
                val allPaths = LinkedHashMap<File, File>(extraPaths)
                allPaths[defaultPath] = targetPath
                migrationPaths = allPaths
            }
        } else {
            migrationPaths = emptyMap<File, File>()
        }
        // A source that does not exist is skipped. An existing target is logged as a warning and
        // then renamed over. A failed rename is only logged, which leaves the source where it was.
        for (entry in migrationPaths.entries) {
            val source = entry.key as File
            val target = entry.value as File
            if (source.exists()) {
                if (target.exists()) {
                    Logger.get().warning(t2.p_2.a, "Over-writing contents of " + target)
                }
                val message = if (source.renameTo(target)) "Migrated " + source + " to " + target
                else "Renaming " + source + " to " + target + " failed"
                Logger.get().debug(t2.p_2.a, message)
            }
        }
    }
}
