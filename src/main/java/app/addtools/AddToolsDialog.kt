/*
 * Renders the add-tools steps as a sheet dialog whose default UI closes the sheet through
 * dismiss(). renderSheet uses the NeedHelpViewModel passed in, or else obtains one from the
 * composition's LocalViewModelStoreOwner with a factory fed by that owner's arguments. It then
 * passes the dialog itself as dialogProperties to UsesViewEffects, which hosts ToolsBody. The user
 * name in the header comes from the view model's collected state, mapped through mapState with
 * StepTitleSelector.
 */
package app.addtools

import alertdialog.UsesViewEffects
import androidx.activity.ComponentActivity
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.dialogs.MaterialViewModel
import entry.BackStackEntry
import factory.ArgumentsViewModelFactory
import fragment.currentFragment
import states.mapState

class AddToolsDialog : MaterialViewModel() {

    /**
     * No view model is passed here, so renderSheet always resolves one from the composition.
     */
    override val ui: @Composable () -> Unit = { renderSheet { dismiss() } }

    @Composable
    fun renderSheet(
        vm: NeedHelpViewModel? = null,
        onCloseClicked: () -> Unit,
    ) {
        // Without an explicit view model, one is created with a factory that receives
        // the hosting activity's extras or the fragment's arguments.
        val colorViewModel = vm ?: run {
            // error() throws IllegalStateException when composition provides no
            // ViewModelStoreOwner.
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            when {
                // A BackStackEntry owner passes its own arguments to the factory, before the
                // activity and fragment checks run.
                viewModelStoreOwner is BackStackEntry -> viewModel<NeedHelpViewModel>(
                    viewModelStoreOwner = viewModelStoreOwner,
                    factory = ArgumentsViewModelFactory.create(
                        viewModelStoreOwner,
                        viewModelStoreOwner.arguments,
                        viewModelStoreOwner.defaultViewModelProviderFactory
                    )
                )
                // For an activity, the extras of its launching intent serve as the arguments.
                viewModelStoreOwner is ComponentActivity -> viewModel<NeedHelpViewModel>(
                    viewModelStoreOwner = viewModelStoreOwner,
                    factory = ArgumentsViewModelFactory.create(
                        viewModelStoreOwner,
                        viewModelStoreOwner.intent.extras,
                        viewModelStoreOwner.defaultViewModelProviderFactory
                    )
                )
                // Any other owner that has both saved state and a default factory is treated as a
                // fragment; if currentFragment finds none, the factory receives null arguments.
                viewModelStoreOwner is SavedStateRegistryOwner &&
                    viewModelStoreOwner is HasDefaultViewModelProviderFactory -> viewModel<NeedHelpViewModel>(
                    viewModelStoreOwner = viewModelStoreOwner,
                    factory = ArgumentsViewModelFactory.create(
                        viewModelStoreOwner,
                        currentFragment(viewModelStoreOwner)?.arguments,
                        viewModelStoreOwner.defaultViewModelProviderFactory
                    )
                )
                else -> viewModel<NeedHelpViewModel>()
            }
        }

        // The leading slot stays empty and the trailing slot holds a close button that calls
        // onCloseClicked.
        UsesViewEffects(
            dialogProperties = this,
            vm = colorViewModel,
            title = stringResource(R.string.add_tools_steps_title),
            backgroundColor = Color.Transparent,
            levelLeft = SheetComposables.skipContent,
            levelRight = {
                IconButton(
                    onClick = onCloseClicked,
                    content = SheetComposables.previewContent
                )
            }
        ) { paddingValues ->
            ToolsBody(
                paddingValues,
                mapState(colorViewModel.state.collectAsState(), StepTitleSelector.instance).value
            )
        }
    }
}
