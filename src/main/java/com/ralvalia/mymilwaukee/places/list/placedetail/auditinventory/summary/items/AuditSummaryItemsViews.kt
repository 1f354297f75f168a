package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items

import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView

/** [RecyclerView.addItemDecoration], under the name that the audit summary's items call. */
internal fun RecyclerView.g(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

/** Sets the action bar's title, under the name that the audit summary's items call. */
internal fun ActionBar.u(title: CharSequence) = setTitle(title)

/** A row's item opens its detail. */
internal fun AuditSummaryItemsFragment.navToItemDetail(placesInventoryItemId: Int) = viewModel.onItemClicked(placesInventoryItemId)
