package Ai

/** The number that this hex text spells ("1F" is 31); eight digits fill all 32 bits, so "FFFFFFFF" is -1. */
fun String.parseHexInt(): Int = toLong(16).toInt()
