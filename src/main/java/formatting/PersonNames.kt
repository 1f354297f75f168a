package formatting

import onekey.people.data.PersonImpl

/** "First Last" when both names are given, else the person's name as stored. */
fun PersonImpl.fullName(): String = if (firstName != null && lastName != null) "$firstName $lastName" else name
