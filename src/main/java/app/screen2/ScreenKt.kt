/*
 * Compose UI for the screen. screen resolves its ScreenViewModel from the composition's
 * ViewModelStoreOwner unless a caller passes one, then lays out a top app bar whose back arrow
 * sends the host's pop effect through the view model. spacer and divider draw padded, elevated
 * empty cards.
 */
package app.screen2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.SavedStateRegistryOwner
import fragments.findFragment
import injection.ViewModelFactory

val fillModifier = Modifier.fillMaxSize()

@Composable
fun screen(
    viewModel: ScreenViewModel = run {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The factory gets the activity extras or the fragment arguments as default arguments
        when {
            // Must precede the later branches: a back-stack entry also satisfies the
            // SavedStateRegistryOwner test, so this owner gets its navigation arguments here instead.
            owner is NavBackStackEntry -> viewModel<ScreenViewModel>(
                owner,
                factory = ViewModelFactory.create(owner, owner.arguments, owner.defaultViewModelProviderFactory),
            )
            // Checked before the saved-state branch because an activity satisfies that test too
            // and would otherwise get fragment arguments instead of its intent extras.
            owner is ComponentActivity -> viewModel<ScreenViewModel>(
                owner,
                factory = ViewModelFactory.create(owner, owner.intent.extras, owner.defaultViewModelProviderFactory),
            )
            // findFragment may return null, in which case the factory receives null arguments.
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> viewModel<ScreenViewModel>(
                owner,
                factory = ViewModelFactory.create(owner, findFragment(owner)?.arguments, owner.defaultViewModelProviderFactory),
            )
            else -> viewModel<ScreenViewModel>()
        }
    }
) = Surface {
    // Fills the surface, stacks children from the top and centres them horizontally.
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    )  {
        // Empty title; the back arrow hands the host's pop effect to viewModel.effect on each
        // click.
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = { viewModel.effect(viewModel.effectHost.pop) }) {
                    // A null description marks the icon as decorative, so accessibility services
                    // announce no label for it.
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        Surface {}
    }
}

/**
 * Draws an empty card that fills the available space, inset by 16dp with 10dp elevation; divider
 * below draws the same card.
 */
@Composable
fun spacer() = Card(Modifier.fillMaxSize().padding(16.dp), elevation = 10.dp) {}

@Composable
fun divider() = Card(Modifier.fillMaxSize().padding(16.dp), elevation = 10.dp) {}
