package com.ralvalia.mymilwaukee.itemdetail

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/** The ways out of a screen of one inventory item: back ([pop]) and out of its activity ([finish]), unless a navigator says otherwise. */
interface InventoryItemNavigation : NavigationEffects {
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val finish: NavigationEffect get() = FinishActivityEffect()
}
