/*
 * Reads a whole payload as one Long through the owner's wrapList value.
 */
package app.firmware

class SingleValueReader(private val owner: DeviceProperties) : (List<Byte>) -> Long {
    override fun invoke(bytes: List<Byte>): Long = owner.api.wrapList(bytes).value
}
