package onekey.base.ui.navigation.results

import android.os.Parcelable

/**
 * The key under which a screen hands a result of type T back to the screen that opened it. Keys
 * are parcelable objects, told apart by [id], so that they travel in a fragment's arguments.
 */
abstract class ResultKeyGroup<T>(val id: String) : Parcelable

/** A result key, as the screens that receive one name it. */
typealias ResultKey<T> = ResultKeyGroup<T>
