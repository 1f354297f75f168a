/*
 * Renders the screen for creating a transfer: a top bar above a scrollable form, with every user
 * action passed to CreateTransferViewModel. CreateTransferScreen collects the view model's state
 * and hands it to CreateTransferContent, which shows place, date, person, status and division rows
 * and a free-text note field. No choice is made on this screen itself. Each row sends the view
 * model an effect (navigation, a date picker or a bottom sheet), and the result comes back through
 * a view model callback and the next state emission. Leaving through system back or the arrow
 * clears the draft before rolling navigation back to its base.
 */
package app.transfer.create

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import onekey.R
import onekey.ui.AppColors
import onekey.ui.Keyboard
import onekey.ui.bottomsheet.BottomSheetItem
import onekey.ui.bottomsheet.BottomSheetType
import onekey.ui.bottomsheet.bottomSheetEffect
import onekey.ui.components.CardColors
import onekey.ui.components.SelectableCard
import onekey.ui.components.TextWithSubtitleSelectableCard
import onekey.ui.datepicker.DatePickerEffect
import onekey.ui.keyboardAsState
import onekey.ui.table.TableRow

/**
 * Hosts the top bar and the form. Every mutation goes through the view model, and this function
 * only reads its state.
 */
@Composable
fun CreateTransferScreen(
    viewModel: CreateTransferViewModel,
) {
    // Each new state emission recomposes this function and passes the fresh snapshot down to the
    // content.
    val state by viewModel.state.collectAsState()

    // System back runs the same two steps as the toolbar arrow, in the same order: the draft is
    // cleared, then the navigation rollupToBase effect is sent.
    BackHandler {
        viewModel.transferDraft.clear()
        viewModel.effect(viewModel.navigation.rollupToBase)
    }

    Surface {
        Column(modifier = Modifier.fillMaxSize()) {
            // The title slot is left empty. The Next action runs the suspending next() in the view
            // model's own coroutine scope rather than in the composition scope used by the form
            // below.
            TopAppBar(
                title = {
                },
                navigationIcon = {
                    IconButton(onClick = {
                        viewModel.transferDraft.clear()
                        viewModel.effect(viewModel.navigation.rollupToBase)
                    }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            viewModel.coroutineScope.launch { viewModel.next() }
                        },
                        modifier = Modifier.testTag("next_button"),
                    ) {
                        Text(stringResource(R.string.ui_text_next_button))
                    }
                },
            )
            // The content gets the collected snapshot as a plain parameter. It still keeps the
            // view model for callbacks and effects.
            CreateTransferContent(viewModel, state)
        }
    }
}

/**
 * Builds the form from a state snapshot. Field values are read from state, while taps only emit
 * effects or call view model handlers.
 */
