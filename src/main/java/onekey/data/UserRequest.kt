package onekey.data

/** The signed-in user's profile as it is sent back to the API, with the company name the user gave. */
data class UserRequest(
    val email: String?,
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    val address: String?,
    val addressLine2: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val country: String?,
    val phone: String?,
    val mobile: String?,
    val fax: String?,
    val department: String?,
    val isVerified: Boolean?,
    val companyName: String?,
    val occupation: String?,
    val website: String?,
    val secondaryEmail: String?,
    val middleName: String?,
    val salutation: String?,
    val timeZone: String?,
    val suffix: String?,
    val avatarUrl: String?,
)
