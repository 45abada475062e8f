/*
 * Registers OAuthStorageEntity with a PreferenceRoom preference component through its annotation.
 */
package app.auth.storage

import com.skydoves.preferenceroom.PreferenceComponent
import net.bravatec.oauth.manager.preference.OAuthStorageEntity

@PreferenceComponent(entities = [OAuthStorageEntity::class])
interface OAuthPreferenceComponent
