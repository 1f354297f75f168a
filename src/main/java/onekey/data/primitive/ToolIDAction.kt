package onekey.data.primitive

/** What a route does with a tool id that it matched: the matched text and the id; its answer is the route's. */
fun interface ToolIDAction<T, R> {
    fun invoke(toolIdString: String, toolId: T): R
}
