package rb

/** Kotlin's String.toIntOrNull under the name that PreferencesEducationSettings calls. */
object n_2 {
    fun E(value: String): Int? = value.toIntOrNull()
}
