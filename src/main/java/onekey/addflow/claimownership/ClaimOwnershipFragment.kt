/*
 * Shows a tracker's claim as a Compose dialog. Its arguments hold the result key under the first
 * bundle key and the params under the second. Both are read once, when the view model is first
 * used, and handed with the app component's claim dependencies to the view model factory. The UI
 * follows the view model's state and closes through the navigation's pop effect.
 */
package onekey.addflow.claimownership

import android.os.Parcelable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import alertdialog.ScreenWithOptions
import app.dialogs.ComposeDialogFragment
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import brivevex.di.BriveVexViewModelFactory
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import onekey.base.ui.navigation.results.ResultKey

/**
 * A tracker's claim, which the add flows' navigators show with its result key and its [ClaimOwnershipParams]: it claims
 * the tag at once ([ClaimOwnershipViewModel]) and shows how the claim stands.
 */
class ClaimOwnershipFragment : ComposeDialogFragment(), TwoKeyBundle<Parcelable, Parcelable> {
    /**
     * Key names come from this fragment each time, so whoever opens it must store the result key
     * under key 1 and the params under key 2.
     */
    override val BUNDLE_KEY_1: BundleKey<Parcelable> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<Parcelable> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val viewModel: ClaimOwnershipViewModel by viewModels {
        // A missing or mistyped argument fails its cast here, on first use of the view model. The
        // result key's type argument is not checked.
        BriveVexViewModelFactory(
            CoreApplication.instance.appComponent.claimOwnership,
            requireArguments().getParcelable<Parcelable>(BUNDLE_KEY_2.name) as ClaimOwnershipParams,
            requireArguments().getParcelable<Parcelable>(BUNDLE_KEY_1.name) as ResultKey<claimresult.ClaimOwnershipResult>,
        )
    }

    /**
     * The text shows the tag id, else the mpbid's hex, else nothing. Its test tag carries the
     * state's name, such as "claim_Claimed".
     */
    override val ui: @Composable () -> Unit = {
        val state = viewModel.state.collectAsState().value
        ScreenWithOptions(viewModel, stringResource(R.string.attach_tracker_title), onBack = { viewModel.effect(viewModel.navigation.pop) }) { padding ->
            Text(params().tagId ?: params().mpbid?.hexValue.orEmpty(), Modifier.padding(padding).testTag("claim_$state"))
        }
    }

    /**
     * Reading the params creates the view model if it does not exist yet.
     */
    private fun params() = viewModel.params
}
