/*
 * Supplies the CastOptions for a context, plus an optional list of extra session providers that
 * may be null.
 */
package cast.framework;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.List;

public interface OptionsProvider {
    @RecentlyNonNull
    CastOptions getCastOptions(@RecentlyNonNull Context ctx);

    @RecentlyNullable
    List<SessionManager2> getAdditionalSessionProviders(@RecentlyNonNull Context ctx);
}
