/*
 * Reads a payload as one number, narrows it to Int and hands it to ValueHelpers.clamp with the
 * bounds 5 and 177.
 */
package app.firmware

import app.util.convert.ValueHelpers

class ScaledValueReader(private val owner: DeviceProperties) : (List<Byte>) -> Int {
    override fun invoke(bytes: List<Byte>): Int {
        val raw = owner.api.wrapList(bytes.toList()).value.toInt()
        return ValueHelpers.clamp(raw, 5, 177)
    }
}
