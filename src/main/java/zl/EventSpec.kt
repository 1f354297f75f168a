package zl

/** What a data logger's event of one kind is made of: the ids of the items that it reads. */
interface EventSpec<Event> {
    fun ids(): List<Int>
}
