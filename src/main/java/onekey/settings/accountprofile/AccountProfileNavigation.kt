/*
 * Declares the navigation effects the profile screen sends: email change, division picker and
 * searchable division list. It also declares a result key group whose DivisionId key carries a
 * Long division ID back.
 */
package onekey.settings.accountprofile

import effects.AccountEffect
import kotlinx.parcelize.Parcelize
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import onekey.base.ui.navigation.results.ResultKeyGroup

interface AccountProfileNavigation : NavigationEffects {
    val changeEmail: AccountEffect.ChangeEmail

    val searchableDivisionList: FragmentEffect

    fun getDivisionPicker(): AccountEffect.DivisionPicker

    abstract class AccountProfileResults<T : Any>(name: String) : ResultKeyGroup<T>(name) {
        /**
         * Parcelize makes the key object parcelable, so it can be stored in a Parcel.
         */
        @Parcelize
        object DivisionId : AccountProfileResults<Long>("division ID result")
    }
}
