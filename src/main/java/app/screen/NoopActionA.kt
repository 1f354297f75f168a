/*
 * A single shared callable whose invoke does nothing at all.
 */
package app.screen

object NoopActionA : () -> Unit {
    override fun invoke() = Unit
}
