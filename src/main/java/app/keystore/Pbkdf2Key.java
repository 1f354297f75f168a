package app.keystore;

import dt.z_2;

import javax.crypto.SecretKey;

public final class Pbkdf2Key
implements SecretKey {
    public final char[] password;
    public final dt.f_2 encoder;

    public Pbkdf2Key(char[] password, z_2 converter) {
        // A null password stays null; otherwise a clone keeps the caller's array separate.
        this.password = password == null ? null : (char[])password.clone();
        this.encoder = converter;
    }

    @Override
    public final String getAlgorithm() {
        return "PBKDF2";
    }

    @Override
    public final byte[] getEncoded() {
        return this.encoder.c(this.password);
    }

    @Override
    public final String getFormat() {
        return this.encoder.a();
    }
}
