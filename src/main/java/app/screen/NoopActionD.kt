/*
 * A single shared callable whose invoke does nothing and returns Unit.
 */
package app.screen

object NoopActionD : () -> Unit {
    override fun invoke() = Unit
}
