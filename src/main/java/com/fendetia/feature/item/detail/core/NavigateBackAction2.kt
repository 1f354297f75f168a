/*
 * Back action that forwards to the fragment view model's onNavigateBack.
 */
package com.fendetia.feature.item.detail.core

class NavigateBackAction2(
    private val fragment: ItemDetailRewriteFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onNavigateBack()
    }
}
