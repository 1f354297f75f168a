package onekey.legal

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.core.Result
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import keys.BundleKeys
import kotlinx.coroutines.launch
import onekey.legal.legalagreements.LegalAgreementsParams

/**
 * The legal agreements of an account: accepting them records the terms, the consent and the privacy
 * policy at the backend and stores them on this device; going back leaves them unaccepted.
 */
class LegalAgreementsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.legal_agreements)
        val params = IntentCompat.getParcelableExtra(
            intent, BundleKeys.keyFor(LegalAgreementsActivity::class).name, LegalAgreementsParams::class.java
        )!!
        val legal = CoreApplication.instance.appComponent.legalConsent
        findViewById<Button>(R.id.acceptButton)!!.setOnClickListener {
            lifecycleScope.launch {
                // The agreements alone: no e-mail, SMS or phone consent goes with them.
                val results = listOf(
                    legal.updateLegalAgreementsTerms(params.email, false, false, false).await(),
                    legal.updateLegalAgreementsConsent(params.email, false, false, false).await(),
                    legal.updateLegalAgreementsPrivacyPolicy(params.email, false, false, false).await()
                )
                legal.getLegalAgreementsStatus(params.email).await()
                if (results.all { it is Result.Success }) finish()
                else Toast.makeText(this@LegalAgreementsActivity, R.string.error_occurred, Toast.LENGTH_LONG).show()
            }
        }
    }
}
