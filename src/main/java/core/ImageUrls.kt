package core

/** Image addresses as the screens show them. */
object ImageUrls {
    /** The address without surrounding blanks, or null when there is none. */
    fun normalizeUrl(url: String?): String? = url?.trim()?.ifEmpty { null }
}
