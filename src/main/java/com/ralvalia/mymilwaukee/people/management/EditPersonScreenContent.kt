/*
 * Screen body that renders EditPerson from the fragment's view model whenever the host invokes it
 * with padding.
 */
package com.ralvalia.mymilwaukee.people.management

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

internal class EditPersonScreenContent(
  private val fragment: EditPersonFragment,
) : @Composable() (PaddingValues) -> Unit {
  @Composable
  public override fun invoke(p1: PaddingValues) {
    // collectAsState subscribes this composition to the view model's state flow, so each new state
    // value recomposes EditPerson, while the other five values are read directly from the view
    // model.
    EditPerson(
      fragment.viewModel.state.collectAsState().value,
      fragment.viewModel.email,
      fragment.viewModel.firstName,
      fragment.viewModel.lastName,
      fragment.viewModel.phoneNumber,
      fragment.viewModel.employeeId,
    )
  }
}
