package com.ralvalia.mymilwaukee.people.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The person that the detail screen opens with, in view or edit mode. */
@Parcelize
data class PeopleDetailParams(
    val personId: Long,
    val editing: Boolean,
    val showPendingTransfers: Boolean = false,
) : Parcelable
