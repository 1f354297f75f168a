/*
 * Declares a zero DEFAULT_VALUE constant, the same value WarrantyConstants declares.
 */
package app.service.ui

interface WarrantyDefaults {
  companion object {
    const val DEFAULT_VALUE = 0
  }
}
