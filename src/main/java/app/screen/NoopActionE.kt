/*
 * A single shared callable that does nothing each time it is invoked.
 */
package app.screen

object NoopActionE : () -> Unit {
    override fun invoke() = Unit
}
