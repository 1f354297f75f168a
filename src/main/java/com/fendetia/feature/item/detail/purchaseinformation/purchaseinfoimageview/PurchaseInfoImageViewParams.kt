package com.fendetia.feature.item.detail.purchaseinformation.purchaseinfoimageview

import android.os.Parcelable
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInfoResults
import imageresult.ImageResult
import kotlinx.parcelize.Parcelize

/** A purchase image to show under [title]: its [url], whether it is the itemization, and the key of its result. */
@Parcelize
data class PurchaseInfoImageViewParams(
    val title: String,
    val url: String,
    val isItemization: Boolean,
    val resultKey: PurchaseInfoResults<ImageResult>,
) : Parcelable
