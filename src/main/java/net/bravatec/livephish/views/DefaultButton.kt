/*
 * Builds a composite button by inflating a layout into this LinearLayout and configuring it in
 * init from XML attributes: text, a drawable on one side with optional tint, horizontal padding, a
 * color scheme and the enabled state. The order in init matters, because applyPadding reads the
 * drawable field assigned just before it. After construction, the public members write straight to
 * the bound child views.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.DefaultButtonBinding
import androidx.annotation.DrawableRes
import net.bravatec.livephish.R

/**
 * The enabled state lives on the inflated button layout (the binding's root), and isEnabled and setEnabled route through
 * it.
 */
class DefaultButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = DefaultButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private var padding: Float = 0f
    /**
     * Side and color type are kept as enum ordinals, and the buttonColorType getter reads
     * colorTypeIndex back through values().
     */
    private var drawableSideIndex = 0
    private var colorTypeIndex = 0
    private var drawable: Drawable? = null
    private var drawableTint: ColorStateList? = null
    private var textValue: String? = null
    /**
     * Setting text updates both the cached value and the bound TextView, then invalidates and
     * requests layout because the new text can change the button's size.
     */
    var text: String?
        get() = textValue
        set(value) {
            textValue = value
            binding.btnTextView.text = value
            invalidate()
            requestLayout()
        }

    enum class ButtonDrawableSide {
        Start,
        End
    }

    enum class ButtonColorType {
        Blue,
        TransparentWithBlue,
        TransparentWithRedAndStroke
    }

    init {
        // Attributes are resolved against the theme with zero defStyleAttr and defStyleRes, so the
        // style arguments given to the constructor reach only the superclass; finally recycles the
        // array even if a lookup throws.
        context.theme.obtainStyledAttributes(attrs, net.bravatec.livephish.R.styleable.DefaultButton, 0, 0).apply {
            try {
                //text
                textValue = getString(5)
                binding.btnTextView.text = textValue

                //drawable
                drawableSideIndex = getInteger(
                    1, ButtonDrawableSide.Start.ordinal
                )
                // The integer attribute must be 0 or 1, because it indexes values() directly and
                // any other value throws.
                val drawableSide = ButtonDrawableSide.values()[drawableSideIndex]
                // This must be assigned before applyPadding runs, since applyPadding branches on
                // this field.
                drawable = getDrawable(3)
                applyDrawable(binding, drawableSide, drawable)

                drawableTint = getColorStateList(4)
                applyDrawableTint(binding, drawableSide, drawableTint)

                //text padding
                padding = getDimension(6, 0f);

                // getDimension returns pixels as a float, and toInt truncates it, so 12.7 becomes
                // 12.
                applyPadding(binding, padding.toInt(), drawableSide)

                //back color and text view style
                colorTypeIndex = getInteger(
                    0, ButtonColorType.Blue.ordinal
                )

                val buttonColorType = ButtonColorType.values()[colorTypeIndex]
                applyButtonColor(buttonColorType)

                //enable
                binding.root.isEnabled = getBoolean(2, true)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Without a drawable, the padding goes on both horizontal sides of the stroke text view. With
     * a drawable, the text view gets it only on the right, and the image gets it on its outer
     * side: padding 16 with the icon at End sets the right padding of both views to 16. Left and
     * right are used, not start and end.
     */
    private fun applyPadding(
        binding: DefaultButtonBinding, padding: Int, buttonDrawableSide: ButtonDrawableSide
    ) {
        if (drawable == null) {
            binding.btnTextWithStrokeView.setPadding(
                padding,
                binding.btnTextWithStrokeView.paddingTop,
                padding,
                binding.btnTextWithStrokeView.paddingBottom
            )
        } else {
            binding.btnTextWithStrokeView.setPadding(
                binding.btnTextWithStrokeView.paddingLeft,
                binding.btnTextWithStrokeView.paddingTop,
                padding,
                binding.btnTextWithStrokeView.paddingBottom
            )

            when (buttonDrawableSide) {
                ButtonDrawableSide.Start -> {
                    binding.btnStartImageView.setPadding(
                        padding,
                        binding.btnStartImageView.paddingTop,
                        binding.btnStartImageView.paddingRight,
                        binding.btnStartImageView.paddingBottom,
                    )
                }
                ButtonDrawableSide.End -> {
                    binding.btnEndImageView.setPadding(
                        binding.btnEndImageView.paddingLeft,
                        binding.btnEndImageView.paddingTop,
                        padding,
                        binding.btnEndImageView.paddingBottom,
                    )
                }
            }
        }
    }

    private fun applyButtonColor(buttonColorType: ButtonColorType) {
        // The underline is hidden first so that switching away from TransparentWithRedAndStroke
        // removes it; only that type shows it again.
        binding.underline.visibility = View.GONE
        when (buttonColorType) {
            ButtonColorType.Blue -> {
                binding.root.setBackgroundResource(R.drawable.bg_default_button_filled)
                binding.btnTextView.setTextAppearance(R.style.BaseFontBold14_White_AllCaps)
            }
            ButtonColorType.TransparentWithBlue -> {
                binding.root.setBackgroundResource(R.drawable.bg_default_button_with_borders)
                binding.btnTextView.setTextAppearance(R.style.BaseFontBold14_White_AllCaps)
            }
            ButtonColorType.TransparentWithRedAndStroke -> {
                binding.root.setBackgroundResource(R.color.transparent)
                binding.btnTextView.setTextAppearance(R.style.BaseFontBold12_White_AllCaps)

                binding.underline.setBackgroundResource(android.R.color.black)
                binding.underline.visibility = View.VISIBLE
            }
        }
    }

    private fun applyDrawable(
        binding: DefaultButtonBinding,
        buttonDrawableSide: ButtonDrawableSide,
        btnDrawable: Drawable?
    ) {
        // A null drawable hides both image views. Otherwise the drawable goes to the chosen side
        // and the other side is hidden, while the chosen view keeps whatever visibility the layout
        // gives it.
        if (btnDrawable == null) {
            binding.btnStartImageView.visibility = View.GONE
            binding.btnEndImageView.visibility = View.GONE
        } else {
            when (buttonDrawableSide) {
                ButtonDrawableSide.Start -> {
                    binding.btnStartImageView.setImageDrawable(btnDrawable)
                    binding.btnEndImageView.visibility = View.GONE
                }
                ButtonDrawableSide.End -> {
                    binding.btnEndImageView.setImageDrawable(btnDrawable)
                    binding.btnStartImageView.visibility = View.GONE
                }
            }
        }
    }

    private fun applyDrawableTint(
        binding: DefaultButtonBinding,
        buttonDrawableSide: ButtonDrawableSide,
        tint: ColorStateList?
    ) {
        // The tint goes to the chosen side's image view whether or not a drawable was set.
        when (buttonDrawableSide) {
            ButtonDrawableSide.Start -> binding.btnStartImageView.imageTintList = tint
            ButtonDrawableSide.End -> binding.btnEndImageView.imageTintList = tint
        }
    }

    override fun isEnabled(): Boolean {
        return binding.root.isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        // super keeps this LinearLayout's own enabled flag in step with the inner root that
        // isEnabled reads.
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        invalidate()
        requestLayout()
    }

    fun setButtonDrawableRes(@DrawableRes drawableRes: Int) {
        // This always targets the start image view, whatever side was configured, and leaves its
        // visibility unchanged.
        binding.btnStartImageView.setImageResource(drawableRes)
    }

    fun setTextAndVisibility(txt: String?) {
        // Null or empty text hides the whole button; the text is assigned either way.
        val correctString = !txt.isNullOrEmpty()
        this.visibility = if (correctString) View.VISIBLE else View.GONE
        this.text = txt
    }

    var buttonColorType: ButtonColorType
        get() = ButtonColorType.values()[colorTypeIndex]
        set(buttonColorType) {
            // The ordinal is stored so the getter can rebuild the enum, and the colors are
            // reapplied at once.
            colorTypeIndex = buttonColorType.ordinal
            applyButtonColor(buttonColorType)
            invalidate()
            requestLayout()
        }
}
