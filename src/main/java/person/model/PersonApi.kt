package person.model

/** What the people that a sync brings are written through, handed to PersonsImpl as its API service. */
interface PersonApi
