package addtoinventory.search

import app.addflow.navigation2.AddProductSummaryAction
import app.nav.core.ClearScreenStackAction
import app.nav.core.FragmentEffect
import app.productsearch.ProductSearch
import navigation.NavAction
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.add.item.AddItemProductSummary

/** The product search's ways out: back to the item type choice, or the add-item form for a found product. */
class AddToInventoryNavigator {
    val pop: FragmentEffect get() = ClearScreenStackAction()

    /** The form opens with the product's model number and description, made by the account's [manufacturerId]. */
    fun toAddProduct(product: ProductSearch, manufacturerId: Long): FragmentEffect = AddProductSummaryAction(
        AddItemParams.ProductSummary(
            NavAction.POP,
            AddItemProductSummary(displayName = product.modelNumber, name = product.description, imageUrl = product.imageUrl, manufacturerId = manufacturerId),
        ),
    )
}
