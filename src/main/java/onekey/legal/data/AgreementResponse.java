package onekey.legal.data;

/** An account's legal agreements as the backend keeps them: which are accepted, and its communication consents. */
public final class AgreementResponse {
    public Boolean termsAccepted;
    public Boolean consentAccepted;
    public Boolean privacyAccepted;
    public Boolean emailConsent;
    public Boolean smsConsent;
    public Boolean phoneConsent;
}
