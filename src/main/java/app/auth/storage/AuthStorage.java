/*
 * Keeps four OAuth token values in one private SharedPreferences file and tells registered
 * listeners when a setter writes a value. One lazily created instance is shared. Each setter
 * writes with apply and then calls that key's listeners in registration order. The clear methods
 * remove values without notifying anyone. Readers return null, or -1 for the expiry, when a key is
 * absent.
 */
package app.auth.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.skydoves.preferenceroom.PreferenceChangedListener;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import net.bravatec.oauth.manager.preference.OAuthStorageEntity;

/**
 * Preference storage for the OAuth tokens.
 */
public class AuthStorage extends OAuthStorageEntity {
	/**
	 * Shared instance, built once from the context first passed to getInstance; contexts passed
	 * later are ignored.
	 */
	private static AuthStorage instance;
	private final SharedPreferences preferences;

	/**
	 * There is one list per key. A listener added twice is called twice, and remove drops only its
	 * first occurrence.
	 */
	@Nullable
	private List<AccessTokenListener> accessTokenListeners = new ArrayList<>();
	@Nullable
	private List<TokenTypeListener> tokenTypeListeners = new ArrayList<>();
	@Nullable
	private List<RefreshTokenListener> refreshTokenListeners = new ArrayList<>();
	@Nullable
	private List<ExpiresInListener> expiresInListeners = new ArrayList<>();

	private AuthStorage(@NonNull Context context) {
		// The file name comes from getPreferenceName, so the keys live in a file named
		// AuthenticateStorageEntity, the same name AuthComponent reports as its entity.
		preferences = context.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE);
	}

	public static AuthStorage getInstance(@NonNull Context context) {
		if (instance != null) {
			return instance;
		}

		return instance = new AuthStorage(context);
	}

	public String getPreferenceName() {
		return "AuthenticateStorageEntity";
	}

	/**
	 * Returns a fresh list of the four key names in the order access token, token type, refresh
	 * token, expiry.
	 */
	public List getKeys() {
		List<String> keys = new ArrayList<>();

		keys.add(getAccessTokenKey());
		keys.add(getTokenTypeKey());
		keys.add(getRefreshTokenKey());
		keys.add(getExpiresInKey());

		return keys;
	}

	public String getTokenTypeKey() {
		return "tokenType";
	}

	public String getAccessTokenKey() {
		return "accessToken";
	}

	public String getExpiresInKey() {
		return "expiresIn";
	}

	public String getRefreshTokenKey() {
		return "refreshToken";
	}

	public void clearTokenType() {
		preferences.edit().remove(getTokenTypeKey()).apply();
	}

	public void clearExpiresIn() {
		preferences.edit().remove(getExpiresInKey()).apply();
	}

	public void clearRefreshToken() {
		preferences.edit().remove(getRefreshTokenKey()).apply();
	}

	/**
	 * Removes every key in this file at once, and no listener is told of the change.
	 */
	public void clearAll() {
		preferences.edit().clear().apply();
	}

	public void clearAccessToken() {
		preferences.edit().remove(getAccessTokenKey()).apply();
	}

	public void addAccessTokenListener(AccessTokenListener listener) {
		accessTokenListeners.add(listener);
	}

	public void removeAccessTokenListener(AccessTokenListener listener) {
		accessTokenListeners.remove(listener);
	}

	public void clearAccessTokenListeners() {
		accessTokenListeners.clear();
	}

	public void addTokenTypeListener(TokenTypeListener listener) {
		tokenTypeListeners.add(listener);
	}

	public void removeTokenTypeListener(TokenTypeListener listener) {
		tokenTypeListeners.remove(listener);
	}

	public void clearTokenTypeListeners() {
		tokenTypeListeners.clear();
	}

	public void addExpiresInListener(ExpiresInListener listener) {
		expiresInListeners.add(listener);
	}

	public void removeExpiresInListener(ExpiresInListener listener) {
		expiresInListeners.remove(listener);
	}

	public void clearExpiresInListeners() {
		expiresInListeners.clear();
	}

	public void addRefreshTokenListener(RefreshTokenListener listener) {
		refreshTokenListeners.add(listener);
	}

	public void removeRefreshTokenListener(RefreshTokenListener listener) {
		refreshTokenListeners.remove(listener);
	}

	public void clearRefreshTokenListeners() {
		refreshTokenListeners.clear();
	}

	/**
	 * These checks tell a missing key apart from a stored value, which the getters cannot do when
	 * a stored value equals their default.
	 */
	public boolean hasAccessToken() {
		return preferences.contains(getAccessTokenKey());
	}

	public boolean hasTokenType() {
		return preferences.contains(getTokenTypeKey());
	}

	public boolean hasExpiresIn() {
		return preferences.contains(getExpiresInKey());
	}

	public boolean hasRefreshToken() {
		return preferences.contains(getRefreshTokenKey());
	}

	@Nullable
	public String getAccessToken() {
		return preferences.getString(getAccessTokenKey(), null);
	}

	@Nullable
	public long getExpiresIn() {
		// Returns -1 when no expiry is stored, so callers should check hasExpiresIn if -1 can be a
		// real value.
		return preferences.getLong(getExpiresInKey(), -1);
	}

	@Nullable
	public String getRefreshToken() {
		return preferences.getString(getRefreshTokenKey(), null);
	}

	@Nullable
	public String getTokenType() {
		return preferences.getString(getTokenTypeKey(), null);
	}

	public void setAccessToken(String value) {
		// apply updates the in-memory values at once and writes to disk asynchronously, so
		// listeners run before the value is surely persisted.
		preferences.edit().putString(getAccessTokenKey(), value).apply();
		if (accessTokenListeners != null) {
			// Listeners run on the caller's thread in registration order. One that adds or removes
			// a listener of the same kind during this loop makes the ArrayList iterator throw.
			for (final var listener : accessTokenListeners) {
				listener.onAccessTokenChanged(value);
			}
		}
	}

	public void setExpiresIn(long value) {
		// Same pattern as setAccessToken: store the long, then tell each expiry listener the new
		// value.
		preferences.edit().putLong(getExpiresInKey(), value).apply();
		if (expiresInListeners != null) {
			for (final var listener : expiresInListeners) {
				listener.onExpiresInChanged(value);
			}
		}
	}

	public void setRefreshToken(String value) {
		preferences.edit().putString(getRefreshTokenKey(), value).apply();
		if (refreshTokenListeners != null) {
			for (final var listener : refreshTokenListeners) {
				listener.onRefreshTokenChanged(value);
			}
		}
	}

	public void setTokenType(String value) {
		preferences.edit().putString(getTokenTypeKey(), value).apply();
		if (tokenTypeListeners != null) {
			for (final var listener : tokenTypeListeners) {
				listener.onTokenTypeChanged(value);
			}
		}
	}

	/**
	 * Each listener interface carries one callback for one key and extends the library's
	 * PreferenceChangedListener.
	 */
	public interface AccessTokenListener extends PreferenceChangedListener {
		void onAccessTokenChanged(String newAccessToken);
	}

	public interface TokenTypeListener extends PreferenceChangedListener {
		void onTokenTypeChanged(String newTokenType);
	}

	public interface RefreshTokenListener extends PreferenceChangedListener {
		void onRefreshTokenChanged(String newRefreshToken);
	}

	public interface ExpiresInListener extends PreferenceChangedListener {
		void onExpiresInChanged(long newExpiresIn);
	}
}
