/*
 * A mutable box holding one Olm account, stored as a map value by OlmCryptoUtil.
 */
package app.crypto;

import org.matrix.olm.OlmAccount;

public final class OlmAccountHolder {
    public OlmAccount account;
}
