package products

import app.core.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import retrofit2.http.GET
import retrofit2.http.Query

/** A product of the catalog, as the product search answers it; a product sold in several versions lists them as [variations]. */
data class Product(
    val document: String? = null,
    val modelNumber: String? = null,
    val description: String? = null,
    val hasRadio: Boolean? = null,
    val variations: List<Product>? = null,
)

/** The products that a search found. */
data class ProductSearchResults(val items: List<Product> = emptyList())

/** The product catalog at the backend, which the add flow's product search looks products up in. */
class ProductRepository(private val service: Service, private val scope: CoroutineScope) {

    interface Service {
        /** No API names this path: the catalog's products whose model number or description hold [query]. */
        @GET("products/search")
        suspend fun search(@Query("query") query: String): Result<ProductSearchResults>
    }

    fun search(query: String): Deferred<Result<ProductSearchResults>> = scope.async { service.search(query) }
}
