package results

import app.nav.core.BundlePair
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import javax.inject.Provider

/** What the transfer list's navigator factory takes for [ResultsDialog]s: each made by [dialogs], its result key in its arguments. */
class ResultsDialogFactoryProvider(private val dialogs: Provider<ResultsDialog>) : Provider<ResultsDialog.Factory> {
    override fun get() = ResultsDialog.Factory { resultKey -> dialogs.get().apply { this.withArguments(BundlePair(BUNDLE_KEY, resultKey)) } }
}
