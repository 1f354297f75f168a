/*
 * Holds NO_FLAGS, the value zero, as a named value meaning no flags are set.
 */
package app.dialogs

interface Flags {
    companion object {
        const val NO_FLAGS = 0
    }
}
