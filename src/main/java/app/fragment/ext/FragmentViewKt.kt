package app.fragment.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Returns the Fragment associated with the View */
inline fun <F : Fragment> View.findFragment(): F = FragmentManager.findFragment(this)
