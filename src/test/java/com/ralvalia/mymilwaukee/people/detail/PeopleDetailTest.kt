/*
 * Tests the people detail screen, which is opened from the people list on the main activity and
 * runs against a stub backend. Each test seeds the backend (people, roles, permissions) or the
 * app's local stores, then opens the list with openPeopleList. openDetail taps a row and builds
 * PeopleDetailActivity from the intent that the list started. The tests check the
 * PeopleDetailFragment binding: contact fields, which buttons are shown, the role picker,
 * invitation status, assigned items and places, the signed-in user's own audit, and adding the
 * person to the device's contacts through the in-memory Contacts provider. The main and
 * detailScreen controllers are set anew in each test, and some tests restart them later.
 */
package com.ralvalia.mymilwaukee.people.detail

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.net.Uri
import android.provider.ContactsContract
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.divisions.data.DivisionEntity
import app.inventory.dao.InventoryItemDetails
import app.signin.idleUntil
import app.core.Result
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment
import com.ralvalia.mymilwaukee.people.management.alertTexts
import com.ralvalia.mymilwaukee.people.management.clickAlert
import com.ralvalia.mymilwaukee.people.management.editFromDetail
import com.ralvalia.mymilwaukee.people.management.names
import com.ralvalia.mymilwaukee.people.management.openPeopleList
import com.ralvalia.mymilwaukee.people.management.redPicture
import com.ralvalia.mymilwaukee.people.management.type
import kotlinx.coroutines.runBlocking
import memberrole.MemberRoleFragment
import onekey.main.legacy.MainActivity
import onekey.people.data.PersonRequest
import onekey.people.inventorylist.ItemDetailFragment
import onekey.people.invite.InvitePersonFragment
import onekey.people.places.list.ValleViaListFragment
import onekey.places.data.place
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import stubs.backend.graph

@RunWith(RobolectricTestRunner::class)
class PeopleDetailTest {

    private val server = BackendServer()
    private val graph = server.graph()
    /**
     * Both are lateinit: each test sets main, and openDetail sets detailScreen; reading either
     * before it is set throws.
     */
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var detailScreen: ActivityController<PeopleDetailActivity>

    @After
    fun stop() = server.close()

    /**
     * The cast fails if any fragment other than the people list fills the main activity's
     * container.
     */
    private fun list() = main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment

