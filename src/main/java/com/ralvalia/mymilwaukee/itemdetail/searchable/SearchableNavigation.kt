package com.ralvalia.mymilwaukee.itemdetail.searchable

/** A searchable list closes through its navigation's pop (picking) or finish (managing). */
typealias SearchableNavigation = app.nav.core.NavigationEffects
