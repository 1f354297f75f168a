/*
 * Opens the service center finder webpage as a navigation effect when the view model's current
 * links are Available; otherwise does nothing.
 */
package app.service.ui

import servicecenter.ServiceCenterLinks

internal class OpenServiceCenterWebpageCoroutine(
    private val viewModel: WarrantyServicesViewModel,
) {

  suspend operator fun invoke() {
    when (val serviceCenterLinks = viewModel.serviceCenterLinks.current()) {
      is ServiceCenterLinks.Available -> viewModel.effect(viewModel.navigation.openWebpage(serviceCenterLinks.findServiceCenterUrl))
      else -> Unit
    }
  }
}
