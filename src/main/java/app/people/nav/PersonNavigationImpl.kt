/*
 * Maps each person-screen request to a navigation effect. Most methods only capture their
 * arguments in a new action object, and the fragment is created later when the effect is invoked
 * with a host. The contact methods instead wrap an Android intent through
 * AppUtils.createChooserWrapper, passing the chooser and error messages through. The one piece of
 * state is personManagementAction, created once per instance and returned on every read of
 * personManagement.
 */
package app.people.nav

import android.content.Intent
import androidx.core.net.toUri
import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.addFragment
import app.support.AppUtils
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailNavigation
import com.ralvalia.mymilwaukee.people.management.EditPersonFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams
import onekey.people.inventorylist.ItemDetailArgs

class PersonNavigationImpl(val editPersonFactory: EditPersonFragment.Factory) : PeopleDetailNavigation {

    override fun editPerson(params: PersonManagementParams.EditPerson): FragmentEffect {
        // The lambda calls editPersonFactory.create only when the effect runs. Each invocation
        // therefore builds a new fragment from the params captured here.
        return FragmentEffect { host ->
            host.addFragment(editPersonFactory.create(params), true)
        }
    }

    /**
     * PersonManagementAction has no fields, so a single instance serves every read, while each
     * method below builds a new action per call.
     */
    private val personManagementAction = PersonManagementAction()
    override val personManagement: FragmentEffect
        get() = personManagementAction

    override fun peopleInventoryList(
        filterType: ItemDetailArgs,
        personId: Long
    ): FragmentEffect {
        return PeopleInventoryListAction(
            filterType,
            personId
        )
    }


    override fun launchAudit(
        personId: Long,
        personName: String,
        placeId: Long
    ): FragmentEffect {
        return LaunchAuditAction(
            personId,
            personName,
            placeId
        )
    }

    override fun pendingTransfersSummary(
        personId: Long
    ): FragmentEffect {
        return PendingTransfersAction(
            personId
        )
    }

    /**
     * This is the only method returning AltFragmentEffect, because EulaAction shows a dialog
     * through showDialogOnce instead of adding a fragment.
     */
    override fun eula(documentPath: String): AltFragmentEffect {
        return EulaAction(documentPath)
    }

    override fun memberRole(
        personId: Long
    ): FragmentEffect {
        return MemberRoleAction(
            personId
        )
    }

    override fun invitePerson(
        personId: Long
    ): FragmentEffect {
        return InvitePersonAction(
            personId
        )
    }


    /**
     * seldeRaPlaceSelectionList below takes the same three arguments; a change to one signature
     * usually needs the other.
     */
    override fun valleViaList(
        personId: Long,
        personName: String,
        selectionOnly: Boolean
    ): FragmentEffect {
        return ValleViaListAction(
            personId,
            personName,
            selectionOnly
        )
    }

    override fun emailPerson(
        emailAddress: String,
        chooserMessage: String,
        errorMessage: String

    ): IntentResolverNavigationEffect {
        return AppUtils.createChooserWrapper(
            this,
            Intent(
                Intent.ACTION_SENDTO, ("mailto:$emailAddress").toUri()
            ),
            chooserMessage,
            errorMessage
        )
    }

    override fun callPerson(
        phoneNumber: String,
        chooserMessage: String,
        errorMessage: String
    ): IntentResolverNavigationEffect {
        // String.format here yields the same text as interpolation, so "555" gives "tel:555".
        // ACTION_DIAL opens a dialer with the number filled in and does not place the call.
        return AppUtils.createChooserWrapper(
            this,
            Intent(
                Intent.ACTION_DIAL,
                String.format("tel:%s", phoneNumber).toUri()
            ),
            chooserMessage,
            errorMessage
        )
    }

    override fun textPerson(
        phoneNumber: String,
        chooserMessage: String,
        errorMessage: String
    ): IntentResolverNavigationEffect {
        // ACTION_SENDTO with an "smsto:" URI targets messaging apps; "555" gives "smsto:555".
        return AppUtils.createChooserWrapper(
            this,
            Intent(
                Intent.ACTION_SENDTO,
                "smsto:$phoneNumber".toUri()
            ),
            chooserMessage,
            errorMessage
        )
    }


    /**
     * The id and name are passed on unchanged; the education fragment receives them as two
     * separate bundle entries.
     */
    override fun seldeRaEducation(personId: Long, personName: String): FragmentEffect {
        return SeldeRaEducationAction(
            personId,
            personName
        )

    }

    override fun seldeRaPlaceSelectionList(
        personId: Long,
        personName: String,
        selectionOnly: Boolean
    ): FragmentEffect {
        // Opens the same list screen as valleViaList, but the action sets AuditPlaceIdResult
        // and true.
        return SeldeRaPlaceSelectionAction(
            personId,
            personName,
            selectionOnly
        )
    }


    override fun transferSignOffEducation(personId: Long): FragmentEffect {
        return TransferSignOffEducationAction(personId)
    }

}
