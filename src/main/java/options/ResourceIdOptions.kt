package options

import androidx.annotation.ArrayRes

/** The entries of a string array to pick one from; [onSelected] gets the picked entry's index. */
class ResourceIdOptions(@ArrayRes val arrayId: Int, val onSelected: (Int) -> Unit)

fun Int.toResourceIdPersistentList(onSelected: (Int) -> Unit) = ResourceIdOptions(this, onSelected)
