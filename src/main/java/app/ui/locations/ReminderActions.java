/*
 * No-argument callbacks for the view model's dialogs and events, chosen by kind. Kinds 0, 4 and
 * the default set or clear visibility flags, and kind 1 emits a close event. Kinds 2 and 3 first
 * record a dismissal in secure storage as an encrypted JSON true, with a separate expiry
 * timestamp. Then they emit an upgrade event or hide the membership dialog.
 */
package app.ui.locations;

import android.content.SharedPreferences;
import android.util.Log;

import app.core.AppContextHolder;

import app.crypto.AesGcmCipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import storage.SecureStorage;

public final class ReminderActions implements Function0
{
    public final int kind;
    public final ConnectViewModel viewModel;

    public ReminderActions(final ConnectViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 hides the provider error, while the default case shows it again.
                this.viewModel.showProviderError.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                // tryEmit does not suspend. The event is dropped if the flow cannot accept it at
                // once.
                this.viewModel.closeEvents.tryEmit(null);
                return Unit.INSTANCE;
            }
            case 2: {
                final ConnectViewModel viewModel = this.viewModel;
                final SecureStorage storage = AppContextHolder.getInstance().getSecureStorage();
                final Boolean value = Boolean.TRUE;
                try {
                    final kotlinx.serialization.json.Json json = storage.json;
                    // The true is stored as JSON and then encrypted, so anything reading the key
                    // must decrypt and decode it the same way.
                    final String encrypted = AesGcmCipher.encrypt(json.encodeToString(e5.f_2.a, value));
                    final SharedPreferences.Editor editor = storage.prefs.edit();
                    editor.putString("upgradeNotNow", encrypted);
                    // Expiry is stored under the key name plus "_expires", 86,400,000 ms (one day)
                    // after now. For example, a save at time T expires at T + 86400000.
                    editor.putLong("upgradeNotNow_expires", System.currentTimeMillis() + 86400000L);
                    // apply() writes to disk asynchronously, so the event below does not wait for
                    // it.
                    editor.apply();
                } catch (Exception e) {
                    Log.e("SecureStorage", "Save error for key=upgradeNotNow", e);
                }
                viewModel.upgradeEvents.tryEmit(null);
                return Unit.INSTANCE;
            }
            case 3: {
                final ConnectViewModel viewModel = this.viewModel;
                final SecureStorage storage = AppContextHolder.getInstance().getSecureStorage();
                final Boolean value = Boolean.TRUE;
                try {
                    final kotlinx.serialization.json.Json json = storage.json;
                    final String encrypted = AesGcmCipher.encrypt(json.encodeToString(e5.f_2.a, value));
                    final SharedPreferences.Editor editor = storage.prefs.edit();
                    editor.putString("membershipReminderShown", encrypted);
                    // Same layout as kind 2, with one day of expiry for this key.
                    editor.putLong("membershipReminderShown_expires", System.currentTimeMillis() + 86400000L);
                    editor.apply();
                } catch (Exception e) {
                    Log.e("SecureStorage", "Save error for key=membershipReminderShown", e);
                }
                // The membership dialog is hidden even when saving failed above.
                viewModel.showMembership.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.viewModel.showTerms.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.showProviderError.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
