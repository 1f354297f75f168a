/*
 * Holds one shared integer constant, zero, on the interface's companion.
 */
package addtracker

interface DefaultValues {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
