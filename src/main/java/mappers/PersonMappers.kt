package mappers

import onekey.people.data.PersonImpl
import onekey.people.data.PersonRequest

/** The request that saves this person unchanged. */
fun PersonImpl.toPersonRequest() = PersonRequest(
    firstName = firstName,
    lastName = lastName,
    email = email,
    phone = phone,
    imageUrl = imageUrl,
    divisionId = divisionId,
    employeeId = employeeId,
    roleId = roleId,
)
