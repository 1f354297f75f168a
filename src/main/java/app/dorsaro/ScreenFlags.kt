/*
 * Declares only a companion constant DEFAULT with the value zero.
 */
package app.dorsaro

interface ScreenFlags {
    companion object {
        const val DEFAULT = 0
    }
}
