package app.keystore;

import org.bouncycastle.crypto.PasswordConverter;

import javax.crypto.SecretKey;

public class Pbkdf1Key
implements SecretKey {
    public final char[] password;
    public final org.bouncycastle.crypto.CharToByteConverter encoder;

    /**
     * A null password becomes empty; the password is copied, so later changes to the caller's array do not reach
     * this key.
     */
    public Pbkdf1Key(char[] password, PasswordConverter converter) {
        if (password == null) {
            password = new char[]{};
        }
        this.password = new char[password.length];
        this.encoder = converter;
        System.arraycopy(password, 0, this.password, 0, password.length);
    }

    @Override
    public final String getAlgorithm() {
        return "PBKDF1";
    }

    @Override
    public final byte[] getEncoded() {
        return this.encoder.convert(this.password);
    }

    @Override
    public final String getFormat() {
        return this.encoder.getType();
    }

    /**
     * Returns the internal array itself; writing to it changes the encoded key.
     */
    public final char[] getPassword() {
        return this.password;
    }
}
