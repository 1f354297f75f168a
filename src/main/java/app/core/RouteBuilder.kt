/*
 * Collects routes through a builder block and freezes them into parallel lists, so the regex at
 * index i belongs to the handler at index i. A fallback may also be set.
 */
package app.core

internal open class RouteBuilder<R> internal constructor(block:Builder.() -> Unit)
{
    internal val patterns:List<Regex>
    internal val handlers:List<(String, List<String>) -> R>
    internal val fallback:((String) -> R)?



    init
    {
        // The block runs fully before the lists are copied out, so the builder's final state is
        // what the routes keep.
        val builder = Builder().apply(block)
        this.patterns = builder.patterns
        this.handlers = builder.handlers
        this.fallback = builder.fallback
    }


    inner class Builder internal constructor()
    {
        
        internal var patterns:List<Regex> = emptyList()
        
        internal var handlers:List<(String, List<String>) -> R> = emptyList()
        
        internal var fallback:((String) -> R)? = null

        fun addRoute(pattern: Regex, handler:(String, List<String>) -> R)
        {
            // Both lists grow together to keep indices paired. Each += on a read-only list var
            // builds a new list.
            this.patterns += pattern
            this.handlers += handler
        }

    }


}
