/*
 * PBEKey with zero iterations, no salt and an empty password; the false flag keeps getEncoded off
 * the two-zero-byte path.
 */
package app.keystore;

import javax.crypto.interfaces.PBEKey;

public final class EmptyPkcs12Key
extends Pkcs12Key
implements PBEKey {
    @Override
    public final int getIterationCount() {
        return 0;
    }

    @Override
    public final byte[] getSalt() {
        return null;
    }

    protected EmptyPkcs12Key() {
        super(null, false);
    }
}
