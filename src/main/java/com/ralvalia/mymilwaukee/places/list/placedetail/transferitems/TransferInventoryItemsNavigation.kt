/*
 * Navigation effects for the transfer-items screen: four fixed effects get defaults, three
 * destinations are left to implementers, and the rest forward to NavigationEffects helpers. The
 * nested sealed class holds the keys under which picked item ids are returned.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import app.nav.core.BundleKey
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens
import onekey.base.ui.navigation.results.ResultKeyGroup
import reflection.FragmentClassKey

public interface TransferInventoryItemsNavigation : NavigationEffects {
  /**
   * These four defaults are getters, so every read builds a new effect; pop gives
   * ClearScreenStackAction while rollupToBase gives PopScreenStackAction.
   */
  override val pop: FragmentEffect
    get() = ClearScreenStackAction()

  override val rollupToBase: FragmentEffect
    get() = PopScreenStackAction()

  override val finish: NavigationEffect
    get() = FinishActivityEffect()

  override val refresh: FragmentEffect
    get() = ResumeVisibleScreens()

  public fun transferCart(selectedItemIds: Set<Long>): FragmentEffect

  public fun transferKitItemsList(kitId: Long, allSelectedItems: Set<Long>): FragmentEffect

  public fun itemDetail(inventoryItemId: Int): NavigationEffect

  /**
   * The selection of several of [itemIds], with [selectedIds] picked, that a kit item's Deselect Item asks for; no
   * screen of the app holds that form, so the effect only resumes the screens shown.
   */
  public fun selectMultipleForm(title: String?, message: String?, itemIds: List<Long>, selectedIds: Set<Long>): FragmentEffect =
      refresh

  public fun <F : Fragment> popFor(klass: FragmentClassKey<F>): FragmentEffect =
      NavigationEffects.createPopBackStackEffect(klass)

  /**
   * Called as key.to(value) within implementers; the shared T ties the value's type to the key's.
   */
  public fun <T> BundleKey<T>.to(value: T): BundlePair<T> =
      NavigationEffects.createBundlePair<T>(this, value)

  /**
   * Each object fixes its result type as Set<Long> and passes its own string key to
   * ResultKeyGroup; Parcelize makes the objects parcelable.
   */
  public sealed class TransferInventoryItemsResults<T>(key: String) : ResultKeyGroup<T>(key) {
    @Parcelize
    public object TransferKitItemsSelectedIds :
        TransferInventoryItemsResults<Set<Long>>("transfer kit items all selected ids result")

    @Parcelize
    public object TransferCartSelectedItemsResult :
        TransferInventoryItemsResults<Set<Long>>("transfer cart selected items result")
  }
}
