package core

/** Image addresses as the screens show them. */
object ImageUrls {
    /** The address without surrounding blanks, or null when there is none. */
    fun normalizeUrl(url: String?): String? = url?.trim()?.ifEmpty { null }

    /** [normalizeUrl], under the name that the kit detail calls. */
    fun build(url: String?): String? = normalizeUrl(url)
}
