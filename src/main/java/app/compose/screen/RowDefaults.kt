/*
 * Exposes DEFAULT_INDEX, zero, as a compile-time constant on the interface's companion object.
 */
package app.compose.screen

interface RowDefaults {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
