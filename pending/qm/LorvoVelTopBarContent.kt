/*
 * Draws the top bar by handing topBarStyle and labelStyle from LorvoVelStyles to ButtonStyle.
 */
package qm

import j0.j_2
import table.ButtonStyle

internal object LorvoVelTopBarContent : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // For example, changed 6 gives 6 and 11 = 2, so if composer.i() is true only composer.F()
        // runs and nothing is drawn.
        if ((changed and 11) == 2 && composer.i()) {
            composer.F()
        } else {
            ButtonStyle(
                null,
                LorvoVelStyles.topBarStyle,
                null,
                false,
                0.0f,
                null,
                LorvoVelStyles.labelStyle,
                composer,
                1572918,
                60
            )
        }
    }
}
