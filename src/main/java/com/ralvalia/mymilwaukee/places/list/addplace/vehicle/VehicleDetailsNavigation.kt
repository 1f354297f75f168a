/*
 * Supplies default navigation effects for the vehicle details flow, each getter building a new
 * effect instance on every access, so implementers only have to provide searchableDivision. It
 * also declares the result keys this flow uses to pass values back, currently a single Long
 * division ID.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.vehicle

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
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

interface VehicleDetailsNavigation : NavigationEffects {
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * Lets implementers write key.to(value) to build a BundlePair through
     * NavigationEffects.createBundlePair.
     */
    fun <T> BundleKey<T>.to(value: T): BundlePair<T> = NavigationEffects.createBundlePair(this, value)

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val rollupToBase: FragmentEffect
        get() = PopScreenStackAction()

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

    fun <F : Fragment> popFor(klass: KClass<F>): FragmentEffect = NavigationEffects.createPopBackStackEffect(klass)

    /**
     * Has no default, so every implementer must supply it.
     */
    val searchableDivision: FragmentEffect

    sealed class VehicleDetailResults<T : Any>(name: String) : ResultKeyGroup<T>(name) {
        /**
         * Parcels as one int and always restores to this same singleton.
         */
        object DivisionIdResult : VehicleDetailResults<Long>("division ID result"), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<DivisionIdResult> {
                    override fun createFromParcel(parcel: Parcel): DivisionIdResult {
                        // Consumes the int written by writeToParcel so the parcel position stays
                        // aligned.
                        parcel.readInt()
                        return DivisionIdResult
                    }

                    override fun newArray(size: Int): Array<DivisionIdResult?> = arrayOfNulls(size)
                }
        }

    }

}
