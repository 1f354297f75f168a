package registration

import auth.Result
import auth.SignInClient

/**
 * Registers a new account at the sign-in service with its email and password, and the address of a
 * validated account.
 */
class AccountService(private val client: SignInClient) {

    /**
     * The address of a validated account; each part may be missing.
     */
    data class AddressInfo(val streetAddress: String?, val postalCode: String?, val countryCode: String?)

    suspend fun register(email: String, password: String, addressInfo: AddressInfo?): AccountResult {
        return when (val result = client.signUp(email, password, addressInfo?.let {
            mapOf("street_address" to it.streetAddress, "postal_code" to it.postalCode, "country_code" to it.countryCode)
        })) {
            is Result.Success -> AccountResult.Success
            is Result.Failure -> AccountResult.Failure(result.message)
        }
    }
}
