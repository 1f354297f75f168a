/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package app.service.ui

interface WarrantyConstants {
  companion object {
    const val DEFAULT_VALUE = 0
  }
}
