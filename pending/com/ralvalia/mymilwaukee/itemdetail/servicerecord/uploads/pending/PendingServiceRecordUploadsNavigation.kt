package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

interface PendingServiceRecordUploadsNavigation : NavigationEffects {

    /**
     * Effect sent when a pending upload is tapped, opening its details screen.
     */
    val serviceRecordUploadDetails: FragmentEffect
}
