/*
 * Fills an edit-person table with rows for first name, last name, phone number, email, employee ID
 * and division, in that order. Each editable row takes its current text from a constructor value
 * and sends edits through a small handler class that forwards to the matching callback on the
 * captured ViewState. The shown value and the update path therefore come from separate sources.
 */
package com.ralvalia.mymilwaukee.people.management

import table.TableScope
import rows.TextFieldRow
import rows.ValueRow
import androidx.compose.runtime.Composable
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.management.EditPersonViewModel.ViewState
import androidx.compose.ui.res.stringResource

internal class EditPersonTableContent(
  private val firstName: String,
  private val lastName: String,
  private val phoneNumber: String,
  private val state: ViewState,
  private val email: String,
  private val employeeId: String,
) : @Composable() (TableScope) -> Unit {
  /**
   * p1 is the table scope, and every row receives it so that all rows attach to the same table.
   */
  @Composable
  public override fun invoke(p1: TableScope) {
    // The two name rows use starred labels and a required hint. The phone and employee ID rows use
    // enter-value hints instead.
    TextFieldRow(
      label = stringResource(R.string.first_name_star),
      value = firstName,
      hint = stringResource(R.string.required),
      tag = "first_name_et",
      onChange = FirstNameChangedHandler(state = state),
      tableScope = p1,
      editable = true,
      nextAllowed = true,
    )

    TextFieldRow(
      label = stringResource(R.string.last_name_star),
      value = lastName,
      hint = stringResource(R.string.required),
      tag = "last_name_et",
      onChange = LastNameChangedHandler(state = state),
      tableScope = p1,
      editable = true,
      nextAllowed = true,
    )

    TextFieldRow(
      label = stringResource(R.string.phone_number),
      value = phoneNumber,
      hint = stringResource(R.string.enter_phone),
      tag = "phone_num_et",
      onChange = PhoneNumberChangedHandler(state = state),
      tableScope = p1,
      editable = true,
      nextAllowed = true,
    )

    Email(
      tableScope = p1,
      state = state,
      email = email,
    )

    TextFieldRow(
      label = stringResource(R.string.employee_id),
      value = employeeId,
      hint = stringResource(R.string.enter_employee_id),
      tag = "employee_id_et",
      onChange = EmployeeIdChangedHandler(state = state),
      tableScope = p1,
      editable = true,
      nextAllowed = true,
    )

    // A null division shows as an empty string, and tapping the row runs the state's division
    // callback rather than offering text editing.
    ValueRow(
      ts = p1,
      label = stringResource(R.string.division),
      value = state.division.orEmpty(),
      onClick = state.onDivisionTapped,
    )
  }
}
