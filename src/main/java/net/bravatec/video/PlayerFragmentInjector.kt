package net.bravatec.video

/** Fills PlayerFragment's fields; the activity component of VideoPlayerActivity implements it. */
interface PlayerFragmentInjector {
    fun injectPlayerFragment(fragment: PlayerFragment)
}
