package onekey.surveys.networkuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import com.ralvalia.mymilwaukee.R
import onekey.base.ui.navigation.results.ResultKey

/** The survey's result screen, opened with its result key under [BUNDLE_KEY]: it thanks the user for the answer. */
class SurveyResultFragment : Fragment(), BundleKeyProvider<ResultKey<*>> {
    override val BUNDLE_KEY: BundleKey<ResultKey<*>> = BundleKey(SurveyResultFragment::class.java.name)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.survey_result_thanks) }
}
