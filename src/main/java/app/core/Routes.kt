/*
 * Adds URL routes by building a regex from a domain and path parts. The regex's captured groups
 * are then adapted into path segments and query parameters for a QueryHandler.
 */
package app.core

internal fun <R:Any> RouteBuilder<R>.Builder.addTlsRoute(handler: RouteHandler<R>)
{
    // Matches http or https links to this host with a single literal "t" path segment, and passes
    // the handler's arguments straight through.
    this.addRoute("go\\.links\\.example", arrayOf("t"), QueryHandler { match, segments, queryParams -> handler.handle(match, segments, queryParams) })
}

// Builds "^https?://<domain>/<path...>" followed by an optional query string, and hands the
// captured path groups and the parsed query parameters to the handler.
internal fun <R:Any> RouteBuilder<R>.Builder.addRoute(domain:String, pathParts:Array<String>, handler:QueryHandler<R>)
{
    // For domain "a\\.b" and parts ["x", "(\\w+)"], the pattern starts "^https?://a\\.b/x/(\\w+)".
    // Domain and parts are inserted as regex text, so literal dots must arrive escaped.
    val allSegments = listOf("^https?://$domain", *pathParts)

    val joinedSegments = allSegments.joinToString("/")

    val pattern = Regex("$joinedSegments${UrlPatterns.queryTailPattern}")

    addRoute(pattern) { path, capturedGroups ->

        val pathSegments = if (capturedGroups.size > 1)
        {
            // Treats the last captured group as the query tail and all earlier ones as path
            // segments.
            capturedGroups.subList(0, capturedGroups.size - 1)
        }
        else
        {
            // One captured group leaves no path segments. An empty list makes last() below throw.
            emptyList()
        }

        val queryParams = UrlPatterns.queryParamPattern
            .findAll(capturedGroups.last())
            .associate {
                // Duplicate keys keep the last value, as associate does.
                it.groupValues[1] to it.groupValues[2]
            }

        handler.handle(path, pathSegments, queryParams)
    }
}
