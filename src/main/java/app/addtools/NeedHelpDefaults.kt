/*
 * Holds one shared constant, an initial index of zero, in an interface companion.
 */
package app.addtools

interface NeedHelpDefaults {
    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