@Composable
fun CreateTransferContent(
    viewModel: CreateTransferViewModel,
    state: CreateTransferState
) {
    // This scope belongs to the composition. It launches the status-sheet work and is also handed
    // to the note change handler.
    val scope = rememberCoroutineScope()
    // Lets a click on the note card move focus into the TextField it is attached to below.
    val focusRequester = remember { FocusRequester() }
    // The field is seeded from state.noteValue only on first composition, because remember has no
    // key. Typing goes through NoteValueChangeHandler, which keeps the note in the view model.
    val notes = remember {
        mutableStateOf(state.noteValue)
    }
    val focusManager = LocalFocusManager.current
    // Observed keyboard visibility. It drives the effect below.
    val keyboard by keyboardAsState()
    // Shared by the column's verticalScroll and the note change handler, so both work on the same
    // scroll position.
    val scrollState = rememberScrollState()
    // Keyed on the keyboard value, so the block reruns on every open or close change. Only the
    // closed case acts.
    LaunchedEffect(keyboard) {
        // drop the focus once the keyboard has been closed
        if (keyboard == Keyboard.Closed) focusManager.clearFocus()
    }
    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
                .verticalScroll(scrollState),
        ) {
            // Header card holding the five rows, each showing a value from state. The date row
            // opens a DatePickerEffect seeded with viewModel.selectedDate and the clock's today,
            // and it reports the choice to onDateSelected. The person and division rows only send
            // navigation effects.
            TextWithSubtitleSelectableCard(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                title = stringResource(R.string.transfer_new),
                elevation = 0.dp,
                color = CardColors.colors(color = AppColors.accent),
                subtitle = stringResource(R.string.transfer_new_help),
                fields = {
                    TableRow(
                        stringResource(R.string.place),
                        state.placeName,
                        onClick = {
                            if (!viewModel.placeLocked) {
                                // Runs only while placeLocked is false. When the place is locked,
                                // tapping the row does nothing.
                                viewModel.effect(viewModel.navigation.placeSelection())
                            }
                        },
                        titleTag = "place_title",
                        valueTag = "place_value",
                    )
                    TableRow(
                        stringResource(R.string.date),
                        state.dateValue,
                        onClick = {
                            val resourceProvider = viewModel.resourceProvider
                            viewModel.effect(
                                DatePickerEffect(
                                    resourceProvider.getString(R.string.select_date),
                                    null,
                                    viewModel.selectedDate,
                                    resourceProvider.getString(R.string.apply),
                                    resourceProvider.getString(R.string.cancel),
                                    viewModel.clock.today(),
                                    onDateSelected = viewModel::onDateSelected,
                                )
                            )
                        },
                        titleTag = "date_title",
                        valueTag = "date_value",
                    )
                    TableRow(
                        stringResource(R.string.person),
                        state.personName,
                        onClick = {
                            viewModel.effect(viewModel.navigation.personSelection())
                        },
                        titleTag = "person_title",
                        valueTag = "person_value",
                    )
                    TableRow(
                        stringResource(R.string.status),
                        state.statusName,
                        onClick = {
                            scope.launch {
                                // The notes field lets go of focus here, so the keyboard stays
                                // closed while the sheet is shown.
                                focusManager.clearFocus()
                                // offer every item status as an option of the bottom sheet
                                val items = ArrayList<BottomSheetItem>()
                                // One BottomSheetItem is added per entry of itemStatuses, in list
                                // order, labelled with the status name. An empty itemStatuses
                                // gives an empty list to the sheet.
                                viewModel.itemStatuses.map { status ->
                                    items.add(
                                        BottomSheetItem(status.name, null, 0, {
                                            // Each item's callback captures its own status, so
                                            // tapping it reports exactly that status to the view
                                            // model.
                                            viewModel.onStatusSelected(status)
                                        })
                                    )
                                }
                                // Sent inside the launched coroutine, after focus has been cleared
                                // and the full item list has been built.
                                viewModel.effect(
                                    bottomSheetEffect(
                                        BottomSheetType.Status,
                                        viewModel.resourceProvider,
                                        null,
                                        items,
                                        true
                                    )
                                )
                            }
                        },
                        titleTag = "status_title",
                        valueTag = "status_value",
                    )
                    TableRow(
                        stringResource(R.string.division),
                        state.divisionName,
                        onClick = {
                            viewModel.effect(viewModel.navigation.searchableDivisionList)
                        },
                        titleTag = "division_title",
                        valueTag = "division_value",
                    )
                }
            )

            // Clicking anywhere on the card, not only on the text, requests focus for the note
            // field through the shared focusRequester.
            SelectableCard(
                modifier = Modifier
                    .padding(16.dp)
                    .clickable {
                        focusRequester.requestFocus()
                    },
                elevation = 0.dp,
            ) {
                // Shows the locally remembered notes value. Every edit is handed to
                // NoteValueChangeHandler together with that state holder and the shared scroll
                // state.
                TextField(
                    value = notes.value,
                    onValueChange = NoteValueChangeHandler(viewModel, scope, notes, scrollState),
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                )
            }
        }
    }
}
