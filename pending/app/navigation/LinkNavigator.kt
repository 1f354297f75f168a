/*
 * Turns LinkActions requests into effect objects that a caller later runs against a host. Fragment
 * effects run on a FragmentHost; the others run on a ContextHost. The three fragment invokers are
 * created once per navigator and returned on every request, while finish, pop, connected-activity
 * and intent effects are built fresh on each call. Map and link requests wrap a view Intent
 * through toIntentWrapper, and the connected screen is started from the host's screen context.
 * Only googleMaps reads the constructor's context, to check whether any app can handle the map
 * intent.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.bluetooth.ui.BluetoothDisabledFragment
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentHost
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.showDialogOnce
import app.nav.intent.toIntentWrapper
import app.nav.keys.paramsKey
import app.screens.second.SecondFragment
import app.screens.third.ThirdFragment
import location.history.LinkActions
import onekey.data.primitive.Mpbid
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import onekey.openlink.toolcontrol.ui.ConnectedParams

class LinkNavigator(
  val context: Context
) : LinkActions {

  /**
   * The invokers hold no state, so one instance can be reused for every call to its matching
   * method below.
   */
  val firstFragmentInvoker = FirstFragmentInvoker()
  val secondFragmentInvoker = SecondFragmentInvoker()
  val thirdFragmentInvoker = ThirdFragmentInvoker()

  override fun firstFragment(): AltFragmentEffect<FragmentHost> = firstFragmentInvoker

  override fun secondFragment(): AltFragmentEffect<FragmentHost> = secondFragmentInvoker

  override fun thirdFragment() = thirdFragmentInvoker

  override fun getFinish() = FinishActivityEffect()

  override fun getPop() = ClearScreenStackAction()

  override fun googleMaps(
    lat: Double,
    lng: Double
  ): NavigationEffect<ContextHost> {
    // The coordinates go into the query through string templates, so 51.5 and -0.1 become the
    // query 51.5,-0.1.
    val gmmIntentUri = Uri.parse("google.navigation:q=$lat,$lng")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    mapIntent.setPackage("com.google.android.apps.maps")
    // This check uses the package manager of the constructor's context, and a null result means no
    // installed activity matches the intent once it is limited to that package.
    if (mapIntent.resolveActivity(context.packageManager) != null) {
      return toIntentWrapper(this, mapIntent)
    } else {
      // Google Maps app is not installed: fall back to the web search.
      val m = Uri.parse("https://www.google.com/maps/search/?api=1&query=$lat,$lng")
      return toIntentWrapper(this, Intent(Intent.ACTION_VIEW, m))
    }
  }

  override fun link(url: String): IntentNavigationEffect {
    // The string is parsed as given, without checks, and is sent on as a plain view intent.
    val m = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, m)
    return toIntentWrapper(this, intent)
  }

  override fun connectedActivity(mpbid: Mpbid, showConnected: Boolean): NavigationEffect<ContextHost> {
    // The third constructor argument is always false for requests made here.
    val params = ConnectedParams(mpbid, showConnected, false)
    return ConnectedActivityLauncher(params)
  }

  class ConnectedActivityLauncher(val params: ConnectedParams) : NavigationEffect<ContextHost> {
    override fun invoke(instance: ContextHost) {
      val context = instance.getScreenContext()
      // Start the ConnectedActivity activity.
      val intent = Intent(instance.getScreenContext(), ConnectedActivity::class.java)
      // The params go into the extras under the key that paramsKey derives from the activity
      // class, and the receiving side has to read that same key.
      intent.putExtras(bundleOf(paramsKey(ConnectedActivity::class).key to params))
      // SINGLE_TOP reuses the activity when it is already at the top of the task instead of
      // stacking a second copy.
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
      context.startActivity(intent)
    }
  }


  class FirstFragmentInvoker : AltFragmentEffect<FragmentHost> {
    override fun invoke(instance: FragmentHost) {
      // The fragment is built through the host's fragmentFactory from this class loader (non-null
      // asserted) and the class name, then shown with showDialogOnce, tagged by the class name,
      // into the content view.
      val classLoader = BluetoothDisabledFragment::class.java.classLoader
      val fragment: BluetoothDisabledFragment = instance.fragmentFactory
        .instantiate(classLoader!!, BluetoothDisabledFragment::class.java.name) as BluetoothDisabledFragment
      instance.showDialogOnce(BluetoothDisabledFragment::class.java.name, fragment, android.R.id.content)
    }
  }

  class SecondFragmentInvoker : AltFragmentEffect<FragmentHost> {
    override fun invoke(instance: FragmentHost) {
      val classLoader = SecondFragment::class.java.classLoader
      val fragment: SecondFragment = instance.fragmentFactory
        .instantiate(classLoader!!, SecondFragment::class.java.name) as SecondFragment
      instance.showDialogOnce(SecondFragment::class.java.name, fragment, android.R.id.content)
    }
  }

  class ThirdFragmentInvoker : AltFragmentEffect<FragmentHost> {
    override fun invoke(instance: FragmentHost) {
      val classLoader = ThirdFragment::class.java.classLoader
      val fragment: ThirdFragment = instance.fragmentFactory
        .instantiate(classLoader!!, ThirdFragment::class.java.name) as ThirdFragment
      instance.showDialogOnce(ThirdFragment::class.java.name, fragment, android.R.id.content)
    }
  }
}
