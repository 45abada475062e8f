/*
 * Base for the ICastSession binder endpoint. asInterface returns the local object when the binder
 * was registered in this process under the same descriptor, and otherwise wraps the binder in a
 * proxy.
 */
package cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import cast.internal.BinderStub;

public abstract class CastSessionStub
    extends BinderStub implements CastSessionInterface {

  public static CastSessionInterface asInterface(IBinder binder) {
    // A null binder gives null rather than a proxy around nothing.
    if (binder == null) {
      return null;
    }
    IInterface local =
        binder.queryLocalInterface(
            "com.google.android.gms.cast.framework.ICastSession");
    // A local match lets callers skip marshalling and call the implementation directly.
    if (local instanceof CastSessionInterface) {
      return (CastSessionInterface) local;
    }
    return new CastSessionProxy(binder);
  }

  protected CastSessionStub() {
    // This descriptor must match the string asInterface queries, or local lookups fall through to
    // the proxy.
    super("com.google.android.gms.cast.framework.ICastSession");
  }
}
