package app.purchase.details

/** The purchase information's navigation ([PurchaseInfoNavigator]), as its view model's factory names the type it provides. */
typealias PurchaseInfoNavigationProvider = PurchaseInfoNavigator
