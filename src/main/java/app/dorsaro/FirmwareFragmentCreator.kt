package app.dorsaro

import android.os.Bundle
import androidx.core.os.bundleOf

class FirmwareFragmentCreator : DorsaRoFragment.FirmwareFragmentFactory {
    private val fragmentProvider: FirmwareFragmentProvider = FirmwareFragmentProvider

    override fun create(dorsaRo: DorsaRo): DorsaRoFragment {
        // The "firmware" key must match the key DorsaRoViewModelFactory reads from
        // SavedStateHandle.
        val bundle: Bundle = bundleOf("firmware" to dorsaRo)
        return fragmentProvider.get().apply {
            arguments = bundle
        }
    }
}
