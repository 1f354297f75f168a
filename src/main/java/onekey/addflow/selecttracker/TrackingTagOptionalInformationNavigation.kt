package onekey.addflow.selecttracker

import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/** The answers that the tracker's optional information receives; the type argument is what each key carries. */
interface TrackingTagOptionalInformationNavigation {
    sealed class TrackingTagOptionalInformationResults<T : Any>(cmd: String) : ResultKeyGroup<T>(cmd) {
        @Parcelize
        data object TrackingOptions : TrackingTagOptionalInformationResults<Boolean>("tracking tag optional information tracking options")
    }
}
