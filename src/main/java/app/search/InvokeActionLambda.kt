/*
 * Zero-argument function object that runs the wrapped action when invoked.
 */
package app.search

class InvokeActionLambda(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() = action()
}
