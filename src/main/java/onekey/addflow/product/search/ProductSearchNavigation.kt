package onekey.addflow.product.search

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.addflow.data.ProductSummary
import onekey.base.ui.navigation.results.ResultKeyGroup

/** The product search's ways out: the tool-id scanner, a product's kit items or its add-item form, the new item's screen. */
interface ProductSearchNavigation : NavigationEffects {
    fun scannerRoute(): FragmentEffect

    fun toProductDetail(productSummary: ProductSummary): FragmentEffect

    fun addItemRoute(): FragmentEffect

    fun toProductDetailWithId(productSummary: ProductSummary, id: Long): FragmentEffect

    /** Result keys of the screens that the search opens; the type argument is what each key carries. */
    abstract class Results<T : Any>(cmd: String) : ResultKeyGroup<T>(cmd) {
        @Parcelize
        data object AddItemResult : Results<Boolean>("product search add item result")
    }
}
