/*
 * Final LoadStoreParameter whose getProtectionParameter returns null, so it carries no password or
 * other protection.
 */
package app.keystore;

import java.security.KeyStore;

public final class NoProtectionLoadStoreParameter
implements KeyStore.LoadStoreParameter {
    @Override
    public final KeyStore.ProtectionParameter getProtectionParameter() {
        return null;
    }
}
