package qualifier

import javax.inject.Qualifier

/** Marketing notification channel id. */
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class ChannelId

/** Scheme of the app's deep links. */
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class DeepLinkScheme

/** Drawable of the marketing notifications. */
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class IconResId

/** Colour of the marketing notifications' small icon. */
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class SmallIconColorResId

/** Platform name sent with SVOD reports. */
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class PlatformName

/** Gap after which a new analytics session starts, in milliseconds. */
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class SessionDurationMs

/** Base URL of the SVOD reporting API. */
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class SvodApiUrl
