/*
 * Wraps a lambda as a no-argument function whose invoke just runs it.
 */
package education.modal

class CallbackAction constructor(
    private val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
