/*
 * Lays out the edit person screen as a scrolling column: a tappable row with the avatar and the
 * change button, then the table of the person's fields. The table content gets the typed values
 * and the view state, and the e-mail row is typed or shown read-only depending on
 * state.emailEditable. SaveAction wraps the view model's save as a function object for the top
 * bar.
 */
package com.ralvalia.mymilwaukee.people.management

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.table.Table
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.management.EditPersonViewModel.ViewState
import rows.TextFieldRow
import rows.ValueRow
import table.TableScope

/** The edit person screen: the person's picture with its change button over the table of the person's fields. */
@Composable
internal fun EditPerson(state: ViewState, email: String, firstName: String, lastName: String, phoneNumber: String, employeeId: String) {
    // Scroll comes before padding, so the padding scrolls with the content; the image row and the
    // table sit 16dp apart.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The whole row takes the tap, not only the change button.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = ImageRowTapAction(state)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // AvatarContent(state) gives the content, which is invoked in place.
            AvatarContent(state)()
            ChangeButtonLambda()
        }
        PersonInfoTableContent(firstName, lastName, email, phoneNumber, state, employeeId)()
    }
}

/**
 * The arguments reach EditPersonTableContent in a different order than they arrive here (phone
 * before state and email), so a change to either signature must keep them matched.
 */
@Composable
internal fun PersonInfoTable(firstName: String, lastName: String, email: String, phoneNumber: String, state: ViewState, employeeId: String) =
    Table { EditPersonTableContent(firstName, lastName, phoneNumber, state, email, employeeId)(this) }

/** The e-mail's row: typed where the person's e-mail may be, else shown, and a tap asks to change it (an admin's). */
@Composable
internal fun Email(tableScope: TableScope, state: ViewState, email: String) = if (state.emailEditable) {
    // Always editable in this branch, and nextAllowed lets the keyboard move on to the next field.
    TextFieldRow(
        label = stringResource(R.string.email),
        value = email,
        hint = stringResource(R.string.enter_email),
        tag = "email_et",
        onChange = EmailChangedHandler(state),
        tableScope = tableScope,
        editable = true,
        nextAllowed = true,
    )
} else {
    // Read-only; in EditPersonViewModel the tap opens the change-email screen only when the
    // account may edit inventory, and otherwise does nothing.
    ValueRow(ts = tableScope, label = stringResource(R.string.email), value = email, onClick = state.onEmailTapped)
}

/** The top bar's save icon. */
@Composable
internal fun EditPersonTopBarActions(component: EditPersonFragment) = SaveActionLambda()

/** Saves the edited person ([EditPersonViewModel.onSaveClicked]). */
internal class SaveAction(private val viewModel: EditPersonViewModel) : () -> Unit {
    // Each invocation starts a new save; the view model checks that the e-mail is valid and unique
    // before anything is sent.
    override fun invoke() = viewModel.onSaveClicked()
}
