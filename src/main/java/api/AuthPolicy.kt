package api

/** Whether a request may carry the signed-in user's token. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AuthPolicy(val authTokenAllowed: Boolean)
