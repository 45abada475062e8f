/*
 * Adapts untyped remote session callbacks to a SessionListener2 for one session class. Each
 * callback unwraps its ObjectWrapper, casts the result to Session, and checks it against
 * sessionClass. Only a matching session with a listener present is forwarded, along with the other
 * arguments unchanged. Anything else is dropped without notice, and getWrappedListener returns the
 * listener itself in wrapped form.
 */
package cast.framework;

import android.os.RemoteException;

import dynamic.ObjectWrapper;
import dynamic.SessionUtils;

import nullness.Nullable;

public final class TypedSessionCallbackStub<T extends Session>
    extends SessionCallbackStub {
  /**
   * May be null, so every callback checks it before forwarding.
   */
  @Nullable private final SessionListener2<T> listener;
  /**
   * Decides which sessions reach the listener. A session of any other class, including a sibling
   * subtype, is ignored.
   */
  private final Class<T> sessionClass;

  public TypedSessionCallbackStub(
      SessionListener2<T> listener, Class<T> sessionClass) {
    this.listener = listener;
    this.sessionClass = sessionClass;
  }

  @Override
  public final void onSessionSuspended(
      ObjectWrapper session, int suspendReason)
      throws RemoteException {
    // An unwrapped object that is not a Session throws ClassCastException here, before the class
    // check. A null casts fine, isInstance then returns false, and the event is dropped.
    Session cast = (Session) SessionUtils.unwrap(session);
    if (this.sessionClass.isInstance(cast) && listener != null) {
      // The preceding isInstance check means this checked cast cannot fail.
      listener.onSessionSuspended(
          sessionClass.cast(cast), suspendReason);
    }
  }

  @Override
  public final void onSessionResumed(ObjectWrapper session, boolean wasSuspended)
      throws RemoteException {
    // Same unwrap, check and forward steps as onSessionSuspended, with wasSuspended passed through
    // unchanged.
    Session cast = (Session) SessionUtils.unwrap(session);
    if (this.sessionClass.isInstance(cast) && listener != null) {
      listener.onSessionResumed(
          sessionClass.cast(cast), wasSuspended);
    }
  }

  @Override
  public final void onSessionStarted(ObjectWrapper session, String sessionId)
      throws RemoteException {
    // The session id string is forwarded as received, with no null or empty check here.
    Session cast = (Session) SessionUtils.unwrap(session);
    if (this.sessionClass.isInstance(cast) && listener != null) {
      listener.onSessionStarted(
          sessionClass.cast(cast), sessionId);
    }
  }

  @Override
  public final void onSessionEndFailed(ObjectWrapper session, int error)
      throws RemoteException {
    // The error code is passed through untouched, as in the other failure callbacks.
    Session cast = (Session) SessionUtils.unwrap(session);
    if (this.sessionClass.isInstance(cast) && listener != null) {
      listener.onSessionEndFailed(
          sessionClass.cast(cast), error);
    }
  }

  @Override
  public final void onSessionEnded(ObjectWrapper session)
      throws RemoteException {
    Session cast = (Session) SessionUtils.unwrap(session);
    if (this.sessionClass.isInstance(cast) && listener != null) {
      listener.onSessionEnded(sessionClass.cast(cast));
    }
  }

  @Override
  public final void onSessionResumeFailed(
      ObjectWrapper session, int error) throws RemoteException {
    Session cast = (Session) SessionUtils.unwrap(session);
    if (this.sessionClass.isInstance(cast) && listener != null) {
      listener.onSessionResumeFailed(
          sessionClass.cast(cast), error);
    }
  }

  @Override
  public final void onSessionStartFailed(ObjectWrapper session, int error)
      throws RemoteException {
    Session cast = (Session) SessionUtils.unwrap(session);
    if (this.sessionClass.isInstance(cast) && listener != null) {
      listener.onSessionStartFailed(
          sessionClass.cast(cast), error);
    }
  }

  @Override
  public final ObjectWrapper getWrappedListener() {
    // Wraps the listener, not this stub, so the remote side gets the user's listener object.
    return SessionUtils.wrap(listener);
  }

  @Override
  public final void onSessionResuming(ObjectWrapper session)
      throws RemoteException {
    // Resuming carries no extra argument, so only the cast session is forwarded.
    Session cast = (Session) SessionUtils.unwrap(session);
    if (this.sessionClass.isInstance(cast) && listener != null) {
      listener.onSessionResuming(sessionClass.cast(cast));
    }
  }

  @Override
  public final void onSessionEnding(ObjectWrapper session, String sessionId)
      throws RemoteException {
    // The class and null checks match the other callbacks, and sessionId is passed through as
    // received.
    Session cast = (Session) SessionUtils.unwrap(session);
    if (this.sessionClass.isInstance(cast) && listener != null) {
      listener.onSessionEnding(sessionClass.cast(cast), sessionId);
    }
  }
}
