package util

/** The byte helpers ([utils.ByteUtils]) under the package that the tool's writes (`DeviceWriter`) import. */
typealias ByteUtils = utils.ByteUtils
