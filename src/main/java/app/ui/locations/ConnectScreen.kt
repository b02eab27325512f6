/*
 * Draws the connect tab from the view model's flows. Each flow is collected as Compose state, so
 * any change recomposes the screen. Taps go back to the view model: the main button launches start
 * or stop in the view model's scope, and the location row opens a sheet whose open flag is held in
 * local state. The dialogs call small action objects (ReminderActions, DismissNoticeAction,
 * SequenceAction), and an integer kind picks what each one does. Two effects run on entry:
 * UserStateObserver, and a collector that finishes the hosting activity whenever closeEvents
 * emits.
 */
package app.ui.locations

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.ui.UpgradeDialog
import app.vpn.ConnectionState
import com.jalvolix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The connect tab: the tunnel state, the selected location (tap to pick another), the
 * connect/disconnect button, and the prompts the view model raises. [onGoService] opens the
 * membership tab.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ConnectScreen(viewModel: ConnectViewModel, onGoService: () -> Unit) {
    val connectionState by viewModel.connectionState.collectAsState()
    val statusText by viewModel.statusText.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()
    val locations by viewModel.serverLocations.collectAsState()
    val selected by viewModel.selectedLocation.collectAsState()
    val userExpired by viewModel.userExpired.collectAsState()
    val showDialog by viewModel.showDialog.collectAsState()
    val showTerms by viewModel.showTerms.collectAsState()
    val showProviderError by viewModel.showProviderError.collectAsState()
    val showMembership by viewModel.showMembership.collectAsState()
    val showUpdateDialog by viewModel.showUpdateDialog.collectAsState()
    val update by viewModel.updateFlow.collectAsState()
    // showSheet is untyped state shared with ResetStateAction and DismissNoticeAction. The sheet
    // opens only when it holds exactly true, which is tested below with == true.
    val showSheet = remember { mutableStateOf<Any?>(false) }
    val user = ConnectViewModel.getCurrentState().userState
    val context = LocalContext.current

    // Each visit refreshes the membership, enforces it and may raise the reminder
    LaunchedEffect(Unit, block = UserStateObserver(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // The safe cast to Activity means that with any other kind of context, close events do
    // nothing.
    LaunchedEffect(Unit) { viewModel.closeEvents.collect { (context as? Activity)?.finish() } }

    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // This when expression must cover every ConnectionState, so adding a state without a
        // branch here stops the code from compiling.
        Text(
            stringResource(
                when (connectionState) {
                    ConnectionState.Disconnected -> R.string.connect_state_disconnected
                    ConnectionState.Connecting -> R.string.connect_state_connecting
                    ConnectionState.Connected -> R.string.connect_state_connected
                    ConnectionState.Disconnecting -> R.string.connect_state_disconnecting
                },
            ),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(statusText, color = Color(0xFF666666), fontSize = 14.sp)
        errorMessage?.let { Text(it, color = Color(0xFFD93025), fontSize = 13.sp) }
        Spacer(Modifier.height(16.dp))
        val openSheet = { showSheet.value = true }
        // A saved id that matches no loaded location falls back to the prompt row; the final
        // argument 1 tells that row apart from the location form, which passes 0.
        val location = locations.find { it.locationId == selected }
        if (location != null) {
            ServerLocationAction(location, false, false, openSheet, 0, 0).invoke(currentComposer, 0)
        } else {
            ServerLocationAction(stringResource(R.string.connect_choose_location), false, false, openSheet, 0, 1).invoke(currentComposer, 0)
        }
        // The expired notice's action clears userExpired first, so the notice does not come back
        // on return, and then opens the membership tab.
        if (userExpired) {
            CredentialsSheetAction(
                stringResource(R.string.expired_title), "", stringResource(R.string.expired_message), true,
                { viewModel.userExpired.value = false; onGoService() }, Modifier.padding(top = 8.dp), 0,
            ).invoke(currentComposer, 0)
        }
        // Every state except Disconnected shows the disconnect label, including while connecting.
        val label = stringResource(if (connectionState == ConnectionState.Disconnected) R.string.connect_button else R.string.disconnect_button)
        DispatchAction(0, 2, label, {
            // Taps while Connecting or Disconnecting do nothing, so a second start or stop cannot
            // begin during a transition.
            when (connectionState) {
                ConnectionState.Disconnected -> viewModel.viewModelScope.launch { viewModel.startVpnCoroutine() }
                ConnectionState.Connected -> viewModel.viewModelScope.launch { viewModel.stopVpnCoroutine() }
                else -> Unit
            }
        }).invoke(currentComposer, 0)
    }

    // The sheet is always composed, and its first argument decides whether it shows. Picking an id
    // saves it and closes the sheet. The members-only flag is true only for a user who is signed
    // in and paid.
    LocationSheetAction(
        showSheet.value == true, locations, selected, user.isLogin && user.isPaid,
        { id: Any? -> viewModel.selectLocation(id as String); showSheet.value = false },
        ReminderActions(viewModel, 5), ResetStateAction(showSheet, 0), 0, 0,
    ).invoke(currentComposer, 0)

    // On the members-only notice, OK runs DismissNoticeAction kind 0, while dismissing it runs
    // ReminderActions kind 0.
    if (showProviderError) {
        AlertDialog(
            onDismissRequest = { ReminderActions(viewModel, 0)() },
            text = { Text(stringResource(R.string.connect_vip_only)) },
            confirmButton = { TextButton(onClick = { DismissNoticeAction(viewModel, showSheet, 0)() }) { Text(stringResource(R.string.dialog_ok)) } },
        )
    }
    // The forced-disconnect notice runs the same action, DismissNoticeAction kind 1, for both OK
    // and dismissal.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { DismissNoticeAction(viewModel, showSheet, 1)() },
            text = { Text(stringResource(R.string.connect_forced_disconnect)) },
            confirmButton = { TextButton(onClick = { DismissNoticeAction(viewModel, showSheet, 1)() }) { Text(stringResource(R.string.dialog_ok)) } },
        )
    }
    // The sign-out notice runs ReminderActions kind 4 for both OK and dismissal.
    if (showTerms) {
        AlertDialog(
            onDismissRequest = { ReminderActions(viewModel, 4)() },
            text = { Text(stringResource(R.string.connect_signed_out)) },
            confirmButton = { TextButton(onClick = { ReminderActions(viewModel, 4)() }) { Text(stringResource(R.string.dialog_ok)) } },
        )
    }
    // The membership reminder is drawn by DispatchAction, with a SequenceAction that holds
    // onGoService and showSheet as its follow-up.
    if (showMembership) {
        DispatchAction(0, 0, viewModel, SequenceAction(onGoService, showSheet, 0)).invoke(currentComposer, 0)
    }
    // A required update can't be put off: dismissing it closes the app
    UpgradeDialog(
        visible = showUpdateDialog,
        onDismiss = { ReminderActions(viewModel, if (update?.required == true) 1 else 2)() },
        onUpgrade = { update?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.updateUrl))) } },
    )
}
