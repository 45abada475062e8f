package billing

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import com.android.vending.billing.PlayStoreStandIn
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Installs the Play Store stand-in, which the app's billing client binds; it answers unpaid. */
fun installPlayStore(): PlayStoreStandIn {
    val app = RuntimeEnvironment.getApplication()
    val store = PlayStoreStandIn(app)
    val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(PlayStoreStandIn.PACKAGE)
    shadowOf(app.packageManager).addResolveInfoForIntent(bind, ResolveInfo().apply {
        serviceInfo = ServiceInfo().apply { packageName = PlayStoreStandIn.PACKAGE; name = PlayStoreStandIn.SERVICE }
    })
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(PlayStoreStandIn.PACKAGE, PlayStoreStandIn.SERVICE), store)
    return store
}
