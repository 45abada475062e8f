/*
 * Shows a bottom sheet that lists sort options in a RecyclerView. Tapping an option reports it to
 * the caller's listener and closes the sheet, while Cancel only closes it. The options and the
 * listener are set by newInstance. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package app.ui.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.SortingOptionsDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.bravatec.livephish.R

class SortOptionsSheet : BottomSheetDialogFragment() {
    private var _binding: SortingOptionsDialogBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var sortOptions: List<SortOptionData>
    private lateinit var listener: SortListener
    /**
     * Built on first use in onViewCreated, after newInstance has set sortOptions.
     */
    private val adapter by lazy {
        SortOptionAdapter(sortOptions, forwardingListener)
    }
    /**
     * The adapter reports clicks here, so every selection also dismisses the sheet.
     */
    private val forwardingListener = object : SortListener {
        override fun onSortSelected(sortOption: SortOption) {
            dispatchSortOption(sortOption)
        }
    }

    interface SortListener {
        fun onSortSelected(sortOption: SortOption)
    }

    private fun dispatchSortOption(sortOption: SortOption) {
        listener.onSortSelected(sortOption)
        dismiss()
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    companion object Factory {
        /**
         * Assigns the lateinit fields directly rather than through arguments, so they live only as
         * long as this instance.
         */
        fun newInstance(sortOptions: List<SortOptionData>, sortingOptionsListener: SortListener): SortOptionsSheet {
            val instance = SortOptionsSheet()
            instance.listener = sortingOptionsListener
            instance.sortOptions = sortOptions
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SortingOptionsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (rotation, process restore) without newInstance: no options or
        // listener to show, so the sheet closes.
        if (!::sortOptions.isInitialized) return dismiss()
        binding.recyclerView.adapter = adapter
        binding.btnCancel.setOnClickListener { dismissOnClick(it) }
    }
}
