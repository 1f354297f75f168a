/*
 * Declares the navigation effects the item edit screen can request and the typed result keys its
 * sub dialogs return values under. Implementations supply the destination effects, while the
 * generic stack actions have defaults here. Each ItemEditResults object fixes the type of one
 * returned value; for example, CategoryId carries a Long.
 */
package com.ralvalia.mymilwaukee.itemdetail.itemedit

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import kotlinx.parcelize.Parcelize
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.inventory.data.InventoryItemTrackingTagSummary

interface ItemEditNavigation : NavigationEffects {
    val appSettings: NavigationEffect
    val existingItem: FragmentEffect
    /**
     * By default pop clears the screen stack while rollupToBase pops it, and implementations
     * inherit these unless they override them.
     */
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
    override val rollupToBase: FragmentEffect
        get() = PopScreenStackAction()
    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()
    override val finish: NavigationEffect
        get() = FinishActivityEffect()
    val searchableCategoryList: FragmentEffect
    val searchableManufacturerList: FragmentEffect

    /**
     * Builds a back-stack pop aimed at the given fragment class through the shared
     * NavigationEffects factory, so implementations need not override it.
     */
    fun <F : Fragment> popFor(klass: KClass<F>): FragmentEffect {
        return NavigationEffects.createPopBackStackEffect(klass)
    }
    fun nearbySerialNumber(modelNumber:String): AltFragmentEffect
    fun serialNumberScanner(photoUri: String): AltFragmentEffect
    fun itemDetail(userItemId: Int): NavigationEffect
    fun itemScanBarcode(inventoryItemId: Int): FragmentEffect

    /**
     * The names and types of values which will be handled upon the return of various sub dialogs.
     */
    sealed class ItemEditResults<T>(name: String) : ResultKeyGroup<T>(name) {
        /**
         * Parcelize makes each key object Parcelable.
         */
        @Parcelize
        object ManufacturerId : ItemEditResults<Long>("manufacturer ID result")

        @Parcelize
        object CategoryId : ItemEditResults<Long>("category ID result")

        @Parcelize
        object ExistingItemResult : ItemEditResults<InventoryItemTrackingTagSummary>("add tracking tag existing item result")

        @Parcelize
        object SerialNumberScannerResult : ItemEditResults<String>("serial number scanner result")

        @Parcelize
        object NearbySerialNumber : ItemEditResults<String>("nearby serial number result")
    }
}
