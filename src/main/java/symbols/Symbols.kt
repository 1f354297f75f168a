package symbols

/*
 * kotlin-reflect's names and type refiner, under the names that `app.classifiers` calls them by:
 * a member looked up by name takes a Name, a type is refined by a KotlinTypeRefiner.
 */

typealias Consumer = kotlin.reflect.jvm.internal.impl.name.Name

typealias RefinementContext = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
