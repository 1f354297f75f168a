package onekey.data.routing

/** Classifies a link by the text that its route matched and the link's query parameters. */
fun interface RouteHandler<R> {
    fun classify(match: String, parameters: Map<String, String>): R
}
