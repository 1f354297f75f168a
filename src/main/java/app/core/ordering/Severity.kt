package app.core.ordering

/** How serious an item is, by which [AbstractOrderedItem] ranks. */
enum class Severity {
    ERROR,
}
