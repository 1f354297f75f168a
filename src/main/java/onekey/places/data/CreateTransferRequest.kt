package onekey.places.data

/** The body of the transfer rework's create call; no screen in the build makes one. */
class CreateTransferRequest
