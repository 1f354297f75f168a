package com.ralvalia.mymilwaukee.people.list

/** The people list's store: the app's people store under the name that the list's view model uses. */
typealias PersonFilteredSummaryWriteRepository = person.model.PersonsImpl
