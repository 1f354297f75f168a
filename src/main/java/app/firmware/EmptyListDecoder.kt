/*
 * Ignores its input bytes and returns Unit, for payloads that carry no data.
 */
package app.firmware

object EmptyListDecoder : (List<Byte>) -> Unit {
    override fun invoke(bytes: List<Byte>) {}
}
