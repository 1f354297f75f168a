/*
 * Holds one integer constant, zero, in a companion object.
 */
package renrorio

interface Constants {
    companion object {
        const val VALUE = 0
    }
}
