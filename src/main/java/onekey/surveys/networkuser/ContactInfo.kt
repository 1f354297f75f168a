package onekey.surveys.networkuser

/** The contact details that the contact form hands back to the survey. */
data class ContactInfo(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
)
