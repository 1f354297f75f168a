package app.core.ordering

public abstract class AbstractOrderedItem : Comparable<AbstractOrderedItem> {
    public abstract fun validate()

    public final override fun compareTo(other: AbstractOrderedItem): Int {
        // This side is validated first. Any exception from validate propagates out of compareTo
        // and out of sorting.
        this.validate()
        val priority = Severity.ERROR
        other.validate()
        // Both sides rank as ERROR, so any two items compare as equal.
        return priority.compareTo(priority)
    }
}
