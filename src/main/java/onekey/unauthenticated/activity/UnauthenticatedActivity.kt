package onekey.unauthenticated.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.loading.LoadingFragment
import com.ralvalia.onekey.core.CoreApplication

/**
 * Hosts the screens shown while no one is signed in, made by the app graph's fragment factory;
 * it opens on the loading screen.
 */
class UnauthenticatedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = CoreApplication.instance.appComponent.fragmentFactory()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unauthenticated)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, LoadingFragment::class.java.name)
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commitNow()
        }
    }
}
