/*
 * Wraps a payload's bytes with the owner's api.wrapList and returns that one value in a
 * one-element list.
 */
package app.firmware

import app.core.BinaryData

class ChannelListReader(private val owner: DeviceProperties) : (List<Byte>) -> List<BinaryData> {
    override fun invoke(bytes: List<Byte>): List<BinaryData> =
        listOf(owner.api.wrapList(bytes))
}
