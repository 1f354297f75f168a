package app.search

class ItemListGetter(private val items: List<Any?>): (Int) -> Any? {
    // Looks the item up, but every item has the same (null) content type
    override fun invoke(index: Int): Any? {
        // An index outside items still throws IndexOutOfBoundsException here.
        items[index]
        return null
    }
}
