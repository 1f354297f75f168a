package onekey.openlink.data.gen4datalogger

/** The hex qualifier (`@Hex`) of the header's fields, under the name that its generated adapters make it with. */
typealias StaticJson = onekey.data.moshi.Hex
