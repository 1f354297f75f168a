/*
 * Forwards each employee ID edit string unchanged to the onEmployeeIdChanged callback of the
 * ViewState given at construction.
 */
package com.ralvalia.mymilwaukee.people.management

import com.ralvalia.mymilwaukee.people.management.EditPersonViewModel.ViewState

internal class EmployeeIdChangedHandler(
  private val state: ViewState,
) : (String) -> Unit {
  public override fun invoke(p1: String) {
    state.onEmployeeIdChanged.invoke(p1)
  }
}
