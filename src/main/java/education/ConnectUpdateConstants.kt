/*
 * Holds a shared compile-time constant: a default index of zero.
 */
package education

interface ConnectUpdateConstants {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
