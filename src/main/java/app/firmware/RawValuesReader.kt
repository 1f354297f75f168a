/*
 * Wraps the whole payload as one BinaryData through the owner's wrapList.
 */
package app.firmware

import app.core.BinaryData

class RawValuesReader(private val owner: DeviceProperties) : (List<Byte>) -> BinaryData {
    override fun invoke(bytes: List<Byte>): BinaryData = owner.api.wrapList(bytes)
}
