package person.model

/** Where people are synced from, handed to PersonsImpl as its API service. */
interface PersonApi
