package app.browser2

import android.app.Activity
import android.content.Intent
import app.nav.core.ContextHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserNavigatorTest {
    @Test
    fun aPageOpensInTheBrowserAndFinishClosesTheScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = object : ContextHost { override val screenContext = activity }
        val navigation = BrowserNavigatorProvider.instance.get()

        navigation.browser("https://support.example/warranty").invoke(host)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://support.example/warranty", started.dataString)

        navigation.finish.invoke(host)
        assertTrue(activity.isFinishing)
    }
}
