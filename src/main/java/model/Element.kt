package model

/** An element of a list of values, by its content. */
fun interface Element {
    fun content(): Any?
}
