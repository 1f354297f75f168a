/*
 * Maps the create-account flow's destinations to effects. Legal agreements and the main screen are
 * activity launches run against a ContextHost, while country and trade selection are dialog
 * fragments run against a FragmentHost. Activity effects put their params into a Bundle under the
 * key BundleKeys gives the target activity class, then start that activity in a new task. Dialog
 * effects instantiate the fragment through the host's fragmentFactory, attach the selector value
 * as its argument, and show it under a tag made from the class name and the selector. The selector
 * and main-activity effects are built once per navigator, while legal agreements is built per call
 * because it carries the email.
 */
package app.nav.createaccount

import android.content.Intent
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.showDialogOnce
import bundle.BundleBuilder
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.createaccount.TradesSelectorDialogFragment
import countryselector.CountrySelectorFragment
import keys.BundleKeys
import onekey.legal.LegalAgreementsActivity
import onekey.legal.legalagreements.LegalAgreementsParams
import onekey.main.legacy.MainActivity
import onekey.main.legacy.MainActivityViewModelParams
import onekey.unauthenticated.create.account.CreateAccountNavigation
import onekey.unauthenticated.create.account.CreateAccountNavigation.CreateAccountResults
import pairs.Pair

class CreateAccountNavigator : CreateAccountNavigation {
    override val finish: NavigationEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * The email is paired with false as the second LegalAgreementsParams argument.
     */
    override fun openLegalAgreements(email: String): NavigationEffect = LegalAgreementsAction(
        LegalAgreementsParams(
            email,
            false,
        )
    )

    private val tradesSelectorAction = TradesSelectorAction(CreateAccountResults.TradesSelector)

    override val tradesSelector: TradesSelectorAction
        get() = tradesSelectorAction

    private val countrySelectorAction = CountrySelectorAction(CreateAccountResults.CountrySelector)

    override val countrySelector: CountrySelectorAction
        get() = countrySelectorAction

    /**
     * The view-model params get null as their only argument, and this one instance serves every
     * read of mainActivity.
     */
    private val mainActivityAction = MainActivityAction(
        MainActivityViewModelParams(null)
    )

    override val mainActivity: NavigationEffect
        get() = mainActivityAction

    class MainActivityAction(private val params: MainActivityViewModelParams) : NavigationEffect {
        override fun invoke(t: ContextHost) {
            val context = t.screenContext
            val intent = Intent(t.screenContext, MainActivity::class.java)

            // The extras key is the name BundleKeys derives from the MainActivity class, so
            // whatever reads the params must look them up under that same key.
            intent.putExtras(
                BundleBuilder.bundleOf(Pair(BundleKeys.keyFor(MainActivity::class).name, params))
            )
            // NEW_TASK allows starting from a context that is not an activity. CLEAR_TOP closes
            // the activities above an existing MainActivity in the task instead of stacking
            // another copy on top.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    class CountrySelectorAction(
        private val selector: CreateAccountResults.CountrySelector
    ) : AltFragmentEffect {

        override fun invoke(t: FragmentHost) {
            val fragment = t.fragmentFactory.instantiate(
                CountrySelectorFragment::class.java.classLoader!!,
                CountrySelectorFragment::class.java.name
            ) as CountrySelectorFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, selector))

            // The tag is the fragment class name followed directly by selector.toString(), so each
            // selector value gets its own tag. The dialog is passed android.R.id.content as its
            // container.
            t.showDialogOnce(
                "${CountrySelectorFragment::class.java.name}$selector",
                fragment,
                android.R.id.content
            )
        }
    }

    /**
     * Built the same way as CountrySelectorAction, differing only in the fragment class and the
     * selector type.
     */
    class TradesSelectorAction(
        private val selector: CreateAccountResults.TradesSelector
    ) : AltFragmentEffect {

        override fun invoke(t: FragmentHost) {
            val fragment = t.fragmentFactory.instantiate(
                TradesSelectorDialogFragment::class.java.classLoader!!,
                TradesSelectorDialogFragment::class.java.name
            ) as TradesSelectorDialogFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, selector))

            t.showDialogOnce(
                "${TradesSelectorDialogFragment::class.java.name}$selector",
                fragment,
                android.R.id.content
            )
        }
    }

    class LegalAgreementsAction(private val params: LegalAgreementsParams) : NavigationEffect {
        override fun invoke(t: ContextHost) {
            val context = t.screenContext
            val intent = Intent(t.screenContext, LegalAgreementsActivity::class.java)

            intent.putExtras(
                BundleBuilder.bundleOf(Pair(BundleKeys.keyFor(LegalAgreementsActivity::class).name, params))
            )
            // Unlike MainActivityAction there is no CLEAR_TOP, so activities already in the task
            // stay beneath the legal-agreements screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
