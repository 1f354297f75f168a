package com.ralvalia.mymilwaukee.people.list

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.management.PersonManagementActivity
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.people.management.alertTexts
import com.ralvalia.mymilwaukee.people.management.openPeopleList
import com.ralvalia.mymilwaukee.people.management.startedFromList
import com.ralvalia.mymilwaukee.people.management.type
import com.ralvalia.mymilwaukee.people.management.views
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import dialogs.InputDialogFragment
import invite.InviteSuccessDialogFragment
import memberrole.MemberRoleFragment
import onekey.main.legacy.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import role.item.RoleItemFragment
import role.selection.NewFeaturesPeopleDialogFragment
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PeopleListDialogsTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }
    private lateinit var main: ActivityController<MainActivity>

    @After
    fun stop() = server.close()

    private fun View.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
    }

    /** The role's name on the page that the pager shows. */
    private fun NewFeaturesPeopleDialogFragment.shownRole() =
        pagerAdapter.fragments[binding.viewPager.currentItem].view?.findViewById<TextView>(R.id.tvRoleName)?.text?.toString()

    @Test
    fun theNewPeopleFeaturesShowTheAccountsRolesOnceAndCloseFromTheLastPage() {
        server.roles += mapOf("roleId" to 3, "name" to "Crew", "avatarIndex" to 4)
        server.roles += mapOf("roleId" to 5, "name" to "Office", "avatarIndex" to 2)
        // An earlier run has shown older people features than those of this version.
        graph.appPreferences.get().lastSeenNewPeopleFeaturesVersion = CURRENT_NEW_PEOPLE_FEATURES_VERSION - 1
        main = graph.openPeopleList()
        val fragments = main.get().supportFragmentManager
        idleUntil { fragments.fragments.any { it is NewFeaturesPeopleDialogFragment } }
        val dialog = fragments.fragments.filterIsInstance<NewFeaturesPeopleDialogFragment>().single()
        assertEquals(CURRENT_NEW_PEOPLE_FEATURES_VERSION, graph.appPreferences.get().lastSeenNewPeopleFeaturesVersion)

        // An opening page, the roles other than the first and fourth avatars, those, and a closing page.
        idleUntil { dialog.pagerAdapter.itemCount == 4 }
        assertEquals(listOf("Office", "Crew"), dialog.pagerAdapter.fragments.filterIsInstance<RoleItemFragment>().map {
            it.requireArguments().getParcelable<onekey.data.role.RoleOnly>(it.BUNDLE_KEY.key)!!.name
        })
        dialog.binding.root.laidOut()
        dialog.binding.tabLayout.getTabAt(2)!!.select()
        idleUntil { dialog.shownRole() != null }
        assertEquals("Crew", dialog.shownRole())
        assertEquals(View.VISIBLE, dialog.binding.nextButton.visibility)

        dialog.binding.nextButton.performClick()
        idleUntil { dialog.binding.closeButton.visibility == View.VISIBLE }
        assertEquals(3, dialog.binding.viewPager.currentItem)
        assertEquals(View.INVISIBLE, dialog.binding.nextButton.visibility)
        dialog.binding.closeButton.performClick()
        idleUntil { fragments.fragments.none { it is NewFeaturesPeopleDialogFragment } }
        assertTrue(fragments.fragments.none { it is NewFeaturesPeopleDialogFragment })
    }

    /** From the people list, the person screen for a new person with a role, filled in up to its save button. */
    private fun newPersonWithRole(): PersonManagementActivity {
        server.roles += mapOf("roleId" to 7, "name" to "Foreman", "avatarIndex" to 1)
        main = graph.openPeopleList()
        (main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment).binding.btnAddPerson.performClick()
        val activity = main.startedFromList(PersonManagementActivity::class.java)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PersonManagementFragment
        idleUntil { screen.binding.btnSave.visibility == View.VISIBLE }
        screen.binding.etFirstName.type("Ada")
        screen.binding.etEmail.type("ada@example.com")
        screen.binding.btnAssignedRole.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is InputDialogFragment } }
        val companyName = activity.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().single().dialog as AlertDialog
        views(companyName.window!!.decorView).filterIsInstance<EditText>().single().setText("Example Builders")
        companyName.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is MemberRoleFragment } }
        val roles = activity.supportFragmentManager.fragments.filterIsInstance<MemberRoleFragment>().single().dialog as AlertDialog
        idleUntil { roles.listView.adapter.count == 2 }
        roles.listView.performItemClick(null, 1, 1)
        idleUntil { screen.binding.btnSave.text.toString() == "Save and send invite" && screen.binding.btnSave.isEnabled }
        return activity
    }

    @Test
    fun aPersonInvitedFromThePersonScreenBringsTheInviteSuccessDialogWhichCloses() {
        val activity = newPersonWithRole()
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PersonManagementFragment).binding.btnSave.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(1.0, server.people.values.single()["inviteStatus"])

        main.restart().resume()
        val fragments = main.get().supportFragmentManager
        idleUntil { fragments.fragments.any { it is InviteSuccessDialogFragment } }
        val dialog = fragments.fragments.filterIsInstance<InviteSuccessDialogFragment>().single()
        val texts = views(dialog.requireView()).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue("Invitation sent" in texts)
        dialog.requireView().findViewById<View>(R.id.btnInviteSuccessClose)!!.performClick()
        idleUntil { fragments.fragments.none { it is InviteSuccessDialogFragment } }
        assertTrue(fragments.fragments.none { it is InviteSuccessDialogFragment })
    }

    @Test
    fun anInvitationThatTheBackendRefusesShowsItsErrorAndNoInviteSuccess() {
        val activity = newPersonWithRole()
        // The role is gone from the account by the time the person is saved.
        server.roles.clear()
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PersonManagementFragment).binding.btnSave.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("alert_dialog") != null }

        assertTrue("No such role." in alertTexts())
        assertFalse(activity.isFinishing)
        assertEquals(0.0, server.people.values.single()["inviteStatus"])
        assertFalse(main.get().supportFragmentManager.fragments.any { it is InviteSuccessDialogFragment })
    }
}
