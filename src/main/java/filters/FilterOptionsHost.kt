package filters

/** A filter screen whose options' boxes, once turned, apply its filter again. */
interface FilterOptionsHost {
    fun applyFilter(apply: Boolean)
}
