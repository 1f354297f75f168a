/*
 * Declares a single shared integer constant, initialValue, equal to zero.
 */
package app.typography

interface Defaults {
    companion object {
        const val initialValue = 0
    }
}
