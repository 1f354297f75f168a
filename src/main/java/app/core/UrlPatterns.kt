/*
 * Holds regexes for query strings, plus helpers that pick out and prefix web addresses.
 */
package app.core

object UrlPatterns
{
    @JvmField 
    val queryParamPattern = Regex("/?\\??([-a-zA-Z0-9%+_.~]+)=([-a-zA-Z0-9%+_.~]+)(?:&|$)")

    // Matches an optional slash, then either the end or "?" followed by key=value pairs joined by
    // "&". Its only capturing group is the query tail.
    @JvmField val queryTailPattern:Regex = Regex("/?($|\\?(?:[-a-zA-Z0-9%+_.~]+=[-a-zA-Z0-9%+_.~]+(?:&|$))*)")

    /** The first web address in [text], if any. */
    fun extractUrl(text: String?): String? =
        text?.let { Regex("https?://\\S+").find(it)?.value }

    fun normalizeUrl(url: String?): String?
    {
        if (url == null || url.isBlank())
        {
            return null
        }
        val normalizedUrl = url.lowercase()
        return when {
            normalizedUrl.startsWith("http:") || normalizedUrl.startsWith("https:") -> url
            else -> "https:$url"
        }
    }
}
