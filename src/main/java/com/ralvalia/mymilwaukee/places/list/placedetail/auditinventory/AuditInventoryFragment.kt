package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory

import androidx.fragment.app.Fragment

/** Placeholder: the place's audit, which the place detail's navigator opens (auditInventory) and no file holds. */
class AuditInventoryFragment : Fragment()
