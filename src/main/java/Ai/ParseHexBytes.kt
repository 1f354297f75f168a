package Ai

/** The bytes that this hex text spells, two digits a byte. */
fun String.parseHexBytes(): List<Byte> = units.parseHex(this)
