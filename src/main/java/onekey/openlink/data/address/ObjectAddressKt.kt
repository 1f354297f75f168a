package onekey.openlink.data.address

import Ai.parseHexInt

/**
 * Convert a number to an object address
 */
fun Number.toObjectAddress(): ObjectAddress.ConcreteObjectAddress = ObjectAddress.ConcreteObjectAddress(toInt())

/**
 * Reads the string as hex, e.g. "1000" gives address 0x1000.
 */
fun String.hexToObjectAddress(): ObjectAddress.ConcreteObjectAddress =
    ObjectAddress.ConcreteObjectAddress(parseHexInt())
