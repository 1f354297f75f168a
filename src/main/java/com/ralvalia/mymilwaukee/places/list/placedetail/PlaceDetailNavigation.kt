/*
 * Declares the navigation effects of the place detail screen. Default getters map pop,
 * rollupToBase, refresh and finish to concrete effects, building a new effect object on every
 * read. Implementers must supply the coaching, inventory, place-edit, transfer and people effects.
 * The sealed PlaceDetailResults group holds the TransferCoaching key, a Boolean result that
 * survives parcelling as a singleton.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens
import onekey.base.ui.navigation.results.ResultKeyGroup

public interface PlaceDetailNavigation : NavigationEffects {
  /**
   * Here pop is mapped to ClearScreenStackAction. PopScreenStackAction is used by rollupToBase
   * instead.
   */
  public override val pop: FragmentEffect
    get() = ClearScreenStackAction()

  public override val rollupToBase: FragmentEffect
    get() = PopScreenStackAction()

  /**
   * The pop effect for the given screen, as NavigationEffects makes it.
   */
  public fun <F : Fragment> popFor(klass: KClass<F>): FragmentEffect = NavigationEffects.createPopBackStackEffect(klass)

  public override val refresh: FragmentEffect
    get() = ResumeVisibleScreens()

  public override val finish: NavigationEffect
    get() = FinishActivityEffect()

  /**
   * This is the only member typed AltFragmentEffect rather than FragmentEffect, so callers must
   * handle it as that type.
   */
  public val transferCoaching: AltFragmentEffect

  public val auditInventoryCoaching: FragmentEffect

  public val auditInventory: FragmentEffect

  public fun placeEditSelection(
    placeId: Long,
    deleteButtonVisible: Boolean,
    saveButtonVisible: Boolean,
    shouldFinishOnPlaceDeleted: Boolean,
  ): FragmentEffect

  public fun placeLocation(shouldAddGeofence: Boolean): FragmentEffect

  public fun itemsForPlace(placeFilterTypeValue: Int): FragmentEffect

  public fun torroDex(placeId: Int): FragmentEffect

  public fun createTransfer(selectedPlaceId: Int, transferItemsToEnabled: Boolean): FragmentEffect

  public fun renroRio(placeId: Int, transferFromEnabled: Boolean): FragmentEffect

  public fun transferInventoryItemsList(selectedPlaceId: Int): FragmentEffect

  public val assignedPeople: FragmentEffect

  /**
   * The class is sealed, so every result key of this screen must be declared inside it. The name
   * is passed straight to ResultKeyGroup.
   */
  public sealed class PlaceDetailResults<T : Any>(
    name: String,
  ) : ResultKeyGroup<T>(name) {
    public object TransferCoaching : PlaceDetailResults<Boolean>("transfer coaching result key") {
      public override fun describeContents(): Int = 0

      // Singleton: only a marker is written; reading always yields the same instance.
      public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<TransferCoaching> = object : Parcelable.Creator<TransferCoaching> {
        public override fun createFromParcel(parcel: Parcel): TransferCoaching {
          // The marker is read back so the parcel's read position moves past what writeToParcel
          // wrote. Its value is never checked.
          parcel.readInt()
          return TransferCoaching
        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        public override fun newArray(size: Int): Array<TransferCoaching?> = arrayOfNulls(size)
      }
    }
  }
}
