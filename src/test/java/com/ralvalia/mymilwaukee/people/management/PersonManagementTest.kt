package com.ralvalia.mymilwaukee.people.management

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import app.division.DivisionListFragment
import app.photo.picker.tapSheetRow
import app.signin.idleUntil
import app.signin.inTouchMode
import app.signin.typeStillFocused
import app.signin.toBackgroundAndBack
import app.signin.nodes
import app.signin.signedInMain
import app.signin.views
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment
import com.ralvalia.onekey.core.di.modules.AppComponent
import dialogs.InputDialogFragment
import kotlinx.coroutines.runBlocking
import memberrole.MemberRoleFragment
import onekey.data.permission.PermissionType
import onekey.main.legacy.MainActivity
import onekey.people.data.PersonRequest
import org.junit.After
import invite.InviteSuccessDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.ByteArrayOutputStream
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.backend.held
import ui.TextEntryField

/** The device has a network with internet, as the person screen needs for its buttons. */
fun online() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).setLinkDownstreamBandwidthKbps(10_000)
    }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** Lets the screens' work on other threads come back to the main thread. */
fun idle() = repeat(30) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(10)
}

/** A red PNG stored at the backend under [name]; its address. */
fun BackendServer.redPicture(name: String): String = (baseUrl + "images/" + name).also { picture ->
    images[picture] = "image/png" to ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()
}

/** Signed in as an admin with [people] added, the launcher opens the main screen and its people destination. */
fun AppComponent.openPeopleList(vararg people: PersonRequest): ActivityController<MainActivity> {
    val main = signedInMain("admin@example.com") {
        people.forEach { persons.createPerson(it).await() }
        rolePermissions.updatePermissionTypes(listOf(PermissionType.ADMIN, PermissionType.EDIT_PEOPLE, PermissionType.DELETE_PEOPLE))
        online()
    }
    // The main screen's start-up sync stores the people as the backend had them when it asked: a change saved before that is overwritten.
    idleUntil { mobileBulk.loadingFlow.value }
    assertTrue(mobileBulk.loadingFlow.value)
    main.get().binding.mainRecentItems.performClick()
    idleUntil { main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) is PeopleListFragment }
    return main
}

/** The activity that the people list started, over the list as the system puts it. */
fun <A : androidx.appcompat.app.AppCompatActivity> ActivityController<MainActivity>.startedFromList(type: Class<A>): A {
    val intent = shadowOf(get()).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    pause().stop()
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The person screen, opened with the edit button of the person detail that a row opened. */
fun com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity.editFromDetail(): PersonManagementFragment {
    idleUntil { (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment)?.view != null }
    (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleDetailFragment).binding.btnEdit.performClick()
    idleUntil { (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PersonManagementFragment)?.view != null }
    return supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PersonManagementFragment
}

fun PeopleListFragment.names(): List<String> = binding.rvPeople.run {
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 2000)
    (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvName)!!.text.toString() }
}

/** Types into the field; the screen takes it when the field loses focus. */
fun TextEntryField.type(text: String) = textField.run {
    requestFocus()
    setText(text)
    clearFocus()
}

/** A new person's names and e-mail typed once the screen takes them (its Save shows), and Save. */
fun PersonManagementFragment.saveNew(first: String, last: String, email: String) {
    // Save shows once the screen's view model (default dispatcher) has made the request that takes what is typed.
    idleUntil { binding.btnSave.visibility == View.VISIBLE }
    binding.etFirstName.type(first)
    binding.etLastName.type(last)
    binding.etEmail.type(email)
    idleUntil { binding.btnSave.isEnabled }
    binding.btnSave.performClick()
}

fun alertNodes() = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RootForTest>()
    .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

fun alertTexts() = alertNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()

