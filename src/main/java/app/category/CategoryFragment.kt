package app.category

/** The category list ([CategoryListFragment]) under the name that the search navigation opens it by. */
typealias CategoryFragment = CategoryListFragment
