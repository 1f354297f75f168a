/*
 * Password or PIN entry that shows live criteria for number, length and letters and publishes
 * whether all of them are met. Init registers the toggle click and a text watcher first, then
 * reads attributes for PIN mode, validation, hint and initial text. When validation is on, each
 * text change shows or hides the criteria panel, recolours each criterion through the three update
 * methods, posts the combined result to passwordCriteriaHasBeenMet and switches the hint style.
 * pinMode and shouldValidatePassword are the state the watcher reads; because both are set before
 * the initial text, that text is validated like typed input.
 */
package onekey.shared.ui

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import app.util.NotificationMapper

import br.PasswordEntryFieldBinding

import com.ralvalia.onekey.core.util.StringUtilsLegacy

import views.PasswordFieldInflater

class PasswordEntryField(context: Context?, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    /**
     * Returns liveData containing boolean indicating whether set password/pin conditions are met.
     */
    var passwordCriteriaHasBeenMet: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts true, so the first tap on the toggle calls setShowingPassword(false) and switches to
     * masked input with the hide icon.
     */
    private var passwordVisible: Boolean = true
    /**
     * Changing it does not re-check the current text; only the next text change is validated or
     * skipped.
     */
    var shouldValidatePassword: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
        }
    private var pinMode: Boolean = false

    internal val binding: PasswordEntryFieldBinding by NotificationMapper.lazyValue(PasswordFieldInflater(this))

    init {

        // Runs before the attributes are read so the watcher is already attached when the initial
        // text is set below.
        getControls()

        val a: TypedArray =this.context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.PasswordEntryField, 0, 0
        )
        try {
            // Read by the length and letter checks, and assigned before the criteria labels and
            // the initial text are set.
            pinMode=a.getBoolean(0,false)

            binding.tvLetterCriteria.text = this.context.getString(if (pinMode) R.string.pin_rule_1 else R.string.password_length_rule)

            // The length rule label gets 6 in PIN mode and 8 otherwise, matching minLength in
            // updateLengthCriteria.
            binding.tvLengthCriteria.text = String.format(this.context.getString(R.string.password_length), if(pinMode)6 else 8)

            shouldValidatePassword = a.getBoolean(2, false)

            if (!TextUtils.isEmpty(a.getString(1))) {
                binding.tilPassword.hint =
                    a.getString(1)
            }
            if (!TextUtils.isEmpty(a.getString(3))) {
                // Goes through the watcher registered in getControls, so with validation on, the
                // criteria panel appears for this text too.
                setText(a.getString(3))
            }
        } finally {
            a.recycle()
        }
    }

    private fun getControls() {
        binding.ivTogglePassword.setOnClickListener {
            setShowingPassword(!passwordVisible)
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (shouldValidatePassword) {
                    // Each update method both recolours its row and returns whether its rule
                    // holds; they run one after another so all three rows refresh even when an
                    // earlier one fails.
                    if (s.toString().isNotEmpty()) {
                        binding.llPasswordCriteria.visibility = View.VISIBLE
                        updateNumberCriteria()
                        updateLengthCriteria()
                        updateLetterCriteria()

                        // Posted, not set, so observers see it later on the main thread and get
                        // only the latest of quick successive values. Clearing the field posts
                        // false.
                        passwordCriteriaHasBeenMet.postValue(isPasswordValid())

                        // isPasswordValid runs the checks again and repaints the same rows; its
                        // result picks the error or the normal hint style.
                        if (!isPasswordValid()) {
                            binding.tilPassword.setHintTextAppearance(R.style.TextInputHintStyleError)
                        } else {
                            binding.tilPassword.setHintTextAppearance(R.style.TextInputHintStyle)
                        }
                    } else {
                        // Empty text hides the criteria and resets the hint to its normal style.
                        binding.llPasswordCriteria.visibility = View.GONE
                        passwordCriteriaHasBeenMet.postValue(false)
                        binding.tilPassword.setHintTextAppearance(R.style.TextInputHintStyle)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * A function to set whether the entered password should be shown in plain text
     *
     */
    private fun setShowingPassword(newValue: Boolean) {
        // Only a real change swaps the input type and icon; the flag is stored either way.
        if (passwordVisible != newValue) {
            if (newValue) {
                binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.ivTogglePassword.setImageResource(R.drawable.ic_show_password)
            } else {
                binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.ivTogglePassword.setImageResource(R.drawable.ic_hide_password)
            }
        }
        passwordVisible = newValue
    }
    /**
     * Adds a listener that receives the entered text after each change.
     */
    fun addOnTextChangedListener(listener: (String) -> Unit) {
        // Each call attaches one more watcher and none is removed here, so repeated calls deliver
        // the text to every registered listener.
        binding.etPassword.addTextChangedListener(TextChangeWatcher(listener))
    }

    /**
     * Short-circuits left to right: if updateLetterCriteria returns false, the length and number
     * checks are not called and their rows keep their last colours.
     */
    fun isPasswordValid(): Boolean {
        return updateLetterCriteria() && updateLengthCriteria() && updateNumberCriteria()
    }

    /**
     * Shows a green check in successSecondary when the text holds a number, otherwise a dot in
     * textTertiary, and returns the same outcome.
     */
    fun updateNumberCriteria(): Boolean {
        var met = false
        if (StringUtilsLegacy.containsNumber(binding.etPassword.text.toString())) {
            binding.tvNumberCriteria.setTextColor(
                resources.getColor(
                    R.color.successSecondary,
                    context.theme
                )
            )
            binding.ivNumberCriteria.setImageResource(R.drawable.ic_password_check)
            binding.ivNumberCriteria.setColorFilter(
                resources.getColor(
                    R.color.successSecondary,
                    context.theme
                )
            )
            met = true
        } else {
            binding.tvNumberCriteria.setTextColor(
                resources.getColor(
                    R.color.textTertiary,
                    context.theme
                )
            )
            binding.ivNumberCriteria.setImageResource(R.drawable.ic_filled_password_dot)
            binding.ivNumberCriteria.setColorFilter(
                resources.getColor(
                    R.color.textTertiary,
                    context.theme
                )
            )
            met = false
        }
        return met
    }

    fun updateLengthCriteria(): Boolean {
        var met = false
        // Bounds are inclusive, so 8 characters pass in normal mode, 6 in PIN mode, and up to 100
        // in either mode.
        val minLength =  if (pinMode) 6 else 8
        if (binding.etPassword.text.toString().length >= minLength) {
            if (binding.etPassword.text.toString().length <= 100) {
                binding.tvLengthCriteria.setTextColor(
                    resources.getColor(
                        R.color.successSecondary,
                        context.theme
                    )
                )
                binding.ivLengthCriteria.setImageResource(R.drawable.ic_password_check)
                binding.ivLengthCriteria.setColorFilter(
                    resources.getColor(
                        R.color.successSecondary,
                        context.theme
                    )
                )
                met = true
            } else {
                // Over 100 characters shows a toast on every call and returns false without
                // touching this row's colour or icon, so the row keeps its last state.
                Toast.makeText(context, R.string.password_longer_than_max_length, Toast.LENGTH_SHORT).show()
            }
        } else {
            binding.tvLengthCriteria.setTextColor(
                resources.getColor(
                    R.color.textTertiary,
                    context.theme
                )
            )
            binding.ivLengthCriteria.setImageResource(R.drawable.ic_filled_password_dot)
            binding.ivLengthCriteria.setColorFilter(
                resources.getColor(
                    R.color.textTertiary,
                    context.theme
                )
            )
            met = false
        }
        return met
    }

    //This method checks for a letter or a mix of upper and lower case letter
    fun updateLetterCriteria(): Boolean {
        var met = false

        // In PIN mode either containsLetter or containsUpperAndLowerCase suffices; outside it only
        // containsUpperAndLowerCase counts, so PIN mode loosens this rule rather than dropping it.
        if ((pinMode && StringUtilsLegacy.containsLetter(binding.etPassword.text.toString())) || StringUtilsLegacy.containsUpperAndLowerCase(binding.etPassword.text.toString())
        ) {
            binding.tvLetterCriteria.setTextColor(
                resources.getColor(
                    R.color.successSecondary,
                    context.theme
                )
            )
            binding.ivLetterCriteria.setImageResource(R.drawable.ic_password_check)
            binding.ivLetterCriteria.setColorFilter(
                resources.getColor(
                    R.color.successSecondary,
                    context.theme
                )
            )
            met = true
        } else {
            binding.tvLetterCriteria.setTextColor(
                resources.getColor(
                    R.color.textTertiary,
                    context.theme
                )
            )
            binding.ivLetterCriteria.setImageResource(R.drawable.ic_filled_password_dot)
            binding.ivLetterCriteria.setColorFilter(
                resources.getColor(
                    R.color.textTertiary,
                    context.theme
                )
            )
            met = false
        }
        return met
    }


    /**
     * Setting text fires the watchers, so validation and any added listeners run for it just as
     * for typed input.
     */
    fun setText(passwordText: String?) {
        binding.etPassword.setText(passwordText)
    }
}
