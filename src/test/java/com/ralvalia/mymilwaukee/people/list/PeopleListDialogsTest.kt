package com.ralvalia.mymilwaukee.people.list

import android.view.View
import android.widget.TextView
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.management.openPeopleList
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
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
        // Forced here: no run of this build stores an older version (the current one is the preference's default).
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
}
