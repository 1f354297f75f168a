package com.ralvalia.mymilwaukee.databinding

/** The places filter's layout holds the same views as the people filter's: its tool bar, its groups and its results button. */
typealias DialogFragmentPlacesListFilterBinding = DialogFragmentPeopleListFilterBinding
