/*
 * Each get call wraps the results provider in a new ItemDetailProvider and ItemDetailFactory, then
 * returns the instance slider.FactoryProvider gives for that factory.
 */
package com.fendetia.feature.item.detail.core

import app.devicedetail.ItemDetailProvider
import inject.Provider
import app.results.Results

class ItemDetailFactoryProvider(
  private val resultsProvider: Provider<Results>
) : slider.Factory<ItemDetailRewriteFragment.Factory> {

    override fun get(): ItemDetailRewriteFragment.Factory {
        val provider = ItemDetailProvider(resultsProvider)

        return slider.FactoryProvider
            .provide(ItemDetailFactory(provider))
            .instance
    }
}
