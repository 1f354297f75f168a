package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import app.nav.core.NavigationEffect
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadsNavigation

/** The ways out of a service record's uploads: an upload's detail (as from the pending uploads), and a document's viewer. */
interface ServiceRecordUploadsNavigation : PendingServiceRecordUploadsNavigation {
    fun viewPdf(url: String): NavigationEffect
}
