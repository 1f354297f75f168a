/*
 * Interface constants are implicitly public static final and are built when the interface is first
 * initialized. oidThree takes whatever createOidThree returns, and initialized takes initialize's
 * result, true.
 */
package crypto.oid.registry;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {

    ASN1ObjectIdentifier oidOne = new ASN1ObjectIdentifier("1.2.410.200004.1.4");

    ASN1ObjectIdentifier oidTwo = new ASN1ObjectIdentifier("1.2.410.200004.1.7");

    ASN1ObjectIdentifier oidThree = createOidThree();

    /**
     * Returns the second identifier it constructs.
     */
    static ASN1ObjectIdentifier createOidThree() {
        ASN1ObjectIdentifier oidsecond = new ASN1ObjectIdentifier("1.2.410.200004.1.15");
        ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier("1.2.410.200004.7.1.1.1");
        return oid;
    }

    boolean initialized = initialize();

    static boolean initialize() {
        ASN1ObjectIdentifier oidThird = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
        return true;
    }

}
