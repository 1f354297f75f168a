package app.nortalia

import onekey.addflow.data.ProductSummary

/** Wraps product selection callback for the list. */
internal class ProductSummaryConsumer(val onSelected: (ProductSummary) -> Unit) :
    (ProductSummary) -> Unit {
    /**
     * Forwards each selected summary unchanged to onSelected, adding no behavior.
     */
    override fun invoke(summary: ProductSummary) = onSelected(summary)
}
