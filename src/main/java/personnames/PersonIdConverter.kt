package personnames

import formatting.fullName
import onekey.people.data.PersonImpl

/** A person as the home base details list their people: by name. */
object PersonIdConverter {
    fun convert(person: PersonImpl): String = person.fullName()
}
