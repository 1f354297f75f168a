/*
 * No-argument action that runs the stored ViewState's onImageRowTap callback each time it is
 * invoked.
 */
package com.ralvalia.mymilwaukee.people.management

import com.ralvalia.mymilwaukee.people.management.EditPersonViewModel.ViewState

internal class ImageRowTapAction(
  private val state: ViewState,
) : () -> Unit {
  public override fun invoke() {
    state.onImageRowTap.invoke()
  }
}
