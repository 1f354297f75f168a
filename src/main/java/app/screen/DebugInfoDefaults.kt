/*
 * Holds one integer constant, DEFAULT_STATE, in a companion object.
 */
package app.screen

interface DebugInfoDefaults {
    companion object {
        const val DEFAULT_STATE = 0
    }
}
