/*
 * Holds two shared composable lambdas: an empty one, and one that passes a lock icon, a string
 * resource and a test tag to C1_2.b. The icon is assembled the first time it is read and is stored
 * in g0.x_2.a, so later reads reuse it.
 */
package app.ui.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.R
import B0.K0_2
import d0.C1_2

object SecuritySingletons {
    /**
     * Both properties point at the nested objects' instance values, so every reader gets the same
     * lambda object.
     */
    val placeholderLambda: @Composable () -> Unit = PlaceholderContent.instance
    val activateButtonLambda: @Composable U.o0_2.() -> Unit = ActivateButtonContent.instance

    object PlaceholderContent {
        val instance: @Composable () -> Unit = {}
    }

    object ActivateButtonContent {
        /**
         * The lambda has U.o0_2 as its receiver, so it can only be called where such a receiver is
         * in scope. It reads lockIcon on each call, but the icon is built only on the first one.
         */
        val instance: @Composable U.o0_2.() -> Unit = {
            C1_2.b(
                lockIcon,
                x4.a_2.i(R.string.identify_tool_icon_description),
                Modifier.testTag("activate_security_button")
            )
        }

        // Built once and cached in the icon library's shared field
        private val lockIcon: F0.d_2
            get() {
                // A non-null value in the shared field skips the build entirely and is returned as
                // it is.
                var icon = g0.x_2.a
                if (icon == null) {
                    val builder = F0.d_2.a_2("Filled.Lock", 24.dp, 24.dp, 24f, 24f)
                    val fill = K0_2(B0.h0_2.b)
                    // The calls below pass fixed coordinates to pathBuilder in a fixed order. Its
                    // accumulated result, pathBuilder.a, is read only after the apply block
                    // finishes.
                    val pathBuilder = F0.e_2().apply {
                        h(18f, 8f)
                        e(-1f)
                        f(17f, 6f)
                        c(0f, -2.76f, -2.24f, -5f, -5f, -5f)
                        i(7f, 3.24f, 7f, 6f)
                        l(2f)
                        f(6f, 8f)
                        c(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                        l(10f)
                        c(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                        e(12f)
                        c(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        f(20f, 10f)
                        c(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                        a()
                        h(12f, 17f)
                        c(-1.1f, 0f, -2f, -0.9f, -2f, -2f)
                        j(0.9f, -2f, 2f, -2f)
                        j(2f, 0.9f, 2f, 2f)
                        j(-0.9f, 2f, -2f, 2f)
                        a()
                        h(15.1f, 8f)
                        f(8.9f, 8f)
                        f(8.9f, 6f)
                        c(0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
                        c(1.71f, 0f, 3.1f, 1.39f, 3.1f, 3.1f)
                        l(2f)
                        a()
                    }
                    // The path and fill are attached to builder before builder.b() produces the
                    // icon. Storing the icon afterwards makes the next read take the non-null
                    // branch.
                    F0.d_2.a_2.a(builder, pathBuilder.a, fill)
                    icon = builder.b()
                    g0.x_2.a = icon
                }
                return icon
            }
    }
}
