package com.ralvalia.mymilwaukee.people.list

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import onekey.people.data.PersonRequest
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PeopleListScreenTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    /** Signed in with [people] added, the launcher opens the main screen and its people destination. */
    private fun openPeopleList(vararg people: PersonRequest): PeopleListFragment {
        runBlocking {
            graph.accountService.register("admin@example.com", "Secret-1", null)
            graph.signInUseCase.execute("admin@example.com", "Secret-1")
            people.forEach { graph.persons.createPerson(it).await() }
        }
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        main.binding.mainRecentItems.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment
    }

    private fun PeopleListFragment.names(): List<String> = binding.rvPeople.run {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvName)!!.text.toString() }
    }

    @Test
    fun thePeopleOfTheAccountShowAndTheSearchNarrowsThem() {
        val screen = openPeopleList(
            PersonRequest(firstName = "Ada", lastName = "Lovelace", email = "ada@example.com"),
            PersonRequest(firstName = "Alan", lastName = "Turing", email = "alan@example.com"),
            PersonRequest(firstName = "Grace", lastName = "Hopper"),
        )
        idleUntil { screen.binding.rvPeople.adapter!!.itemCount == 3 }
        assertEquals(listOf("Ada Lovelace", "Alan Turing", "Grace Hopper"), screen.names())

        screen.binding.etSearch.setText("Tur")
        idleUntil { screen.binding.rvPeople.adapter!!.itemCount == 1 }
        assertEquals(listOf("Alan Turing"), screen.names())

        screen.binding.etSearch.setText("Nobody")
        idleUntil { screen.binding.tvEmptyState.visibility == View.VISIBLE }
        assertEquals("No people match your search.", screen.binding.tvEmptyState.text.toString())
    }
}
