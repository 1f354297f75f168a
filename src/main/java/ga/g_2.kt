package ga

/** A range of whole numbers, both ends included, under the name that the code calls it by. */
typealias g_2 = IntRange
