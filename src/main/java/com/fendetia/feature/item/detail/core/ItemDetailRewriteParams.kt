package com.fendetia.feature.item.detail.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The item detail screen's arguments: the inventory item [itemId], whether to connect to its tool
 * at once ([autoConnect]) and whether back closes the whole activity ([finishOnBack]).
 */
@Parcelize
data class ItemDetailRewriteParams(
    val itemId: Int,
    val autoConnect: Boolean = false,
    val finishOnBack: Boolean = false,
) : Parcelable
