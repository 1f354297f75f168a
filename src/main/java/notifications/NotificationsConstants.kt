/*
 * Holds a single integer constant, DEFAULT_VALUE, set to zero.
 */
package notifications

interface NotificationsConstants {
  companion object {
    const val DEFAULT_VALUE: Int = 0
  }
}
