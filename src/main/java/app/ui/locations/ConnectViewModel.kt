/*
 * Holds the connect screen's state as flows and runs its background work. On creation it restores
 * the saved location and location list from secure storage. It then launches coroutines in
 * viewModelScope that load locations, collect disconnect and logout events, drive the update
 * prompt, and map the connection manager's status into connectionState; all of them stop when the
 * view model is cleared. The top-level helpers give the action classes short access to the shared
 * app state, the app, its storage, and a node's location and tag.
 */
package app.ui.locations

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.AppState
import app.update.UpgradeInfo
import app.vpn.ConnectionState
import com.jalvolix.App
import com.jalvolix.R
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.NodeLocation
import com.jalvolix.data.api.model.response.ProxyNodeConf
import com.jalvolix.data.api.model.response.ShadowsocksConf
import com.jalvolix.data.api.model.response.TrojanConf
import com.jalvolix.data.api.model.response.VlessConf
import com.jalvolix.data.model.ServerLocation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import storage.SecureStorage

// The actions reach the one AppState and the App under these names
internal fun state(): AppState = App.instance.coreService

internal fun appState(): AppState = state()

internal fun app(): App = App.instance

internal fun App.secureStorage(): SecureStorage = secureStorage

// ConnectAction reads the node's location and name in call form; a node's name is its tag
internal fun ProxyNodeConf.location(): NodeLocation? = location

internal val NodeLocation.displayName: String? get() = countryName

/**
 * This when expression must cover every config type, so a new ProxyNodeConf subtype without a
 * branch here stops the code from compiling.
 */
internal fun ProxyNodeConf.name(): String? = when (this) {
    is ShadowsocksConf -> tag
    is TrojanConf -> tag
    is VlessConf -> tag
}

/**
 * The connect screen's state: locations and the selected one, the tunnel state from the VPN
 * service, and the prompts that session events, the version check and the expiry reminder raise.
 */
class ConnectViewModel : ViewModel() {
    val connectionState = MutableStateFlow(ConnectionState.Disconnected)
    /**
     * A missing saved value falls back to an empty id; after that, selectLocation keeps the stored
     * value in step with this flow.
     */
    val selectedLocation = MutableStateFlow(app().secureStorage().load("serverLocation", String.serializer()) ?: "")
    val serverLocations = MutableStateFlow(app().secureStorage().load("serverLocations", ListSerializer(ServerLocation.serializer())) ?: emptyList())
    val userExpired = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val statusText = MutableStateFlow(app().getString(R.string.vpn_status_ready))

    /** Forced disconnect notice. */
    @JvmField val showDialog = MutableStateFlow(false)
    /** Forced sign-out notice. */
    @JvmField val showTerms = MutableStateFlow(false)
    /** A members-only location was tapped. */
    @JvmField val showProviderError = MutableStateFlow(false)
    /** Membership expiry reminder. */
    @JvmField val showMembership = MutableStateFlow(false)
    // The reminder coroutine raises the same flag under this name
    val managerFlow get() = showMembership
    /**
     * The single extra buffer slot lets an emitter pass one event to a busy collector without
     * suspending.
     */
    @JvmField val closeEvents = MutableSharedFlow<Unit?>(extraBufferCapacity = 1)
    @JvmField val upgradeEvents = MutableSharedFlow<Unit?>(extraBufferCapacity = 1)
    val showUpdateDialog = MutableStateFlow(false)
    val updateFlow = MutableStateFlow<UpgradeInfo?>(null)

    /**
     * The jobs run independently, and viewModelScope's supervisor job keeps one failing job from
     * cancelling the others.
     */
    init {
        viewModelScope.launch { LoadServerLocationsAction(this@ConnectViewModel)() }
        viewModelScope.launch { collectDisconnectsCoroutine() }
        viewModelScope.launch { collectLogoutsCoroutine() }
        viewModelScope.launch { showUpdateCoroutine() }
        viewModelScope.launch { upgradePromptCoroutine() }
        // "Not now" withdraws the offer, which hides the dialog
        viewModelScope.launch { upgradeEvents.collect { updateFlow.value = null } }
        // The function reference sends every status through onStatus, one at a time, in arrival
        // order.
        viewModelScope.launch { state().connectionManager().statusState.collect(::onStatus) }
    }

    private suspend fun onStatus(status: io.nekohasekai.sfa.constant.Status) {
        // Any mapped value other than 1 to 4 leaves connectionState as it is.
        when (StatusMapping.`$SwitchMap$io$nekohasekai$sfa$constant$Status`[status.ordinal]) {
            1 -> {
                connectionState.value = ConnectionState.Connected
                // The report runs inside the status collector, so the next status is handled only
                // after the report returns.
                reportConnection()
            }
            2 -> connectionState.value = ConnectionState.Connecting
            3 -> connectionState.value = ConnectionState.Disconnecting
            4 -> connectionState.value = ConnectionState.Disconnected
        }
    }

    // Tells the backend which node the device connected through (the one NodeDiscovery found)
    @Suppress("UNCHECKED_CAST")
    private suspend fun reportConnection() {
        val user = state().userState
        // If the node, the user id or the device id is missing, the report is skipped without any
        // message.
        val node = state().networkState.proxyServer ?: return
        val userId = user.userId ?: return
        val deviceId = user.deviceId ?: return
        try {
            // Exceptions are only logged, and the response is not checked, so a failed report
            // never reaches the screen.
            state().webServerPool().requestWithFallback(timeout = 10000L) { api ->
                ReportConnectionAction(userId, deviceId, node)(api) as ApiResponse<Unit>?
            }
        } catch (e: Exception) {
            Log.e("ConnectVM", "reportConnection error", e)
        }
    }

    /**
     * These instance methods pass this view model to the companion's static versions.
     */
    suspend fun startVpn() = startVpn(this)

    suspend fun stopVpn() = stopVpn(this)

    /** Selects a location from the sheet and keeps it for the next start. */
    fun selectLocation(locationId: String) {
        // Both the flow and storage are updated, so the initializer above restores this choice on
        // the next launch.
        selectedLocation.value = locationId
        app().secureStorage().save("serverLocation", String.serializer(), locationId)
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun getCurrentState() = state()

        /** startVpn: clears the last error and connects (node lookup, device refresh, consent, tunnel). */
        @JvmStatic
        suspend fun startVpn(viewModel: ConnectViewModel) {
            // Cleared first so that the message from an earlier attempt disappears when a new one
            // starts.
            viewModel.errorMessage.value = null
            ConnectAction(viewModel)()
        }

        /** stopVpn: disconnects and waits until the service reports the tunnel down. */
        @JvmStatic
        suspend fun stopVpn(viewModel: ConnectViewModel) {
            val state = viewModel
            DisconnectAction(state)()
            // first suspends until connectionState holds a value that DisconnectedCheck accepts,
            // so stopVpn returns only then; if no such value ever arrives, it keeps waiting.
            state.connectionState.first(DisconnectedCheck(2, null) as suspend (ConnectionState) -> Boolean)
        }
    }
}
