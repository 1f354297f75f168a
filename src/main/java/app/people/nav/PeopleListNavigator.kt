/*
 * Turns people-list navigation requests into effect objects: activity launches run against a
 * ContextHost and dialogs against a FragmentHost. The filter, new-features, invite-success and
 * person-management effects are created once per navigator, and every read returns the same
 * instance; personDetail builds a fresh effect for each id. Each dialog effect creates its
 * fragment through the host's fragmentFactory, attaches any result value as an argument, and
 * passes it to showDialogOnce with a tag and the window's content view.
 */
package app.people.nav

import android.content.Intent
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ContextHost
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailParams
import com.ralvalia.mymilwaukee.people.list.PeopleListNavigation
import com.ralvalia.mymilwaukee.people.list.filterandsort.PeopleListFilterDialogFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementActivity
import invite.InviteSuccessDialogFragment
import keys.bundleKey
import role.selection.NewFeaturesPeopleDialogFragment

class PeopleListNavigator : PeopleListNavigation {

    private val peopleFilterAction: PeopleFilterAction =
        PeopleFilterAction(PeopleListNavigation.PeopleListResults.FilterResult)

    /**
     * Getters read their backing fields only when called, so fields declared further down are
     * already set by the time any caller reads these properties.
     */
    override val personManagement: NavigationEffect
        get() = personManagementAction

    private val personManagementAction =
        PersonManagementAction()

    override val  newFeaturesPeople: AltFragmentEffect
        get() = newFeaturesPeopleAction

    /**
     * A new action on every call, always with editing = false; for example personDetail(42) starts
     * the detail screen with params holding 42 and editing false.
     */
    override fun personDetail(personId: Long): NavigationEffect =
        PersonDetailAction(
            PeopleDetailParams(
                personId = personId,
                editing = false
            )
        )

    override val peopleFilter: AltFragmentEffect
        get() = peopleFilterAction

    override val inviteSuccess: AltFragmentEffect
        get() = inviteSuccessAction


    private val newFeaturesPeopleAction = NewFeaturesPeopleAction()
    private val inviteSuccessAction =
        InviteSuccessAction(PeopleListNavigation.PeopleListResults.InviteSuccess)

    class NewFeaturesPeopleAction : AltFragmentEffect {

        override fun invoke(fragmentHost: FragmentHost) {
            // The cast throws ClassCastException if the host's factory yields a different fragment
            // class.
            val dialog =
                fragmentHost.fragmentFactory.instantiate(
                    NewFeaturesPeopleDialogFragment::class.java.classLoader,
                    NewFeaturesPeopleDialogFragment::class.java.name
                ) as NewFeaturesPeopleDialogFragment

            // The tag is the bare class name, so this dialog always uses one and the same tag.
            fragmentHost.showDialogOnce(
                NewFeaturesPeopleDialogFragment::class.java.name,
                dialog,
                android.R.id.content
            )
        }
    }

    private class PeopleFilterAction(
        private val result: Parcelable
    ) : AltFragmentEffect {

        override fun invoke(fragmentHost: FragmentHost) {
            val dialog = fragmentHost.fragmentFactory
                .instantiate(
                    PeopleListFilterDialogFragment::class.java.classLoader,
                    PeopleListFilterDialogFragment::class.java.name
                ) as PeopleListFilterDialogFragment

            // The stored result Parcelable goes to the dialog as an argument under the dialog's
            // own BUNDLE_KEY.
            dialog.withArguments(BundlePair(dialog.BUNDLE_KEY, result))

            // The tag appends the result's string form to the class name, so dialogs given
            // different result values get different tags.
            fragmentHost.showDialogOnce(
                PeopleListFilterDialogFragment::class.java.name + result,
                dialog,
                android.R.id.content
            )
        }
    }

    class PersonManagementAction : NavigationEffect {

        /**
         * Explicit intent with no extras.
         */
        override fun invoke(context: ContextHost) {
            context.screenContext.startActivity(
                Intent(
                    context.screenContext,
                    PersonManagementActivity::class.java
                )
            )
        }
    }

    class PersonDetailAction(
        private val params: PeopleDetailParams
    ) : NavigationEffect {
        override fun invoke(context: ContextHost) {
            val intent = Intent(
                context.screenContext,
                PeopleDetailActivity::class.java
            ).apply {
                // The key comes from bundleKey on the detail activity class, so that activity must
                // read params with the same key; bundleOf accepts params only if it is a type a
                // Bundle can hold.
                putExtras(
                    bundleOf(PeopleDetailActivity::class.bundleKey().key to params)
                )
            }

            context.screenContext.startActivity(intent)
        }
    }



    class InviteSuccessAction(
        private val success: Parcelable
    ) : AltFragmentEffect {

        override fun invoke(fragmentHost: FragmentHost) {
            val fragment = fragmentHost.fragmentFactory
                .instantiate(
                    InviteSuccessDialogFragment::class.java.classLoader,
                    InviteSuccessDialogFragment::class.java.name
                ) as InviteSuccessDialogFragment

            // Same pattern as the filter dialog: the success value goes in under the fragment's
            // BUNDLE_KEY and also becomes part of the tag.
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, success))

            fragmentHost.showDialogOnce(
                InviteSuccessDialogFragment::class.java.name + success,
                fragment,
                android.R.id.content
            )
        }
    }
}
