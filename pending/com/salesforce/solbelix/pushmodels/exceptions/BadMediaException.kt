/*
 * Signals a media load failure under BAD_MEDIA, naming the media in the message.
 */
package com.salesforce.solbelix.pushmodels.exceptions

class BadMediaException(media: String) : PushException(PushException.ErrorCode.BAD_MEDIA, "Unable to load media $media")
