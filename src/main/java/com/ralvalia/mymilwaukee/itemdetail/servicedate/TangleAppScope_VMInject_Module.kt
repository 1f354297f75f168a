/*
 * Registers the ServiceDateViewModel class as its key for view model injection.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicedate

import androidx.lifecycle.ViewModel

object TangleAppScope_VMInject_Module {
    fun provide_ServiceDateViewModelKey(): Class<out ViewModel> = ServiceDateViewModel::class.java
}
