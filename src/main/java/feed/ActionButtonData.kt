package feed

import androidx.annotation.StringRes
import androidx.annotation.DrawableRes
import sections.Section

/**
 * Represents a ViewItem of an Action Button.
 *
 * @param title The resource ID of the button's title.
 * @param icon The resource ID of the button's icon.
 * @param section The [Section] associated with the action button.
 */
data class ActionButtonData(
  @StringRes val title: Int,
  @DrawableRes val icon: Int,
  val section: Section
) : ViewItem()
