/*
 * Holds a single compile-time constant, DEFAULT_FLAG, in the interface's companion object.
 */
package education.modal

interface ModalLayoutDefaults {
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
