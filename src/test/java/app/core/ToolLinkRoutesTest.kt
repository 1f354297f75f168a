package app.core

import onekey.data.primitive.ToolId
import onekey.data.primitive.ToolIdDeepLink
import onekey.data.primitive.ToolIdEndpoint
import onekey.data.primitive.ToolIdWithClaimKeyLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The link forms that the tool-id routes take, each to its route or, unknown, to the fallback. */
@RunWith(RobolectricTestRunner::class)
class ToolLinkRoutesTest {

    @Test
    fun eachLinkFormReachesItsRouteWithItsIdOrQueryAndAnUnknownOneTheFallback() {
        val seen = mutableListOf<Any?>()
        val routes = FactoryHolder {
            it.ToolIdDeepLink { _, id -> seen += id }
            it.ToolIdEndpoint { _, id -> seen += "path ${id.value}" }
            it.ToolIdWithClaimKeyLink { _, id -> seen += "claim ${id.value}" }
            it.addTlsRoute { _, _, query -> seen += query }
            it.fallback = { seen += "unknown $it" }
        }
        listOf(
            "https://t.toollink.example/tool-id?x=1&v1=ab12cd34e", "https://t.toollink.example/tool-id?v1=bad",
            "https://toollink.example/ab12cd34e/", "https://toollink.example/ab12cd34e_12345678",
            "https://go.links.example/t?id=5&c=7", "https://toollink.example/ab12cd34e5",
        ).forEach(routes::accept)

        assertEquals(
            listOf(
                ToolId.V1("AB12CD34E"), null, "path AB12CD34E", "claim AB12CD34E_12345678",
                mapOf("id" to "5", "c" to "7"), "unknown https://toollink.example/ab12cd34e5",
            ),
            seen,
        )
    }
}
