package onekey.data.primitive

import app.core.RouteBuilder

/** [ToolIdEndpoint] in the form of its static call (the builder first), as the tool-id scanner's endpoints call it. */
internal fun <R : Any> ToolIdEndpoint(builder: RouteBuilder<R>.Builder, block: ToolIDAction<ToolId, R>) =
    builder.ToolIdEndpoint(block)
