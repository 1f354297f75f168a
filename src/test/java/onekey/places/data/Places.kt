package onekey.places.data

/** A place as the tests store it: its id, name, type (3 unless given), people and job number; the rest unset. */
fun place(id: Int, name: String, typeId: Int = 3, personIds: List<Long> = emptyList(), jobNumber: String? = null) = PlaceEntity(
    id, null, name, jobNumber, null, null, typeId, null, null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, personIds, null, null, null,
)
