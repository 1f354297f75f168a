/*
 * Wraps content in a Box that records the given class's simple name under ClassNameKey in its
 * semantics and passes its minimum constraints on to the content.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import kotlin.reflect.KClass

@Composable
fun ContentWithSemantics(
  clazz: KClass<out Any>,
  content: @Composable () -> Unit
) {
  Box(
    modifier = Modifier.semantics {
      // simpleName is null for anonymous classes, so !! throws for them.
      this[ClassNameKey] = clazz.simpleName!!
    },
    propagateMinConstraints = true
  ) { content.invoke() }
}
