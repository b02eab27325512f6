/*
 * Hosts two composable screens and a set of static helpers on an abstract class whose subclasses
 * receive typeface load results. LoginScreen remembers email, password, loading and error state
 * plus a coroutine scope, emits a scrolling column with a gradient logo box, input fields, a
 * sign-in button and a bottom row, then shows an error dialog fed by the remembered error state.
 * StatusCard reads the session's user state during composition and picks its icon and message from
 * it. Both screens follow one restart-group protocol: compute change flags, skip when nothing
 * changed, otherwise emit nodes, then attach a restart block to the returned scope. The remaining
 * helpers cover array slices, failure wrapping, future creation and number formatting.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.main

import android.graphics.Typeface
import androidx.compose.ui.graphics.painter.BitmapPainter
import app.ui.locations.emitThenGetString
import app.ui.locations.nextReplaceGroup
import app.ui.locations.updateCompositeKeyHash
import auth.ActionContent
import context.TaskContext
import coroutines.RestartAction
import coroutines.StartMode
import core.CoreServices
import drawables.PainterResources
import fonts.FontWeights
import functions.Action
import functions.BiCallback
import functions.Callback
import futures.PendingResult
import geometry.IntPairs
import graphics.BitmapImage
import graphics.ColorBox
import graphics.GradientBrush
import graphics.GraphicsKit
import graphics.*
import helpers.ValueClearer
import io.nekohasekai.sfa.ui.main.MainViewModel
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.Insets
import layout.RowPolicies
import layout.Spacers
import lists.GrowableList
import lists.ListFactory
import login.LoginAction
import login.LoginLabels
import login.LoginScreenRestart
import login.LoginWidgets
import login.StateSetter
import material.Buttons
import material.IconViews
import material.Texts
import measure.ScaleModes
import modifiers.ModifierExtensions
import node.NodeOps
import results.FailureValue
import runtime.ComposeContext
import runtime.ComposerKeys
import runtime.MutableValue
import runtime.RuntimeKit
import runtime.ScopeHolder
import runtime.StatePolicy
import runtime.*
import shapes.CornerShapes
import support.Support
import textstyle.TextAlignValue
import ui.Alignments
import ui.Materializer
import ui.ModifierRoot

abstract class AppScreens {

    abstract fun onTypefaceFailed(reason: Int)

    abstract fun onTypefaceLoaded(typeface: Typeface, isSynchronous: Boolean)

    companion object {

        // Builds a painter over the whole bitmap: width and height are packed into one value by
        // IntPairs.pack and passed as srcSize, so a 100 by 50 bitmap yields a source size packing
        // 100 and 50.
        @JvmStatic
        fun createBitmapPainter(image: BitmapImage, filterQuality: Int): BitmapPainter {
            val bitmap = image.bitmap
            val size = IntPairs.pack(bitmap.width, bitmap.height)
            val painter = BitmapPainter(image, srcSize = size)
            painter.k = filterQuality
            return painter
        }

        // The four actions are caller callbacks; changed carries the caller's per-parameter change
        // flags in three-bit slots starting at bits 1, 4, 7 and 10, in the order onLoginSuccess,
        // onSignUp, onForgotPassword, onClose.
        @JvmStatic
        fun LoginScreen(
            onLoginSuccess: Action,
            onSignUp: Action,
            onForgotPassword: Action,
            onClose: Action,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(1429920785)
            // Each parameter sets the higher bit of its slot when changedInstance sees a new
            // instance and the lower bit otherwise, so onLoginSuccess adds 4 or 2. The mask 0x493
            // keeps bit 0 plus each slot's lower bit; it equals 1170 (2+16+128+1024) only when all
            // four report unchanged and bit 0 is clear, and only then, with the composer skipping,
            // is the body skipped.
            val dirty = changed or
                (if (composer.changedInstance(onLoginSuccess)) 4 else 2) or
                (if (composer.changedInstance(onSignUp)) 32 else 16) or
                (if (composer.changedInstance(onForgotPassword)) 256 else 128) or
                (if (composer.changedInstance(onClose)) 2048 else 1024)
            // Nothing changed since the last composition
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                // Skipping leaves the previously emitted nodes and remembered slots untouched.
                composer.skipToGroupEnd()
            } else {
                // empty is the sentinel rememberedValue returns for a slot never written; every
                // remember block below compares against it by identity.
                val empty = ComposerKeys.empty
                // Remembered values in this group are read by position, so the email, password,
                // loading and error reads must keep this order; inserting or reordering one would
                // hand a state another's slot.
                composer.startReplaceGroup(1505747765)
                var emailState = composer.rememberedValue()
                val policy = StatePolicy.structural
                if (emailState === empty) {
                    // The email holder is created only on the first composition, starting as an
                    // empty string with the structural policy; later compositions reuse the stored
                    // holder.
                    emailState = RuntimeKit.createState("", policy)
                    composer.updateRememberedValue(emailState)
                }
                val email = emailState as MutableValue
                // The result of nextReplaceGroup is treated exactly like rememberedValue: the
                // empty sentinel means the password state must be created and stored.
                var passwordState = nextReplaceGroup(1505749429, composer, false)
                if (passwordState === empty) {
                    passwordState = RuntimeKit.createState("", policy)
                    composer.updateRememberedValue(passwordState)
                }
                val password = passwordState as MutableValue
                var loadingState = nextReplaceGroup(1505751064, composer, false)
                if (loadingState === empty) {
                    // Loading starts false; it feeds both input fields, the sign-in button and the
                    // click action.
                    loadingState = RuntimeKit.createState(java.lang.Boolean.FALSE, policy)
                    composer.updateRememberedValue(loadingState)
                }
                val loading = loadingState as MutableValue
                var errorState = nextReplaceGroup(1505752960, composer, false)
                if (errorState === empty) {
                    // The error message starts null and is passed to errorDialog at the end; the
                    // remembered ValueClearer is handed to the same dialog as its dismiss action.
                    errorState = RuntimeKit.createState(null, policy)
                    composer.updateRememberedValue(errorState)
                }
                val errorMessage = errorState as MutableValue
                // Closes the replace group holding the four state slots; the scope slot that
                // follows sits directly in the restart group.
                composer.end(false)
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    // The coroutine scope is created once and wrapped in ScopeHolder, so the same
                    // scope instance is reused across recompositions and passed to LoginAction.
                    val scope = RuntimeKit.createScope(composer)
                    val holder = ScopeHolder(scope)
                    composer.updateRememberedValue(holder)
                    scopeValue = holder
                }
                val coroutineScope = (scopeValue as ScopeHolder).scope
                val base = ModifierRoot.root
                val scrolled = ModifierExtensions.verticalScroll(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c,
                        LoginWidgets.backgroundColor,
                        GraphicsKit.rectangleShape
                    ),
                    ModifierExtensions.rememberScrollState(composer)
                )
                // largeSpacing is shared by the call wrapping the scrolled modifier and by the
                // spacer before the bottom row, so changing it affects both.
                val largeSpacing = 24f
                val padded = androidx.compose.foundation.layout.b_2.e(scrolled, largeSpacing, 0.0f, 2)
                val columnAlignment = Alignments.columnAlignment
                val columnPolicy = ColumnPolicies.create(Arrangements.columnDefault, columnAlignment, composer, 48)
                // Key hash, current locals and the materialized modifier are applied to the column
                // node right after it is created or reused.
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentLocalMap()
                val columnModifier = Materializer.materialize(composer, padded)
                val factory = NodeOps.factory
                // Column node
                composer.startNode()
                // On the first composition the composer is inserting and builds a fresh node from
                // the factory; afterwards the existing node is reused and only the updates below
                // run.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                // applyUpdate sets policy, locals and modifier on the node; the key hash is
                // handled separately and only when inserting or when the remembered value differs
                // from the current compound key.
                RuntimeKit.applyUpdate(setMeasurePolicy, composer, columnPolicy)
                val setLocals = NodeOps.setLocals
                RuntimeKit.applyUpdate(setLocals, composer, columnLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    updateCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                RuntimeKit.applyUpdate(setModifier, composer, columnModifier)
                // Shifting dirty right by 9 moves onClose's flag bits into the first-parameter
                // slot (bits 1 to 3), so topBar receives whether onClose changed.
                LoginWidgets.topBar(onClose, composer, (dirty shr 9) and 0xe)
                val smallSpacing = 12f
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(base, smallSpacing))
                // The logo modifier is clipped to a rounded shape with radius 22 first, then
                // passed with the three-color gradient brush to build the box's modifier.
                val logoShape = ModifierExtensions.clip(
                    androidx.compose.foundation.layout.c_2.f(base, 72f),
                    CornerShapes.rounded(22f)
                )
                val gradientStart = LoginWidgets.gradientStart
                val startColor = ColorBox(gradientStart)
                val gradientMiddle = LoginWidgets.gradientMiddle
                val middleColor = ColorBox(gradientMiddle)
                val gradientEnd = LoginWidgets.gradientEnd
                // The gradient runs through start, middle and end colors in this list order.
                val colors = ListFactory.of(arrayOf(startColor, middleColor, ColorBox(gradientEnd)))
                val logoBackground = androidx.compose.foundation.a_2.a(
                    logoShape,
                    GradientBrush(colors, 0L, 9187343241974906880L),
                    null,
                    6
                )
                // The logo box repeats the column's create-or-reuse and update sequence with its
                // own policy, locals and modifier.
                val boxPolicy = BoxPolicies.create(Alignments.boxAlignment, false)
                val boxKey = composer.compoundKeyHash
                val boxLocals = composer.currentLocalMap()
                val boxModifier = Materializer.materialize(composer, logoBackground)
                // Box node around the logo
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeKit.applyUpdate(setMeasurePolicy, composer, boxPolicy)
                RuntimeKit.applyUpdate(setLocals, composer, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    updateCompositeKeyHash(boxKey, composer, boxKey, setKeyHash)
                }
                RuntimeKit.applyUpdate(setModifier, composer, boxModifier)
                val logo = PainterResources.load(2131230921, 0, composer)
                val tint = ColorBox.withAlpha(0.9f, ColorBox.iconBase)
                IconViews.icon(logo, null, androidx.compose.foundation.layout.c_2.f(base, 40f), tint, composer, 3504)
                // end(true) closes the logo box node, so the texts that follow are emitted into
                // the column.
                composer.end(true)
                val title = emitThenGetString(base, 14f, composer, 2131952189, composer)
                val titleSize = Support.sp(20)
                val titleWeight = FontWeights.titleWeight
                Texts.text(title, null, LoginWidgets.titleColor, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                val subtitle = emitThenGetString(base, 4f, composer, 2131952116, composer)
                val subtitleSize = Support.sp(13)
                val secondaryColor = LoginWidgets.secondaryTextColor
                Texts.text(subtitle, null, secondaryColor, subtitleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                // The three error strings are resolved during composition so LoginAction receives
                // plain strings.
                val signInErrorText = emitThenGetString(base, 32f, composer, 2131952032, composer)
                val requestErrorText = Support.stringResource(2131951780, composer)
                val responseErrorText = Support.stringResource(2131952034, composer)
                val emailValue = email.value as String
                composer.startReplaceGroup(756304003)
                var emailSetter = composer.rememberedValue()
                // The email setter is remembered without keys because the holder it wraps never
                // changes after creation, so one setter serves every recomposition.
                if (emailSetter === empty) {
                    emailSetter = StateSetter(email, 0)
                    composer.updateRememberedValue(emailSetter)
                }
                val onEmailChange = emailSetter as Callback
                composer.end(false)
                // The seventh argument is true only while loading is false, so it flips whenever a
                // sign-in starts or ends.
                LoginWidgets.inputField(
                    emailValue, onEmailChange, Support.stringResource(2131951737, composer), 2131230910, false, 6,
                    !(loading.value as Boolean), null, composer, 196656, 144
                )
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(base, smallSpacing))
                val passwordValue = password.value as String
                composer.startReplaceGroup(756315654)
                var passwordSetter = composer.rememberedValue()
                if (passwordSetter === empty) {
                    passwordSetter = StateSetter(password, 1)
                    composer.updateRememberedValue(passwordSetter)
                }
                val onPasswordChange = passwordSetter as Callback
                composer.end(false)
                LoginWidgets.inputField(
                    passwordValue, onPasswordChange, Support.stringResource(2131951992, composer), 2131230913, true, 0,
                    !(loading.value as Boolean),
                    ComposableLambdas.rememberLambda(1842744558, ActionContent(onSignUp, 1), composer),
                    composer, 12607536, 32
                )
                val signInText = emitThenGetString(base, 20f, composer, 2131951793, composer)
                val isLoading = loading.value as Boolean
                composer.startReplaceGroup(756338793)
                // The click action is rebuilt when any error string changes, the scope instance
                // changes, or onLoginSuccess was flagged changed ((dirty and 0xe) == 4). It
                // receives the state holders rather than their values, so typing does not rebuild
                // it.
                val invalid = composer.changed(signInErrorText) or composer.changed(requestErrorText) or
                    composer.changed(responseErrorText) or composer.changedInstance(coroutineScope) or
                    ((dirty and 0xe) == 4)
                var clickValue = composer.rememberedValue()
                if (invalid || clickValue === empty) {
                    val click = LoginAction(
                        signInErrorText, requestErrorText, responseErrorText, coroutineScope,
                        email, errorMessage, password, loading, onLoginSuccess
                    )
                    composer.updateRememberedValue(click)
                    clickValue = click
                }
                val onSignIn = clickValue as Action
                composer.end(false)
                LoginWidgets.primaryButton(signInText, isLoading, false, onSignIn, composer, 0)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(base, largeSpacing))
                val rowAlignment = Alignments.rowAlignment
                // The row repeats the same create-or-reuse sequence, using the unmodified base
                // modifier.
                val rowPolicy = RowPolicies.create(Arrangements.rowDefault, rowAlignment, composer, 48)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val rowModifier = Materializer.materialize(composer, base)
                // Row node with the bottom text and its button
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeKit.applyUpdate(setMeasurePolicy, composer, rowPolicy)
                RuntimeKit.applyUpdate(setLocals, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    updateCompositeKeyHash(rowKey, composer, rowKey, setKeyHash)
                }
                RuntimeKit.applyUpdate(setModifier, composer, rowModifier)
                Texts.text(
                    Support.stringResource(2131951722, composer), null, secondaryColor, Support.sp(13), null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 3456, 0, 131058
                )
                val noPadding = 0f
                // (dirty shr 6) and 0xe moves onForgotPassword's flags into the first-parameter
                // slot for textButton; all four insets are zero.
                Buttons.textButton(
                    onForgotPassword, null, false, null, null, Insets(noPadding, noPadding, noPadding, noPadding),
                    LoginLabels.buttonLabel, composer, ((dirty shr 6) and 0xe) or 0x30c00000
                )
                // The first end(true) closes the row and the second closes the column, so the
                // error dialog is emitted after both, outside the scrolling column.
                composer.end(true)
                composer.end(true)
                val errorValue = errorMessage.value as String?
                composer.startReplaceGroup(1505883885)
                var dismissValue = composer.rememberedValue()
                if (dismissValue === empty) {
                    // The dismiss action wraps the error holder itself, so one remembered instance
                    // works for every message.
                    dismissValue = ValueClearer(errorMessage, 1)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Action
                composer.end(false)
                LoginWidgets.errorDialog(errorValue, onDismiss, composer, 48)
            }
            // When a scope is returned, its block is set to LoginScreenRestart carrying the four
            // actions and the caller's original changed flags rather than dirty; a null scope gets
            // nothing.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LoginScreenRestart(onLoginSuccess, onSignUp, onForgotPassword, onClose, changed)
            }
        }

        @JvmStatic
        fun StatusCard(changed: Int, composer: ComposeContext) {
            composer.startRestartGroup(1469357451)
            if (changed == 0 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val userState = CoreServices.instance().session().userState
                // Active requires being logged in, paid and not expired; a logged-in, paid user
                // whose plan has expired gets the inactive icon and message.
                val isActive = userState.isLogin && userState.isPaid && !userState.isExpired
                val icon = if (isActive) 2131230926 else 2131230925
                val base = ModifierRoot.root
                val content = ModifierExtensions.verticalScroll(
                    androidx.compose.foundation.layout.c_2.c,
                    ModifierExtensions.rememberScrollState(composer)
                )
                val columnAlignment = Alignments.columnAlignment
                val columnPolicy = ColumnPolicies.create(Arrangements.columnDefault, columnAlignment, composer, 48)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentLocalMap()
                val columnModifier = Materializer.materialize(composer, content)
                val factory = NodeOps.factory
                // Column node
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeKit.applyUpdate(NodeOps.setMeasurePolicy, composer, columnPolicy)
                RuntimeKit.applyUpdate(NodeOps.setLocals, composer, columnLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    updateCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
                }
                RuntimeKit.applyUpdate(NodeOps.setModifier, composer, columnModifier)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(base, 48f))
                io.sentry.config.a_2.b(
                    PainterResources.load(icon, 0, composer), null, androidx.compose.foundation.layout.c_2.f(base, 80f), null,
                    null, 0.0f, null, composer, 432, 120
                )
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(base, 16f))
                val message: Int
                if (isActive) {
                    // Each branch opens a replace group with its own key, so switching between
                    // active and inactive replaces the message group instead of reusing its slots;
                    // the single end after stringResource closes whichever group was opened.
                    composer.startReplaceGroup(933872310)
                    message = 2131952190
                } else {
                    composer.startReplaceGroup(933873808)
                    message = 2131951765
                }
                val messageText = Support.stringResource(message, composer)
                composer.end(false)
                val messageSize = Support.sp(17)
                val messageColor = GraphicsKit.color(4282795594L)
                val fillWidth = androidx.compose.foundation.layout.c_2.a
                Texts.text(messageText, fillWidth, messageColor, messageSize, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 3504, 0, 130544)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(base, 32f))
                io.sentry.config.a_2.b(
                    PainterResources.load(2131231000, 0, composer), null,
                    androidx.compose.foundation.layout.c_2.g(base, 375f, 282f), null, ScaleModes.imageScale, 0.0f, null,
                    composer, 25008, 104
                )
                // bottomSpacing is passed to emitThenGetString before the hint and reused for the
                // final spacer.
                val bottomSpacing = 20f
                val hint = emitThenGetString(base, bottomSpacing, composer, 2131952109, composer)
                val hintSize = Support.sp(15)
                Texts.text(
                    hint, fillWidth, GraphicsKit.color(4286414208L), hintSize, null, 0L, null, TextAlignValue(3), 0L, 0, false,
                    0, 0, null, composer, 3504, 0, 130544
                )
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(base, bottomSpacing))
                // Closes the column node opened at the start of the body.
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps only changed, since StatusCard has no other parameters.
                scope.block = RestartAction(changed, 11)
            }
        }

        // Compares length elements of array from offset with other using ==, so null matches null;
        // a size mismatch returns false without reading the array. With array [x, a, b], offset 1
        // and length 2, the result is true for a list of a and b.
        @JvmStatic
        fun subarrayContentEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            if (length == other.size) {
                for (index in 0 until length) {
                    if (array[offset + index] != other[index]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        // Renders the slice from offset over length elements as "[a, b]", with null printed as
        // null; the capacity length*3+2 is only an initial estimate and the builder grows as
        // needed. Elements "x" and null give "[x, null]".
        @JvmStatic
        fun subarrayContentToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: GrowableList): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // Avoid recursing into the collection itself
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        // Wraps an exception so it can travel as an ordinary value; throwOnFailure rethrows it.
        @JvmStatic
        fun createFailure(exception: Throwable): FailureValue {
            return FailureValue(exception)
        }

        // Wraps context, StartMode.DEFAULT and block in a MainViewModel and returns the
        // PendingResult that futureOf builds from it.
        @JvmStatic
        fun launchFuture(context: TaskContext, block: BiCallback): PendingResult {
            val start = StartMode.DEFAULT
            return Support.futureOf(MainViewModel(context, start, block))
        }

        // Clears the half-open range from fromIndex up to toIndex; nothing happens when fromIndex
        // >= toIndex, and indices outside the array throw.
        @JvmStatic
        fun resetRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        // Only a FailureValue throws; any other value, null included, returns normally.
        @JvmStatic
        fun throwOnFailure(value: Any?) {
            if (value is FailureValue) {
                throw value.exception
            }
        }

        // NaN and both infinities return fixed strings before the scaling steps.
        @JvmStatic
        fun formatRounded(value: Float): String {
            if (value.isNaN()) {
                return "NaN"
            }
            if (value.isInfinite()) {
                if (value < 0.0f) {
                    return "-Infinity"
                }
                return "Infinity"
            }
            // decimals is always 1 here, so factor is 10.
            val decimals = Math.max(1, 0)
            val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
            val scaled = value * factor
            // Rounds half up on the scaled value: 1.27 scales to about 12.7 and truncates to 12,
            // the remainder of about 0.7 is at least 0.5, so it becomes 13, and 13 divided by 10
            // prints as 1.3.
            val truncated = scaled.toInt()
            // Round half up on the scaled value
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            // With decimals at 1 this branch returns the float's string; the integer form below
            // applies only when decimals is 0.
            if (decimals > 0) {
                return rounded.toString()
            }
            return rounded.toInt().toString()
        }
    }
}
