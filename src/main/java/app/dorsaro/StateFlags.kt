/*
 * Declares only a companion constant DEFAULT with the value zero.
 */
package app.dorsaro

interface StateFlags {
    companion object {
        const val DEFAULT = 0
    }
}
