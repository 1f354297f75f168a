package dialogtag

import android.os.Bundle
import tagholder.TagHolder

/** The tag of a dialog: its config's class and its arguments, so that two configs of the same content show one dialog. */
fun createTag(config: Any, arguments: Bundle): TagHolder<String> =
    TagHolder(config.javaClass.name + arguments.keySet().sorted().joinToString(",", "[", "]") { "$it=${arguments.get(it).contentString()}" })

private fun Any?.contentString(): String = when (this) {
    is Array<*> -> contentToString()
    is IntArray -> contentToString()
    else -> toString()
}
