package app.education

import android.content.Context
import app.prefs.SharedPreferencesStore
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import javax.inject.Provider
import onekey.data.primitive.ProductId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesEducationSettingsTest {
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("education", Context.MODE_PRIVATE)
    private val store = SharedPreferencesStore(preferences)

    private fun settings() = PreferencesEducationSettingsFactory(Provider { store }, CoroutineScopeModule_ProvideIOCoroutineScopeFactory).get()

    @Test
    fun dismissalsAndSeenEducationsAreKeptPerProductAndClearedOnlyInPart() {
        settings().apply {
            dismissModeSuggestion(ProductId(42))
            addCtiwEducation(ProductId(42), "A1")
            setPlaceTransfersDontShowAgain(true)
            resetShouldCheckForPendingTransfers()
        }
        val again = settings()
        assertFalse(again.getShouldShowModeSuggestion(ProductId(42)))
        assertTrue(again.getShouldShowModeSuggestion(ProductId(7)))
        assertTrue(again.hasCtiwEducation(ProductId(42), "A1"))
        assertFalse(again.hasCtiwEducation(ProductId(7), "A1"))
        assertFalse(again.getShouldCheckForPendingTransfers2())

        again.clear()
        assertTrue(again.getShouldShowModeSuggestion(ProductId(42)))
        assertTrue(again.getShouldCheckForPendingTransfers2())
        assertTrue(again.getPlaceTransfersDontShowAgain2())
    }

    @Test
    fun aDismissalThatIsNotANumberReadsAsTheUnknownProduct() {
        preferences.edit().putStringSet(PreferencesEducationSettings.DISMISSED_MODE_SUGGESTIONS, setOf("M18")).commit()
        assertFalse(settings().getShouldShowModeSuggestion(ProductId.Unknown()))
        assertEquals(true, settings().getShouldShowModeSuggestion(ProductId(18)))
    }
}
