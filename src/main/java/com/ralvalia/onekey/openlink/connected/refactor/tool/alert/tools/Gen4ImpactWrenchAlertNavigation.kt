package com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools

import app.nav.core.FragmentEffect

/** Where the impact wrench's alerts lead: its advanced settings, where its application limits are set. */
interface Gen4ImpactWrenchAlertNavigation {
    fun getAdvancedSettings(): FragmentEffect

    /** The application limits alert's way there: the advanced settings. */
    fun navigateToApplicationLimits(): FragmentEffect = getAdvancedSettings()
}
