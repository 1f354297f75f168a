package onekey.data.primitive

import app.core.RouteBuilder

/** [ToolIdWithClaimKeyLink] in the form of its static call (the builder first), with a block that takes the tool id alone. */
internal fun <R : Any> ToolIdWithClaimKeyLink(builder: RouteBuilder<R>.Builder, block: (ToolId) -> R) =
    builder.ToolIdWithClaimKeyLink { _, toolId -> block(toolId) }
