package pairs

/** Kotlin's [kotlin.Pair], under the name some navigators import. */
typealias Pair<A, B> = kotlin.Pair<A, B>

/** Kotlin's [kotlin.Unit], under the name some repositories import. */
typealias Unit = kotlin.Unit
