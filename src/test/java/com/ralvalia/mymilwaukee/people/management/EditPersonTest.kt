package com.ralvalia.mymilwaukee.people.management

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.signin.dialogTexts
import app.signin.idleUntil
import app.signin.nodes
import app.signin.views
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import onekey.people.data.PersonRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The new edit person screen, which a person's detail opens while the local switch new_edit_person_enabled is on. */
@RunWith(RobolectricTestRunner::class)
class EditPersonTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).putBoolean("new_edit_person_enabled", true).commit()
    }

    @After
    fun stop() = server.close()

    /** Grace's edit screen, from the edit button of the detail that her row in the people list opens. */
    private fun editGrace(): Pair<PeopleDetailActivity, EditPersonFragment> {
        val main = graph.openPeopleList(
            PersonRequest(firstName = "Ada", lastName = "Lovelace", email = "ada@example.com"),
            PersonRequest(firstName = "Grace", lastName = "Hopper"),
        )
        val list = main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as com.ralvalia.mymilwaukee.people.list.PeopleListFragment
        idleUntil { list.names().size == 2 }
        list.binding.rvPeople.getChildAt(1).performClick()
        val activity = main.startedFromList(PeopleDetailActivity::class.java)
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment)?.view != null }
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleDetailFragment).binding.btnEdit.performClick()
        idleUntil { activity.screen()?.field("last_name_et")?.text() == "Hopper" }
        return activity to activity.screen()!!
    }

    private fun PeopleDetailActivity.screen() = supportFragmentManager.fragments.filterIsInstance<EditPersonFragment>().singleOrNull()

    private fun EditPersonFragment.nodes() = view?.let { views(it) }.orEmpty().filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    private fun EditPersonFragment.field(tag: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.EditableText)?.text

    private fun EditPersonFragment.type(tag: String, text: String) =
        field(tag)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    private fun EditPersonFragment.save() {
        nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            nodes(node).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Save") == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aPersonEditedOnTheNewScreenIsSavedAndTheScreenCloses() {
        val (activity, screen) = editGrace()
        screen.type("last_name_et", "Brewster Hopper")
        idleUntil { screen.field("last_name_et")?.text() == "Brewster Hopper" }
        screen.save()

        idleUntil { activity.screen() == null }
        assertEquals("Brewster Hopper", server.people.values.single { it["firstName"] == "Grace" }["lastName"])
        assertEquals(null, activity.screen())
    }

    @Test
    fun anInvalidOrTakenEmailOrAnEmptyNameIsShownNotSaved() {
        val (activity, screen) = editGrace()
        screen.type("email_et", "grace.example.com")
        idleUntil { screen.field("email_et")?.text() == "grace.example.com" }
        screen.save()
        idleUntil { "The e-mail field contains an invalid e-mail address." in dialogTexts() }
        assertTrue("The e-mail field contains an invalid e-mail address." in dialogTexts())
        clickAlert("OK")

        screen.type("email_et", "ada@example.com")
        screen.save()
        idleUntil { "E-mail already in use on this account" in dialogTexts() }
        assertTrue("E-mail already in use on this account" in dialogTexts())
        clickAlert("OK")

        // A name left empty goes to the backend, which refuses it: its message shows and the screen stays.
        screen.type("email_et", "")
        screen.type("first_name_et", "")
        idleUntil { screen.field("first_name_et")?.text() == "" }
        screen.save()
        idleUntil { "A first name is required." in dialogTexts() }
        assertTrue("A first name is required." in dialogTexts())
        assertFalse(activity.screen() == null)
        assertEquals(listOf("Ada", "Grace"), server.people.values.map { it["firstName"] }.sortedBy { it as String })
        assertEquals(null, server.people.values.single { it["firstName"] == "Grace" }["email"])
    }
}