    /** The detail of the list's row [row], once it shows the person called [name]. */
    private fun openDetail(row: Int, name: String): Pair<PeopleDetailActivity, PeopleDetailFragment> {
        // Rows load asynchronously, so the test waits until the list names more than row people;
        // row counts from 0.
        idleUntil { list().names().size > row }
        // The tap starts an activity, which Robolectric only records on the main activity's
        // shadow.
        list().binding.rvPeople.getChildAt(row).performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        // The main activity is paused and stopped, as when the detail covers it; tests that go
        // back to the list restart and resume it.
        main.pause().stop()
        // The detail is built from the recorded intent, so it opens on the person whose row was
        // tapped.
        detailScreen = Robolectric.buildActivity(PeopleDetailActivity::class.java, intent).setup()
        val activity = detailScreen.get()
        // Until the binding exists, the text reads as "null", so the wait ends only once the name
        // is shown.
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment)?.binding?.tvName?.text.toString() == name }
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleDetailFragment
    }

    @Test
    fun aRowOpensTheDetailOfThatPersonWithTheirDivisionAndRoleWhichATapOnItChanges() {
        // There are two roles, but the picker below lists three entries: Foreman at position 1 and
        // Crew at 2, after the entry that the unassigned test picks at 0.
        server.roles += listOf(mapOf("roleId" to 7, "name" to "Foreman", "avatarIndex" to 1), mapOf("roleId" to 8, "name" to "Crew"))
        val grace = PersonRequest(firstName = "Grace", lastName = "Hopper", email = "grace@example.com", roleId = 7)
        // Ada is added before Grace, and Grace's detail is opened at row 1.
        main = graph.openPeopleList(PersonRequest(firstName = "Ada", lastName = "Lovelace"), grace)
        // The division is created and Grace is updated (phone, division, employee id) through the
        // app's repositories before her row is tapped.
        runBlocking {
            val division = (graph.divisions.addDivision("West Coast").await() as Result.Success<DivisionEntity>).data
            // The id is read as any Number, since the stub's maps hold ids as Doubles.
            val id = server.people.values.single { it["firstName"] == "Grace" }["personId"].let { (it as Number).toLong() }
            graph.persons.updatePerson(id, grace.copy(phone = "555 0100", divisionId = division.divisionId, employeeId = "E-17")).await()
            graph.persons.fetchPersonsInRange(id, 7)
        }

        val (activity, detail) = openDetail(1, "Grace Hopper")
        // The role name arrives after the roles load, so it is waited for apart from the name.
        idleUntil { detail.binding.tvRoleName.text.toString() == "Foreman" }

        with(detail.binding) {
            assertEquals("grace@example.com", tvEmail.text.toString())
            assertEquals("555 0100", tvPhone.text.toString())
            assertEquals("West Coast", tvDivision.text.toString())
            assertEquals("E-17", tvEmployeeId.text.toString())
            assertEquals("Foreman", tvRoleName.text.toString())
            // Because she has both a phone and an e-mail, Call, Message and Email show, and their
            // Add buttons are hidden.
            assertEquals(View.VISIBLE, btnCall.visibility)
            assertEquals(View.VISIBLE, btnMessage.visibility)
            assertEquals(View.GONE, btnAddPhone.visibility)
            assertEquals(View.VISIBLE, btnEmail.visibility)
            assertEquals(View.GONE, btnAddEmail.visibility)
            assertEquals(View.GONE, btnInvite.visibility)
        }
        // Call asks for a phone app, of which the test's device has none.
        detail.binding.btnCall.performClick()
        // The message is looked for anywhere in the activity's window, not in the fragment's
        // binding.
        idleUntil { app.signin.views(activity.window.decorView).any { (it as? android.widget.TextView)?.text?.toString() == "Please install a phone app to make a call." } }

        // A tap on the role name opens the MemberRoleFragment dialog, whose list the test reads.
        detail.binding.tvRoleName.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is MemberRoleFragment } }
        val roles = (activity.supportFragmentManager.fragments.filterIsInstance<MemberRoleFragment>().single().dialog as AlertDialog).listView
        // Three entries, with Foreman (her role 7) checked at position 1.
        idleUntil { roles.adapter.count == 3 && roles.checkedItemPosition == 1 }
        assertEquals(1, roles.checkedItemPosition)
        // Position 2 is Crew, role 8.
        roles.performItemClick(null, 2, 2)
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment)?.binding?.tvRoleName?.text.toString() == "Crew" }
        assertEquals("Crew", (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleDetailFragment).binding.tvRoleName.text.toString())
        // The stub holds the new role id as the Double 8.0.
        assertEquals(8.0, server.people.values.single { it["firstName"] == "Grace" }["roleId"])
        // The detail tells of the change.
        assertEquals("Role successfully changed.", (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleDetailFragment).binding.tvBanner.run { text.toString().takeIf { visibility == View.VISIBLE } })
    }

    /** A person's picture stored at the backend (a red PNG) shows in their detail. */
    @Test
    fun aPersonsPictureShowsInTheirDetail() {
        // The helper serves a red PNG from the stub and gives its URL as the person's imageUrl.
        val picture = server.redPicture("grace.png")
        main = graph.openPeopleList(PersonRequest(firstName = "Grace", lastName = "Hopper", imageUrl = picture))
        val shown = openDetail(0, "Grace Hopper").second.binding.ivProfile

        // The picture is set as the background of ivProfile, not as its image, and loads
        // asynchronously.
        idleUntil { shown.background is BitmapDrawable }
        assertEquals(Color.RED, (shown.background as BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun theRolePickersUnassignedTakesThePersonsRoleAway() {
        // Grace is seeded as a member: she has an account, invite status 3.0 and role 7.0.
        server.people[5] = mapOf("personId" to 5.0, "personName" to "Grace Hopper", "firstName" to "Grace", "lastName" to "Hopper",
            "email" to "grace@example.com", "isActive" to true, "hasAccountUserId" to true, "inviteStatus" to 3.0, "roleId" to 7.0)
        server.roles += mapOf("roleId" to 7, "name" to "Foreman", "avatarIndex" to 1)
        main = graph.openPeopleList()
        val (activity, detail) = openDetail(0, "Grace Hopper")
        idleUntil { detail.binding.tvRoleName.text.toString() == "Foreman" }
        // A member's detail shows no invitation status.
        assertEquals(View.GONE, detail.binding.tvStatus.visibility)

        detail.binding.tvRoleName.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is MemberRoleFragment } }
        val roles = (activity.supportFragmentManager.fragments.filterIsInstance<MemberRoleFragment>().single().dialog as AlertDialog).listView
        // Two entries: the one at position 0 and Foreman, checked at 1.
        idleUntil { roles.adapter.count == 2 && roles.checkedItemPosition == 1 }
        // Position 0 takes the role away.
        roles.performItemClick(null, 0, 0)
        // The fragment is looked up anew on each call rather than kept.
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment }
        idleUntil { shown()?.binding?.tvBanner?.visibility == View.VISIBLE }

        // The lookup returns null both when roleId is absent and when it is null, and either
        // passes.
        assertEquals(null, server.people[5]!!["roleId"])
        idleUntil { shown()!!.binding.tvRoleName.text.isEmpty() }
        assertEquals("", shown()!!.binding.tvRoleName.text.toString())
    }

    /** The backend dates the person that the app adds ("createdOn"), and the detail tells an admin that day. */
    @Test
    fun aPersonAddedInTheAppShowsTheDayTheyWereAdded() {
        // Grace has no e-mail or phone here, which the last assertions rely on.
        main = graph.openPeopleList(PersonRequest(firstName = "Grace", lastName = "Hopper"))
        val (_, detail) = openDetail(0, "Grace Hopper")
        idleUntil { detail.binding.tvStatus.text.startsWith("Non-member") }

        // Today's date in the default locale's short format; the expected text takes the backend's
        // createdOn date to be today.
        val today = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(java.util.Date())
        assertEquals("Non-member \nAdded on $today", detail.binding.tvStatus.text.toString())
        // Without a picture, ivProfile shows the initials, GH for Grace Hopper.
        assertEquals("GH", detail.binding.ivProfile.text.toString())
        // Without phone or e-mail the detail offers to add them.
        assertEquals(View.VISIBLE, detail.binding.btnAddPhone.visibility)
        assertEquals(View.GONE, detail.binding.btnMessage.visibility)
        assertEquals(View.VISIBLE, detail.binding.btnAddEmail.visibility)
        assertEquals(View.GONE, detail.binding.btnEmail.visibility)
    }

    @Test
    fun anInviteOfAPersonWithoutLastNameIsRefused() {
        // Grace has an e-mail but no last name, so Invite shows and then refuses her.
        main = graph.openPeopleList(PersonRequest(firstName = "Grace", email = "grace@example.com"))
        val (activity, detail) = openDetail(0, "Grace")
        idleUntil { detail.binding.btnInvite.visibility == View.VISIBLE }

        detail.binding.btnInvite.performClick()
        // The refusal shows as a fragment tagged alert_dialog.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("alert_dialog") != null }

        assertTrue("Last name is required" in alertTexts())
        // The invite status is still 0.0, so no invitation reached the backend.
        assertEquals(0.0, server.people.values.single()["inviteStatus"])
    }

    @Test
    fun aDeclinedInvitationShowsAsDeclinedAndOffersItsResend() {
        // Invite status 2.0 for a person without an account shows as declined.
        server.people[5] = mapOf("personId" to 5.0, "personName" to "Grace Hopper", "firstName" to "Grace", "lastName" to "Hopper",
            "email" to "grace@example.com", "isActive" to true, "hasAccountUserId" to false, "inviteStatus" to 2.0)
        main = graph.openPeopleList()
        val (activity, detail) = openDetail(0, "Grace Hopper")
        idleUntil { detail.binding.tvStatus.visibility == View.VISIBLE && detail.binding.btnStatusAction.text.toString() == "Resend invite" }

        assertEquals("Invite declined", detail.binding.tvStatus.text.toString())
        assertEquals("Resend invite", detail.binding.btnStatusAction.text.toString())
        detail.binding.btnStatusAction.performClick()
        // Resend replaces the detail with InvitePersonFragment, whose e-mail field starts from
        // hers.
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? InvitePersonFragment)?.binding?.etInviteEmail?.text.toString() == "grace@example.com" }
    }

    @Test
    fun aWaitingInvitationShowsAsSentAndItsManageInviteResendsIt() {
        server.roles += mapOf("roleId" to 7, "name" to "Foreman", "avatarIndex" to 1)
        // Status 1.0 is a waiting invitation; originalRoleId 7.0 is the role that the invite
        // screen then preselects (Foreman).
        server.people[5] = mapOf("personId" to 5.0, "personName" to "Grace Hopper", "firstName" to "Grace", "lastName" to "Hopper",
            "email" to "grace@example.com", "isActive" to true, "hasAccountUserId" to false, "inviteStatus" to 1.0, "originalRoleId" to 7.0)
        main = graph.openPeopleList()
        val (activity, detail) = openDetail(0, "Grace Hopper")
        idleUntil { detail.binding.btnStatusAction.visibility == View.VISIBLE }
        assertTrue(detail.binding.tvStatus.text.startsWith("Invite sent"))
        assertEquals("Manage invite", detail.binding.btnStatusAction.text.toString())

        detail.binding.btnStatusAction.performClick()
        // Any failure of alertTexts counts as no text, so the wait goes on until the alert exists.
        idleUntil { "Resend invite" in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        clickAlert("Resend invite")

        val invite = { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? InvitePersonFragment }
        idleUntil { invite()?.binding?.etInviteEmail?.text.toString() == "grace@example.com" }
        assertEquals("Foreman", invite()!!.binding.spInviteRole.selectedItem)

        // Away from the app and back: the screen reads the roles again and keeps Grace's.
        val roles = invite()!!.binding.spInviteRole.adapter
        // The activity goes through pause, stop, restart and resume. The wait ends only once the
        // spinner has a new adapter and has been laid out, so selectedItem reflects the roles read
        // again.
        detailScreen.pause().stop().restart().resume()
        idleUntil { invite()!!.binding.spInviteRole.run { adapter !== roles && !isLayoutRequested } }
        assertEquals("Foreman", invite()!!.binding.spInviteRole.selectedItem)
        assertTrue(invite()!!.binding.btnSendInvite.isEnabled)
    }

    /** A person who has an account but was never invited gets no Invite button, no invitation status and no role. */
    @Test
    fun aNeverInvitedPersonWithAnAccountIsOfferedNoInvite() {
        // Status 0.0 with an account: never invited, yet a user.
        server.people[5] = mapOf("personId" to 5.0, "personName" to "Grace Hopper", "firstName" to "Grace", "lastName" to "Hopper",
            "email" to "grace@example.com", "isActive" to true, "hasAccountUserId" to true, "inviteStatus" to 0.0)
        main = graph.openPeopleList()
        val detail = openDetail(0, "Grace Hopper").second
        idleUntil { detail.binding.tvStatus.text.startsWith("Non-member") }

        assertEquals(View.GONE, detail.binding.btnInvite.visibility)
        assertEquals(View.GONE, detail.binding.tvStatus.visibility)
        assertEquals(View.GONE, detail.binding.tvRoleName.visibility)
    }

    /** The backend's role for the signed-in user is no admin (the start-up sync reads it): a never-invited person's detail offers them no Invite. */
    @Test
    fun aSignedInUserWhoIsNoAdminIsOfferedNoInvite() {
        // The signed-in user's role is Crew, whose only permission is VIEW_ALL.
        server.permissions["admin@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("VIEW_ALL"))
        main = graph.openPeopleList(PersonRequest(firstName = "Grace", lastName = "Hopper", email = "grace@example.com"))
        // The detail is opened only after the sync has applied that role.
        idleUntil { !graph.rolePermissions.canEditInventory() }
        val detail = openDetail(0, "Grace Hopper").second
        // For this user the status starts with Added on, without the Non-member prefix that the
        // admin sees.
        idleUntil { detail.binding.tvStatus.text.startsWith("Added on") }

        assertEquals(View.GONE, detail.binding.btnInvite.visibility)
    }

    /** Needs attention opens the person's list of such items; no item of the inventory table needs attention, so it says so. */
    @Test
    fun needsAttentionOpensThePersonsListWithItsMessage() {
        main = graph.openPeopleList(PersonRequest(firstName = "Grace", lastName = "Hopper"))
        // Items are added only once the bulk loading flag has turned true.
        idleUntil { graph.mobileBulk.loadingFlow.value }
        val grace = (server.people.values.single()["personId"] as Number).toLong()
        // Two items assigned to Grace, neither of which needs attention, give the counts 2 and 0.
        runBlocking { graph.inventoryDatabase.upsertItems(arrayListOf(InventoryItemDetails(8, "Drill", null, "SN-1", personId = grace), InventoryItemDetails(7, "Saw", null, "SN-2", personId = grace))) }
        val (activity, detail) = openDetail(0, "Grace Hopper")
        idleUntil { detail.binding.btnAssignedItems.text.toString() == "Assigned items: 2" }
        assertEquals("Needs attention: 0", detail.binding.btnNeedsAttention.text.toString())

        detail.binding.btnNeedsAttention.performClick()
        val items = { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ItemDetailFragment }
        // The empty state shows and the item list is hidden.
        idleUntil { items()?.binding?.emptyState?.visibility == View.VISIBLE }
        assertEquals(View.GONE, items()!!.binding.rvItemSummaries.visibility)
        assertTrue("All good" in app.signin.views(items()!!.binding.emptyState).map { (it as? android.widget.TextView)?.text.toString() }.toList())
    }

    /** Assigned places lists the places that name the person; a row answers its place under the detail's key and closes the list. */
    @Test
    fun assignedPlacesListsThePersonsPlacesAndARowAnswersItsPlace() {
        main = graph.openPeopleList(PersonRequest(firstName = "Grace", lastName = "Hopper"))
        val grace = (server.people.values.single()["personId"] as Number).toLong()
        runBlocking {
            // Warehouse (id 7) names Grace and Main Street job names nobody, so she has one
            // assigned place.
            graph.places.insertPlaceEntity(place(7, "Warehouse", 3, listOf(grace)))
            graph.places.insertPlaceEntity(place(5, "Main Street job", 2))
        }
        val (activity, detail) = openDetail(0, "Grace Hopper")
        idleUntil { detail.binding.btnAssignedPlaces.text.toString() == "Assigned places: 1" }

        detail.binding.btnAssignedPlaces.performClick()
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ValleViaListFragment)?.view != null }
        val places = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ValleViaListFragment).binding.rvPlaces
        idleUntil { places.adapter!!.itemCount == 1 }
        // The RecyclerView is measured and laid out by hand so that its first row exists as a
        // child.
        places.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        places.layout(0, 0, 1000, 2000)
        assertEquals("Warehouse", places.getChildAt(0).findViewById<android.widget.TextView>(R.id.tvName)!!.text.toString())

        places.getChildAt(0).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is PeopleDetailFragment }
        // The row stores its place id, 7, in the app's results under PlaceIdResult, and the list
        // closes back to the detail.
        assertEquals(7L, graph.results.resultMap.map[PeopleDetailNavigation.PeopleDetailResults.PlaceIdResult]?.value)
    }

    /** The signed-in admin's own detail offers their audit ("Audit my tools"), also once they have edited their record; another's doesn't. Nor may they change their own role. */
    @Test
    fun theSignedInAdminsOwnDetailOffersTheirAuditAlsoAfterAnEdit() {
        server.roles += mapOf("roleId" to 7, "name" to "Foreman", "avatarIndex" to 1)
        // Ann has the e-mail that the detail takes for the signed-in admin's, and holds the
        // Foreman role.
        server.people[5] = mapOf("personId" to 5.0, "personName" to "Ann Admin", "firstName" to "Ann", "lastName" to "Admin",
            "email" to "admin@example.com", "isActive" to true, "hasAccountUserId" to true, "inviteStatus" to 3.0, "roleId" to 7.0)
        main = graph.openPeopleList(PersonRequest(firstName = "Grace", lastName = "Hopper"))
        // Ann is at row 0 and Grace at row 1, as the last line relies on.
        val (activity, detail) = openDetail(0, "Ann Admin")
        idleUntil { detail.binding.btnAuditMyTools.visibility == View.VISIBLE && detail.binding.tvRoleName.text.toString() == "Foreman" }
        detail.binding.tvRoleName.performClick()
        // On the admin's own detail, a tap on the role shows this alert instead of the picker.
        idleUntil { "You can not reassign your own role. Only another admin on your account can reassign your role." in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        assertTrue(activity.supportFragmentManager.fragments.none { it is MemberRoleFragment })
        clickAlert("OK")

        // The edit opened from the detail saves the new last name, after which the detail activity
        // finishes.
        val screen = activity.editFromDetail()
        idleUntil { screen.binding.etLastName.textField.text.toString() == "Admin" }
        screen.binding.etLastName.type("Lee")
        idleUntil { screen.binding.btnSave.isEnabled }
        screen.binding.btnSave.performClick()
        idleUntil { activity.isFinishing }
        // The list is resumed and shows the edited name, Ann Lee.
        main.restart().resume()
        val own = openDetail(0, "Ann Lee").second.binding.btnAuditMyTools
        idleUntil { own.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, own.visibility)
        // Ann has no place: the audit is refused.
        own.performClick()
        idleUntil { "Audit my tools not available" in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        main.restart().resume()
        // Another person's detail, Grace's at row 1, hides the audit button.
        assertEquals(View.GONE, openDetail(1, "Grace Hopper").second.binding.btnAuditMyTools.visibility)
    }

    /** Add to contacts puts the person's name, phone and e-mail in the device's contacts; the detail then offers View contact, which opens that contact. */
    @Test
    fun addToContactsAddsThePersonAndThenOffersToViewTheContact() {
        // Contacts permissions are granted, and a provider is registered under the contacts
        // authority, so the app's contact writes land in its in-memory tables.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val contacts = Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        main = graph.openPeopleList(PersonRequest(firstName = "Grace", lastName = "Hopper", email = "grace@example.com", phone = "555 0100"))
        val (activity, detail) = openDetail(0, "Grace Hopper")
        idleUntil { detail.binding.tvEmail.text.toString() == "grace@example.com" }
        assertEquals(View.GONE, detail.binding.btnViewContact.visibility)

        detail.binding.btnAddToContacts.performClick()
        idleUntil { "Contact added." in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        // The test reads every data row's mimetype and its first three data columns, in insert
        // order: name, then phone, then e-mail.
        val rows = contacts.query(ContactsContract.Data.CONTENT_URI, arrayOf("mimetype", "data1", "data2", "data3"), null, null, null)
            .use { generateSequence { if (it.moveToNext()) listOf(it.getString(0), it.getString(1), it.getString(2), it.getString(3)) else null }.toList() }
        assertEquals(listOf(
            listOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, null, "Grace", "Hopper"),
            listOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "555 0100", "2", null),
            listOf(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "grace@example.com", "1", null),
        ), rows)
        idleUntil { detail.binding.btnViewContact.visibility == View.VISIBLE }
        assertEquals(View.GONE, detail.binding.btnAddToContacts.visibility)

        detail.binding.btnViewContact.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The contact id is 1 because the first raw contact gets row id 1 and the provider copies
        // it as the contact id.
        assertEquals(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 1), view.data)
    }

    /** The device's contacts: raw contacts and their data rows (a raw contact stands for its own contact). */
    class Contacts : ContentProvider() {
        /**
         * The database is an in-memory SQLite database with only the two tables that the inserts
         * and the query use.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, account_type TEXT, account_name TEXT)")
            execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT)")
        }

        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The table is the URI's last path segment (raw_contacts or data), and the returned
            // URI ends in the new row id. A data insert with null values throws.
            if (uri.lastPathSegment == "data") values!!.put("contact_id", values.getAsLong("raw_contact_id"))
            return ContentUris.withAppendedId(uri, db.insert(uri.lastPathSegment!!, null, values))
        }
        /**
         * Queries go by the same last segment, so Data.CONTENT_URI reads the data table.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            db.query(uri.lastPathSegment!!, projection, selection, args, null, null, sort)
        override fun getType(uri: Uri): String? = null
        /**
         * Deletes and updates change nothing and report 0 rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
