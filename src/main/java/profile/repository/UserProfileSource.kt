package profile.repository

import app.core.Result
import auth.SignInService
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import onekey.data.UserRequest

/**
 * The signed-out user's account at the sign-in service: asks it to send a password-reset e-mail.
 * For the signed-in user, it holds the account profile as the backend keeps it (read as the signed-in main screen
 * opens) or as this app last saved it, with the company name, and saves it to the account profile.
 */
class UserProfileSource(
    private val service: SignInService,
    private val scope: CoroutineScope,
    private val profileApi: ProfileViewModelFactory.Api,
) {
    private var profile: UserRequest? = null
    private var companyName: String? = null

    /** Held over an account profile's save and its read back, and over the company name's read of the profile and its save. */
    val saving = Mutex()

    /** The account's company name, or null while none is known. */
    fun getNickname(): String? = companyName

    /** Keeps the company name that the next profile saved goes with. */
    fun setLanguage(companyName: String) {
        this.companyName = companyName
    }

    fun getEmail() = profile?.email
    fun getTitle() = profile?.title
    fun getFirstName() = profile?.firstName
    fun getLastName() = profile?.lastName
    fun getAddress() = profile?.address
    fun getAddressLine2() = profile?.addressLine2
    fun getCity() = profile?.city
    fun getState() = profile?.state
    fun getZipCode() = profile?.zipCode
    fun getCountry() = profile?.country
    fun getPhone() = profile?.phone
    fun getMobile() = profile?.mobile
    fun getFax() = profile?.fax
    fun getDepartment() = profile?.department
    val isVerified: Boolean? get() = profile?.isVerified
    fun getOccupation() = profile?.occupation
    fun getWebsite() = profile?.website
    fun getSecondaryEmail() = profile?.secondaryEmail
    fun getMiddleName() = profile?.middleName
    fun getSalutation() = profile?.salutation
    fun getTimeZone() = profile?.timeZone
    fun getSuffix() = profile?.suffix
    fun getAvatarUrl() = profile?.avatarUrl

    /** The same, as properties, as the contact form and the stars survey read them. */
    val email: String? @JvmName("email") get() = profile?.email
    val firstName: String? @JvmName("firstName") get() = profile?.firstName
    val lastName: String? @JvmName("lastName") get() = profile?.lastName
    val middleName: String? @JvmName("middleName") get() = profile?.middleName

    /** The rest of the profile as properties, as the invite screen reads them (company: as saved; language: as set). */
    val title: String? @JvmName("title") get() = profile?.title
    val address: String? @JvmName("address") get() = profile?.address
    val occupation: String? @JvmName("occupation") get() = profile?.occupation
    val website: String? @JvmName("website") get() = profile?.website
    val state: String? @JvmName("state") get() = profile?.state
    val country: String? @JvmName("country") get() = profile?.country
    val secondaryEmail: String? @JvmName("secondaryEmail") get() = profile?.secondaryEmail
    val avatarUrl: String? @JvmName("avatarUrl") get() = profile?.avatarUrl
    val phone: String? @JvmName("phone") get() = profile?.phone
    val department: String? @JvmName("department") get() = profile?.department
    val salutation: String? @JvmName("salutation") get() = profile?.salutation
    val zipCode: String? @JvmName("zipCode") get() = profile?.zipCode
    val mobile: String? @JvmName("mobile") get() = profile?.mobile
    val company: String? @JvmName("company") get() = profile?.companyName
    val timeZone: String? @JvmName("timeZone") get() = profile?.timeZone
    val fax: String? @JvmName("fax") get() = profile?.fax
    val suffix: String? @JvmName("suffix") get() = profile?.suffix
    val language: String? @JvmName("language") get() = companyName

    /** Holds the signed-in user's profile as the backend keeps it, with its company name (the first invite asks for none then). */
    fun refresh() = scope.launch {
        val fields = (profileApi.getProfile() as? Result.Success)?.data ?: return@launch
        profile = UserRequest::class.java.constructors.single().newInstance(*UserRequest::class.java.declaredFields
            .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }.map { fields[it.name]?.takeIf(it.type::isInstance) }.toTypedArray()) as UserRequest
        companyName = profile?.companyName
    }

    /** Saves the fields of request that are set to the account profile; the profile is held once saved. */
    fun submitUserRequestAsync(request: UserRequest): Deferred<Result<Unit>> = scope.async {
        val fields = UserRequest::class.java.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .associate { field -> field.isAccessible = true; field.name to field.get(request) }
            .filterValues { it != null }
        when (val result = profileApi.updateProfile(fields)) {
            is Result.Success -> Result.Success(Unit).also { profile = request }
            is Result.Error -> result
            is Result.Failure -> result
        }
    }

    fun deleteAccountAsync(email: String): Deferred<Result<Unit>> = scope.async {
        try {
            val response = service.changePassword(mapOf("email" to email))
            if (response.isSuccessful) Result.Success(Unit) else Result.Failure(response.message(), response.code())
        } catch (e: IOException) {
            Result.Failure(e.message ?: e.javaClass.simpleName)
        }
    }
}
