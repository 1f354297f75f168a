package people

import formatting.fullName
import onekey.people.data.PersonImpl

/** The person's shown name ([formatting.fullName]), as the kit transfer reads it. */
val PersonImpl.fullName: String get() = fullName()
