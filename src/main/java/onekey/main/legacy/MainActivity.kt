package onekey.main.legacy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvalia.mymilwaukee.R

/**
 * The main screen of a signed-in user; its params arrive in the extras under this class's key.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
