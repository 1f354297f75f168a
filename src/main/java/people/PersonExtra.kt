package people

/** What a saved person's screen is told, under the name that these callers import. */
typealias PersonExtra = person.model.Event
