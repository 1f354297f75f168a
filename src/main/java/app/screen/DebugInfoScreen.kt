/*
 * Renders a debug information screen: a top bar with a back button over a scrolling column of
 * labeled rows built from view model state. DebugInfoScreen gets a DebugInfoViewModel from the
 * current ViewModelStoreOwner, giving an injecting factory that owner's arguments or intent
 * extras. DebugInfoContent collects the state and shows a row for each non-null field. The back
 * button and the last row both pass a Handler.Action from the navigator to viewModel.effect.
 */
package app.screen

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.R
import app.fragment.findHostFragment
import app.inject.InjectingViewModelFactory
import app.modifiers.contentInset
import app.modifiers.sideInset
import app.navigation.BackStackEntry
import app.search.LabeledValueRow
import app.search.NavigationRow
import app.search.TitledScaffold
import app.ui.components.ResponsiveDimens

/**
 * The default argument picks a factory by the owner's kind, in order. A BackStackEntry gives its
 * arguments, a ComponentActivity its intent extras, and any other owner with both saved state and
 * a default factory gives the arguments from findHostFragment. Any other owner uses plain
 * viewModel() with no injecting factory.
 */
@Composable
fun DebugInfoScreen(
    viewModel: DebugInfoViewModel = run {
        // checkNotNull throws IllegalStateException with this message when the composition
        // provides no owner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // the factory gets the host's arguments as defaults
        when {
            owner is BackStackEntry -> viewModel<DebugInfoViewModel>(
                viewModelStoreOwner = owner,
                factory = InjectingViewModelFactory.create(owner, owner.arguments, owner.defaultViewModelProviderFactory),
            )
            // ComponentActivity also implements SavedStateRegistryOwner and
            // HasDefaultViewModelProviderFactory, so this branch must stay above the generic one
            // to pass intent extras.
            owner is ComponentActivity -> viewModel<DebugInfoViewModel>(
                viewModelStoreOwner = owner,
                factory = InjectingViewModelFactory.create(owner, owner.intent.extras, owner.defaultViewModelProviderFactory),
            )
            // The safe call passes null as the defaults when findHostFragment finds no fragment.
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> viewModel<DebugInfoViewModel>(
                viewModelStoreOwner = owner,
                factory = InjectingViewModelFactory.create(owner, findHostFragment(owner)?.arguments, owner.defaultViewModelProviderFactory),
            )
            else -> viewModel<DebugInfoViewModel>()
        }
    },
) {
    Surface {
        Column(modifier = Modifier.fillMaxSize()) {
            // The title is left empty because TitledScaffold below draws the heading.
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { viewModel.effect(viewModel.navigator.finish) }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
            // rememberScrollState keeps the scroll position across recompositions, and the insets
            // come from ResponsiveDimens.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .contentInset(ResponsiveDimens.topSpacing())
                    .sideInset(ResponsiveDimens.sideSpacing())
                    .verticalScroll(rememberScrollState())
            ) {
                Column {
                    // Padding on an otherwise empty Spacer gives it its size, so this gap is twice
                    // topSpacing in height.
                    Spacer(modifier = Modifier.padding(ResponsiveDimens.topSpacing()))
                    DebugInfoContent(viewModel)
                    Spacer(modifier = Modifier.padding(ResponsiveDimens.bottomSpacing()))
                }
            }
        }
    }
}

/**
 * The initial state has every field null, so only the build name row and the navigation row show
 * until the view model sets its state.
 */
@Composable
fun DebugInfoContent(viewModel: DebugInfoViewModel) {
    // collectAsState recomposes this function on each new state, and .value reads the current one.
    val state = viewModel.state.collectAsState().value
    TitledScaffold(title = stringResource(R.string.settings_debug_info),backgroundColor = MaterialTheme.colors.surface) {
        // padding grows with the screen width
        val padding = when (LocalConfiguration.current.screenWidthDp) {
            in 0 until 600 -> 16.dp
            in 600 until 905 -> 32.dp
            in 905 until 1240 -> 64.dp
            in 1240 until 1440 -> 200.dp
            else -> 0.dp
        }
        // With screenWidthDp 700 the rows get 32.dp on every side. A width of 1440 or more falls
        // to else and gets no padding.
        Column(
            modifier = Modifier
                .padding(padding)
        ) {
            // Each optional row is emitted only when its field is non-null, with let passing the
            // string as the value.
            state.deviceId?.let {
                LabeledValueRow(value = it, label = stringResource(R.string.DevicePairingFragment_Section_text), onClick = {})
            }
            state.version?.let {
                LabeledValueRow(value = it, label = stringResource(R.string.setup_finish_version), onClick = {})
            }
            // This row always shows, and its value is a string resource rather than state.
            LabeledValueRow(value = stringResource(R.string.setup_finish_productname), label = stringResource(R.string.AndroidBuildName), onClick = {})
            state.endpoint?.let {
                LabeledValueRow(value = it, label = stringResource(R.string.settings_menu_endpoint), onClick = {})
            }
            state.currentCulture?.let {
                LabeledValueRow(value = it, label = stringResource(R.string.setup_finish_culture), onClick = {})
            }
            state.username?.let {
                LabeledValueRow(value = it, label = stringResource(R.string.setup_finish_username), onClick = {})
            }
            // The test tag lets UI tests find this row. A tap sends getDialogHost(), the same
            // action that createEffect returns.
            NavigationRow(
                text = stringResource(R.string.setup_finish_registration_successful),
                modifier = Modifier.fillMaxWidth().testTag("Show_debug_menu"),
                showArrow = true,
                backgroundColor = MaterialTheme.colors.surface,
                onClick = { viewModel.effect(viewModel.navigator.getDialogHost()) },
            )
            // add/change more if necessary.
        }
    }
}
