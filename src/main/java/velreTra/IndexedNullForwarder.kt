/*
 * Maps a list index to the mapper's result for that item.
 */
package velreTra

class IndexedNullForwarder(val mapper: NullItemFunction, val items: List<Any?>): (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return mapper(item)
    }
}
