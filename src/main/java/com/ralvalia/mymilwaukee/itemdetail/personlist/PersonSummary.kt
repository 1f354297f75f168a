package com.ralvalia.mymilwaukee.itemdetail.personlist

/** A person picker's row: the person's name and id. */
typealias PersonSummary = com.ralvalia.mymilwaukee.itemdetail.searchable.NamedSummary
