/*
 * Declares no members of its own; it only joins NavigationEffects.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching

import app.nav.core.NavigationEffects

interface TransferCoachingNavigation : NavigationEffects
