package com.fendetia.feature.item.detail.core

import androidx.core.os.bundleOf
import app.devicedetail.ItemDetailProvider

class ItemDetailFactory(
    val provider: ItemDetailProvider
) : ItemDetailRewriteFragment.Factory {

    override fun create(params: ItemDetailRewriteParams): ItemDetailRewriteFragment {
        // The params go under the "ItemDetailRewriteParams" key, and the fragment must read them
        // back with that exact key.
        val bundle = bundleOf("ItemDetailRewriteParams" to params)

        // Results are fetched from the provider again on every create call.
        val results = provider.results.get()

        return ItemDetailRewriteFragment(results).apply {
            arguments = bundle
        }
    }
}
