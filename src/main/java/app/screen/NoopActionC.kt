/*
 * A single shared callable; invoking it has no effect at all.
 */
package app.screen

object NoopActionC : () -> Unit {
    override fun invoke() = Unit
}
