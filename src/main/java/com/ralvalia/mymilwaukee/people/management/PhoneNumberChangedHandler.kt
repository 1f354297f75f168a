/*
 * Forwards each phone number edit string unchanged to the onPhoneNumberChanged callback of the
 * ViewState given at construction.
 */
package com.ralvalia.mymilwaukee.people.management

import com.ralvalia.mymilwaukee.people.management.EditPersonViewModel.ViewState

internal class PhoneNumberChangedHandler(
  private val state: ViewState,
) : (String) -> Unit {
  public override fun invoke(p1: String) {
    state.onPhoneNumberChanged.invoke(p1)
  }
}
