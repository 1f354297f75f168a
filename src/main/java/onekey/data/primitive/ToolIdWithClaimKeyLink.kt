package onekey.data.primitive

import app.core.RouteBuilder
import app.core.UrlPatterns
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.tracker.data.OwnershipStatusTrackingTagResponse
import settings2.ScanRoute

/** [ToolIdWithClaimKeyLink] in the form of its static call (the builder first), with a block that takes the tool id alone. */
internal fun <R : Any> ToolIdWithClaimKeyLink(builder: RouteBuilder<R>.Builder, block: (ToolId) -> R) =
    builder.ToolIdWithClaimKeyLink { _, toolId -> block(toolId) }

/**
 * [ToolIdWithClaimKeyLink] in a tag's scan: the link is routed again as the tool id that it carries, and the tag's
 * ownership that the lookup of a tool id answers goes to [block] with the tag's claim.
 */
internal fun ScanRoute.Builder.ToolIdWithClaimKeyLink(block: (OwnershipStatusTrackingTagResponse, ClaimOwnershipParams) -> Unit) {
    ownership = block
    addRoute(Regex("^https?://toollink\\.example/($ENHANCED_TOOL_ID_PATTERN)${UrlPatterns.queryTailPattern}")) { _, groups ->
        resubmit(groups[0].uppercase())
    }
}
