package com.fendetia.feature.item.detail.purchaseinformation

import imageresult.ImageResult
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * A group of [ResultKey]s for results related to [PurchaseInformationFragment].
 */
abstract class PurchaseInfoResults<T : Any>(resultName: String) : ResultKeyGroup<T>(resultName) {

    /**
     * Parcelable so this key can be put inside navigation params. The results it carries are
     * ImageResult values.
     */
    @Parcelize
    object ImageView : PurchaseInfoResults<ImageResult>("image view result")
}
