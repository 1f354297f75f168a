package com.ralvalia.mymilwaukee.people.management

import com.ralvalia.mymilwaukee.people.management.EditPersonViewModel.ViewState
import java.io.File

/**
 * Replaces the image of the given state with the file at [imagePath].
 */
public class SelectImageBlockCoroutine(
  private val imagePath: String,
) {
  /**
   * The path is neither opened nor checked here, so a missing file still yields a state holding
   * that File.
   */
  public suspend operator fun invoke(state: ViewState): ViewState =
      state.copy(imageData = File(imagePath))
}
