package net.bravatec.livephish.authorization

/** Neither a stored session nor stored credentials to sign in with. */
class EmptyAuthInfo : RuntimeException("No stored authorization")
