/*
 * Wraps a row content lambda. It compares the row scope when the caller left its change bits
 * unset, skips when nothing changed, and otherwise calls the stored content with the same scope
 * and merged flags.
 */
package app.stepper

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ButtonContent(
    private val content: Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, kotlin.Unit>,
    private val changedFlags: Int
) : Lambda<kotlin.Unit>(3), Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, kotlin.Unit> {
    override fun invoke(
        rowScope: androidx.compose.foundation.layout.RowScope,
        composer: Composer,
        intValue: Int
    ) {
        var changed = intValue
        // rowScope is compared only when bits 0xe are 0, adding 4 if it changed or 2 if it did
        // not.
        if ((changed and 0xe) == 0) {
            changed = changed or (if (composer.changed(rowScope)) 4 else 2)
        }
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The forwarded flags keep the rowScope bits and take bits 0x70 from changedFlags. For
            // example, changed 4 with changedFlags 16 gives 20.
            this.content.invoke(rowScope, composer, (changed and 0xe) or (changedFlags and 0x70))
        }
    }
}
