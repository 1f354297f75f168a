/*
 * Closed set of outcomes for a connection operation. There is one singleton per known status, plus
 * UnknownStatus, which carries the raw integer for any other code. Because the interface is
 * sealed, a when over it can be exhaustive.
 */
package device.connection

sealed interface ConnectionStatus {
  object ConnectionCongested : ConnectionStatus
  object Failure : ConnectionStatus
  object InsufficientAuthentication : ConnectionStatus
  object InsufficientAuthorization : ConnectionStatus
  object InsufficientEncryption : ConnectionStatus
  object InvalidAttributeLength : ConnectionStatus
  object InvalidOffset : ConnectionStatus
  object ReadNotPermitted : ConnectionStatus
  object RequestNotSupported : ConnectionStatus
  object Success : ConnectionStatus
  object WriteNotPermitted : ConnectionStatus
  data class UnknownStatus(val status: Int) : ConnectionStatus {
    /**
     * For example, UnknownStatus(7) prints as "Unknown(status=7)".
     */
    override fun toString(): String = "Unknown(status=$status)"
  }
}
