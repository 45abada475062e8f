/*
 * Unchecked exception that only carries the message passed to its constructor.
 */
package net.bravatec.api.authorization.result

class LegacyJWTDataNotExists(msg: String) : RuntimeException(msg)
