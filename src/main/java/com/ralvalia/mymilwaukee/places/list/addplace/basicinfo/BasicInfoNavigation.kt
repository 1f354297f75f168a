package com.ralvalia.mymilwaukee.places.list.addplace.basicinfo

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

interface BasicInfoNavigation : NavigationEffects {

    /**
     * Fragment effects for the details screens this step can open.
     */
    val homeBaseDetails: FragmentEffect

    val vehicleDetails: FragmentEffect

    val projectJobDetails: FragmentEffect

  }
