package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.fragment.app.Fragment
import onekey.base.ui.navigation.results.ResultKey

/**
 * Stands in for the first commit's pending/com/ralvalia/mymilwaukee/itemdetail/uploads/UploadsFragment.kt
 * (its view model comes through Tangle's generated modules, which no build step makes): the item's uploads
 * that the item detail's navigator opens (serviceDateRoute, UploadsSizeAction); it shows nothing.
 */
class UploadsFragment(val resultKey: ResultKey<Int>, val inventoryItemId: Int?) : Fragment() {
    fun interface Factory {
        fun create(resultKey: ResultKey<Int>, inventoryItemId: Int?): UploadsFragment
    }
}
