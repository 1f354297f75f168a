/*
 * Defines the warranty services screen. Its Compose UI obtains a WarrantyServicesViewModel and
 * renders ServiceContent inside ScreenWithOptions under the service title.
 */
package app.service.ui

import alertdialog.ScreenWithOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialogs.ComposeScreen

class WarrantyServicesScreen : ComposeScreen() {

  interface WarrantyScreenFactory {
    fun create(itemId: Int): WarrantyServicesScreen
  }

  /**
   * The back callback goes through the view model as its navigation pop effect.
   */
  override val ui: @Composable () -> Unit = {
    val viewModel = viewModel<WarrantyServicesViewModel>()
    ScreenWithOptions(
      screen = this,
      viewModel = viewModel,
      title = stringResource(R.string.service_fragment_title),
      onBack = { viewModel.effect(viewModel.navigation.pop) },
      content = { ServiceContent(viewModel, it) }
    )
  }
}
