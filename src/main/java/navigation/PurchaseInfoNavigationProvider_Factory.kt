package navigation

/** The purchase information's navigation provider ([purchaseinfo.di.PurchaseInfoNavigationProvider]), as its view model's factory names it. */
typealias PurchaseInfoNavigationProvider_Factory = purchaseinfo.di.PurchaseInfoNavigationProvider
