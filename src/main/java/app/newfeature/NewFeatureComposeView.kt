/*
 * Provides the composable UI for the new-feature screen. It picks a NewFeatureViewModel from the
 * current LocalViewModelStoreOwner and builds the factory from an arguments bundle that depends on
 * the owner's type. It then renders NewFeatureSheet inside ScreenWithContent. The only user
 * action, the OK click, is routed back into the view model as an effect.
 */
package app.newfeature

import alertdialog.ScreenWithContent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.dialogs.BaseComposeView

class NewFeatureComposeView : BaseComposeView() {

    /**
     * Fails fast with IllegalStateException when composed where no ViewModelStoreOwner is
     * provided, because every branch below needs one.
     */
    override val ui: @Composable () -> Unit = {
        val owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The view model factory gets its default arguments from the hosting activity or fragment.
        val viewModel: NewFeatureViewModel = when {
            // Branch order matters: a NavBackStackEntry and a ComponentActivity also implement
            // SavedStateRegistryOwner and HasDefaultViewModelProviderFactory. If the third branch
            // came first, it would catch them and take arguments from a fragment lookup instead of
            // the entry's arguments or the activity's intent extras.
            owner is androidx.navigation.NavBackStackEntry -> {
                // For a navigation destination, the entry's own arguments bundle and default
                // factory are passed to yu.b_2.a_2.a.
                val factory = yu.b_2.a_2.a(owner, owner.arguments, owner.defaultViewModelProviderFactory)
                viewModel(NewFeatureViewModel::class.java, owner, factory = factory, extras = owner.defaultViewModelCreationExtras)
            }
            owner is ComponentActivity -> {
                // An activity has no arguments bundle of its own, so the launching intent's extras
                // are used instead; the result is null when the intent carried none.
                val extras: Bundle? = owner.intent.extras
                val factory = yu.b_2.a_2.a(owner, extras, owner.defaultViewModelProviderFactory)
                val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                viewModel(NewFeatureViewModel::class.java, owner, factory = factory, extras = creationExtras)
            }
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> {
                // The fragment can be null, in which case a null arguments bundle is passed to the
                // factory call.
                val fragment: Fragment? = xu.a_2.a(owner)
                val arguments: Bundle? = fragment?.arguments
                val factory = yu.b_2.a_2.a(owner, arguments, owner.defaultViewModelProviderFactory)
                viewModel(
                    NewFeatureViewModel::class.java,
                    owner,
                    factory = factory,
                    extras = owner.defaultViewModelCreationExtras
                )
            }
            else -> {
                val storeOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val creationExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                // With a null factory, viewModel falls back to the store owner's default factory,
                // so no arguments bundle reaches the view model in this branch.
                viewModel(NewFeatureViewModel::class.java, storeOwner, factory = null, extras = creationExtras)
            }
        }
        ScreenWithContent(this, viewModel) {
            // OK sends viewModel.actions.finish through viewModel.effect; the sheet itself never
            // touches the view model.
            NewFeatureSheet.NewFeatureContent(
                onOkClicked = {
                    viewModel.effect(viewModel.actions.finish)
                }
            )
        }
    }
}
