package contact

import alertdialog.ContactNavigation
import android.content.Intent
import app.nav.core.ContextHost
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.util.AppResourceProvider
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import onekey.main.legacy.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.RowUtils

@RunWith(RobolectricTestRunner::class)
class ContactNavigatorTest {

    @Test
    fun contactDialsSupportAndOpensTheWebsite() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = CoreApplication.instance
        val host = object : ContextHost {
            override val screenContext = activity
        }
        val navigation = ContactNavigatorFactory.create(
            { RowUtils(AppResourceProvider(app)) },
            AppResourceProvider_Factory.create { app }
        ).get() as ContactNavigation

        navigation.dialPhone()(host)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+1 555 0100", dial.dataString)

        navigation.openWebsite()(host)
        assertEquals("https://www.example.com/", shadowOf(activity).nextStartedActivity.dataString)
    }
}
