/*
 * Builds modal screens by taking a fresh instance from EducationModalScreenProvider and attaching
 * the params as its arguments under "single_education_modal_params", so the screen's view model
 * can read them as default arguments.
 */
package education.modal

import androidx.core.os.bundleOf
import onekey.compose.controls.SingleEducationModalParams

class ScreenFactoryImpl() : EducationModalScreen.ScreenFactory {
    private val screenFactory: EducationModalScreenProvider = EducationModalScreenProvider


    override fun create(singleEducationModalParams: SingleEducationModalParams): EducationModalScreen {
        val bundle = bundleOf(
            "single_education_modal_params" to singleEducationModalParams
        )
        return screenFactory.get().apply { arguments = bundle }
    }
}
