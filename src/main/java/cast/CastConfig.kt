/*
 * Holds the receiver application id as one immutable value, with data-class equality and copy.
 */
package cast

data class CastConfig(val receiverAppId: String)
