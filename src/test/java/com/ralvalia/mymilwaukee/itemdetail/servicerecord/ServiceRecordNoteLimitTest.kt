package com.ralvalia.mymilwaukee.itemdetail.servicerecord

import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype.ServiceTypeListFragment
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import onekey.settings.main.dialogNodes
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The add screen's check after the service type (ServiceRecordTest): the note's limit of 350 characters. */
@RunWith(RobolectricTestRunner::class)
class ServiceRecordNoteLimitTest {

    private val server = BackendServer().apply {
        serviceTypes += listOf(mapOf("id" to 1, "name" to "Repair"))
        permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("EDIT_ITEMS"))
    }
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun aRecordWhoseNoteIsLongerThan350CharactersIsRefused() {
        val detail = graph.openServiceRecords()
        idleUntil { graph.rolePermissions.canPrintLabels() }
        detail.tapMenuItem(R.id.actionServiceRecordAdd)
        val add = detail.idleUntilShown<ServiceRecordAddFragment>()
        add.binding.serviceTypeSelector.performClick()
        val types = detail.idleUntilShown<ServiceTypeListFragment>().binding.recyclerView
        idleUntil { types.childCount == 1 }
        types.getChildAt(0).performClick()
        detail.idleUntilShown<ServiceRecordAddFragment>()
        idleUntil { add.binding.serviceTypeSelector.text.toString() == "Repair" }
        with(add.binding.etNote.binding.editText) {
            setText("x".repeat(351))
            onFocusChangeListener.onFocusChange(this, false)
        }

        detail.tapMenuItem(R.id.addItemActionSave)

        idleUntil { "The note can be at most 350 characters long." in dialogNodes().texts() }
        assertTrue("The note can be at most 350 characters long." in dialogNodes().texts())
        assertTrue(server.serviceRecords.isEmpty())
        assertTrue(detail.supportFragmentManager.fragments.any { it is ServiceRecordAddFragment })
    }
}
