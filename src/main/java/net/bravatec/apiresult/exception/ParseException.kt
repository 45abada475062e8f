/*
 * Bare unchecked exception with no message, cause or extra state attached.
 */
package net.bravatec.apiresult.exception

class ParseException : RuntimeException()
