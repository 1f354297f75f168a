package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching

import androidx.fragment.app.Fragment

/**
 * Placeholder for pending/com/ralvalia/mymilwaukee/places/list/placedetail/auditinventorycoaching/AuditInventoryCoachingFragment.kt,
 * in its shape (no arguments), until that file comes in: its constructor's `AuditInventoryCoachingViewModel.Source`
 * waits beside it, and its binding is held by no file, so this one takes no argument (the host's fragment factory
 * makes it). The audit's coaching that the place detail's navigator opens (auditInventoryCoaching); it shows nothing.
 */
class AuditInventoryCoachingFragment : Fragment()
