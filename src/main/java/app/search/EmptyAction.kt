/*
 * A do-nothing callback; instance offers one shared copy.
 */
package app.search

class EmptyAction: () -> Unit {
    override fun invoke() {
        // no-op
    }

    companion object {
        val instance = EmptyAction()
    }
}
