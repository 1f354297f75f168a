package app.people.nav

import android.content.Intent
import androidx.core.net.toUri
import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentResolverNavigationEffect
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailNavigation
import com.ralvalia.mymilwaukee.people.management.PersonManagementNavigation
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams
import onekey.people.inventorylist.ItemDetailArgs

/**
 * Stands in for PersonNavigationImpl (pending/app/people/nav), which can't compile while the new
 * edit screen (EditPersonFragment, compiled Compose) waits. It takes the ways that the build has, as
 * that navigator takes them: the person screen (also for the new edit screen, whose params the
 * person screen reads), the EULA as the person screen opens it, and the phone, messaging and e-mail
 * apps, the invite screen as InvitePersonAction opens it, and the person's inventory list as
 * PeopleInventoryListAction opens it. The screens that wait in pending/ or are held by no file (the
 * person's place list, audits, transfers, their education) open nothing, and so does the role screen,
 * whose result the detail doesn't collect.
 */
class PeopleDetailScreenNavigator(private val personScreens: PersonManagementNavigation) : PeopleDetailNavigation {

    override val personManagement: FragmentEffect = PersonManagementAction()

    override fun editPerson(params: PersonManagementParams.EditPerson): FragmentEffect = personManagement

    override fun eula(documentPath: String): AltFragmentEffect = personScreens.eula(documentPath)

    override fun emailPerson(emailAddress: String, chooserMessage: String, errorMessage: String) =
        IntentResolverNavigationEffect(Intent(Intent.ACTION_SENDTO, "mailto:$emailAddress".toUri()), chooserMessage, errorMessage)

    override fun callPerson(phoneNumber: String, chooserMessage: String, errorMessage: String) =
        IntentResolverNavigationEffect(Intent(Intent.ACTION_DIAL, "tel:$phoneNumber".toUri()), chooserMessage, errorMessage)

    override fun textPerson(phoneNumber: String, chooserMessage: String, errorMessage: String) =
        IntentResolverNavigationEffect(Intent(Intent.ACTION_SENDTO, "smsto:$phoneNumber".toUri()), chooserMessage, errorMessage)

    override fun peopleInventoryList(filterType: ItemDetailArgs, personId: Long): FragmentEffect = PeopleInventoryListAction(filterType, personId)
    override fun launchAudit(personId: Long, personName: String, selectedPlaceId: Long) = waiting
    override fun pendingTransfersSummary(personId: Long) = waiting
    override fun memberRole(personId: Long) = waiting
    override fun invitePerson(personId: Long): FragmentEffect = InvitePersonAction(personId)
    override fun valleViaList(personId: Long, personName: String, showPersonView: Boolean) = waiting
    override fun seldeRaEducation(personId: Long, personName: String) = waiting
    override fun seldeRaPlaceSelectionList(personId: Long, personName: String, showAllPlacesButton: Boolean) = waiting
    override fun transferSignOffEducation(personId: Long) = waiting

    private val waiting = FragmentEffect { }
}
