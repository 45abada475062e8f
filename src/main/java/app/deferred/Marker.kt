/*
 * Declares NotWorking, an empty interface with no members.
 */
package app.deferred

interface NotWorking
