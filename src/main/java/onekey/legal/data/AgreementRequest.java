package onekey.legal.data;

/**
 * Accepts one legal agreement for an account (type 1 the terms, 2 the consent, 3 the privacy policy,
 * none for the communication consents alone), with the account's communication consents.
 */
public final class AgreementRequest {
    public final String email;
    public final Integer type;
    public final boolean emailConsent;
    public final boolean smsConsent;
    public final boolean phoneConsent;

    public AgreementRequest(String email, Integer type, boolean emailConsent, boolean smsConsent, boolean phoneConsent) {
        this.email = email;
        this.type = type;
        this.emailConsent = emailConsent;
        this.smsConsent = smsConsent;
        this.phoneConsent = phoneConsent;
    }
}
