/*
 * Creates Olm accounts and uses each one to decrypt a single inbound message. Every result is
 * returned as a JSON string with a code, a msg and, on success, data. createAccount registers the
 * new account in a static map under its one-time key string. decryptInbound looks the account up
 * by that string, decrypts, releases the account and removes the entry. createAccount must
 * therefore run first, and each key serves one decrypt call.
 */
package app.crypto;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.matrix.olm.OlmAccount;
import org.matrix.olm.OlmManager;
import org.matrix.olm.OlmMessage;
import org.matrix.olm.OlmSession;

public abstract class OlmCryptoUtil {
    /**
     * Keyed by the one-time key string handed back to the caller; an entry lives until
     * decryptInbound is called with that key.
     */
    public static final HashMap accountsByOneTimeKey;

    static {
        String simpleName = OlmCryptoUtil.class.getSimpleName();
        accountsByOneTimeKey = new HashMap();
        OlmManager manager = new OlmManager();
        // Runs once at class load and only logs the library version under the class's simple name.
        Log.d(simpleName, "## static: lib version=" + manager.getOlmLibVersion());
    }

    public static String createAccount() {
        JSONObject jsonObject = new JSONObject();
        try {
            OlmAccount olmAccount = new OlmAccount();
            Map identityKeysMap = olmAccount.identityKeys();
            String identityKey = null;
            try{
                // A missing map or a non-string value throws here and is caught, leaving
                // identityKey null and the result at code 500.
                identityKey = (String) identityKeysMap.get("curve25519");
            } catch(Exception e){
                Log.e("a", "Exception MSg=" + e.getMessage());
            }
            olmAccount.generateOneTimeKeys(2);
            Map oneTimeKeysMap = olmAccount.oneTimeKeys();
            // The one-time key map is turned into the string that serves as the map key and is
            // returned to the caller.
            String oneTimeKey = io.sentry.config.a_2.w(oneTimeKeysMap);
            OlmAccountHolder holder = new OlmAccountHolder();
            holder.account = olmAccount;
            // Registration happens before the check below, so an account is stored even when the
            // result reports code 500.
            accountsByOneTimeKey.put(oneTimeKey, holder);
            if (identityKey != null && identityKey.length() > 0 && oneTimeKey != null && oneTimeKey.length() > 0) {
                JSONObject data = new JSONObject();
                data.put("identityKey", identityKey);
                data.put("oneTimeKey", oneTimeKey);
                jsonObject.put("code", 200);
                jsonObject.put("msg", "success");
                jsonObject.put("data", data);
            } else {
                jsonObject.put("code", 500);
                jsonObject.put("msg", "Initializing crypto account failed.");
            }
        } catch (Exception e) {
            Log.e("c", "Initializing crypto account error: " + e.getMessage());
            // JSONObject.put declares JSONException, so writing the error result needs its own
            // try.
            try {
                jsonObject.put("code", 500);
                jsonObject.put("msg", "Initializing crypto account failed.");
            } catch(Exception e2){
                Log.e("c", "write JSON error: " + e.getMessage());
            }
        }
        return jsonObject.toString();
    }

    public static String decryptInbound(String oneTimeKey, String cipherText) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (oneTimeKey != null && oneTimeKey.length() != 0) {
                OlmAccountHolder holder = (OlmAccountHolder) accountsByOneTimeKey.get(oneTimeKey);
                if (holder == null) {
                    jsonObject.put("code", 500);
                    jsonObject.put("msg", "Client crypto account doesn't exist.");
                    Log.w("c", "Client crypto account doesn't exist, oneTimeKey = " + oneTimeKey);
                    // The finally block still runs, so the lookup key is removed on this early
                    // return too.
                    return jsonObject.toString();
                } 
                OlmAccount account = holder.account;
                OlmSession olmSession = new OlmSession();
                olmSession.initInboundSession(account, cipherText);
                OlmMessage olmMessage = new OlmMessage();
                olmMessage.mCipherText = cipherText;
                // Type 0 is Olm's pre-key message type, matching the session just built from the
                // same cipher text.
                olmMessage.mType = 0L;
                String plainText = olmSession.decryptMessage(olmMessage);
                // The used one-time keys are dropped and both native objects released, so the
                // account cannot serve a second decrypt.
                account.removeOneTimeKeys(olmSession);
                olmSession.releaseSession();
                account.releaseAccount();
                if (plainText != null) {
                    jsonObject.put("code", 200);
                    jsonObject.put("msg", "success");
                    jsonObject.put("data", plainText);
                } else {
                    jsonObject.put("code", 500);
                    jsonObject.put("msg", "The decrypted inbound cipher text is null.");
                }
            } else {
                jsonObject.put("code", 500);
                jsonObject.put("msg", "Inbound one time key is null.");
            }
        } catch (Exception e) {
            Log.e("c", "Decrypting error: " + e.getMessage());
            try {
                jsonObject.put("code", 500);
                jsonObject.put("msg", "Decrypting inbound cipher text failed.");
                Log.e("c", "Decrypting inbound cipher text failed, OneTimeKey = " + oneTimeKey + "\nError: " + e.getMessage());
            } catch(Exception e2) {
                Log.e("c", "Write JSON error: " + e2.getMessage());
            }
        } finally {
            // Each one-time key is usable once, whatever the outcome.
            accountsByOneTimeKey.remove(oneTimeKey);
        }
        return jsonObject.toString();
    }
}
