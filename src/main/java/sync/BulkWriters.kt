package sync

import dao.DivisionWriter
import onekey.data.TlsEntity
import onekey.data.role.RoleSummary

/** Where the bulk sync keeps the account's roles. */
typealias RoleWriter = DivisionWriter<RoleSummary>

/** Where the bulk sync keeps the trackers' locations. */
typealias TlsWriter = DivisionWriter<TlsEntity>
