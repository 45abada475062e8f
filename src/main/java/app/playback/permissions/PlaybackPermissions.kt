/*
 * Combines the policy interfaces into one type, so a single object can answer every capability
 * query, from sharing and downloads to container, track and media availability. It declares no
 * members of its own, so each method an implementer must provide comes from one of the listed
 * interfaces.
 */
package app.playback.permissions

import policy.AccessPolicy
import policy.Bookmarkable
import policy.ContainerAccess
import policy.ContainerListing
import policy.ContainerPolicies
import policy.Downloadable
import policy.Enableable
import policy.Explicitable
import policy.Favoritable
import policy.LibraryFilters
import policy.Likeable
import policy.LockSources
import policy.PlaybackControls
import policy.Playable
import policy.PolicyProvider
import policy.Searchable
import policy.Shareable
import policy.Sortable
import policy.Streamable
import policy.SubscriptionState
import policy.Visible

interface PlaybackPermissions : ContainerPolicies, AccessPolicy, PolicyProvider, Shareable,
    SubscriptionState, Sortable, Downloadable, LibraryFilters, Visible, Enableable,
    ContainerAccess, Favoritable, LockSources, Bookmarkable, Likeable, Playable, Streamable,
    PlaybackControls, Searchable, ContainerListing, Explicitable
