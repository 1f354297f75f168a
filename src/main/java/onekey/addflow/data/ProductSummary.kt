package onekey.addflow.data

/**
 * A product found by the add flows' product search (part add-flows, waiting in pending/). No file
 * holds it: the build's click dispatcher app.ui.listeners.ItemClickHandler hands it to
 * SelectTrackerFragment's view model, and the tracker choice's AddTrackerViewModel lists its [items].
 */
class ProductSummary(val items: List<ProductSummary> = emptyList())
