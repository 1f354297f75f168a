/*
 * Builds a HeaderPair from bytes 0–1 and 2–3, each passed through UnitsConverter; fewer than four
 * bytes throws.
 */
package app.firmware

import app.device.command.HeaderPair
import units.UnitsConverter

object HeaderPairParser : (List<Byte>) -> HeaderPair {
    override fun invoke(bytes: List<Byte>): HeaderPair = HeaderPair(
        UnitsConverter.convert(bytes.subList(0, 2)),
        UnitsConverter.convert(bytes.subList(2, 4))
    )
}
