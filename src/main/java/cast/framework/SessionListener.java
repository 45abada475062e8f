/*
 * Declares two no-argument callbacks, one for session start and one for session end.
 */
package cast.framework;

@Deprecated
public interface SessionListener {
    public void onSessionStarted();

    public void onSessionEnded();
}
