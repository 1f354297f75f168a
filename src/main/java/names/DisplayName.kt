package names

import onekey.people.data.PersonImpl

/** A person's first and last name, or the name the backend gives when either is missing. */
fun displayName(person: PersonImpl): String =
    if (person.firstName != null && person.lastName != null) "${person.firstName} ${person.lastName}" else person.name
