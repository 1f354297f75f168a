/*
 * Drives a password field inside a plain themed activity by setting its text in turn. After each
 * change the main looper is idled so that queued work has run, and the test then reads the
 * criteria panel's visibility and the field's criteria-met value. A listener records every text
 * the field reports, so the order of the changes is checked too.
 */
package onekey.shared.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The password field's rules as a user types: letters of both cases, a number, 8 to 100 characters. */
@RunWith(RobolectricTestRunner::class)
class PasswordEntryFieldTest {

    @Test
    fun typedPasswordMeetsTheRulesOnlyWithBothCasesANumberAndEightCharacters() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the field is made, so the views the field inflates take it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val field = PasswordEntryField(activity, null).apply { shouldValidatePassword = true }
        val typed = mutableListOf<String>()
        field.addOnTextChangedListener { typed += it }
        val criteria = field.binding.llPasswordCriteria

        field.setText("abcdefg1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, criteria.visibility)
        // There is no uppercase letter, so the rules fail while the panel is shown.
        assertFalse(field.passwordCriteriaHasBeenMet.value!!)

        field.setText("Abcdef1")
        shadowOf(Looper.getMainLooper()).idle()
        // This text has both cases and a number, but only 7 characters, one short of 8.
        assertFalse(field.passwordCriteriaHasBeenMet.value!!)

        field.setText("Abcdefg1")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(field.passwordCriteriaHasBeenMet.value!!)
        assertEquals(listOf("abcdefg1", "Abcdef1", "Abcdefg1"), typed)

        // Over 100 characters fails, with a toast.
        field.setText("Ab1" + "x".repeat(98))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(field.passwordCriteriaHasBeenMet.value!!)
        assertEquals(activity.getString(com.ralvalia.mymilwaukee.R.string.password_longer_than_max_length), ShadowToast.getTextOfLatestToast())

        field.setText("")
        // Clearing the text hides the panel at once, with no idling before the check.
        assertEquals(View.GONE, criteria.visibility)
    }
}
