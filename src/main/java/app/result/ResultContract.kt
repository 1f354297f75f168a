package app.result

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/** An activity result contract whose intent is made from the launching activity and whose answer is read from the returned intent and result code. */
abstract class ResultContract<I, O> : ActivityResultContract<I, O>() {
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    override fun createIntent(context: Context, input: I): Intent = createIntent(context as ComponentActivity, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = parseResult(intent, resultCode)
}
