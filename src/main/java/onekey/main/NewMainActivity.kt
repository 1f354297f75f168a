package onekey.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvalia.mymilwaukee.R

/**
 * The newer main screen that MainLegacyNavigationRouter opens without extras.
 */
class NewMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
