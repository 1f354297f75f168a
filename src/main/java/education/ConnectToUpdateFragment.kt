/*
 * Dialog fragment whose Compose UI finds a Navigator view model through the nearest
 * ViewModelStoreOwner and renders ConnectToUpdate with it. Inside that content, the back press is
 * swallowed by a no-op handler. Each dismiss event from the view model closes the dialog. A
 * lifecycle observer stays attached for as long as the content is composed. The nested Factory
 * lets callers create the fragment from an item id, an mpbid, the initial update info and a result
 * key.
 */
package education

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialogs.ComposeDialogFragment
import onekey.addflow.add.item.AddItemNavigation
import onekey.data.primitive.Mpbid
import firmware.update.UpdateInfo

class ConnectToUpdateFragment : ComposeDialogFragment() {

    interface Factory {
        fun create(
            itemId: Int,
            mpbid: Mpbid,
            initialUpdateInfo: UpdateInfo,
            resultKey: AddItemNavigation.AddItemResults.ToolUpdate
        ): ConnectToUpdateFragment
    }

    /**
     * Composing this with no ViewModelStoreOwner in scope throws IllegalStateException from
     * checkNotNull.
     */
    override val ui: @Composable () -> Unit = {

        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }

        // The factory gets the activity extras or the fragment arguments as default arguments
        val viewModel: Navigator = when {
            // Branch order matters: a NavBackStackEntry or a ComponentActivity also implements
            // both interfaces tested in the third branch, which would otherwise catch it and take
            // its defaults from elsewhere.
            viewModelStoreOwner is androidx.navigation.NavBackStackEntry -> viewModel<Navigator>(
                viewModelStoreOwner = viewModelStoreOwner,
                factory = yu.b_2.a_2.a(
                    viewModelStoreOwner,
                    viewModelStoreOwner.arguments,
                    viewModelStoreOwner.defaultViewModelProviderFactory
                )
            )
            viewModelStoreOwner is ComponentActivity -> viewModel<Navigator>(
                viewModelStoreOwner = viewModelStoreOwner,
                factory = yu.b_2.a_2.a(
                    viewModelStoreOwner,
                    viewModelStoreOwner.intent.extras,
                    viewModelStoreOwner.defaultViewModelProviderFactory
                )
            )
            // In this branch the default arguments are null when the lookup on the owner yields
            // null.
            viewModelStoreOwner is androidx.savedstate.SavedStateRegistryOwner && viewModelStoreOwner is HasDefaultViewModelProviderFactory ->
                viewModel<Navigator>(
                    viewModelStoreOwner = viewModelStoreOwner,
                    factory = yu.b_2.a_2.a(
                        viewModelStoreOwner,
                        xu.a_2.a(viewModelStoreOwner)?.arguments,
                        viewModelStoreOwner.defaultViewModelProviderFactory
                    )
                )
            else -> viewModel<Navigator>()
        }

        ConnectToUpdate(this, viewModel, content = {
            BackHandler(onBack = NoOpAction)

            LaunchedEffect(Unit) {
                // Runs once when the content enters composition; every emission closes the dialog,
                // and collection is cancelled when the content leaves composition.
                viewModel.dismissEvents
                    .collect {
                        dismiss()
                    }
            }

            val lifecycleOwner = LocalLifecycleOwner.current

            DisposableEffect(lifecycleOwner) {

                // Keyed on lifecycleOwner, so a new owner disposes this effect, removing the
                // observer from the old lifecycle before adding a fresh one to the new one.
                val observer = n2.a_2(1, viewModel)
                lifecycleOwner.lifecycle.addObserver(observer)
                // The returned result removes the observer on dispose, so it never outlives the
                // composition.
                LifecycleDisposable(lifecycleOwner, observer)
            }

        })

    }
}
