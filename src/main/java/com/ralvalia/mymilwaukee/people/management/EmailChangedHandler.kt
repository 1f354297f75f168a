/*
 * Forwards each email edit string unchanged to the onEmailChanged callback of the ViewState given
 * at construction.
 */
package com.ralvalia.mymilwaukee.people.management

import com.ralvalia.mymilwaukee.people.management.EditPersonViewModel.ViewState

internal class EmailChangedHandler(
  private val state: ViewState,
) : (String) -> Unit {
  public override fun invoke(p1: String) {
    state.onEmailChanged.invoke(p1)
  }
}
