package app.deeplink

import app.core.TransferKitItemsNavigator
import app.core.addTlsRoute
import app.core.RouteHandler as QueryRoute
import onekey.data.routing.IntentClassification

/**
 * The app links that the launcher opens: a tracking tag's link (`https://go.links.example/t?...`), which
 * [DeepLinkRouter] classifies by its query parameters; any other link is unclassified.
 */
internal object ClassificationHolder {
    @JvmField
    val classifications = TransferKitItemsNavigator<IntentClassification> {
        val router = DeepLinkRouter()
        addTlsRoute(QueryRoute { match, _, parameters -> router.classify(match, parameters) as IntentClassification })
        fallback = { IntentClassification.Unclassified(it) }
    }
}
