/*
 * Hosts the four main pages in a ViewPager2 under a bottom MagicIndicator tab bar of
 * icon-over-text tabs. The tab titles, normal icons and selected icons are lists read by tab
 * position, lining up with mFragmentList, which the pager adapter serves by the same position.
 * initView builds pager and tab bar, initData copies PDF templates into cacheDir, and onNewIntent
 * jumps to a page by index.
 */
package com.syrifen.template.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syrifen.template.R
import com.syrifen.template.ui.home.HomeFragment
import com.syrifen.template.ui.loan.LoanFragment
import com.syrifen.template.ui.pdf.LoanTemplateFragment
import com.template.common.base.BaseActivity
import com.template.common.base.BaseFragment
import com.template.common.manager.JsonDataManager
import com.template.common.utils.ViewPager2Helper
import com.template.user.fragment.MineFragment

import es.voghdev.pdfviewpager.library.asset.CopyAssetThreadImpl

import java.io.File

import kotlinx.android.synthetic.main.activity_main.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 主页面
 */
class MainActivity : BaseActivity() {

    /**
     * Parallel to mTabNormal, mTabSelect and mFragmentList: entry i of each belongs to tab i, so
     * adding or reordering a tab means changing all four together.
     */
    val mTitleList = listOf(R.string.tab_home, R.string.tab_loan,R.string.tab_loan_template, R.string.tab_mine)
    val mTabNormal = listOf(R.drawable.ic_home_default, R.drawable.ic_loan_default,R.drawable.ic_loan_template_default,  R.drawable.ic_me_default)
    val mTabSelect = listOf(R.drawable.ic_home_selected, R.drawable.ic_loan_selected,R.drawable.ic_loan_template_selected,  R.drawable.ic_me_selected)

    override fun getLayoutId(): Int = R.layout.activity_main

    private lateinit var mFragmentList: ArrayList<BaseFragment>

    private lateinit var mAdapter: FragmentStateAdapter

    override fun initView() {
        mAdapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int = mFragmentList.size

            override fun createFragment(position: Int): Fragment = mFragmentList[position]
        }

        // Assigned before the adapter is attached below because getItemCount and createFragment
        // read this lateinit list; its order matches the tab lists, so position 1 is LoanFragment
        // and position 3 is MineFragment.
        mFragmentList = arrayListOf(HomeFragment(), LoanFragment.getInstance(),LoanTemplateFragment(), MineFragment())
        mViewPager2.adapter = mAdapter
        // Swiping is off, so pages change only through tab clicks or onNewIntent.
        mViewPager2.isUserInputEnabled = false

        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        //通过ViewPage2监听来更替指示器的问题
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the bar's width instead of letting them
        // scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int = mTitleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // 图标在上、文字在下的底部标签
                val icon = ImageView(context)
                val title = TextView(context)
                title.setText(mTitleList[index])
                val content = LinearLayout(context)
                content.orientation = LinearLayout.VERTICAL
                content.gravity = Gravity.CENTER
                content.addView(icon)
                content.addView(title)

                val titleView = CommonPagerTitleView(context)
                titleView.setContentView(content)
                // The icon gets an image and the title a colour only through these callbacks,
                // which use the captured index to choose from mTabSelect or mTabNormal; onLeave
                // and onEnter are empty, so nothing changes partway between tabs.
                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(selectedIndex: Int, totalCount: Int) {
                        icon.setImageResource(mTabSelect[index])
                        title.setTextColor(ContextCompat.getColor(context, R.color.theme))
                    }

                    override fun onDeselected(deselectedIndex: Int, totalCount: Int) {
                        icon.setImageResource(mTabNormal[index])
                        title.setTextColor(Color.GRAY)
                    }

                    override fun onLeave(leaveIndex: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                    override fun onEnter(enterIndex: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                }
                // A click selects the page at this tab's position in mFragmentList.
                titleView.setOnClickListener { mViewPager2.currentItem = index }
                return titleView
            }

            // Null means no indicator line is drawn; selection shows only through icon and text
            // colour.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        mMagicIndicator.navigator = navigator
        ViewPager2Helper.bind(mMagicIndicator, mViewPager2)
    }

    override fun initLiveDataBus() {

    }

    override fun initData() {
        initPDFAssets()//初始化PDF
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra or a null intent both give 0, the home page; for example index 2 opens
        // LoanTemplateFragment.
        val index = intent?.getIntExtra("index",0) ?: 0
        mViewPager2.currentItem = index
    }

    private fun initPDFAssets() {
        //拷贝pdf文件到本地
        val copyAssetThreadImpl = CopyAssetThreadImpl(this, Handler())
        JsonDataManager.getLoadTemplates(this, 0).forEach {
            // Each template file is copied to cacheDir under its own pdfName, so later readers can
            // find it by that same name.
            copyAssetThreadImpl.copy(it.pdfName, File(cacheDir, it.pdfName).absolutePath)
        }
    }
}
