/*
 * Wraps a fixed index into a no-argument callback that passes it to onIndexSelected.
 */
package app.stepper

class IndexCallback(private val index: Int, private val onIndexSelected: (Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onIndexSelected(index)
    }

}
