package onekey.data

/** The body of the request that changes the signed-in user's password. */
class UpdatePasswordRequest
