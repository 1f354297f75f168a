package onekey.surveys.networkuser

import android.view.View
import app.nav.core.showDialogOnce
import app.signin.SignInUseCase
import app.signin.idleUntil
import contact2.ContactFragment
import kotlinx.coroutines.job
import onekey.settings.main.dialogNodes
import onekey.settings.main.openSettings
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import stubs.backend.graph

/**
 * The stars survey and the contact form that it opens. No screen opens the
 * survey: it is shown over the main screen's settings, made by the app's fragment factory.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkUserSurveyTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    private fun openSurvey(): NetworkUserSurveyFragment {
        val (controller, settings) = graph.openSettings()
        val manager = controller.get().supportFragmentManager
        // The survey is asked of the activity's fragment factory by class name, so it is built the
        // way the app builds it, not through its bare constructor.
        val survey = manager.fragmentFactory.instantiate(javaClass.classLoader!!, NetworkUserSurveyFragment::class.java.name) as NetworkUserSurveyFragment
        settings.showDialogOnce(NetworkUserSurveyFragment::class.java.name, survey, android.R.id.content)
        // This waits until the survey's view exists, so that callers can use its binding.
        idleUntil { survey.newBinding != null }
        return survey
    }

    /** Picks [stars], types [comments], sends and answers the contact question with [answer]. */
    private fun NetworkUserSurveyFragment.answer(stars: Int, comments: String, answer: String) {
        binding.stars.rating = stars.toFloat()
        // Send starts disabled and is enabled only once a rating is picked, so the wait holds
        // until that change has been applied.
        idleUntil { binding.send.isEnabled }
        binding.commentsInput.setText(comments)
        binding.send.performClick()
        // Sending asks the contact question in a dialog; answer is the label of the button tapped
        // there.
        idleUntil { "Can we contact you?" in dialogNodes().texts() }
        tap(dialogNodes(), answer)
    }

    private fun NetworkUserSurveyFragment.contactForm(): ContactFragment {
        // This waits for a contact form whose view exists; single then fails if more than one was
        // added.
        idleUntil { parentFragmentManager.fragments.any { it is ContactFragment && it.newBinding != null } }
        return parentFragmentManager.fragments.filterIsInstance<ContactFragment>().single()
    }

    private fun ContactFragment.fill(firstName: String, lastName: String, email: String, phone: String) = with(binding) {
        firstNameEntry.setEntryText(firstName)
        lastNameEntry.setEntryText(lastName)
        emailEntry.setEntryText(email)
        phoneEntry.setEntryText(phone)
        button.performClick()
    }

    @Test
    fun starsPickedAndContactAskedForOpenTheContactFormWhoseDetailsGoWithTheAnswer() {
        server.profiles["ann@example.com"] = mapOf("email" to "ann@example.com", "firstName" to "Ann", "lastName" to "Lee")
        val survey = openSurvey()
        // The profile loads in the background and the form's prefill comes from it, so the test
        // waits for it.
        idleUntil { graph.userProfileSource.firstName == "Ann" }
        // Before any rating, send is disabled and the comments box is hidden.
        assertFalse(survey.binding.send.isEnabled)
        assertEquals(View.GONE, survey.binding.commentsInput.visibility)

        survey.answer(4, "Works well on site", "Yes")
        // The form opens with the profile's names and e-mail.
        assertEquals(listOf("Ann", "Lee", "ann@example.com"), with(survey.contactForm().binding) { listOf(firstNameEntry.entryText, lastNameEntry.entryText, emailEntry.entryText) })
        survey.contactForm().fill("Ann", "Lee", "ann.lee@example.com", "555-0100")
        idleUntil { server.userAnswers["ann@example.com"] != null }

        // single requires exactly one stored answer for this user.
        val answer = server.userAnswers["ann@example.com"]!!.single()
        assertEquals("4", answer["answer"])
        val details = answer["additionalComments"] as String
        // The contact choice, the form's details and the comments all travel in one
        // additionalComments string, so each is checked by containment.
        listOf("contactRequested=true", "Ann", "Lee", "ann.lee@example.com", "555-0100", "Works well on site").forEach { assertTrue(it in details) }
        idleUntil { survey.isRemoving || !survey.isAdded }
        assertFalse(survey.isAdded)
    }

    @Test
    fun noContactSendsTheAnswerWithoutOpeningTheForm() {
        val survey = openSurvey()
        // The manager is taken before answering, because parentFragmentManager throws once the
        // survey is no longer attached.
        val manager = survey.parentFragmentManager
        idleUntil { graph.userProfileSource.email != null }

        survey.answer(2, "Too slow", "No")
        idleUntil { server.userAnswers["ann@example.com"] != null }
        idleUntil { !survey.isAdded } // the survey's close, once answered

        val answer = server.userAnswers["ann@example.com"]!!.single()
        assertEquals("2", answer["answer"])
        // The answer is stored under the signed-in e-mail, even though this test stores no profile
        // on the server.
        assertEquals("ann@example.com", answer["userId"])
        assertTrue(listOf("contactRequested=false", "Too slow").all { it in (answer["additionalComments"] as String) })
        // No contact form was ever added.
        assertTrue(manager.fragments.none { it is ContactFragment })
    }

    @Test
    fun anAnswerThatTheBackendRefusesKeepsTheSurveyOpen() {
        val survey = openSurvey()
        // The session is gone, so the backend refuses the answer.
        graph.sharedPreferences.edit().remove(SignInUseCase.ACCESS_TOKEN).commit()

        survey.answer(3, "Fine", "No")
        // The answer is sent in the survey's scope: wait until the backend's refusal has been read.
        idleUntil { survey.viewModel.coroutineContext.job.children.none() }
        // Idling after the job ends lets whatever it posted to the main thread run before the
        // checks.
        ShadowLooper.idleMainLooper()

        // Nothing was stored, and the survey is still added.
        assertTrue(server.userAnswers.isEmpty())
        assertTrue(survey.isAdded)
    }
}
