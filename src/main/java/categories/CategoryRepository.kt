package categories

/**
 * The account's item categories, as the inventory filter's view model is handed them; its
 * categories group isn't in the build, so nothing is asked of them yet.
 */
interface CategoryRepository
