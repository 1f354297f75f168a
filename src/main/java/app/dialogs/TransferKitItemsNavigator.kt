package app.dialogs

/** [util.TransferKitItemsNavigator] under the name that the connected tool's navigation imports. */
typealias TransferKitItemsNavigator = util.TransferKitItemsNavigator
