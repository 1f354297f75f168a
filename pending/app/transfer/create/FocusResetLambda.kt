/*
 * Adapts the controller into a one-argument handler that ignores its argument.
 */
package app.transfer.create

class FocusResetLambda(private val focusController: z0.i_2) : (a0.V_2) -> Unit {
    override fun invoke(param: a0.V_2) {
        // The a0.V_2 argument is never read; every invocation makes the same n(false) call.
        focusController.n(false)
    }
}
