/*
 * A function that ignores its argument and always returns null.
 */
package velreTra

object NullItemFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
