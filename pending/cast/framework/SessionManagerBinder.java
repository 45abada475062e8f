/*
 * Binder endpoint that forwards each remote call to its owning SessionManager2, returning a
 * created session in its wrapped form.
 */
package cast.framework;

import dynamic.ObjectWrapper;

import androidx.annotation.Nullable;

final class SessionManagerBinder extends SessionManagerStub {
  final SessionManager2 manager;

  SessionManagerBinder(SessionManager2 manager) {
    this.manager = manager;
  }

  @Override
  @Nullable
  public final ObjectWrapper createSession(String applicationId) {
    Session sess = manager.createSession(applicationId);
    // When the manager creates no session, the caller receives null instead of a wrapper.
    if (sess == null) {
      return null;
    }
    return sess.getWrappedObject();
  }

  @Override
  public final String getApplicationId() {
    return manager.getApplicationId();
  }

  @Override
  public final boolean isActive() {
    return manager.isActive();
  }
}
