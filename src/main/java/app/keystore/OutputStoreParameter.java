/*
 * Implements KeyStore.LoadStoreParameter by carrying an output stream, a protection parameter and
 * a DER-encoding flag, all fixed at construction. Every shorter constructor delegates down to the
 * four-argument one. The flag defaults to false, and a char[] password is wrapped in a
 * KeyStore.PasswordProtection before being stored.
 */
package app.keystore;

public class OutputStoreParameter implements java.security.KeyStore.LoadStoreParameter {
    private final java.io.OutputStream out;
    private final java.security.KeyStore.ProtectionParameter protectionParameter;
    /**
     * False unless one of the three-argument constructors passes true.
     */
    private final boolean forDEREncoding;

    public OutputStoreParameter(java.io.OutputStream out, java.security.KeyStore.ProtectionParameter protectionParameter) {
        this(out, protectionParameter, false);
    }

    public OutputStoreParameter(java.io.OutputStream out, char[] password) {
        this(out, password, false);
    }

    public OutputStoreParameter(java.io.OutputStream out, char[] password, boolean forDEREncoding) {
        this(out, new java.security.KeyStore.PasswordProtection(password), forDEREncoding);
    }

    public OutputStoreParameter(java.io.OutputStream out, java.security.KeyStore.ProtectionParameter protectionParameter, boolean forDEREncoding) {
        this.out = out;
        this.protectionParameter = protectionParameter;
        this.forDEREncoding = forDEREncoding;
    }

    public java.io.OutputStream getOutputStream() {
        return out;
    }

    @Override
    public java.security.KeyStore.ProtectionParameter getProtectionParameter() {
        return protectionParameter;
    }

    public boolean isForDEREncoding() {
        return forDEREncoding;
    }
}
