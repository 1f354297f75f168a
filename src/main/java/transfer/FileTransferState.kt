package transfer

/**
 * What a file's transfer to a tool reports its progress to (`DeviceWriteApi.sendFilePayload`); no file calls a member of it.
 */
interface FileTransferState
