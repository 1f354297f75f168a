/*
 * Non-final LoadStoreParameter that reports no protection; its getProtectionParameter is final, so
 * subclasses cannot change it.
 */
package app.keystore;

import java.security.KeyStore;

public class BaseLoadStoreParameter
implements KeyStore.LoadStoreParameter {
    @Override
    public final KeyStore.ProtectionParameter getProtectionParameter() {
        return null;
    }
}
