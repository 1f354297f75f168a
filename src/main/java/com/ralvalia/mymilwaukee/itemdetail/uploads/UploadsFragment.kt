/*
 * Shows the uploads screen as a Compose fragment backed by UploadsViewModel and applies the
 * results that the upload detail screen sends back to it. ui collects the view model's state and
 * renders it inside ScreenWithOptions, taking the title, back handling and actions from the view
 * model.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import alertdialog.ScreenWithOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import coroutines.LifecycleScope
import dispatch.appDispatchers
import fragments.ComposeFragment
import onekey.base.ui.navigation.results.ResultKey
import app.results.Results
import ui.screen.AcceptsResult
import tangle.viewmodel.fragment.tangleViewModel

class UploadsFragment(
  public override val results: Results,
) : ComposeFragment(), AcceptsResult<UploadsNavigation.UploadDetailResults<*>> {
  public val viewModel: UploadsViewModel by tangleViewModel()

  public override val coroutineScope: LifecycleScope = LifecycleScope(lifecycle, appDispatchers().main)

  // Applies the deletion or change reported back by the upload detail screen.
  public val resultJob: AcceptsResult.DelegatingJob = collectResults {
    // A DELETE result removes result.data from the view model; any other result type is treated as
    // a modification.
    onResult(UploadsNavigation.UploadDetailResults.OperationResult) { result ->
      if (result.resultType == UploadsNavigation.ResultType.DELETE) {
        viewModel.remove(result.data)
      } else {
        viewModel.modify(result.data)
      }
    }
  }

  /**
   * collectAsState makes this composable recompose whenever state emits a new value.
   */
  public override val ui: (@Composable() () -> Unit) = {
    val state = viewModel.state.collectAsState().value
    ScreenWithOptions(
    viewModel,
    state.title,
    viewModel::onBackClicked,
    actions = {
      UploadsActions(viewModel)
    },
    ) {
      UploadsContent(state, viewModel)
    }
  }

  public interface Factory {
    public fun create(resultKey: ResultKey<Int>, inventoryItemId: Int?): UploadsFragment
  }
}
