/*
 * Shows search items in a RecyclerView: section headers, recent queries and search results with
 * their sub-results. Each item's viewType() gives a ViewType whose ordinal serves as the
 * RecyclerView view type. onCreateViewHolder turns that ordinal back into the matching holder
 * class. The diff callback decides when an updated list needs an item rebound. Binding hands each
 * item and the SearchListener to the holder's bind.
 */
package search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.browse.holder.BrowseHeaderViewHolder
import app.browse.holder.BrowseItemViewHolder
import app.browse.holder.PlayableViewHolder
import app.browse.holder.TrackViewHolder
import app.databinding.ItemBrowseHeaderBinding
import app.databinding.SearchContainerBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback

class BrowseAdapter(
    private val listener: SearchListener
) : BaseListAdapter<SearchItem, BrowseItemViewHolder>() {

    /**
     * Defines content equality for the diff. An item whose contents compare unequal is rebound.
     */
    private class DiffCallback(
        oldList: List<SearchItem>,
        newList: List<SearchItem>,
    ) : ItemDiffCallback<SearchItem>(oldList, newList) {
        /**
         * For headers only the text is compared, so Header("Recent", Recent) and Header("Recent",
         * Result) count as equal and are not rebound. For results, matchType is ignored. Items of
         * different subclasses are never equal.
         */
        override fun areContentsEqual(oldItem: SearchItem, newItem: SearchItem): Boolean {
            return when {
                // Section header
                oldItem is SearchItem.Header
                        && newItem is SearchItem.Header -> {
                    oldItem.text == newItem.text
                }
                // Recent search query
                oldItem is SearchItem.RecentSearch
                        && newItem is SearchItem.RecentSearch -> {
                    oldItem.query == newItem.query
                }
                // Search result with its sub-results
                oldItem is SearchItem.SearchResult
                        && newItem is SearchItem.SearchResult -> {
                    // The title and the sub-results themselves are compared.
                    oldItem.title == newItem.title
                            && oldItem.subResults == newItem.subResults
                }
                else -> false
            }
        }
    }

    override fun createDiffCallback(
        oldList: List<SearchItem>,
        newList: List<SearchItem>,
    ): ItemDiffCallback<SearchItem> {
        return DiffCallback(oldList, newList)
    }

    /**
     * Uses the enum ordinal, so reordering ViewType changes these ints. The ordinal must match the
     * cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType().ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowseItemViewHolder {
        return when (viewType) {
            ViewType.Header.ordinal -> {
                BrowseHeaderViewHolder(
                    ItemBrowseHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Recent searches and search results inflate the same SearchContainerBinding layout
            // but use different holder classes.
            ViewType.RecentSearch.ordinal -> {
                TrackViewHolder(
                    SearchContainerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ViewType.SearchResult.ordinal -> {
                PlayableViewHolder(
                    SearchContainerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The holder receives the listener with each item, so click handling is set up again on every
     * bind.
     */
    override fun bindItem(viewHolder: BrowseItemViewHolder, item: SearchItem) {
        viewHolder.bind(item, listener)
    }
}
