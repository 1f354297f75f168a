package onekey.legal.data;

/** Where the legal agreements can be read. */
public final class LegalAgreementsUrlResponse {
    public String termsUrl;
    public String privacyUrl;
}
