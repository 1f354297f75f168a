/*
 * Keeps the list spacer item as one reusable lazy-item lambda.
 */
package app.nortalia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val listItemLambda: @Composable LazyItemScope.() -> Unit = { ListSpacerItem() }
