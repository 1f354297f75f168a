/*
 * Accepts any byte list, reads none of it and returns Unit.
 */
package app.firmware

object EmptyListParser : (List<Byte>) -> Unit {
    override fun invoke(bytes: List<Byte>) {}
}
