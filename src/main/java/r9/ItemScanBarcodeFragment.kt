/*
 * Hosts the barcode scan screen in Compose. It resolves the view model with a factory that reads
 * arguments from the hosting owner, plays a beep whenever the view model posts a dialog event, and
 * wires the repeat button. The beep player is created lazily and released on destroy.
 */
package r9

import android.media.MediaPlayer
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.SavedStateRegistryOwner
import alertdialog.MaterialScaffold
import app.dialogs.ComposeFragment
import fragments.fragmentOf
import injection.ArgumentsViewModelFactory

class ItemScanBarcodeFragment : ComposeFragment() {

    private val uiContent: @Composable () -> Unit = { ScreenContent() }

    @Composable
    private fun ScreenContent() {
        // Throws IllegalStateException when composed without a ViewModelStoreOwner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The factory gets the arguments of the hosting activity or fragment
        val mvi: ItemScanBarcodeViewModel = when {
            // Branch order matters: a NavBackStackEntry and a ComponentActivity also match the
            // generic saved-state branch, so they must be tested first to get their own arguments.
            owner is NavBackStackEntry -> {
                val factory = ArgumentsViewModelFactory.create(
                    owner,
                    owner.arguments,
                    owner.defaultViewModelProviderFactory
                )
                viewModel<ItemScanBarcodeViewModel>(owner, factory = factory)
            }
            owner is ComponentActivity -> {
                val factory = ArgumentsViewModelFactory.create(
                    owner,
                    owner.intent.extras,
                    owner.defaultViewModelProviderFactory
                )
                viewModel<ItemScanBarcodeViewModel>(owner, factory = factory)
            }
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> {
                // If no fragment is found, the factory receives null arguments.
                val fragment = fragmentOf(owner)
                val factory = ArgumentsViewModelFactory.create(
                    owner,
                    fragment?.arguments,
                    owner.defaultViewModelProviderFactory
                )
                viewModel<ItemScanBarcodeViewModel>(owner, factory = factory)
            }
            else -> viewModel<ItemScanBarcodeViewModel>()
        }
        // The posted Boolean is ignored; any event starts the beep.
        mvi.showDialogEvent.observe(this, Observer<Boolean> { mediaPlayer.start() })

        MaterialScaffold(
            fragment = this,
            mvi = mvi,
            title = stringResource(2131886348),
            onRepeatClick = {
                if (!mvi.isAwaitingInput) {
                    // Undoes ScanResetAction by going back to waiting for a scan with manual entry
                    // hidden. Otherwise the tap pops the screen.
                    mvi.isAwaitingInput = true
                    mvi.setState { copy(showManualEntry = false) }
                } else {
                    mvi.effect(mvi.effectStack.pop)
                }
            },
            content = {
                ScanContent(mvi = mvi)
            }
        )
    }

    override val ui: @Composable () -> Unit
        get() = uiContent

    /**
     * Created on first use, so the context must be attached by then. MediaPlayer.create can return
     * null, hence the safe call on release.
     */
    private val mediaPlayerLazy = lazy { MediaPlayer.create(context, R.raw.scan_beep) }
    private val mediaPlayer by mediaPlayerLazy

    override fun onDestroy() {
        // Checking isInitialized keeps onDestroy from creating a player just to release it.
        if (mediaPlayerLazy.isInitialized()) mediaPlayer?.release()
        super.onDestroy()
    }

    interface Factory {
        fun create(inventoryItemId: Int): ItemScanBarcodeFragment
    }
}
