package effects

import app.inventory.nav.InventoryNavigateAction
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import kotlinx.parcelize.Parcelize
import onekey.settings.accountprofile.AccountProfileNavigation.AccountProfileResults
import person.model.ChangeEmailEvent
import ui.changeemail.ChangeEmailFragment

/** Where the account profile screen leads. */
sealed interface AccountEffect {
    /**
     * The change-e-mail screen over the profile, as the person editor opens it, but answering under the profile's own
     * key ([Email], which nothing takes): under the person screen's key, the next person screen opened took the
     * user's new address and password as that person's.
     */
    object ChangeEmail : AccountEffect, AltFragmentEffect {
        override fun invoke(t: FragmentHost) {
            val fragment = t.fragmentFactory.instantiate(ChangeEmailFragment::class.java.classLoader!!, ChangeEmailFragment::class.java.name) as ChangeEmailFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, Email))
            t.showDialogOnce(ChangeEmailFragment::class.java.name.plus(Email), fragment, android.R.id.content)
        }
    }

    /** The account profile's change-e-mail answer. */
    @Parcelize
    object Email : AccountProfileResults<ChangeEmailEvent>("account email result")

    /** The account's divisions, to pick the user's from: the choice comes back under the profile's DivisionId. */
    class DivisionPicker : AccountEffect, FragmentEffect by InventoryNavigateAction.DivisionsNavigateAction(AccountProfileResults.DivisionId)
}
