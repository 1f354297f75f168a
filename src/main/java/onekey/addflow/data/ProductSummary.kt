package onekey.addflow.data

/**
 * A product found by the add flows' product search (part add-flows, waiting in pending/). No file
 * holds it, and nothing in the build reads a field of it: the build's click dispatcher
 * app.ui.listeners.ItemClickHandler only hands it to SelectTrackerFragment's view model.
 */
class ProductSummary