/** Clicks the button that shows [text] in the alert that the screen shows. */
fun clickAlert(text: String) {
    alertNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        .config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

@RunWith(RobolectricTestRunner::class)
class PersonManagementTest {

    private val server = BackendServer()
    private val graph = server.graph()
    private lateinit var main: ActivityController<MainActivity>

    @After
    fun stop() = server.close()

    private fun openPeopleList(vararg people: PersonRequest): PeopleListFragment {
        main = graph.openPeopleList(*people)
        return main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment
    }

    private fun <A : androidx.appcompat.app.AppCompatActivity> startedFromList(type: Class<A>): A = main.startedFromList(type)

    /** The list with [people] added, once it shows [count] rows; its row [row] tapped: the person detail that it starts. */
    private fun openDetail(vararg people: PersonRequest, count: Int = 1, row: Int = 0): PeopleDetailActivity {
        val list = openPeopleList(*people)
        idleUntil { list.names().size == count }
        list.binding.rvPeople.getChildAt(row).performClick()
        return startedFromList(PeopleDetailActivity::class.java)
    }

    /** Back on the list once the person's activity has finished. */
    private fun backToList(activity: androidx.appcompat.app.AppCompatActivity): PeopleListFragment {
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        main.restart().resume()
        return main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment
    }

    private fun PersonManagementActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PersonManagementFragment

    /** The dialog [tag] that the save's refusal opens says [message]; the screen stays and the backend keeps Grace alone. */
    private fun PersonManagementActivity.refused(tag: String, message: String) {
        idleUntil { supportFragmentManager.findFragmentByTag(tag) != null }
        assertTrue(message in alertTexts())
        assertFalse(isFinishing)
        assertEquals(listOf("Grace"), server.people.values.map { it["firstName"] })
    }

    private inline fun <reified D : DialogFragment> PersonManagementActivity.dialog(): AlertDialog {
        idleUntil { supportFragmentManager.fragments.any { it is D } }
        return supportFragmentManager.fragments.filterIsInstance<D>().single().dialog as AlertDialog
    }

    /** A name typed on the person screen, its field still focused, stays as the app goes to the background and back. */
    @Test
    fun aNameTypedStaysAsTheAppComesBack() {
        openPeopleList().binding.btnAddPerson.performClick()
        val activity = startedFromList(PersonManagementActivity::class.java)
        val screen = activity.screen()
        idleUntil { screen.binding.btnSave.visibility == View.VISIBLE }
        with(screen.binding.etLastName.textField) { requestFocus(); setText("Lovelace") }

        activity.toBackgroundAndBack()
        // The resume's state, posted from the view model's thread, may come after the last one shown again.
        idleUntil { screen.isResumed && screen.binding.etLastName.textField.text.toString() == "Lovelace" }
    }

    @Test
    fun aPersonAddedWithRoleAndDivisionIsInvitedAndListed() {
        server.roles += mapOf("roleId" to 7, "name" to "Foreman", "avatarIndex" to 1)
        val list = openPeopleList(PersonRequest(firstName = "Grace", lastName = "Hopper"))
        runBlocking { graph.divisions.addDivision("West Coast").await() }
        idleUntil { list.binding.rvPeople.adapter!!.itemCount == 1 }

        list.binding.btnAddPerson.performClick()
        val activity = startedFromList(PersonManagementActivity::class.java)
        val screen = activity.screen()
        idleUntil { screen.binding.btnSave.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.binding.btnSave.visibility)
        // A new person has Cancel in place of Delete.
        assertEquals(View.VISIBLE, screen.binding.btnCancel.visibility)
        screen.binding.etFirstName.type("Ada")
        screen.binding.etLastName.type("Lovelace")
        // The space that a keyboard's suggestion leaves after the address is dropped.
        screen.binding.etEmail.type("ada@example.com ")
        screen.binding.etPhone.type("555 0100")
        screen.binding.etEmployeeId.type("E-1")

        screen.binding.btnDivision.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is DivisionListFragment }
        val divisions = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as DivisionListFragment
        idleUntil { divisions.binding.rvItems.adapter!!.itemCount == 1 }
        divisions.binding.rvItems.run {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 2000)
            getChildAt(0).performClick()
        }
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PersonManagementFragment)?.view != null }
        val person = activity.screen()
        idleUntil { person.binding.btnDivision.text.toString() == "West Coast" }
        assertEquals("West Coast", person.binding.btnDivision.text.toString())

        // No company name is known yet: the screen asks for it before the roles show.
        person.binding.btnAssignedRole.performClick()
        val companyName = activity.dialog<InputDialogFragment>()
        val companyField = views(companyName.window!!.decorView).filterIsInstance<EditText>().single()
        // An empty name is refused under the field, and the dialog stays.
        companyName.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Company name is required", companyField.error?.toString())
        assertTrue(companyName.isShowing)
        companyField.setText("Example Builders")
        companyName.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val roles = activity.dialog<MemberRoleFragment>()
        idleUntil { roles.listView.adapter.count == 2 }
        roles.listView.performItemClick(null, 1, 1)
        idleUntil { person.binding.btnSave.text.toString() == "Save and send invite" && person.binding.btnSave.isEnabled }
        assertEquals("Foreman", person.binding.btnAssignedRole.text.toString())
        // The fields are redrawn with what was typed in each.
        assertEquals(listOf("555 0100", "E-1"), listOf(person.binding.etPhone, person.binding.etEmployeeId).map { it.textField.text.toString() })
        assertEquals("Example Builders", server.profiles["admin@example.com"]!!["companyName"])

        person.binding.btnSave.performClick()
        val back = backToList(activity)

        val saved = server.people.values.single { it["firstName"] == "Ada" }
        assertEquals("ada@example.com", saved["email"])
        assertEquals(7.0, saved["originalRoleId"])
        assertEquals(1.0, saved["inviteStatus"])
        assertEquals(server.divisions.keys.single().toDouble(), saved["divisionId"])
        idleUntil { back.binding.rvPeople.adapter!!.itemCount == 2 }
        assertEquals(listOf("Ada Lovelace", "Grace Hopper"), back.names())

        // The list tells that the invitation went out; its button closes it.
        val fragments = main.get().supportFragmentManager
        idleUntil { fragments.fragments.any { it is InviteSuccessDialogFragment } }
        fragments.fragments.filterIsInstance<InviteSuccessDialogFragment>().single()
            .requireView().findViewById<View>(R.id.btnInviteSuccessClose)!!.performClick()
        idleUntil { fragments.fragments.none { it is InviteSuccessDialogFragment } }
        assertTrue(fragments.fragments.none { it is InviteSuccessDialogFragment })
    }

    /** The company name that the account's profile keeps (given at an earlier run's first invite) isn't asked for again. */
    @Test
    fun aCompanyNameThatTheProfileKeepsIsNotAskedAgainAndThePickedRoleStaysChecked() {
        server.profiles["admin@example.com"] = mapOf("email" to "admin@example.com", "companyName" to "Example Builders")
        server.roles += mapOf("roleId" to 7, "name" to "Foreman", "avatarIndex" to 1)
        val list = openPeopleList()
        list.binding.btnAddPerson.performClick()
        val activity = startedFromList(PersonManagementActivity::class.java)
        idleUntil { activity.screen().binding.btnSave.visibility == View.VISIBLE }
        idleUntil { graph.userProfileSource.getNickname() != null }
        assertEquals("Unassigned", activity.screen().binding.btnAssignedRole.text.toString())

        activity.screen().binding.btnAssignedRole.performClick()
        val roles = activity.dialog<MemberRoleFragment>()
        assertTrue(activity.supportFragmentManager.fragments.none { it is InputDialogFragment })

        // The role picked is checked when the picker opens again; Unassigned takes the invitation back.
        // Without an e-mail, a role brings the message that an invitation needs one.
        assertEquals(View.GONE, activity.screen().binding.tvEmailRoleMessage.visibility)
        idleUntil { roles.listView.adapter.count == 2 }
        roles.listView.performItemClick(null, 1, 1)
        idleUntil { activity.screen().binding.btnSave.text.toString() == "Save and send invite" }
        idleUntil { activity.screen().binding.tvEmailRoleMessage.visibility == View.VISIBLE }
        activity.screen().binding.btnAssignedRole.performClick()
        val again = activity.dialog<MemberRoleFragment>()
        idleUntil { again.listView.adapter.count == 2 && again.listView.checkedItemPosition == 1 }
        again.listView.performItemClick(null, 0, 0)
        idleUntil { activity.screen().binding.btnSave.text.toString() == "Save" }
        assertEquals("Unassigned", activity.screen().binding.btnAssignedRole.text.toString())
    }

    @Test
    fun theCompanyNameDialogMadeAgainFromItsSavedStateSavesTheName() {
        openPeopleList().binding.btnAddPerson.performClick()
        val first = startedFromList(PersonManagementActivity::class.java)
        idleUntil { first.screen().binding.btnSave.visibility == View.VISIBLE }
        first.screen().binding.btnAssignedRole.performClick()
        first.dialog<InputDialogFragment>()

        val activity = app.signin.remade(first)
        val companyName = activity.dialog<InputDialogFragment>()
        views(companyName.window!!.decorView).filterIsInstance<EditText>().single().setText("Example Builders")
        companyName.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        activity.dialog<MemberRoleFragment>()
        assertEquals("Example Builders", server.profiles["admin@example.com"]!!["companyName"])
    }

    /** The account profile saved first, the company name that the first invite asks for then goes with the saved names, answered or not. */
    @Test
    fun theCompanyNameAfterAnAccountProfileEditKeepsTheEditedName() {
        server.profiles["admin@example.com"] = mapOf("email" to "admin@example.com", "firstName" to "Ann", "lastName" to "Lee")
        openPeopleList()
        idleUntil { graph.userProfileSource.getFirstName() == "Ann" }
        main.get().findViewById<View>(R.id.main_settings)!!.performClick()
        idleUntil { main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) is onekey.settings.main.SettingsFragment }
        (main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as onekey.settings.main.SettingsFragment).binding.btnAccountSettings.performClick()
        val settings = startedFromList(onekey.settings.activity.SettingsActivity::class.java)
        idleUntil { settings.findViewById<EditText>(R.id.txtFirstName)?.text.toString() == "Ann" }
        settings.findViewById<EditText>(R.id.txtFirstName)!!.run { requestFocus(); setText("Anna"); clearFocus() }
        idle()
        // The backend first waits for another request's body: the profile's save is still unanswered at the company name's.
        val activity = server.held().use {
            settings.findViewById<View>(R.id.button)!!.performClick()
            settings.onBackPressedDispatcher.onBackPressed()
            main.restart().resume()

            main.get().binding.mainRecentItems.performClick()
            idleUntil { main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) is PeopleListFragment }
            (main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment).binding.btnAddPerson.performClick()
            startedFromList(PersonManagementActivity::class.java).also { activity ->
                idleUntil { activity.screen().binding.btnSave.visibility == View.VISIBLE }
                activity.screen().binding.btnAssignedRole.performClick()
                val companyName = activity.dialog<InputDialogFragment>()
                views(companyName.window!!.decorView).filterIsInstance<EditText>().single().setText("Example Builders")
                companyName.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            }
        }
        activity.dialog<MemberRoleFragment>()

        assertEquals(listOf("Anna", "Example Builders"), listOf("firstName", "companyName").map { server.profiles["admin@example.com"]!![it] })
    }

    @Test
    fun aPersonEditedFromTheListIsSavedAndShown() {
        // Grace declined an invitation: her e-mail stays a field to type in, and saved unchanged it is still hers.
        server.people[9] = mapOf("personId" to 9.0, "personName" to "Grace Hopper", "firstName" to "Grace", "lastName" to "Hopper",
            "email" to "grace@example.com", "phone" to "555 0199", "employeeId" to "E-9", "isActive" to true, "hasAccountUserId" to false, "inviteStatus" to 2.0)
        val activity = openDetail(PersonRequest(firstName = "Ada", lastName = "Lovelace", email = "ada@example.com"), count = 2, row = 1)
        val screen = activity.editFromDetail()
        idleUntil { screen.binding.etFirstName.textField.text.toString() == "Grace" }
        // The synced phone and employee id stand in their fields.
        assertEquals(listOf("555 0199", "E-9"), listOf(screen.binding.etPhone, screen.binding.etEmployeeId).map { it.textField.text.toString() })
        assertEquals(View.VISIBLE, screen.binding.etEmail.visibility)
        assertEquals("Delete", screen.binding.btnDelete.text.toString())
        assertEquals(View.GONE, screen.binding.btnAssignedRole.visibility)
        // Delete asked for, then cancelled, leaves the person to the edit.
        idleUntil { screen.binding.btnDelete.visibility == View.VISIBLE }
        screen.binding.btnDelete.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("alert_dialog") != null }
        clickAlert("Cancel")

        screen.binding.etLastName.type("Brewster Hopper")
        idleUntil { screen.binding.btnSave.isEnabled }
        screen.binding.btnSave.performClick()
        val back = backToList(activity)

        assertEquals("Brewster Hopper", server.people.values.single { it["firstName"] == "Grace" }["lastName"])
        idleUntil { back.names() == listOf("Ada Lovelace", "Grace Brewster Hopper") }
        assertEquals(listOf("Ada Lovelace", "Grace Brewster Hopper"), back.names())
    }

    /** Save tapped while the last name keeps the focus (a tap on a button leaves it there) saves the name typed. */
    @Test
    fun aLastNameStillFocusedIsSavedBySave() {
        inTouchMode()
        val activity = openDetail(PersonRequest(firstName = "Grace", lastName = "Hopper"))
        val screen = activity.editFromDetail()
        idleUntil { screen.binding.etLastName.textField.text.toString() == "Hopper" && screen.binding.btnSave.isEnabled }
        screen.binding.etLastName.textField.typeStillFocused("Brewster Hopper")

        screen.binding.btnSave.performClick()
        idleUntil { activity.isFinishing }
        assertEquals("Brewster Hopper", server.people.values.single()["lastName"])
    }

    /** Crew picked in the detail's role picker, the picker left with Back, and Edit opened before the pick was answered: its Save keeps Crew. */
    @Test
    fun anEditOpenedBeforeARolePickIsAnsweredKeepsThePickedRole() {
        server.roles += listOf(mapOf("roleId" to 7, "name" to "Foreman", "avatarIndex" to 1), mapOf("roleId" to 8, "name" to "Crew"))
        val activity = openDetail(PersonRequest(firstName = "Grace", lastName = "Hopper", roleId = 7))
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment)?.binding?.tvRoleName?.text.toString() == "Foreman" }
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleDetailFragment).binding.tvRoleName.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is MemberRoleFragment } }
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<MemberRoleFragment>().single().dialog as AlertDialog
        idleUntil { picker.listView.adapter.count == 3 }
        // The backend first waits for another request's body: the pick waits its turn.
        val screen = server.held().use {
            picker.listView.performItemClick(null, 2, 2)
            // The pick's save is under way once OkHttp's thread sends its request (named after the backend's address).
            idleUntil { Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp ${server.baseUrl}") } }
            picker.cancel()
            activity.editFromDetail().also { idle() }
        }
        idleUntil { server.people.values.single()["roleId"] == 8.0 }
        idleUntil { screen.binding.etFirstName.textField.text.toString() == "Grace" && screen.binding.btnSave.isEnabled }
        screen.binding.etPhone.type("555 0100")
        screen.binding.btnSave.performClick()
        idleUntil { activity.isFinishing }

        assertEquals(listOf("555 0100", 8.0), listOf("phone", "roleId").map { server.people.values.single()[it] })
    }

    /** A person whose record loads as the app goes to the background (Home, a call), the first name focused, is shown and saved on return. */
    @Test
    fun aPersonThatLoadsAsTheAppGoesToTheBackgroundIsShownAndSavedOnReturn() {
        server.divisions[3] = mapOf("divisionId" to 3.0, "divisionName" to "West Coast")
        server.people[9] = mapOf("personId" to 9.0, "personName" to "Grace Hopper", "firstName" to "Grace", "lastName" to "Hopper",
            "divisionId" to 3.0, "isActive" to true, "hasAccountUserId" to false, "inviteStatus" to 0.0)
        val activity = openDetail()
        val screen = activity.editFromDetail()
        idle()
        screen.binding.etFirstName.textField.requestFocus()
        activity.toBackgroundAndBack()
        // The pause pushes the focused field's text; pushed before the loaded person showed, its empty text went over the name.
        idleUntil { screen.binding.etFirstName.textField.text.toString() == "Grace" && screen.binding.btnDivision.text.toString() == "West Coast" && screen.binding.btnSave.isEnabled }
        screen.binding.btnSave.performClick()
        idleUntil { activity.isFinishing }
        assertEquals("Grace", server.people[9]!!["firstName"])
    }

    /** A stored picture shows on the person screen; the photo sheet's Remove image puts the initials back on their disc. */
    @Test
    fun aRemovedPictureGivesWayToTheInitials() {
        val picture = server.redPicture("grace.png")
        val screen = openDetail(PersonRequest(firstName = "Grace", lastName = "Hopper", imageUrl = picture)).editFromDetail()
        val photo = screen.binding.ivProfile
        idleUntil { photo.background is BitmapDrawable }

        screen.binding.btnChangeImage.performClick()
        tapSheetRow("Remove image")
        idleUntil { photo.text.toString() == "GH" }
        assertFalse(photo.background is BitmapDrawable)
    }

    @Test
    fun aPersonRemovedAfterConfirmingLeavesTheBackendAndTheList() {
        val activity = openDetail(
            PersonRequest(firstName = "Ada", lastName = "Lovelace", email = "ada@example.com"),
            PersonRequest(firstName = "Grace", lastName = "Hopper"),
            count = 2,
        )
        val screen = activity.editFromDetail()
        idleUntil { screen.binding.btnDelete.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.binding.btnDelete.visibility)

        screen.binding.btnDelete.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("alert_dialog") != null }
        assertTrue("You're about to delete this person." in alertTexts())
        clickAlert("Delete")
        val back = backToList(activity)

        assertEquals(listOf("Grace"), server.people.values.map { it["firstName"] })
        idleUntil { back.binding.rvPeople.adapter!!.itemCount == 1 }
        assertEquals(listOf("Grace Hopper"), back.names())
    }

    @Test
    fun anEmptyFirstOrLastNameKeepsSaveOffAndAnInvalidOrTakenEmailIsShownNotSent() {
        val list = openPeopleList(PersonRequest(firstName = "Grace", lastName = "Hopper", email = "grace@example.com"))
        list.binding.btnAddPerson.performClick()
        val activity = startedFromList(PersonManagementActivity::class.java)
        val screen = activity.screen()
        idleUntil { screen.binding.btnSave.visibility == View.VISIBLE }

        screen.binding.etLastName.type("Lovelace")
        screen.binding.etEmail.type("ada@example.com")
        idle()
        assertFalse(screen.binding.btnSave.isEnabled)

        screen.binding.etFirstName.type("Ada")
        // Nor does an emptied last name let Save on.
        screen.binding.etLastName.type("")
        idle()
        assertFalse(screen.binding.btnSave.isEnabled)
        screen.binding.etLastName.type("Lovelace")
        screen.binding.etEmail.type("ada.example.com")
        idleUntil { screen.binding.btnSave.isEnabled }
        screen.binding.btnSave.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("alert_dialog") != null }
        assertTrue("The e-mail field contains an invalid e-mail address." in alertTexts())
        clickAlert("OK")

        // Taken whatever its letters' case.
        screen.binding.etEmail.type("Grace@Example.com")
        screen.binding.btnSave.performClick()
        activity.refused("alert_dialog", "E-mail already in use on this account")
    }

    @Test
    fun aNewPersonThatTheBackendRefusesShowsItsMessageAndKeepsTheScreen() {
        val list = openPeopleList()
        // Someone added elsewhere after the list's sync: the device doesn't know their e-mail, the backend does.
        server.people[9] = mapOf("personId" to 9.0, "personName" to "Grace Hopper", "firstName" to "Grace", "email" to "grace@example.com",
            "isActive" to true, "hasAccountUserId" to false, "inviteStatus" to 0.0)
        list.binding.btnAddPerson.performClick()
        val activity = startedFromList(PersonManagementActivity::class.java)
        activity.screen().saveNew("Ada", "Lovelace", "grace@example.com")

        activity.refused("show_dialog", "This e-mail address is already in use.")
    }

    @Test
    fun aDeactivatedMemberIsReactivatedFromTheDetailAndDeactivatedAgainOnThePersonScreen() {
        server.people[5] = mapOf("personId" to 5.0, "personName" to "Grace Hopper", "firstName" to "Grace", "lastName" to "Hopper",
            "email" to "grace@example.com", "isActive" to false, "hasAccountUserId" to true, "inviteStatus" to 3.0)
        val activity = openDetail()
        val detail = { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment }
        idleUntil { detail()?.binding?.btnStatusAction?.text.toString() == "Reactivate" }

        // First while someone else has removed her: the refusal is shown and she stays deactivated; then again, once she is back.
        val grace = server.people.remove(5)!!
        detail()!!.binding.btnStatusAction.performClick()
        idleUntil { "You're about to reactivate this person." in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        clickAlert("Reactivate")
        idleUntil { "Person not Found" in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        assertEquals(View.GONE, detail()!!.binding.tvBanner.visibility)
        clickAlert("OK")
        server.people[5] = grace
        detail()!!.binding.btnStatusAction.performClick()
        idleUntil { "You're about to reactivate this person." in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        clickAlert("Reactivate")
        idleUntil { detail()!!.binding.tvBanner.text.toString() == "This person's account access has been successfully reactivated." }
        assertEquals(true, server.people[5]!!["isActive"])

        val screen = activity.editFromDetail()
        idleUntil { screen.binding.btnDeactivate.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.binding.btnReactivate.visibility)
        screen.binding.btnDeactivate.performClick()
        idleUntil { "You're about to deactivate this person." in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        clickAlert("Deactivate")
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(false, server.people[5]!!["isActive"])
        assertFalse(runBlocking { graph.persons.getPersonById(5).await() }.isActive)
    }

    @Test
    fun aDeactivationThatTheBackendRefusesShowsWhyAndKeepsThePersonActive() {
        server.people[5] = mapOf("personId" to 5.0, "personName" to "Grace Hopper", "firstName" to "Grace", "lastName" to "Hopper",
            "email" to "grace@example.com", "isActive" to true, "hasAccountUserId" to true, "inviteStatus" to 3.0)
        val activity = openDetail()
        val screen = activity.editFromDetail()
        idleUntil { screen.binding.btnDeactivate.visibility == View.VISIBLE }
        // Someone else has removed her meanwhile.
        server.people.remove(5)

        screen.binding.btnDeactivate.performClick()
        idleUntil { "You're about to deactivate this person." in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        clickAlert("Deactivate")
        idleUntil { "Person not Found" in runCatching { alertTexts() }.getOrDefault(emptyList()) }

        assertFalse(activity.isFinishing)
        assertTrue(runBlocking { graph.persons.getPersonById(5).await() }.isActive)
    }

    @Test
    fun aDeleteThatTheBackendRefusesSaysItFailedAndKeepsThePerson() {
        val activity = openDetail(PersonRequest(firstName = "Grace", lastName = "Hopper"))
        val screen = activity.editFromDetail()
        idleUntil { screen.binding.btnDelete.visibility == View.VISIBLE }
        // Someone else has removed her meanwhile.
        server.people.clear()

        screen.binding.btnDelete.performClick()
        idleUntil { "You're about to delete this person." in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        clickAlert("Delete")
        idleUntil { "An error occurred while deleting this person." in runCatching { alertTexts() }.getOrDefault(emptyList()) }

        assertFalse(activity.isFinishing)
    }

    @Test
    fun anEditOfAPersonRemovedMeanwhileShowsWhyAndDoesNotBringThemBack() {
        val screen = openDetail(PersonRequest(firstName = "Grace", lastName = "Hopper")).editFromDetail()
        // Someone else has removed her meanwhile.
        server.people.clear()
        idleUntil { screen.binding.etFirstName.textField.text.toString() == "Grace" }

        screen.binding.etLastName.type("Brewster Hopper")
        idleUntil { screen.binding.btnSave.isEnabled }
        screen.binding.btnSave.performClick()
        idleUntil { "Person not Found" in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        // Saved again with the backend out of reach: the screen says the save failed.
        clickAlert("OK")
        server.close()
        screen.binding.btnSave.performClick()
        idleUntil { "An error occurred while trying to save your changes." in runCatching { alertTexts() }.getOrDefault(emptyList()) }

        assertTrue(server.people.isEmpty())
    }

    @Test
    fun theSignedInAdminsOwnRecordOffersNeitherDeleteNorDeactivate() {
        server.people[5] = mapOf("personId" to 5.0, "personName" to "Ann Admin", "firstName" to "Ann", "lastName" to "Admin",
            "email" to "admin@example.com", "isActive" to true, "hasAccountUserId" to true, "inviteStatus" to 3.0)
        val screen = openDetail().editFromDetail()
        idleUntil { screen.binding.etFirstName.textField.text.toString() == "Ann" && screen.binding.btnSave.visibility == View.VISIBLE }

        assertEquals(View.GONE, screen.binding.btnDelete.visibility)
        assertEquals(View.GONE, screen.binding.btnDeactivate.visibility)
    }
}
