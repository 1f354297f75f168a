/*
 * Declares an interface whose companion holds one integer constant, ZERO, equal to 0.
 */
package onekey.images.view

interface DefaultConstantsA {
  companion object {
    const val ZERO = 0
  }
}
