package rb

/** Kotlin's CharSequence.isBlank, under the name that ItemClickHandler calls. */
object o_2 {
    fun K(value: CharSequence): Boolean = value.isBlank()
}
