/*
 * Helpers that open a composer group and apply an option, and that parse dotted OID strings.
 */
package app.util3;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import options.FieldOption;

import runtime.UiComposer;

public final class OidFieldWriter {

    public static void writeField(int field, UiComposer $composer$, int $changed, FieldOption fieldOption) {
        $composer$.startGroup(field);
        $composer$.applyOption($changed,fieldOption);

    }



    /**
     * Interning returns one shared instance for equal OIDs.
     */
    public static ASN1ObjectIdentifier parseOid(String oid) {
        return new ASN1ObjectIdentifier(oid).intern();
    }

}
