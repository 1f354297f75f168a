/*
 * Gives Kotlin's Pair a second name; both names are one type.
 */
package app.tuple

typealias ValuePair<A, B> = Pair<A, B>
