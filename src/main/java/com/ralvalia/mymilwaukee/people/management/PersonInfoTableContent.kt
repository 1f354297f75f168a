/*
 * Stores person fields and a ViewState, then renders PersonInfoTable with them each time it is
 * invoked.
 */
package com.ralvalia.mymilwaukee.people.management

import androidx.compose.runtime.Composable
import com.ralvalia.mymilwaukee.people.management.EditPersonViewModel.ViewState

internal class PersonInfoTableContent(
  private val firstName: String,
  private val lastName: String,
  private val email: String,
  private val phoneNumber: String,
  private val state: ViewState,
  private val employeeId: String,
) : @Composable() () -> Unit {
  @Composable
  public override fun invoke() {
    // The arguments are positional, so their order here must match PersonInfoTable's parameters,
    // with email before phoneNumber.
    PersonInfoTable(
      firstName,
      lastName,
      email,
      phoneNumber,
      state,
      employeeId,
    )
  }
}
