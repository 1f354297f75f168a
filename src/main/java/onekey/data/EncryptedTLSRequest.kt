package onekey.data

/** Tool location details, encrypted, that `app.api.ToolLocationApi.postToolLocationDetails` posts; types only: nothing makes one. */
class EncryptedTLSRequest
