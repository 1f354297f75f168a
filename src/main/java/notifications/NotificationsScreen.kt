/*
 * Draws the notifications screen inside a restart group by passing ScaffoldSingletons.bodyLambda
 * to d0.Q3_2.a, and registers itself to run again when that group is recomposed.
 */
package notifications

import androidx.compose.runtime.Composer

fun NotificationsScreen(composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(1515642181)
    // Skips only when no change flags were passed in and the composer allows skipping.
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        d0.Q3_2.a(null, null, 0L, 0L, null, 0.0f, ScaffoldSingletons.bodyLambda, restartComposer, 1572864, 63)
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // Re-run this screen when it is recomposed
        scope.d = { composer1: Composer, _: Int ->
            NotificationsScreen(composer1, Q1.a_2.d(changed or 1))
        }
    }
}
