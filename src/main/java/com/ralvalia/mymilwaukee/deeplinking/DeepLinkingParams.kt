package com.ralvalia.mymilwaukee.deeplinking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Make this class as [Parcelable], so it can easily serialize and deserialize to a [Bundle]
 * to send it to another Activity as extras
 */
@Parcelize
data class DeepLinkingParams(
    val section: String,
    val id: Int,
) : Parcelable
