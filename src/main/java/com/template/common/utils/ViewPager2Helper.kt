/*
 * Moves a MagicIndicator's selection to match a ViewPager2 by forwarding each page selection; only
 * selections are passed on, not scroll offsets.
 */
package com.template.common.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPager2Helper {

    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = magicIndicator.onPageSelected(position)
        })
    }
}
