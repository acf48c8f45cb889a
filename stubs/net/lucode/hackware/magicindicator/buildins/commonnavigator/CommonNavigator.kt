// Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's title views, equal widths in adjust mode.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : LinearLayout(context) {

    var isAdjustMode = false

    lateinit var adapter: CommonNavigatorAdapter

    /**
     * Unlike the library, getIndicator is never called here, so no indicator is drawn and the row
     * never scrolls.
     */
    fun onAttachToMagicIndicator() {
        for (index in 0 until adapter.getCount()) {
            val width = if (isAdjustMode) 0 else LayoutParams.WRAP_CONTENT
            addView(adapter.getTitleView(context, index) as View, LayoutParams(width, LayoutParams.MATCH_PARENT, if (isAdjustMode) 1f else 0f))
        }
        onPageSelected(0)
    }

    fun onPageSelected(position: Int) {
        for (index in 0 until childCount) {
            val titleView = getChildAt(index) as IPagerTitleView
            if (index == position) titleView.onSelected(index, childCount) else titleView.onDeselected(index, childCount)
        }
    }
}
