package app.people.nav

import android.content.Intent
import androidx.core.os.bundleOf
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ContextHost
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailParams
import com.ralvalia.mymilwaukee.people.list.PeopleListNavigation
import com.ralvalia.mymilwaukee.people.list.filterandsort.PeopleListFilterDialogFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementActivity
import keys.bundleKey

/**
 * Stands in for PeopleListNavigator (pending/app/people/nav), which can't compile while its
 * invite-success and new-features dialogs wait in pending/. It takes the ways that the build has, as
 * that navigator takes them: the person screen for a new person, a person's screens in view mode,
 * the filter dialog answering FilterResult. The invite-success and new-features dialogs open nothing
 * until they come in.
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

    override val peopleFilter: AltFragmentEffect = object : AltFragmentEffect {
        override fun invoke(navigator: FragmentHost) {
            val result = PeopleListNavigation.PeopleListResults.FilterResult
            val dialog = navigator.fragmentFactory.instantiate(
                PeopleListFilterDialogFragment::class.java.classLoader!!,
                PeopleListFilterDialogFragment::class.java.name
            ) as PeopleListFilterDialogFragment
            w4_2.A(dialog, BundlePair(dialog.BUNDLE_KEY, result))
            navigator.showDialogOnce(PeopleListFilterDialogFragment::class.java.name + result, dialog, android.R.id.content)
        }
    }
    override val inviteSuccess: AltFragmentEffect = waiting("InviteSuccessDialogFragment")
    override val newFeaturesPeople: AltFragmentEffect = waiting("NewFeaturesPeopleDialogFragment")

    private fun waiting(@Suppress("UNUSED_PARAMETER") screen: String): AltFragmentEffect = object : AltFragmentEffect {
        override fun invoke(navigator: FragmentHost) = Unit
    }
}
