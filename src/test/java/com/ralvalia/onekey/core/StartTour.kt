package com.ralvalia.onekey.core

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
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
 * and prints the visible texts of each screen that it reaches, signed out and then signed in.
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
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text, view.hint).filterNot { it.isNullOrBlank() }.map { it.toString() }
        else -> emptyList()
    }
}
