package onekey.addflow.selecttracker

import androidx.fragment.app.Fragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import results.ClaimOwnershipResult

/**
 * Placeholder: attaching a scanned tracker (its tag id and claim) to an item, which the claim flow's navigator opens
 * (ShowBriveVexResultAction). No file holds the screen: it opens empty.
 */
class AttachTrackerFragment : Fragment() {
    interface Factory {
        fun create(
            resultKey: ResultKeyGroup<ClaimOwnershipResult>,
            attachId: Int?,
            tagId: String?,
            params: ClaimOwnershipParams?
        ): AttachTrackerFragment
    }
}
