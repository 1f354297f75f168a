/*
 * Turns a payload's bytes into the hexString of the owner's api.wrapBytes result.
 */
package app.firmware

class ChannelSumReader(private val owner: DeviceProperties) : (List<Byte>) -> String {
    override fun invoke(bytes: List<Byte>): String = owner.api.wrapBytes(bytes).hexString
}
