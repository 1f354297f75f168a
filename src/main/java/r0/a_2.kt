package r0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Compose's composable lambda instance (ComposableLambdaKt.composableLambdaInstance) under the name that the
 * compiled composables make their lambdas with: [block] takes its arguments, then the composer and the
 * changed flags. Typed as a composable function; the caller casts it to the arity that it calls.
 */
@Suppress("UNCHECKED_CAST")
fun a_2(tracked: Boolean, key: Int, block: Any): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit
