package offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.offline.view.OfflineAware
import net.bravatec.livephish.R
import net.bravatec.livephish.core.CatalogRepository

/**
 * The offline screen (LibraryScreens.OfflineScreen): says the device is offline and lists the
 * playlists kept on it. While it is on top the offline bar stays hidden (OfflineAware).
 */
class OfflineFragment : Fragment(), OfflineAware {

    companion object {
        fun newInstance(): OfflineFragment = OfflineFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(context).apply { setText(R.string.you_are_offline) })
        val repository = CatalogRepository.getInstance()
        repository.localPlaylistsController.getPlaylists(true, repository.userEmail).forEach { playlist ->
            list.addView(TextView(context).apply { text = playlist.name })
        }
        return list
    }
}
