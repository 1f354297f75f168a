package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.fragment.app.Fragment
import app.results.Results
import onekey.base.ui.navigation.results.ResultKey

/**
 * Stands in for the first commit's pending/com/ralvalia/mymilwaukee/itemdetail/uploads/UploadsFragment.kt, in its
 * shape (constructor, Factory), until that file comes in: its view model comes through Tangle's generated modules
 * (`tangleViewModel`, `UploadsFragment_Factory_Impl`), which no build step makes, and `UploadsViewModel`,
 * `UploadsNavigation` and its content are held by no file. The item's uploads that the item detail's navigator opens
 * (serviceDateRoute, UploadsSizeAction); it shows nothing.
 */
class UploadsFragment(
    val results: Results,
) : Fragment() {

    interface Factory {
        fun create(resultKey: ResultKey<Int>, inventoryItemId: Int?): UploadsFragment
    }
}
