package providers

/** What holds a list of items. */
interface ListProvider {
    val items: List<*>
}
