package M9

/** Kotlin's Unit, under the name that these callers use. */
typealias q_2 = Unit
