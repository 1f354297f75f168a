/*
 * Inflates the password entry layout into the given PasswordEntryField and returns a binding over
 * its text layout, password input, checkbox row, four rule icons and three of their descriptions.
 * Each call adds another copy of the layout to the field. The children are looked up in a fixed
 * order. The first one that is missing ends the search, and its resource name goes into the thrown
 * exception.
 */
package views

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.PasswordEntryFieldBinding
import onekey.shared.ui.PasswordEntryField

/**
 *
 * Simple view binder for the password entry field
 *
 */
class PasswordFieldInflater(
    private val field: PasswordEntryField,
) : () -> PasswordEntryFieldBinding {

    override fun invoke(): PasswordEntryFieldBinding {
        // Inflating with attachToRoot false returns the layout root itself rather than the field,
        // which is what the LinearLayout cast below relies on. addView then attaches that root to
        // the field.
        val view = LayoutInflater.from(field.context)
            .inflate(R.layout.password_entry_field, field, false)
        field.addView(view)

        val textLayout: TextInputLayout? = view.findViewById(R.id.text_layout)
        // Left unassigned until a lookup fails. The only path that never sets it returns early, so
        // it is always set when the throw below is reached.
        var missingId: Int
        // Each lookup runs only when every earlier one found its view, so exactly one id is
        // recorded on failure. For example, if one_number is missing, the search stops before the
        // number description or any later view is looked up.
        if (textLayout == null) {
            missingId = R.id.text_layout
        } else {
            val password: TextInputEditText? = view.findViewById(R.id.password_text)
            if (password == null) {
                missingId = R.id.password_text
            } else {
                val checkboxes: LinearLayout? = view.findViewById(R.id.checkboxes)
                if (checkboxes == null) {
                    missingId = R.id.checkboxes
                } else {
                    val oneUppercase: ImageView? = view.findViewById(R.id.one_uppercase)
                    if (oneUppercase == null) {
                        missingId = R.id.one_uppercase
                    } else {
                        val oneUppercaseDesc: TextView? = view.findViewById(R.id.one_uppercase_desc)
                        if (oneUppercaseDesc == null) {
                            missingId = R.id.one_uppercase_desc
                        } else {
                            val oneNumber: ImageView? = view.findViewById(R.id.one_number)
                            if (oneNumber == null) {
                                missingId = R.id.one_number
                            } else {
                                val oneNumberDesc: TextView? = view.findViewById(R.id.one_number_desc)
                                if (oneNumberDesc == null) {
                                    missingId = R.id.one_number_desc
                                } else {
                                    val eightSymbols: ImageView? = view.findViewById(R.id.eight_symbols)
                                    if (eightSymbols == null) {
                                        missingId = R.id.eight_symbols
                                    } else {
                                        val eightSymbolsDesc: TextView? = view.findViewById(R.id.eight_symbols_desc)
                                        if (eightSymbolsDesc == null) {
                                            missingId = R.id.eight_symbols_desc
                                        } else {
                                            val oneSpecial: ImageView? = view.findViewById(R.id.one_special)
                                            // The method returns only once the last view,
                                            // one_special, is found. The cast assumes the layout
                                            // root is a LinearLayout and would throw
                                            // ClassCastException otherwise.
                                            if (oneSpecial != null) {
                                                return PasswordEntryFieldBinding(
                                                    view as LinearLayout,
                                                    textLayout,
                                                    password,
                                                    checkboxes,
                                                    oneUppercase,
                                                    oneUppercaseDesc,
                                                    oneNumber,
                                                    oneNumberDesc,
                                                    eightSymbols,
                                                    eightSymbolsDesc,
                                                    oneSpecial
                                                )
                                            }
                                            // Reached only when one_special is absent, falling
                                            // through to the shared error path below.
                                            missingId = R.id.one_special
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception message names the view that
        // was missing.
        val missingId2: String = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingId2")
    }
}
