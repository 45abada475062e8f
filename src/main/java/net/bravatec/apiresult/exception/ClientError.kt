/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package net.bravatec.apiresult.exception

class ClientError : RuntimeException()
