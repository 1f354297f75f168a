/*
 * Adapts the stored callback into a no-argument function that invokes its a().
 */
package app.transfer.create

class ConfirmCallbackAction(private val callback: z0.r_2) : () -> Unit {
    override fun invoke() {
        callback.a()
    }
}
