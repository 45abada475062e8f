/*
 * Lifecycle callbacks for one session type T. Implementations receive the concrete session
 * together with its session id, error, reason or suspension flag as passed in. Started, resumed,
 * suspended, ending and ended events each have their own method, as does each failure.
 */
package cast.framework;

import androidx.annotation.RecentlyNonNull;

/**
 * Bounding T by Session lets a dispatcher check and cast an incoming session to T before calling
 * these methods.
 */
public interface SessionListener2<T extends Session> {
	public abstract void onSessionStarted(@RecentlyNonNull T session, @RecentlyNonNull String sessionId);

	public abstract void onSessionEnded(@RecentlyNonNull T session);

	public abstract void onSessionResumed(@RecentlyNonNull T session, boolean wasSuspended);

	public abstract void onSessionStartFailed(@RecentlyNonNull T session, int error);

	public abstract void onSessionResumeFailed(@RecentlyNonNull T session, int error);

	public abstract void onSessionSuspended(@RecentlyNonNull T session, int reason);

	public abstract void onSessionResuming(@RecentlyNonNull T session);

	public abstract void onSessionEnding(@RecentlyNonNull T session, @RecentlyNonNull String sessionId);

	public abstract void onSessionEndFailed(@RecentlyNonNull T session, int error);
}
