package names

import onekey.people.data.PersonImpl

/** A person's name as the people screens show it ([displayName]). */
object PersonNames {
    fun fullName(person: PersonImpl) = displayName(person)
}
