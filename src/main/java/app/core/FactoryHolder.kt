package app.core

/**
 * Routes a typed or scanned code by the routes that [routes] adds to a [RouteBuilder]: the first
 * route whose pattern the code matches gets the code and the pattern's groups, else the fallback.
 */
class FactoryHolder internal constructor(routes: RouteBuilder<Unit>.Builder.() -> Unit) : CodeConsumer {
    private val builder = RouteBuilder(routes)

    /** [accept], under the name that the scans submit their codes by. */
    fun submit(code: String) = accept(code)

    override fun accept(code: String) {
        builder.patterns.forEachIndexed { index, pattern ->
            val match = pattern.find(code)
            if (match != null) return builder.handlers[index](code, match.groupValues.drop(1))
        }
        builder.fallback?.invoke(code)
    }
}
