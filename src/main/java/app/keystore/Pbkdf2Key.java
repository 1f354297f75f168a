/*
 * Password-based SecretKey reporting algorithm PBKDF2, whose encoded bytes and format name both
 * come from the supplied converter. A null password stays null, while any other array is cloned,
 * so later edits to the caller's array do not reach the key.
 */
package app.keystore;

import org.bouncycastle.crypto.PasswordConverter;

import javax.crypto.SecretKey;

public final class Pbkdf2Key
implements SecretKey {
    public final char[] password;
    public final org.bouncycastle.crypto.CharToByteConverter encoder;

    public Pbkdf2Key(char[] password, PasswordConverter converter) {
        this.password = password == null ? null : (char[])password.clone();
        this.encoder = converter;
    }

    @Override
    public final String getAlgorithm() {
        return "PBKDF2";
    }

    @Override
    public final byte[] getEncoded() {
        return this.encoder.convert(this.password);
    }

    @Override
    public final String getFormat() {
        return this.encoder.getType();
    }
}
