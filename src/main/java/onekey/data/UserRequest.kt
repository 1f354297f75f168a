package onekey.data

/** The signed-in user's profile as it is sent back to the API, with the company name the user gave. */
data class UserRequest(
    val email: String?,
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    val address: String?,
    val occupation: String?,
    val website: String?,
    val state: String?,
    val country: String?,
    val secondaryEmail: String?,
    val middleName: String?,
    val avatarUrl: String?,
    val phone: String?,
    val department: String?,
    val isVerified: Boolean?,
    val companyName: String?,
    val salutation: String?,
    val zipCode: String?,
    val mobile: String?,
    val company: String?,
    val timeZone: String?,
    val fax: String?,
    val suffix: String?,
    val language: String?,
)
