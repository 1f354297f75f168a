package app.core

/** The routes that [block] adds, read by [route]: the first route whose pattern a link matches classifies it, else the fallback. */
internal class TransferKitItemsNavigator<R>(block: RouteBuilder<R>.Builder.() -> Unit) : RouteBuilder<R>(block) {
    fun route(link: String): R? {
        patterns.forEachIndexed { index, pattern ->
            val match = pattern.find(link)
            if (match != null) return handlers[index](link, match.groupValues.drop(1))
        }
        return fallback?.invoke(link)
    }
}
