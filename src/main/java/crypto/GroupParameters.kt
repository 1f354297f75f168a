package crypto

import java.math.BigInteger

/** A key group's parameters: its [prime] modulus. */
class GroupParameters(@JvmField val prime: BigInteger)
