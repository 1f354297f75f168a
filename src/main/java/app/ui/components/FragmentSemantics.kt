/*
 * Defines a string semantics property, set or read as semanticsRoot; when semantics merge, the
 * parent's value always wins over the child's.
 */
package app.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal val fragmentRootKey: SemanticsPropertyKey<String> = SemanticsPropertyKey<String>(
    "fragmentRootKey",
    mergePolicy = { parentValue, _ ->
        parentValue
    },
)
var SemanticsPropertyReceiver.semanticsRoot by fragmentRootKey
