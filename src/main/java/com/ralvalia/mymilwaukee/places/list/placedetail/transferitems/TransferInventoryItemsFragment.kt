package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import transfer.TransferSelection

/**
 * A group's items in the transfer: internal, its params under the first key, the result key under the second. The
 * transfer list's
 * navigator would open it for a group of several items (`TransferInventoryItemsAction`), but the list's rows are single
 * items, so nothing in the build reaches it; it shows nothing.
 */
internal class TransferInventoryItemsFragment : Fragment(), TwoKeyBundle<TransferInventoryItemsParams, ResultKeyGroup<TransferSelection>> {
    override val BUNDLE_KEY_1: BundleKey<TransferInventoryItemsParams> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<ResultKeyGroup<TransferSelection>> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)
}
