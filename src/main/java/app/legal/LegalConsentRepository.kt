package app.legal

import app.core.Result
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import onekey.legal.data.AgreementResponse
import onekey.legal.data.LegalAgreementsUrlResponse
import pairs.Unit

/**
 * Legal agreement and consent settings, and submission of them.
 */
interface LegalConsentRepository {
	/**
	 * Returns at once; the outcome is only known once the Deferred completes.
	 */
	fun updateLegalAgreementsConsent(email: String, emailConsent: Boolean, smsConsent: Boolean, phoneConsent: Boolean): Deferred<Result<Unit>>
	fun isMarketingEnabled(): Boolean
	fun isAnalyticsEnabled(): Boolean
	fun isSmsConsentEnabled(): Boolean
	fun observeMarketingConsent(): Flow<Boolean>
	fun setMarketingConsent(enabled: Boolean)
	fun saveConsentAccepted(consentEmail: Boolean)
	fun saveSmsConsent(consentSms: Boolean)
	fun getLegalAgreementsStatus(accountName: String): Deferred<Result<AgreementResponse>>
		// Agreement management
		fun setMaxRetries(maxAttempts: Int)
		fun setRetryDelay(delayMillis: Int)
		fun getRetryCount(): Int
		fun isDialogDismissed(): Boolean
		fun saveTermsAccepted(consentPrivacy: Boolean)
		fun savePrivacyAccepted(consentSms: Boolean)
		fun setAgreementVersion(version: Int)
		fun updateLegalAgreementsTerms(email: String, emailConsent: Boolean, smsConsent: Boolean, phoneConsent: Boolean): Deferred<Result<Unit>>
		/**
		 * Unlike the other requests, this is not wrapped in a Result: a failure answers null.
		 */
		fun getUrls(): Deferred<LegalAgreementsUrlResponse?>

		/** The same, under the name that the people screens call. */
		fun getAgreementsUrl(): Deferred<LegalAgreementsUrlResponse?> = getUrls()

		// GDPR Consent management
		fun saveEmailConsent(consentPhone: Boolean)
		fun updateLegalAgreementsPrivacyPolicy(email: String, emailConsent: Boolean, smsConsent: Boolean, phoneConsent: Boolean): Deferred<Result<Unit>>
		fun updateLegalAgreementsCommunicationConsent(accountId: String?, emailConsent: Boolean, smsConsent: Boolean, phoneConsent: Boolean): Deferred<Result<Unit>>
		fun observeConsentState(): Flow<GdprConsentState?>

		/**
		 * Being a data class gives value equality, so collectors can tell whether a new state
		 * differs from the previous one.
		 */
		data class GdprConsentState(
			val emailConsented: Boolean,
			val phoneConsented: Boolean,
			val smsConsented: Boolean
		)
}
