package ui.changeemail

import android.os.Looper
import com.ralvalia.mymilwaukee.people.management.PersonManagementNavigation.PersonManagementResults.ChangeEmailResult
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import navigation.person.PersonEditorNavigator
import onekey.main.legacy.MainActivity
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import person.model.ChangeEmailEvent

@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {

    private val server = stubs.backend.BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    /** Signed in, the launcher opens the main screen, over which a person's editor opens the change-email screen. */
    private fun openChangeEmail(): Pair<MainActivity, ChangeEmailFragment> {
        runBlocking {
            graph.accountService.register("admin@example.com", "Secret-1", null)
            graph.signInUseCase.execute("admin@example.com", "Secret-1")
        }
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        PersonEditorNavigator().changeEmail(main)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.supportFragmentManager.fragments.filterIsInstance<ChangeEmailFragment>().single()
        return main to screen
    }

    @Test
    fun aNewAddressAndThePasswordGoBackToTheEditorAndTheScreenCloses() {
        val (main, screen) = openChangeEmail()
        val binding = screen.binding
        assertEquals("Change e-mail address", binding.toolbar.title)

        binding.txtEmail.setText("ada.new@example.com")
        binding.password.setText("Secret-2")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.change.isEnabled)
        binding.change.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ChangeEmailEvent("ada.new@example.com", "Secret-2"), graph.results.resultMap.map[ChangeEmailResult]?.value)
        assertTrue(main.supportFragmentManager.fragments.none { it is ChangeEmailFragment })
    }

    @Test
    fun anInvalidAddressKeepsChangeOffAndShowsNoCheckMark() {
        val (_, screen) = openChangeEmail()
        val binding = screen.binding

        binding.txtEmail.setText("ada.new@example")
        binding.password.setText("Secret-2")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(binding.change.isEnabled)
        assertNull(binding.txtEmail.compoundDrawables[2])
        binding.txtEmail.setText("ada.new@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.change.isEnabled)
    }
}
