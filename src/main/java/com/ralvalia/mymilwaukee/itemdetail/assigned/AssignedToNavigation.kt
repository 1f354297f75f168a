/*
 * Declares the navigation effects the assigned-to screen can fire, on top of those inherited from
 * InventoryItemNavigation. It also declares the keys under which each picker returns its choice.
 */
package com.ralvalia.mymilwaukee.itemdetail.assigned

import com.ralvalia.mymilwaukee.itemdetail.InventoryItemNavigation
import kotlinx.parcelize.Parcelize
import app.nav.core.FragmentEffect
import onekey.base.ui.navigation.results.ResultKeyGroup

interface AssignedToNavigation : InventoryItemNavigation {

    val searchableDivisionList: FragmentEffect

    /**
     * selectedId marks the current choice and is null when nothing is chosen. The two text Ints
     * and managingSearchables are passed to the picker as given.
     */
    fun searchablePersonList(
            managingSearchables: Boolean,
            selectedId: Long?,
            selectedText: Int,
            unselectedText: Int
    ): FragmentEffect

    fun searchablePlaceList(
            managingSearchables: Boolean,
            selectedId: Long?,
            selectedText: Int,
            unselectedText: Int
    ): FragmentEffect

    /**
     * Each key is a Parcelable object with its own name string, so the three keys stay distinct.
     * All of them deliver a Long id.
     */
    sealed class AssignedToResults<T>(name: String) : ResultKeyGroup<T>(name) {

        @Parcelize
        object DivisionId : AssignedToResults<Long>("division ID result")

        @Parcelize
        object PersonId : AssignedToResults<Long>("person ID result")

        /**
         * Long, as the place picker hands the place's id back.
         */
        @Parcelize
        object PlaceId : AssignedToResults<Long>("place ID result")
    }
}
