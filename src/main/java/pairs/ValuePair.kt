package pairs

/** A key and its value, as a bundle is built from them. */
typealias ValuePair<A, B> = Pair<A, B>
