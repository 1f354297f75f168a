/*
 * Marks service type list navigation effects; adds no members to NavigationEffects.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype

import app.nav.core.NavigationEffects

interface ServiceTypeListNavigation : NavigationEffects
