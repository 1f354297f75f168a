package com.fendetia.feature.item.detail.purchaseinformation

import androidx.fragment.app.Fragment

/**
 * Stands in for the first commit's pending/com/fendetia/feature/item/detail/purchaseinformation/PurchaseInformationFragment.kt
 * (its state provider, screen and image results are held by no file): the purchase information that the
 * item detail's navigator opens (purchaseInfoRoute) with its params; it shows nothing.
 */
class PurchaseInformationFragment(val params: PurchaseInfoParams) : Fragment() {
    fun interface Factory {
        fun create(purchaseInfoParams: PurchaseInfoParams): PurchaseInformationFragment
    }
}
