package onekey.data.primitive

/** What a route does with a tool id that it matched: the matched text and the id. */
fun interface ToolIDAction {
    fun invoke(toolIdString: String, toolId: ToolId)
}
