/*
 * Builds a PurchaseInformationFragment from the two dependencies held by the provider and stores
 * the params in its arguments bundle under "purchase_info_param".
 */
package com.fendetia.feature.item.detail.purchaseinformation

import androidx.core.os.bundleOf
import app.purchase.details.PurchaseInfoStateProvider

class PurchaseInfoFragmentFactoryImpl(
    private val dependencies: PurchaseInfoStateProvider,
) : PurchaseInformationFragment.Factory {

    override fun create(params: PurchaseInfoParams): PurchaseInformationFragment {
        val bundle = bundleOf(
            "purchase_info_param" to params
        )
        // Both get() calls run on each create, so every fragment gets its dependencies at the
        // moment it is made.
        return PurchaseInformationFragment(
            appSettingsStore = dependencies.coroutineScope.get(),
            results = dependencies.results.get(),
        ).apply {
            arguments = bundle
        }
    }
}
