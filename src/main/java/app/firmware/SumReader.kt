/*
 * Renders a whole payload as hex text through the owner's wrapList hexString.
 */
package app.firmware

class SumReader(private val owner: DeviceProperties) : (List<Byte>) -> String {
    override fun invoke(bytes: List<Byte>): String = owner.api.wrapList(bytes.toList()).hexString
}
