package transfer

/**
 * What a file's transfer to a tool reports its progress to (`DeviceWriteApi.sendFilePayload`); its writer
 * (`DeviceWriter`) waits in pending/, and no file in the build calls a member of it.
 */
interface FileTransferState
