package successscreen

/** The screen that follows an item's entry, under the name that the product search's navigation imports. */
typealias SuccessNewItemFragment = itementry.ItemEntryFragment
