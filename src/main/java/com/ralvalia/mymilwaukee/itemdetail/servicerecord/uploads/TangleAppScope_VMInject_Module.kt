/*
 * Supplies the ServiceRecordUploadsViewModel class object through a single provider function on a
 * stateless singleton object.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import androidx.lifecycle.ViewModel

object TangleAppScope_VMInject_Module {

    fun provide_ServiceRecordUploadsViewModelKey(): Class<out ViewModel> {
        return ServiceRecordUploadsViewModel::class.java
    }
}
