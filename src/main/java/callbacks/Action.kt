package callbacks

/** A piece of work run later, with no value (Kotlin's () -> Unit as Java code calls it). */
fun interface Action {
    fun invoke()
}
