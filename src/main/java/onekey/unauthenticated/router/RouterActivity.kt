package onekey.unauthenticated.router

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvalia.onekey.core.CoreApplication
import onekey.main.legacy.MainActivity
import onekey.unauthenticated.activity.UnauthenticatedActivity

/**
 * The launcher: opens the main screen when a session is stored, the sign-in screens otherwise,
 * and closes itself.
 */
class RouterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val signedIn = CoreApplication.instance.appComponent.isSignedIn
        val target = if (signedIn) MainActivity::class.java else UnauthenticatedActivity::class.java
        startActivity(Intent(this, target))
        finish()
    }
}
