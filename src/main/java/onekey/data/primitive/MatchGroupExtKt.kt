@file:JvmName("MatchGroupExtKt")

package onekey.data.primitive

import logging.Logger2
import app.core.RouteBuilder
import app.core.addRoute

/**
 * Extension to setup and handle dispatching when a normal ToolId deeplink is matched
 *
 * The id is read from the single "v1" query key of the "tool-id" path segment.
 * [block] receives a null id when that key is missing or holds an invalid code.
 */

internal fun <R : Any> RouteBuilder<R>.Builder.ToolIdDeepLink(block: ToolIDAction<ToolId?, R>) {
    // The host is a regular expression, so its dots are escaped.
    addRoute("t\\.toollink\\.example", pathParts = arrayOf("tool-id")) { match, _, params ->
        val v1 = params["v1"]
        var id: ToolId? = null
        try {
            if (v1 != null) {
                // V1 throws IllegalArgumentException for a bad length or character, which is
                // caught below.
                id = ToolId.V1(v1)
            } else {
                // The isLoggable check keeps the message from being built when that level is off.
                if (Logger2.isLoggable(5, null)) {
                    Logger2.log(5, "ToolId matched without any supported versions' ids", null)
                }
            }
        } catch (e: IllegalArgumentException) {
            if (Logger2.isLoggable(5, null)) {
                Logger2.log(5, "ToolId deeplink matched with invalid code: $match", e)
            }
        }
        // This runs on every match, with id null when it could not be read.
        block.invoke(match, id)
    }
}

// Nine alphanumeric characters, an underscore, then eight alphanumeric characters.
const val ENHANCED_TOOL_ID_PATTERN = "[a-zA-Z\\d]{9}_[a-zA-Z\\d]{8}"

@OptIn(UnsafeToolId::class)
internal fun <R : Any> RouteBuilder<R>.Builder.ToolIdEndpoint(block: ToolIDAction<ToolId, R>) {
    // The segment pattern stands in for V1's checks, so the constructor is used directly.
    addRoute(
        "toollink\\.example",
        pathParts = arrayOf("([a-zA-Z0-9]{9})")
    ) { match, path, _ ->
        block.invoke(
            match,
            ToolId(1, path[0].uppercase())
        )
    }
}

@OptIn(UnsafeToolId::class)
internal fun <R : Any> RouteBuilder<R>.Builder.ToolIdWithClaimKeyLink(block: ToolIDAction<ToolId, R>) {
    addRoute(
        "toollink\\.example",
        pathParts = arrayOf("($ENHANCED_TOOL_ID_PATTERN)")
    ) { match, path, _ ->
        block.invoke(
            match,
            ToolId(1, path[0].uppercase())
        )
    }
}
