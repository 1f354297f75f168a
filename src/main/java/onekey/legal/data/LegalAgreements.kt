package onekey.legal.data

import com.squareup.moshi.JsonClass

/**
 * The user's answers to the legal agreements, as the legacy agreements API keeps them; a field the
 * API leaves out reads as null.
 */
@JsonClass(generateAdapter = true)
data class AgreementResponse(
    val emailConsent: Boolean?,
    val smsConsent: Boolean?,
    val phoneConsent: Boolean?,
    val termsAccepted: Boolean?,
    val consentAccepted: Boolean?,
    val privacyAccepted: Boolean?,
)

/** An answer sent to the legacy agreements API: whose, which agreement (1 terms, 2 consent, 3 privacy, null communication) and the consents. */
@JsonClass(generateAdapter = true)
data class AgreementRequest(
    val email: String?,
    val agreementType: Int?,
    val emailConsent: Boolean,
    val smsConsent: Boolean,
    val phoneConsent: Boolean,
)

/** Where the legal texts are read: the EULA, and the EULA of the regions that have their own. */
@JsonClass(generateAdapter = true)
data class LegalAgreementsUrlResponse(
    val eulaUrl: String?,
    val alternateEulaUrl: String?,
)
