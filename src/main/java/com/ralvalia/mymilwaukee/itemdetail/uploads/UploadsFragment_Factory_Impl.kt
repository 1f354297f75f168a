package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.core.os.bundleOf
import dagger.internal.InstanceFactory
import javax.inject.Provider
import onekey.base.ui.navigation.results.ResultKey

/**
 * The uploads screen's factory, as Tangle would generate it: the result key and the item's id go into the
 * fragment's arguments under the names that its view model reads from its saved-state handle.
 */
class UploadsFragment_Factory_Impl(
  private val delegateFactory: UploadsFragment_Factory,
) : UploadsFragment.Factory {
  override fun create(resultKey: ResultKey<Int>, inventoryItemId: Int?): UploadsFragment =
    delegateFactory.get().apply { arguments = bundleOf("result_key" to resultKey, "inventory_item_id" to inventoryItemId) }

  companion object {
    @JvmStatic
    fun create(delegateFactory: UploadsFragment_Factory): Provider<UploadsFragment.Factory> =
      InstanceFactory.create<UploadsFragment.Factory>(UploadsFragment_Factory_Impl(delegateFactory))
  }
}
