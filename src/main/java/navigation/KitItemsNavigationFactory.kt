package navigation

import app.addflow.navigation2.AddProductSummaryAction
import app.nav.core.ClearScreenStackAction
import app.nav.core.FragmentEffect
import dagger.internal.Factory
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.add.item.AddItemProductSummary
import onekey.addflow.data.ProductSummary
import onekey.addflow.kit.items.KitItemsNavigation

/** The kit's items' navigation: a pop of the screen, and the add-item form for a product, which finishes the flow once added. */
object KitItemsNavigationFactory : Factory<KitItemsNavigation>, KitItemsNavigation {
    override fun get(): KitItemsNavigation = this

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override fun addItem(product: ProductSummary, manufacturerId: Long): FragmentEffect =
        AddProductSummaryAction(
            AddItemParams.ProductSummary(
                NavAction.FINISH,
                AddItemProductSummary(displayName = product.title, name = product.subtitle, imageUrl = product.imageUrl, manufacturerId = manufacturerId),
            ),
        )
}
