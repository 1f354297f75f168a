package com.fendetia.feature.item.detail.purchaseinformation

import androidx.fragment.app.Fragment
import app.results.Results
import settings.AppSettingsStore

/**
 * Stands in for the first commit's pending/com/fendetia/feature/item/detail/purchaseinformation/PurchaseInformationFragment.kt,
 * in its shape (constructor, Factory; its factory puts the params under "purchase_info_param"), until that file comes
 * in: its view model waits in pending/ with it, and `app.purchase.details.PurchaseInfoStateProvider`, the image results,
 * `screens.ScreenWithOptions` and its content are held by no file. The purchase information that the item detail's
 * navigator opens (purchaseInfoRoute) with its params; it shows nothing.
 */
class PurchaseInformationFragment(
    appSettingsStore: AppSettingsStore,
    val results: Results
) : Fragment() {

    interface Factory {
        fun create5(purchaseInfoParams: PurchaseInfoParams): PurchaseInformationFragment
    }
}
