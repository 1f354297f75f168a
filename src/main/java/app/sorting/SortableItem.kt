package app.sorting

/** [sorting.SortableItem], under the name that the category row imports. */
typealias SortableItem = sorting.SortableItem
