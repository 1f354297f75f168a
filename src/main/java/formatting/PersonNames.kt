package formatting

import names.displayName
import onekey.people.data.PersonImpl

/** "First Last" when both names are given, else the person's name as stored. */
fun PersonImpl.fullName(): String = displayName(this)
