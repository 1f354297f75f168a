package onekey.places.data

/** The body of the transfer rework's create call; no screen makes one. */
class CreateTransferRequest
