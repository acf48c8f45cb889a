// Stand-in for CommonTitleBar: a back button and a centred title.
package com.wuhenzhizao.titlebar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

class CommonTitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val leftImageButton = ImageButton(context)

    val centerTextView = TextView(context)

    /**
     * Unlike the library, custom XML attributes such as title text are ignored.
     */
    init {
        gravity = Gravity.CENTER_VERTICAL
        leftImageButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        centerTextView.gravity = Gravity.CENTER
        addView(leftImageButton)
        addView(centerTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
