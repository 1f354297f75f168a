package Kh

/** The inventory's categories, under the name that the inventory filter's view model imports. */
typealias CategoryRepository = categories.CategoryRepository
