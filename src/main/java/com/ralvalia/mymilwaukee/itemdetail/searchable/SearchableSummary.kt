package com.ralvalia.mymilwaukee.itemdetail.searchable

/** A row of a searchable list: SearchableViewModel indexes, searches and picks these. */
interface SearchableSummary
