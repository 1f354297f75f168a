package notifications

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

/**
 * A restart scope's block (ScopeUpdateScope.updateScope) under the name that the compiled [NotificationsScreen]
 * sets it by: the screen composes itself again through it. It is only set.
 */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("only set")
    set(block) = updateScope(block)

/** The composer's compound key hash (ComposablesKt.currentCompositeKeyHash), as the compiled layouts read it. */
@OptIn(InternalComposeApi::class)
val Composer.compositeKeyHash: Int get() = compoundKeyHash
