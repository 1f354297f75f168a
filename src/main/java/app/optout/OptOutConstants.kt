/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package app.optout

interface OptOutConstants {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
