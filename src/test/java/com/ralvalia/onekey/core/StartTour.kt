package com.ralvalia.onekey.core

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import com.ralvalia.mymilwaukee.R
import onekey.main.legacy.MainActivity
import onekey.unauthenticated.router.RouterActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.backend.BackendServer

/**
 * The README's start command: starts the program under Robolectric against the backend stand-in
 * and prints the visible texts of each screen that it reaches, signed out and then signed in, and
 * those of each destination that the main screen opens.
 * Not part of the test suite (run with -Dtest=StartTour).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTour {

    @Test
    fun tour() = BackendServer(8090).use { server ->
        val graph = CoreApplication.instance.appComponent
        graph.sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
        println("Backend stand-in at ${server.baseUrl}")

        println("-- signed out")
        follow(Intent(RuntimeEnvironment.getApplication(), RouterActivity::class.java))

        runBlocking {
            graph.accountService.register("tour@example.com", "Secret-1", null)
            graph.signInUseCase.execute("tour@example.com", "Secret-1")
        }
        println("-- signed in as tour@example.com")
        follow(Intent(RuntimeEnvironment.getApplication(), RouterActivity::class.java))
    }

    private fun follow(start: Intent) {
        var intent: Intent? = start
        while (intent != null) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            shadowOf(activity.mainLooper).idle()
            val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            println("== ${activity.javaClass.simpleName}" + fragments.joinToString(", ", " (", ")") { it.javaClass.simpleName }.takeIf { fragments.isNotEmpty() }.orEmpty())
            texts(activity.window.decorView).forEach { println("   $it") }
            if (activity is MainActivity) openDestinations(activity)
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    /**
     * Opens the main screen's destinations one after another and prints the screen that each shows;
     * a destination whose screen is not in the build yet is named, not opened.
     */
    private fun openDestinations(activity: MainActivity) = with(activity.binding) {
        val main = activity.viewModel.mainComponent
        listOf(
            mainTools to main.tools, mainFavorites to main.favorites, mainCategories to main.categories,
            mainDivisions to main.divisions, mainKits to main.kits, mainManufacturers to main.manufacturers,
            mainPlaces to main.places, mainSettings to main.settings, mainSearchResults to main.searchResults,
            mainRecentItems to main.recentItems,
        ).forEach { (destination, action) ->
            if (runCatching { Class.forName(action.screenClassName) }.isFailure) {
                println("-> ${destination.text}: ${action.screenClassName} is not in the build yet")
                return@forEach
            }
            destination.performClick()
            shadowOf(activity.mainLooper).idle()
            val screen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            println("-> ${destination.text}: ${screen.javaClass.simpleName}")
            texts(screen.requireView()).forEach { println("   $it") }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text, view.hint).filterNot { it.isNullOrBlank() }.map { it.toString() }
        else -> emptyList()
    }
}
