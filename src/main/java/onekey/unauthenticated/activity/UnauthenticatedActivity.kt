package onekey.unauthenticated.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvalia.mymilwaukee.R

/**
 * Hosts the screens shown while no one is signed in: loading, sign-in, create account and
 * forgotten password.
 */
class UnauthenticatedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unauthenticated)
    }
}
