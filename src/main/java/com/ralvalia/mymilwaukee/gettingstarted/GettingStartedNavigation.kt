package com.ralvalia.mymilwaukee.gettingstarted

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/**
 * Where the getting-started steps lead: adding tools, the account's manufacturers, adding a person
 * and a web page. Its screen is a dialog over another screen, so finish and pop are the usual ones.
 */
interface GettingStartedNavigation : NavigationEffects {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    fun getAddFlow(): NavigationEffect

    fun getManufacturers(): NavigationEffect

    fun getPersonManagement(): NavigationEffect

    fun browser(url: String): NavigationEffect
}
