package app.nortalia

/** Why adding a tool by its id failed ([onekey.addflow.product.search.ToolIdRepository.add]). */
sealed class ToolIdError(message: String?) : Exception(message)

/** The backend refused the request with [code]; [message] is its text, if any. */
class RequestError(val code: Int, override val message: String?) : ToolIdError(message)

/** The backend couldn't be reached. */
class NetworkError(override val message: String?) : ToolIdError(message)

/** Any other failure, of [kind]. */
class UnknownError(val kind: ToolIdErrorKind) : ToolIdError(null)

enum class ToolIdErrorKind { SCAN_ERROR }
