package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode

import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction

/**
 * Declares no members of its own; pop and the other effects come from NavigationEffects, as the audit's scan pops and finishes.
 */
interface AuditManualBarcodeNavigation : NavigationEffects {
    override val pop: FragmentEffect get() = PopScreenStackAction()
    override val finish: NavigationEffect get() = FinishActivityEffect()
}
