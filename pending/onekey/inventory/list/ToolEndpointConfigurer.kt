/*
 * When applied to a route builder, calls addTlsRoute with a value made from the list view model,
 * builds a ToolIdEndpoint on the builder, then sets an identity string fallback.
 */
package onekey.inventory.list

import androidx.camera.view.d_2
import callbacks.ToolIdCallback
import onekey.data.primitive.ToolIdEndpoint
import app.core.RouteBuilder
import routing.addTlsRoute

class ToolEndpointConfigurer(private val viewModel: NDKitListViewModel) : (RouteBuilder.Builder) -> Unit {
    override fun invoke(builder: RouteBuilder.Builder) {
        builder.addTlsRoute(d_2(viewModel))
        ToolIdEndpoint(builder, ToolIdCallback(viewModel))
        // The fallback returns every string unchanged.
        builder.fallback(StringIdentityLambda)
    }
}
