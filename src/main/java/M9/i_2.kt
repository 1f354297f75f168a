package M9

/** Kotlin's Pair, under the name that these callers make a bundle's key and value with. */
typealias i_2<A, B> = Pair<A, B>
