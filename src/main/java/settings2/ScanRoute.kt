package settings2

import kotlinx.coroutines.channels.Channel
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.tracker.data.OwnershipStatusTrackingTagResponse

/**
 * Routes a scanned or typed code: the first route whose pattern the code matches gets the code and the pattern's
 * groups, else the fallback. A tag's lookup at the backend hands its answer back through [answer], and [collectAnswers]
 * hands each answer on, in order: the tag's ownership with its claim to the block of the tool-id link route, a lookup
 * without one to the handler of the TLS route.
 */
class ScanRoute(block: Builder.() -> Unit) {
    private val builder = Builder().apply(block)
    private val answers = Channel<() -> Unit>(Channel.UNLIMITED)

    /** The route itself, as the scan screen reads it. */
    val value: ScanRoute get() = this

    fun submit(code: String) {
        builder.patterns.forEachIndexed { index, pattern ->
            val match = pattern.find(code)
            if (match != null) return builder.handlers[index](code, match.groupValues.drop(1))
        }
        builder.fallback?.invoke(code)
    }

    fun answer(response: OwnershipStatusTrackingTagResponse, params: ClaimOwnershipParams) {
        answers.trySend { builder.ownership?.invoke(response, params) }
    }

    fun answer(result: Result) {
        answers.trySend { builder.results?.invoke(result) }
    }

    /** Hands the answers on as they come, until the collecting coroutine is cancelled; those that come later wait. */
    suspend fun collectAnswers() {
        for (answer in answers) answer()
    }

    inner class Builder internal constructor() {
        internal val patterns = mutableListOf<Regex>()
        internal val handlers = mutableListOf<(String, List<String>) -> Unit>()
        var fallback: ((String) -> Unit)? = null
        internal var ownership: ((OwnershipStatusTrackingTagResponse, ClaimOwnershipParams) -> Unit)? = null
        internal var results: ((Result) -> Unit)? = null

        fun addRoute(pattern: Regex, handler: (String, List<String>) -> Unit) {
            patterns += pattern
            handlers += handler
        }

        /** [code] routed again from the first route, as a link hands on the code that it carries. */
        internal fun resubmit(code: String) = submit(code)
    }
}

/** Where the lookups' answers that carry no ownership go: the backend's refusal or a failed call. */
fun ScanRoute.Builder.addTlsRoute(handler: (Result) -> Unit) {
    results = handler
}
