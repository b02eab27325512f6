/*
 * Refreshes the list of server locations. It requests them through the web server pool with a
 * 10000 ms timeout, maps each entry into a ServerLocation, publishes the list to the view model,
 * saves it encrypted and stores the location ids on the network state. When no location is
 * selected yet, the first one in the list becomes the selection and is saved too. Every exception
 * is logged and swallowed, so a failed load leaves the earlier list and selection as they were.
 */
package app.ui.locations

import android.util.Log
import app.crypto.AesGcmCipher
import com.jalvolix.data.model.ServerLocation
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

internal class LoadServerLocationsAction(private val viewModel: ConnectViewModel) {

    suspend operator fun invoke() {
        try {
            val response = state().webServerPool()
                .requestWithFallback(timeout = 10000L) { api -> api.fetchLocations() }
            Log.d("ConnectVM", "getLocations response: $response")
            // A null response, a failure flag or null data returns before anything is changed.
            if (response?.isSuccess != true || response.data == null) return

            // A null country code or country name becomes an empty string, and the other fields
            // are copied as they are.
            val locations = response.data.map { dto ->
                ServerLocation(
                    locationId = dto.locationId,
                    countryCode = dto.countryCode ?: "",
                    countryName = dto.countryName ?: "",
                    continentCode = dto.continentCode,
                    fnetAvailable = dto.fnetAvailable,
                    pnetAvailable = dto.pnetAvailable,
                    features = dto.features
                )
            }
            viewModel.serverLocations.value = locations
            val storage = app().secureStorage()
            try {
                val encoded = AesGcmCipher.encrypt(
                    storage.json.encodeToString(ListSerializer(ServerLocation.serializer()), locations)
                )
                val editor = storage.prefs.edit()
                editor.putString("serverLocations", encoded)
                editor.remove("serverLocations_expires")
                editor.apply()
            } catch (e: Exception) {
                Log.e("SecureStorage", "Save error for key=serverLocations", e)
            }
            state().networkState.locationIds = locations.map { it.locationId }

            if (viewModel.selectedLocation.value.isEmpty()) {
                // An empty list returns here, so the selection stays empty.
                val defaultId = locations.firstOrNull()?.locationId ?: return
                viewModel.selectedLocation.value = defaultId
                val defaultStorage = app().secureStorage()
                try {
                    val encoded = AesGcmCipher.encrypt(
                        defaultStorage.json.encodeToString(String.serializer(), defaultId)
                    )
                    val editor = defaultStorage.prefs.edit()
                    editor.putString("serverLocation", encoded)
                    editor.remove("serverLocation_expires")
                    editor.apply()
                } catch (e: Exception) {
                    Log.e("SecureStorage", "Save error for key=serverLocation", e)
                }
            }
        } catch (e: Exception) {
            Log.e("ConnectVM", "loadServerLocations error", e)
        }
    }
}
