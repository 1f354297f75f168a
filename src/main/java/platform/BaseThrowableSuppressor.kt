package platform

/**
 * Attaches one exception to another as suppressed, where the platform allows it.
 * Below API 19 [Throwable.addSuppressed] doesn't exist, so this base attaches nothing.
 */
open class BaseThrowableSuppressor {
    open fun suppress(cause: Throwable, exception: Throwable) {
    }
}
