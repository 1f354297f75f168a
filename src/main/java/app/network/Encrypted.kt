package app.network

/** Marks a Retrofit call whose body travels encrypted (`app.api.ToolLocationApi`). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Encrypted
