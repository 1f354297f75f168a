/*
 * Exposes a single compile-time constant, zero, through the interface's companion object.
 */
package app.typography

interface TypographyDefaults {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
