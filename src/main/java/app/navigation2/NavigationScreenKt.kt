/*
 * Builds a tabbed screen from the CameraFilter view model's state. NavigationScreen finds the view
 * model through the current ViewModelStoreOwner and collects its state. It draws nothing until the
 * tab list is non-empty, and then shows a top bar, tabs and a pager. PagerContent matches pager
 * pages to NavigationTab indices. The two table composables give each row a click action object
 * that calls back into the view model.
 */
package app.navigation2

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.fragments.findFragment
import app.pager.HorizontalPager
import app.pager.PagerState
import app.pager.rememberPagerFlingBehavior
import app.pager.rememberPagerState
import app.rows.NavigationRow
import app.search.PagerTabs
import app.table.Table
import app.viewmodel.ArgumentsViewModelFactory

@Composable
fun NavigationScreen(
    viewModel: CameraFilter = run {
        // Fails at once when no owner is in the composition, because each branch below needs one.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The factory gets the activity's intent extras or the hosting fragment's arguments
        when {
            // The activity check comes first, so an activity uses its intent extras even though it
            // is also a SavedStateRegistryOwner.
            owner is ComponentActivity -> viewModel<CameraFilter>(
                owner,
                factory = ArgumentsViewModelFactory.create(
                    owner, owner.intent.extras, owner.defaultViewModelProviderFactory
                ),
            )

            // Other owners that have saved state and a default factory take their arguments from
            // findFragment; a null fragment passes null arguments to the factory.
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> viewModel<CameraFilter>(
                owner,
                factory = ArgumentsViewModelFactory.create(
                    owner, findFragment(owner)?.arguments, owner.defaultViewModelProviderFactory
                ),
            )

            else -> viewModel<CameraFilter>()
        }
    }
) {

    // Collecting the flow here recomposes the screen each time the view model publishes a new
    // NavigationState.
    val state by viewModel.state.collectAsState()

    // With no tabs, nothing is drawn, so the pager is never created with zero pages.
    if (state.tabs.isNotEmpty()) {
        val pagerState = rememberPagerState(
            pageCount = state.tabs.size,
        )

        Surface {

            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {

                TopAppBar(
                    title = { ComposableLambdas.errorTextLambda() },
                    navigationIcon = { ConfirmDialogContent(viewModel)(currentComposer, 0) },
                )

                // Labels keep the tab order, so the index passed to onTabSelected matches the
                // pager page index.
                PagerTabs(state.tabs.map { it.label }, pagerState) { tabIndex -> viewModel.onTabSelected(tabIndex) }

                PagerContent(viewModel, state, pagerState)
            }
        }
    }
}

@Composable
fun PagerContent(
    viewModel: CameraFilter,
    state: NavigationState,
    pagerState: PagerState,
) {
    // With dragging off, swipes do not change the page; the spring with stiffness 275 shapes the
    // snap animation.
    HorizontalPager(
        state = pagerState,
        dragEnabled = false,
        flingBehavior = rememberPagerFlingBehavior(pagerState, snapAnimationSpec = spring(stiffness = 275f)),
    ) { page ->

        when (page) {
            // The MATERIAL_DESIGN_2 page shows StylesTable with controlItems, and
            // MATERIAL_DESIGN_3 shows ControlsTable with navigatorItems; any other page index
            // renders an empty page.
            NavigationTab.MATERIAL_DESIGN_2.index -> StylesTable(
                viewModel, state.controlItems, state.styleItems
            )

            NavigationTab.MATERIAL_DESIGN_3.index -> ControlsTable(
                viewModel, state.navigatorItems, state.styleItems
            )
        }
    }
}


/**
 * Each row gets a new action object holding the view model and its item, so taps go through
 * ControlItemClickAction or StyleItemClickAction.
 */
@Composable
fun ControlsTable(
    viewModel: CameraFilter,
    visibleControlsItems: List<Navigator>,
    visibleStyleItems: List<ButtonStyle>
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Table(
            text = "Components [NavigationRow]",
        ) {
            visibleControlsItems.forEach { item ->
                NavigationRow(
                    text = item.title, onClick = ControlItemClickAction(viewModel, item)
                )
            }
        }
        Table(
            text = "Styles [NavigationRow]",
        ) {
            visibleStyleItems.forEach { item ->
                NavigationRow(
                    text = item.title, onClick = StyleItemClickAction(viewModel, item)
                )
            }
        }
    }
}

/**
 * Like ControlsTable, except that every component row opens education whichever ControlsItem it
 * shows, and style rows use StyleItemTapAction.
 */
@Composable
fun StylesTable(
    viewModel: CameraFilter,
    visibleControlsItems: List<ControlsItem>,
    visibleStyleItems: List<ButtonStyle>
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Table(
            text = "Components [NavigationRow]",
        ) {
            visibleControlsItems.forEach { item ->
                NavigationRow(
                    text = item.title, onClick = OpenEducationAction(viewModel)
                )
            }
        }
        Table(
            text = "Styles [NavigationRow]",
        ) {
            visibleStyleItems.forEach { item ->
                NavigationRow(
                    text = item.title, onClick = StyleItemTapAction(viewModel, item)
                )
            }
        }
    }
}
