/*
 * A ComposeDialog whose ui obtains a DebugInfoViewModel from the nearest ViewModelStoreOwner and
 * renders it inside ScreenWithContent, with WrappedContent as the body. The when picks the
 * argument source by owner kind, checked in order: navigation back stack entry, then activity,
 * then any other saved-state owner with a default factory. Its result is cast to
 * DebugInfoViewModel.
 */
package app.screen

import alertdialog.ScreenWithContent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import app.dialogs.ComposeDialog

class ViewModelHost : ComposeDialog() {

    /**
     * checkNotNull throws IllegalStateException with this message when no owner is present in the
     * composition.
     */
    override val ui: @Composable () -> Unit = {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The factory is built from the owner's saved state and arguments where the owner provides them
        val viewModel: ViewModel = when {
            // A back stack entry supplies its own arguments bundle to the factory.
            owner is androidx.navigation.NavBackStackEntry -> V0.x_2.b(DebugInfoViewModel::class.java, owner,
                yu.b_2.a_2.a(owner, owner.arguments, owner.defaultViewModelProviderFactory), owner.defaultViewModelCreationExtras, currentComposer)
            owner is ComponentActivity -> {
                // An activity passes its launching intent's extras, which may be null.
                val factory = yu.b_2.a_2.a(owner, owner.intent.extras, owner.defaultViewModelProviderFactory)
                V0.x_2.b(
                    DebugInfoViewModel::class.java,
                    owner,
                    factory,
                    owner.defaultViewModelCreationExtras,
                    currentComposer
                )
            }
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> {
                // xu.a_2.a may return null, and in that case arguments is null as well before it
                // reaches the factory.
                val fragment: Fragment? = xu.a_2.a(owner, currentComposer)
                val arguments: Bundle? = fragment?.arguments
                val factory = yu.b_2.a_2.a(owner, arguments, owner.defaultViewModelProviderFactory)
                V0.x_2.b(
                    DebugInfoViewModel::class.java,
                    owner,
                    factory,
                    owner.defaultViewModelCreationExtras,
                    currentComposer
                )
            }
            else -> {
                val defaultOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                // Owners without a default factory get CreationExtras.Empty instead.
                val extras = if (defaultOwner is HasDefaultViewModelProviderFactory) {
                    defaultOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                // No factory is passed in this branch, unlike the three above.
                V0.x_2.b(DebugInfoViewModel::class.java, defaultOwner, null, extras, currentComposer)
            }
        }
        val model = viewModel as DebugInfoViewModel
        ScreenWithContent(this@ViewModelHost, model, content = { WrappedContent(model)(it) })
    }
}
