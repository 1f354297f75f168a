/*
 * Holds one integer constant, DEFAULT_VALUE, equal to zero, just as NotificationsConstants does.
 */
package notifications

interface ViewConstants {
  companion object {
    const val DEFAULT_VALUE = 0
  }
}
