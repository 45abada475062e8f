package playback

/** Marks catalogue models (releases, tracks) that can be handed to playback. */
interface PlayableItem
