/*
 * Base for session providers. It holds the application context and an application id, subclasses
 * supply createSession and isActive, and getBinder exposes an endpoint that forwards remote calls
 * to those methods.
 */
package cast.framework;

import android.content.Context;
import android.os.IBinder;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.connection.Validation;

public abstract class SessionManager2 {

	/**
	 * The binder is created during field initialisation, before the constructor body runs. Its
	 * constructor only stores this reference, so later calls through it see context and
	 * applicationId already set.
	 */
	private final SessionManagerBinder binder = new SessionManagerBinder(this);

	private final String applicationId;

	private final Context context;

	protected SessionManager2(@RecentlyNonNull Context context,
			@RecentlyNonNull String applicationId) {
		// The application context is stored rather than the context that was passed in.
		this.context = Validation.requireNonNull(
				context).getApplicationContext();
		this.applicationId = Validation.requireNonEmpty(applicationId);
	}

	@RecentlyNullable
	public abstract Session createSession(@RecentlyNonNull String applicationId);

	@RecentlyNonNull
	public final String getApplicationId() {
		return this.applicationId;
	}

	@RecentlyNonNull
	public final Context getContext() {
		return this.context;
	}

	public abstract boolean isActive();

	@RecentlyNonNull
	public final IBinder getBinder() {
		return this.binder;
	}
}
