/*
 * Builds EditPersonNavigator for dependency injection, resolving the Context provider on each get
 * call so every navigator gets the context current at that time.
 */
package navigation.person

import android.content.Context
import com.ralvalia.mymilwaukee.people.management.EditPersonNavigation
import dagger.internal.Factory
import javax.inject.Provider

class EditPersonNavigatorFactory(
    private val context: Provider<Context>
) : Factory<EditPersonNavigation> {

    companion object {
        /**
         * Static factory method for Java callers; it only wraps the provider.
         */
        @JvmStatic
        fun create(context: Provider<Context>) =
            EditPersonNavigatorFactory(
                context = context
            )
    }

    override fun get(): EditPersonNavigation =
        EditPersonNavigator(context = context.get())
}
