/*
 * Maps a list index to mapper's result for the item there.
 */
package velreTra

class IndexedItemForwarder(val mapper: (Any?) -> Any, val items: List<Any?>): (Int) -> Any {
    override fun invoke(p1: Int): Any {
        val item = items[p1]
        return mapper(item)
    }
}
