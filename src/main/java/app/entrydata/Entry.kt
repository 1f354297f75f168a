package app.entrydata

/** An entry of the list that [app.entries.EntryListFragment] shows. */
class Entry
