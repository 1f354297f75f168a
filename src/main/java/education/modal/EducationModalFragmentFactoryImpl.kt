/*
 * Builds education modal fragments by taking a new instance from EducationModalFragmentCreator and
 * attaching the params as its arguments bundle.
 */
package education.modal

import androidx.core.os.bundleOf
import onekey.compose.controls.EducationModalParams

class EducationModalFragmentFactoryImpl : EducationModalFragment.EducationModalFragmentFactory {
  val creator: EducationModalFragmentCreator = EducationModalFragmentCreator

  override fun create(educationModalParams: EducationModalParams): EducationModalFragment {
    // This key must match the one EducationModalViewModel_Factory reads, or that factory's null
    // check fails.
    val bundle = bundleOf("education_modal_params" to educationModalParams)
    return creator
      .get()
      .apply { setArguments(bundle) }
  }
}
