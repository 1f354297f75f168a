/*
 * Immutable state for the notifications screen; showIt defaults to true.
 */
package notifications

data class NotificationsViewState(
  val showIt: Boolean = true
)
