/*
 * Names the three animation styles FragmentTransitionHelper can apply.
 */
package transition

enum class TransitionType {
    NONE,
    SLIDE_LEFT,
    SLIDE_UP
}
