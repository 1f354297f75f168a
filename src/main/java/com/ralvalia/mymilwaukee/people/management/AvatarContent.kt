/*
 * Composable wrapper that draws the avatar for a ViewState by passing its image data and initials
 * to AvatarImage.
 */
package com.ralvalia.mymilwaukee.people.management

import androidx.compose.runtime.Composable
import avatar.AvatarImage
import com.ralvalia.mymilwaukee.people.management.EditPersonViewModel.ViewState

internal class AvatarContent(
  private val state: ViewState,
) : @Composable() () -> Unit {
  @Composable
  public override fun invoke() {
    AvatarImage(imageData = state.imageData, initials = state.initials)
  }
}
