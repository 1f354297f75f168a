/*
 * A single shared callable; each invoke call simply returns Unit.
 */
package app.screen

object NoopActionF : () -> Unit {
    override fun invoke() = Unit
}
