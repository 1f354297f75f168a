/*
 * Opens the survey result screen. It creates SurveyResultFragment through the host's fragment
 * factory, stores the result key as the fragment's argument and adds the fragment with animation.
 */
package navigation.stars

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.base.ui.navigation.results.ResultKey
import onekey.surveys.networkuser.StarsNavigation
import onekey.surveys.networkuser.SurveyResultFragment

internal class SurveyResultLauncher(
    resultKey: StarsNavigation.StarsResults.SurveyResult
) : FragmentEffect {
    /**
     * Held under the wider ResultKey<*> type for the bundle pair below.
     */
    private val resultKey: ResultKey<*> = resultKey

    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = SurveyResultFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader,
            SurveyResultFragment::class.java.name
        ) as SurveyResultFragment
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, resultKey))
        // The fragment is added to the host, not shown as a dialog.
        host.addFragmentWithAnimation(fragment, null)
    }
}
