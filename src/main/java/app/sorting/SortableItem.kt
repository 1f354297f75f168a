package app.sorting

/** [sorting.SortableItem] under the package that a category's row imports. */
typealias SortableItem = sorting.SortableItem
