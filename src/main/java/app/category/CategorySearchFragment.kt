package app.category

/** The category picker ([CategoryListFragment]), by the name that the multi-item add's navigation opens it. */
typealias CategorySearchFragment = CategoryListFragment
