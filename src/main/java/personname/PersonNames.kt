package personname

import formatting.fullName
import onekey.people.data.PersonImpl

/** The person's name as lists show it. */
fun formatPersonName(person: PersonImpl) = person.fullName()
