package onekey.unauthenticated.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.deeplink.ClassificationHolder
import app.inventorylist.EventCheckInAction
import app.nav.core.ContextHost
import com.ralvalia.onekey.core.CoreApplication
import onekey.data.routing.IntentClassification
import onekey.main.legacy.MainActivity
import onekey.unauthenticated.activity.UnauthenticatedActivity

/**
 * The launcher: opens the main screen when a session is stored, the sign-in screens otherwise,
 * and closes itself. Signed in, an app link that [ClassificationHolder] classifies as an event
 * check-in opens the check-in over the main screen; any other link opens the main screen alone.
 */
class RouterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val signedIn = CoreApplication.instance.appComponent.isSignedIn
        val target = if (signedIn) MainActivity::class.java else UnauthenticatedActivity::class.java
        startActivity(Intent(this, target))
        val link = intent?.dataString
        val classification = if (signedIn && link != null) ClassificationHolder.classifications.route(link) else null
        if (classification is IntentClassification.EventCheckIn) {
            EventCheckInAction(classification).invoke(object : ContextHost {
                override val screenContext: Context get() = this@RouterActivity
            })
        }
        finish()
    }
}
