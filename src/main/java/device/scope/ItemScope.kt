package device.scope

/** A place in a connected tool's memory that a read or write names: an object's or a memory address ([xl.Address]). */
typealias ItemScope = xl.Address
