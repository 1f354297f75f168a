package kits.changeitems

/** [ChangeItemsViewModelFactory], under the name that the change-items view model's factory gives it. */
typealias ChangeItemsViewModelProvider = ChangeItemsViewModelFactory
