package app.transfer.kit

/** [TransferKitItemsNavigator] under the names that its factory and its implementation use. */
typealias TransferKitItemsNavigation = TransferKitItemsNavigator
typealias TransferKitItemsActions = TransferKitItemsNavigator
