/*
 * PBEKey with zero iterations and no salt, over the empty password that Pbkdf1Key makes from the
 * null passed up.
 */
package app.keystore;

import javax.crypto.interfaces.PBEKey;

public final class EmptyPbkdf1Key
extends Pbkdf1Key
implements PBEKey {
    @Override
    public final int getIterationCount() {
        return 0;
    }

    @Override
    public final byte[] getSalt() {
        return null;
    }

    protected EmptyPbkdf1Key() {
        super(null, null);
    }
}
