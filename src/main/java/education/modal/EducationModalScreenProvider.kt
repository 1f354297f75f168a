/*
 * Factory that returns a new EducationModalScreen, with no arguments set, on every get.
 */
package education.modal

import app.di.Factory

object EducationModalScreenProvider : Factory<EducationModalScreen> {
    override fun get(): EducationModalScreen {
        return EducationModalScreen()
    }
}
