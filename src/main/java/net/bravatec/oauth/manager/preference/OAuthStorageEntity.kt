/*
 * Declares the OAuth token fields that PreferenceRoom persists under the
 * "AuthenticateStorageEntity" entity, each under its own key name. The initial null or -1 values
 * act as the defaults.
 */
package net.bravatec.oauth.manager.preference

import com.skydoves.preferenceroom.KeyName
import com.skydoves.preferenceroom.PreferenceEntity

@PreferenceEntity("AuthenticateStorageEntity")
open class OAuthStorageEntity {
	@JvmField
	@KeyName("accessToken"
	)
	var accessToken: String? = null

	@JvmField
	@KeyName("refreshToken"
	)
	var refreshToken: String? = null

	@JvmField
	@KeyName("tokenType"
	)
	var tokenType: String? = null

	@KeyName("expiresIn"
	)
	@JvmField
	val expiresIn: Long = -1
}
