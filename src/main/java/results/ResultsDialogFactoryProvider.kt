package results

import app.nav.core.BundlePair
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import javax.inject.Provider

/** What the transfer list's navigator factory takes for [ResultsDialog]s: each gets its result key in its arguments. */
class ResultsDialogFactoryProvider : Provider<ResultsDialog.Factory> {
    override fun get() = ResultsDialog.Factory { resultKey ->
        ResultsDialog().also { w4_2.A(it, BundlePair(it.BUNDLE_KEY, resultKey)) }
    }
}
