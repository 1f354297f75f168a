/*
 * A single shared callable whose invoke returns Unit and does nothing.
 */
package app.screen

object NoopActionB : () -> Unit {
    override fun invoke() = Unit
}
