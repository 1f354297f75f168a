/*
 * Creates ScannerFragment instances from a result key group and an optional image uri. It takes
 * dependencies from the provider class and attaches both values as arguments.
 */
package serialnumber.scanner

import android.os.Bundle
import androidx.core.os.bundleOf
import onekey.base.ui.navigation.results.ResultKeyGroup

class ScannerFragmentFactoryImpl(
    private val dependencies: ScannerFragmentDependencies_Provider
) : ScannerFragment.ScannerFragmentFactory {
    override fun create(resultKey: ResultKeyGroup<*>, imageUri: String?): ScannerFragment {
        // Key names must match those ScannerFragment reads. A null imageUri is still stored, so
        // the key exists.
        val args: Bundle = bundleOf(
            Pair("result_key", resultKey), Pair("image_uri", imageUri)
        )

        return ScannerFragment(
            results = dependencies.resultsProvider.get(),
            locationSettings = dependencies.permissionCheckerProvider.get()
        ).also { fragment ->
            fragment.arguments = args
        }
    }
}
