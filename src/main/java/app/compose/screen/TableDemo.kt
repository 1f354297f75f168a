/*
 * Lays out a demo of table row kinds, plus a screen that hosts settings rows under a top app bar.
 * TableDemoContent builds two tables that share one style, and all three of its selector rows
 * display the same remembered index into a four-item list. TableDemoScreen gets its view model
 * from rowsViewModel, which chooses a view model factory by the kind of ViewModelStoreOwner the
 * composition provides. The back button is routed through that view model's navigation effect.
 */
package app.compose.screen

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import d0.B4_2
import d0.h
import androidx.navigation.NavBackStackEntry
import fragments.findFragment
import icons.DefaultIcon
import androidx.savedstate.SavedStateRegistryOwner
import table.Table
import table.TableStyle
import tablerows.labelWithIconValue
import tablerows.labelWithSelector
import tablerows.labelWithSwitch
import tablerows.labelWithValue
import viewmodelfactory.ArgsViewModelFactory

@Composable
internal fun TableDemoContent() {
    // Both tables below reuse this one style, so their dividers get the same colour.
    val preceedingIconRow = TableStyle.defaults(
        dividerColor = B4_2.b.current.h
    )

    // remember keeps the list and the index across recompositions; without it the selection would
    // reset to index 0 ("Movement") on every recomposition.
    val movementList = remember { listOf("Movement", "Hourly", "Daily", "Weekly") }
    val movement = remember { mutableStateOf(0) }

    // The rows of this table appear in the order they are called inside the content lambda. The
    // first selector writes the chosen index straight into movement, which the other two selectors
    // also display.
    Table(
        title = "Row Icon + Title & Optional Params [PrecedingIconRow]",
        style = preceedingIconRow,
        content = {
            labelWithIconValue(
                label = "Label with value",
                value = "Value 1",
                icon = painterResource(
                    R.drawable.table_demo_value
                )
            )

            labelWithValue(
                label = "Label with value",
                value = "Value",
                rowAction = TransferKitItemsNavigator,
                icon = painterResource(
                    R.drawable.table_demo_navigate
                )
            )

            labelWithValue(
                label = "Label with value + icon",
                value = "Value",
                rowAction = LabelValueIconSetter,
                icon = painterResource(
                    R.drawable.table_demo_value_icon
                ),
                buttonIcon = DefaultIcon.icon()
            )
            labelWithSwitch(
                label = "Label with switch",
                rowAction = NoOpAction,
                value = true,
                onValueChange = NoOpBooleanChangeListener,
                icon = painterResource(
                    R.drawable.table_demo_switch
                )
            )
            labelWithSwitch(
                label = "Label with switch + icon",
                rowAction = NoOpIconAction,
                value = true,
                onValueChange = NoOpIconBooleanChangeListener,
                icon = painterResource(R.drawable.table_demo_selector),
                buttonIcon = DefaultIcon.icon()
            )

            labelWithSelector(
                label = "Label with selected value",
                rowAction = NoOpValueAction,
                selectedIndex = movement.value,
                onValueChange = { index, _ ->
                    movement.value = index
                },
                list = movementList
            )
            labelWithSelector(
                label = "Label with value + icon",
                rowAction = NoOpActionWithIcon,
                selectedIndex = movement.value,
                onValueChange = remember(movement) { IntStateSetter(movement) },
                list = movementList,
                icon = painterResource(
                    R.drawable.table_demo_selector
                ),
                buttonIcon = DefaultIcon.icon()
            )
            labelWithSelector(
                label = "Label with disabled value",
                rowAction = NoOpActionTwo,
                selectedIndex = movement.value,
                onValueChange = remember(movement) { IntStateSetterAlt(movement) },
                list = movementList,
                enabled = false
            )
        })

    // This second table reuses the same style, but its rows come from ImageRowsContent instead of
    // an inline lambda.
    Table(
        title = "Row Image + Title & Icon",
        style = preceedingIconRow,
        content = ImageRowsContent
    )
}

/**
 * The default argument runs rowsViewModel during composition, so a caller that passes no model
 * gets one tied to the current ViewModelStoreOwner.
 */
@Composable
fun TableDemoScreen(viewModel: RowsViewModel = rowsViewModel()) {
    // This repeats the demo's style, and here it is passed to SettingsRowsContent as its row
    // style.
    val table = TableStyle.defaults(
        dividerColor = B4_2.b.current.h
    )

    val movementList = remember { listOf("Movement", "Hourly", "Daily", "Weekly") }
    // The state object is passed down itself, not its value, so SettingsRowsContent can both read
    // and change the selection, which starts at 0.
    val movement = remember { mutableStateOf(0) }
    Surface(
        content = {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Tapping the navigation icon does not pop the screen here; it hands the view
                // model's pop navigation to effect.
                TopAppBar(
                    title = TextStyleContent,
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                viewModel.effect(viewModel.navigation.pop)
                            },
                            content = IconLabelContent
                        )
                    }
                )
                Surface(
                    content = {
                        SettingsRowsContent(
                            rowStyle = table,
                            selectedIndex = movement,
                            options = movementList
                        )
                    }
                )
            }
        }
    )
}

// Activities and fragments get a factory that also receives their intent extras or arguments.
@Composable
private fun rowsViewModel(): RowsViewModel {
    // checkNotNull throws an IllegalStateException with this message when the composition provides
    // no owner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    if (owner is NavBackStackEntry) {
        throw NullPointerException()
    }
    // Activities are checked first: a ComponentActivity passes its intent extras, which may be
    // null, and its own default factory to the args factory.
    return if (owner is ComponentActivity) {
        viewModel<RowsViewModel>(
            viewModelStoreOwner = owner,
            factory = ArgsViewModelFactory.create(
                owner as SavedStateRegistryOwner,
                owner.intent.extras,
                owner.defaultViewModelProviderFactory
            )
        )
    } else if (owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory) {
        // findFragment may return null, and in that case the factory receives null arguments.
        val fragment = findFragment(owner)
        viewModel<RowsViewModel>(
            viewModelStoreOwner = owner,
            factory = ArgsViewModelFactory.create(
                owner,
                fragment?.arguments,
                owner.defaultViewModelProviderFactory
            )
        )
    } else {
        // Any other owner falls back to the plain viewModel call, so no extras or arguments reach
        // the model.
        viewModel<RowsViewModel>()
    }
}
