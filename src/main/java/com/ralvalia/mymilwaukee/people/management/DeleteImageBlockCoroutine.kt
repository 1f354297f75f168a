package com.ralvalia.mymilwaukee.people.management

import com.ralvalia.mymilwaukee.people.management.EditPersonViewModel.ViewState

/**
 * Clears the image of the given state.
 */
public class DeleteImageBlockCoroutine {
  /**
   * Returns a copy with imageData set to an empty string and every other field kept.
   */
  public suspend operator fun invoke(state: ViewState): ViewState =
      state.copy(imageData = "")
}
