/*
 * Lazily creates one shared component that binds the static auth storage to the application
 * context. Later calls reuse it, and requireInstance returns it only once getInstance has run.
 */
package app.auth.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AuthComponent implements OAuthPreferenceComponent {
	private static AuthComponent instance;
	private static AuthStorage storage;

	private AuthComponent(@NonNull Context context) {
		storage = AuthStorage.getInstance(context.getApplicationContext());
	}

	public static AuthComponent requireInstance() {
		if (instance == null) {
			// Thrown if requireInstance is called before any getInstance call has created the
			// component.
			throw new VerifyError("component is not initialized.");
		}

		return instance;
	}

	public static AuthComponent getInstance(@NonNull Context context) {
		if (instance != null) {
			return instance;
		}

		return instance = new AuthComponent(context);
	}

	public AuthStorage getStorage() {
		return storage;
	}
	
	public List getEntityNames() {
		final var entityNames = new ArrayList<String>();
		entityNames.add("AuthenticateStorageEntity");
		return entityNames;
	}
}
