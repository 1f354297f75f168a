package d4

/** Holds [a_2], a function of one value: the link router reads a cursor's next long with it. */
class o_2 {
    fun interface a_2 {
        fun apply(value: Any?): Any?
    }
}
