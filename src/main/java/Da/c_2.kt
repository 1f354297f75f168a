package Da

import app.collections.toggle

/** Kotlin's collection helpers, under the shrunk name that the code calls them by. */
object c_2 {
    /** [toggle]: takes [item] out of [set] when the set holds it, else puts it in. */
    @JvmStatic
    fun <T> J(set: MutableSet<T>, item: T) = toggle(set, item)
}
