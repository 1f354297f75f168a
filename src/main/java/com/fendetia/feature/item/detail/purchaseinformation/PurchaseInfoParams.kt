/*
 * Parcelable arguments holding the purchase info to edit and the key the edited purchase info is
 * published under.
 */
package com.fendetia.feature.item.detail.purchaseinformation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKey
import onekey.data.PurchaseInfo

@Parcelize
data class PurchaseInfoParams(
    val purchaseInfo: PurchaseInfo,
    val purchaseInfoResultKey: ResultKey<PurchaseInfo>
) : Parcelable
