package onekey.data.primitive

import app.core.QueryHandler
import app.core.RouteBuilder
import app.core.addRoute

/** Routes a tool's link (https://toollink.example/ and its nine-character id) to [block], with the id in upper case. */
@OptIn(UnsafeToolId::class)
internal fun ToolIdEndpoint(builder: RouteBuilder<Unit>.Builder, block: ToolIDAction) =
    builder.addRoute("toollink\\.example", arrayOf("([a-zA-Z0-9]{9})"), QueryHandler { match, path, _ ->
        block.invoke(match, ToolId(1, path[0].uppercase()))
    })
