package prefs

/**
 * Turns a stored value into the text that a [PreferenceStore] keeps and back, as the certificates' curves
 * delegate calls it: null encodes too, and what it gives is what is stored.
 */
interface PreferenceCodec<T> {
    fun decode(text: String): T?

    fun encode(value: T?): String?
}
