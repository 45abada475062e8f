/*
 * Unchecked exception that only carries the message given to its constructor.
 */
package net.bravatec.apiresult.exception

class SessionInfoNotExist(msg: String) : RuntimeException(msg)
