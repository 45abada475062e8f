/*
 * Parses the session's access token with the legacy parser; the result may be null.
 */
package app.session

import auth4.LegacyTokenParser

fun SessionInfo.toPayloadData(): DecodedPayloadData? {
    return LegacyTokenParser.parseLegacyToken(accessToken)
}
