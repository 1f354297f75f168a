/*
 * Password-based SecretKey reporting PKCS12 as both algorithm and format. The constructor turns a
 * null password into an empty one and copies the characters, so later edits to the caller's array
 * leave the key unchanged. getPassword hands back the key's own copy.
 */
package app.keystore;

import org.bouncycastle.crypto.PBEParametersGenerator;

import javax.crypto.SecretKey;

public class Pkcs12Key
implements SecretKey {
    public final char[] password;
    public final boolean useEmptyEncoding;

    public Pkcs12Key(char[] password, boolean useEmptyEncoding) {
        if (password == null) {
            password = new char[]{};
        }
        this.password = new char[password.length];
        this.useEmptyEncoding = useEmptyEncoding;
        System.arraycopy(password, 0, this.password, 0, password.length);
    }

    @Override
    public final String getAlgorithm() {
        return "PKCS12";
    }

    @Override
    public final byte[] getEncoded() {
        // An empty password may be encoded as two zero bytes.
        if (this.useEmptyEncoding && this.password.length == 0) {
            return new byte[2];
        }
        // Uses Bouncy Castle's PKCS#12 conversion, two bytes per character plus a two-byte zero
        // terminator, so "ab" yields six bytes.
        return PBEParametersGenerator.PKCS12PasswordToBytes(this.password);
    }

    @Override
    public final String getFormat() {
        return "PKCS12";
    }

    public final char[] getPassword() {
        return this.password;
    }
}
