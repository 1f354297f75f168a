package people

/** The people list, under the name that the list click listener imports. */
typealias PeopleListFragment = com.ralvalia.mymilwaukee.people.list.PeopleListFragment
