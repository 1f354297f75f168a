package app.people.nav

import android.content.Intent
import androidx.core.os.bundleOf
import app.nav.core.AltFragmentEffect
import app.nav.core.ContextHost
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailParams
import com.ralvalia.mymilwaukee.people.list.PeopleListNavigation
import com.ralvalia.mymilwaukee.people.management.PersonManagementActivity
import keys.bundleKey

/**
 * Stands in for PeopleListNavigator (pending/app/people/nav), which can't compile while its filter
 * and new-features dialogs wait in pending/. It takes the ways that the build has, as that
 * navigator takes them: the person screen for a new person, and a person's screens in view mode.
 * The filter, invite-success and new-features dialogs open nothing until they come in.
 */
class PeopleListScreenNavigator : PeopleListNavigation {

    override val personManagement: NavigationEffect = object : NavigationEffect {
        override fun invoke(navigator: ContextHost) =
            navigator.screenContext.startActivity(Intent(navigator.screenContext, PersonManagementActivity::class.java))
    }

    override fun personDetail(personId: Long): NavigationEffect = object : NavigationEffect {
        override fun invoke(navigator: ContextHost) = navigator.screenContext.startActivity(
            Intent(navigator.screenContext, PeopleDetailActivity::class.java)
                .putExtras(bundleOf(PeopleDetailActivity::class.bundleKey().key to PeopleDetailParams(personId = personId, editing = false)))
        )
    }

    override val peopleFilter: AltFragmentEffect = waiting("PeopleListFilterDialogFragment")
    override val inviteSuccess: AltFragmentEffect = waiting("InviteSuccessDialogFragment")
    override val newFeaturesPeople: AltFragmentEffect = waiting("NewFeaturesPeopleDialogFragment")

    private fun waiting(@Suppress("UNUSED_PARAMETER") screen: String): AltFragmentEffect = object : AltFragmentEffect {
        override fun invoke(navigator: FragmentHost) = Unit
    }
}
