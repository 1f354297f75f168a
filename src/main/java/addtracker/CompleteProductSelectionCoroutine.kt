package addtracker

import onekey.addflow.data.ProductSummary
import onekey.addflow.selecttracker.TrackingTagProductSearchViewModel

// Publishes the selected product, tagged with the current manufacturer's id if there is one, and pops the screen.
suspend fun completeProductSelection(
    viewModel: TrackingTagProductSearchViewModel,
    summary: ProductSummary
) {
    // Suspends until the manufacturer lookup completes; with no manufacturer, manufacturerId stays
    // null and the result is still published.
    val manufacturerId = viewModel.manufacturerSource.fetchManufacturerAsync().await()?.id
    // Copies every field of summary except manufacturerId, which comes from the fetched
    // manufacturer.
    viewModel.results.setResult(
        viewModel.resultKey,
        ProductSummary(
            name = summary.name,
            modelNumber = summary.modelNumber,
            description = summary.description,
            kitItems = summary.kitItems,
            quantity = summary.quantity,
            isKit = summary.isKit,
            isTool = summary.isTool,
            manufacturerId = manufacturerId
        )
    )
    // Runs only after setResult returns, so the result is already stored when the screen pops.
    viewModel.setState(viewModel.navigator.pop)
}
