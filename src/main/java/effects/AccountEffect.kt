package effects

import app.inventory.nav.InventoryNavigateAction
import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import navigation.person.PersonEditorNavigator
import onekey.settings.accountprofile.AccountProfileNavigation.AccountProfileResults

/** Where the account profile screen leads. */
sealed interface AccountEffect {
    /** The change-e-mail screen over the profile, as the person editor opens it. */
    object ChangeEmail : AccountEffect, AltFragmentEffect by PersonEditorNavigator().changeEmail

    /** The account's divisions, to pick the user's from: the choice comes back under the profile's DivisionId. */
    class DivisionPicker : AccountEffect, FragmentEffect by InventoryNavigateAction.DivisionsNavigateAction(AccountProfileResults.DivisionId)
}
