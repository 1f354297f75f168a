/*
 * Builds two lambdas once with a_2, around TitleContent and SnackbarContent, for other content to
 * reuse.
 */
package app.navigation2

import r0.a_2

object ComposableLambdas {

    val errorTextLambda = a_2(false, -1166342700, TitleContent)
    val snackbarLambda = a_2(false, -1893247370, SnackbarContent)
}
