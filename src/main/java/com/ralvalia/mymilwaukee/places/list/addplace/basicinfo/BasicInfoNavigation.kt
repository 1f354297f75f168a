package com.ralvalia.mymilwaukee.places.list.addplace.basicinfo

import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction

interface BasicInfoNavigation : NavigationEffects {

    /**
     * Fragment effects for the details screens this step can open.
     */
    val homeBaseDetails: FragmentEffect

    val vehicleDetails: FragmentEffect

    val projectJobDetails: FragmentEffect

    /** Back to the type choice, and out of the flow, as the details screens' navigations give them. */
    override val pop: FragmentEffect
        get() = PopScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

  }
