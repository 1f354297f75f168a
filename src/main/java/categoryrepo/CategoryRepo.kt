package categoryrepo

/** The account's categories, under the name that the item's update imports. */
typealias CategoryRepo = categories.CategoryRepository
