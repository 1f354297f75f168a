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
	fun submitConsent(userId: String, termsAccepted: Boolean, privacyAccepted: Boolean, additionalConsent: Boolean): Deferred<Result<Unit>>
	fun isMarketingEnabled(): Boolean
	fun isAnalyticsEnabled(): Boolean
	fun isSmsConsentEnabled(): Boolean
	fun observeMarketingConsent(): Flow<Boolean>
	fun setMarketingConsent(enabled: Boolean)
	fun setAnalyticsEnabled(enabled: Boolean)
	fun setSmsConsent(enabled: Boolean)
	fun getAgreement(agreementType: String): Deferred<Result<AgreementResponse>>
		// Agreement management
		fun setMaxRetries(maxAttempts: Int)
		fun setRetryDelay(delayMillis: Int)
		fun getRetryCount(): Int
		fun isDialogDismissed(): Boolean
		fun setTermsAccepted(accepted: Boolean)
		fun setPrivacyAccepted(accepted: Boolean)
		fun setAgreementVersion(version: Int)
		fun submitAgreements(userId: String, termsAccepted: Boolean, privacyAccepted: Boolean, emailNotifications: Boolean): Deferred<Result<Unit>>
		/**
		 * Unlike the other submissions, this is not wrapped in a Result: a failure gives null.
		 */
		fun getAgreementsUrl(): Deferred<LegalAgreementsUrlResponse?>

		// GDPR Consent management
		fun setEmailConsent(enabled: Boolean)
		fun submitEmailConsent(userId: String, agreed: Boolean, dpia: Boolean, immigration: Boolean): Deferred<Result<Unit>>
		fun submitSmsConsent(userId: String, agreed: Boolean, dpia: Boolean, immigration: Boolean): Deferred<Result<Unit>>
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
