/*
 * Returns the AuditSummaryViewModel class as a ViewModel key for injection.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary

import androidx.lifecycle.ViewModel

object TangleAppScope_VMInject_Module {
    fun provide_AuditSummaryViewModelKey(): Class<out ViewModel> = AuditSummaryViewModel::class.java
}
