/*
 * Screen-specific navigation contract that inherits NavigationEffects and adds nothing.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail

import app.nav.core.NavigationEffects

interface ServiceRecordUploadDetailsNavigation : NavigationEffects
