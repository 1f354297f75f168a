/*
 * Drives dialogs that open over the people list, using Robolectric with a stub backend whose graph
 * feeds the app's sources. Each test opens the main activity through a controller, waits with
 * idleUntil for asynchronous loads, and checks which dialog fragments the activity's fragment
 * manager holds. One test walks the new people features pager and its stored seen version. The
 * other runs an invite from Getting started's person screen and then opens the list. The server
 * and graph belong to one test instance, and the server is closed after each test.
 */
package com.ralvalia.mymilwaukee.people.list

import android.view.View
import android.widget.TextView
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.management.openPeopleList
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementActivity
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.people.management.idle
import com.ralvalia.mymilwaukee.people.management.names
import com.ralvalia.mymilwaukee.people.management.online
import com.ralvalia.mymilwaukee.people.management.startedFromList
import com.ralvalia.mymilwaukee.people.management.type
import invite.InviteSuccessDialogFragment
import memberrole.MemberRoleFragment
import onekey.data.permission.PermissionType
import onekey.settings.main.openSettings
import onekey.main.legacy.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import role.item.RoleItemFragment
import role.selection.NewFeaturesPeopleDialogFragment
import stubs.backend.BackendServer
import stubs.backend.graph

@RunWith(RobolectricTestRunner::class)
class PeopleListDialogsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own stub server and a graph
     * that reads that server's roles, profiles and people.
     */
    private val server = BackendServer()
    private val graph = server.graph()
    /**
     * Set by each test from the controller it opens, so it must not be read before then.
     */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * Closes this test's stub server after each test, including tests that fail.
     */
    @After
    fun stop() = server.close()

    /**
     * Gives the dialog's views an exact size of 1000 by 2000 so the pager can lay out its current
     * page before the test reads that page's view.
     */
    private fun View.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
    }

    /** The role's name on the page that the pager shows. */
    private fun NewFeaturesPeopleDialogFragment.shownRole() =
        pagerAdapter.fragments[binding.viewPager.currentItem].view?.findViewById<TextView>(R.id.tvRoleName)?.text?.toString()

    @Test
    fun theNewPeopleFeaturesShowTheAccountsRolesOnceAndCloseFromTheLastPage() {
        // Office's avatar 2 is neither the first nor the fourth, so it comes before Crew, whose
        // avatar is 4.
        server.roles += mapOf("roleId" to 3, "name" to "Crew", "avatarIndex" to 4)
        server.roles += mapOf("roleId" to 5, "name" to "Office", "avatarIndex" to 2)
        // Forced here: no run of the app stores an older version (the current one is the preference's default).
        graph.appPreferences.get().lastSeenNewPeopleFeaturesVersion = CURRENT_NEW_PEOPLE_FEATURES_VERSION - 1
        main = graph.openPeopleList()
        val fragments = main.get().supportFragmentManager
        // Waits for the dialog to be added, so single() fails if more than one was added.
        idleUntil { fragments.fragments.any { it is NewFeaturesPeopleDialogFragment } }
        val dialog = fragments.fragments.filterIsInstance<NewFeaturesPeopleDialogFragment>().single()
        // The version is raised as soon as the dialog shows, not when it closes, and that keeps
        // the dialog from showing on the next visit.
        assertEquals(CURRENT_NEW_PEOPLE_FEATURES_VERSION, graph.appPreferences.get().lastSeenNewPeopleFeaturesVersion)

        // An opening page, the roles other than the first and fourth avatars, those, and a closing page.
        idleUntil { dialog.pagerAdapter.itemCount == 4 }
        assertEquals(listOf("Office", "Crew"), dialog.pagerAdapter.fragments.filterIsInstance<RoleItemFragment>().map {
            // Each role page's role is read back from its arguments under that fragment's
            // BUNDLE_KEY, which must not be null.
            it.requireArguments().getParcelable<onekey.data.role.RoleOnly>(it.BUNDLE_KEY.key)!!.name
        })
        dialog.binding.root.laidOut()
        // Index 2 is the Crew page: 0 opening, 1 Office, 2 Crew, 3 closing.
        dialog.binding.tabLayout.getTabAt(2)!!.select()
        // Waits until the selected page's view exists and holds a role name.
        idleUntil { dialog.shownRole() != null }
        assertEquals("Crew", dialog.shownRole())
        assertEquals(View.VISIBLE, dialog.binding.nextButton.visibility)

        // From page 2, next moves to page 3, the closing page.
        dialog.binding.nextButton.performClick()
        idleUntil { dialog.binding.closeButton.visibility == View.VISIBLE }
        assertEquals(3, dialog.binding.viewPager.currentItem)
        // Next is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, dialog.binding.nextButton.visibility)
        dialog.binding.closeButton.performClick()
        // Closing removes the fragment asynchronously, so the test waits before asserting.
        idleUntil { fragments.fragments.none { it is NewFeaturesPeopleDialogFragment } }
        assertTrue(fragments.fragments.none { it is NewFeaturesPeopleDialogFragment })

        // People again from the main screen: the features don't show a second time.
        main.get().binding.mainPlaces.performClick()
        // Lets the switch to places finish before the people destination is opened again.
        idle()
        main.get().binding.mainRecentItems.performClick()
        // Waits for the list fragment's view, so the check below runs after the list has shown.
        idleUntil { (fragments.findFragmentById(R.id.fragmentContainer) as? PeopleListFragment)?.view != null }
        idle()
        assertTrue(fragments.fragments.none { it is NewFeaturesPeopleDialogFragment })
    }

    /** A person invited from Getting started's person screen, which no list opened, brings no invite success to the people list opened next. */
    @Test
    fun anInviteFromAPersonScreenThatNoListOpenedShowsNoInviteSuccessOnTheListOpenedNext() {
        // A single role, and the test later picks position 1 of the role dialog's two entries.
        server.roles += mapOf("roleId" to 7, "name" to "Foreman", "avatarIndex" to 1)
        server.profiles["ann@example.com"] = mapOf("email" to "ann@example.com", "companyName" to "Example Builders")
        // Grants admin and edit-people permission types before any screen opens.
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.ADMIN, PermissionType.EDIT_PEOPLE))
        online()
        // Returns the main controller together with the settings fragment it shows.
        val (controller, settings) = graph.openSettings()
        main = controller
        settings.binding.btnGettingStarted.performClick()
        val fragments = main.get().supportFragmentManager
        idleUntil { fragments.findFragmentByTag(GettingStartedDialogFragment::class.java.name)?.view != null }
        // Lists the direct children of the steps container, and single() fails unless exactly one
        // Button has this text.
        fragments.findFragmentByTag(GettingStartedDialogFragment::class.java.name)!!.requireView().findViewById<ViewGroup>(R.id.gettingStartedSteps)!!
            .let { steps -> (0 until steps.childCount).map { steps.getChildAt(it) } }.single { it is Button && it.text == "Add your people" }.performClick()
        // Takes the person management activity that main started.
        val activity = main.startedFromList(PersonManagementActivity::class.java)
        val person = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PersonManagementFragment
        // Waits until the save button shows and the user's nickname has loaded.
        idleUntil { person.binding.btnSave.visibility == View.VISIBLE && graph.userProfileSource.getNickname() != null }
        person.binding.etFirstName.type("Ada")
        person.binding.etLastName.type("Lovelace")
        person.binding.etEmail.type("ada@example.com")
        person.binding.btnAssignedRole.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is MemberRoleFragment } }
        val roles = activity.supportFragmentManager.fragments.filterIsInstance<MemberRoleFragment>().single().dialog as AlertDialog
        idleUntil { roles.listView.adapter.count == 2 }
        // Picks the entry at position 1 with id 1; no view is passed.
        roles.listView.performItemClick(null, 1, 1)
        // Once a role is picked, the save label changes to the invite wording and the button
        // becomes enabled.
        idleUntil { person.binding.btnSave.text.toString() == "Save and send invite" && person.binding.btnSave.isEnabled }
        person.binding.btnSave.performClick()
        // Compared with 1.0 because equality on Any does not match a Double with the Int 1.
        idleUntil { server.people.values.any { it["firstName"] == "Ada" && it["inviteStatus"] == 1.0 } }
        idle()
        // Finishing the person activity and then restarting and resuming main returns to main as a
        // user would.
        activity.finish()
        main.restart().resume()

        main.get().binding.mainRecentItems.performClick()
        // Waits until the list shows only Ada, who was created by the invite.
        idleUntil { (fragments.findFragmentById(R.id.fragmentContainer) as? PeopleListFragment)?.names() == listOf("Ada Lovelace") }
        idle()
        // No invite success dialog is attached to main's fragment manager.
        assertTrue(fragments.fragments.none { it is InviteSuccessDialogFragment })
    }
}
