/*
 * Builds a screen with two tabs, bound to a ViewPager2 that holds two LoanChildFragment pages, and
 * a floating create button for each page. Selecting a tab sets the pager's current item. Changing
 * page selects the matching tab and shows only that page's button, so the two listeners keep tabs
 * and pages in step. Every view lookup goes through getView()!!, so initView and setListener need
 * the fragment's view to exist. The button listeners in setListener send a signed-out user to
 * login and anyone else to the loan detail screen, using the type of the page that is showing.
 */
package com.syrifen.template.ui.loan

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.syrifen.template.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.template.common.adapter.FragmentViewPagerAdapter
import com.template.common.base.BaseFragment
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class LoanFragment : BaseFragment() {

    companion object {
        /**
         * Returns a new fragment with no arguments, since both pages are set up inside initView.
         */
        fun getInstance(): LoanFragment {
            //创建Fragment
            return LoanFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_viewpager_loan

    override fun initView(view: View) {
        // getView()!! throws if the fragment's view has not been created yet or has already been
        // destroyed.
        val titleBar = getView()!!.findViewById<CommonTitleBar>(R.id.titleBar)

        //设置标题
        titleBar.centerTextView.text = "我的借条"
        //Title
        val tabNames = listOf("借入借条", "借出借条")
        //ViewPager中的Fragments
        val fragments = ArrayList<Fragment>()
        //TabLayout
        getView()!!.findViewById<TabLayout>(R.id.tabLayout)
                .removeAllTabs()
        // The tabs are rebuilt after removeAllTabs, so the order of tabNames gives tab index 0 and
        // 1, matching the page order below.
        for (name in tabNames) {
            val tab = getView()!!.findViewById<TabLayout>(R.id.tabLayout).newTab()
            tab.text = name
            getView()!!.findViewById<TabLayout>(R.id.tabLayout).addTab(tab)
        }
        // 1: 借入借条, 2: 借出借条
        fragments.add(LoanChildFragment.getInstance(1))
        // Page index 0 holds type 1 and index 1 holds type 2, the same pairing the create buttons
        // use in setListener.
        fragments.add(LoanChildFragment.getInstance(2))


        val viewPager = getView()!!.findViewById<ViewPager2>(R.id.viewPager)
        // The adapter is hosted by this fragment, so the child pages are tied to its lifecycle.
        viewPager.adapter = FragmentViewPagerAdapter(this, fragments)
        getView()!!.findViewById<ViewPager2>(R.id.viewPager)
                .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // Selecting the tab here fires onTabSelected, which sets currentItem to this
                    // same position.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        getView()!!.findViewById<TabLayout>(R.id.tabLayout)
                                .selectTab(getView()!!.findViewById<TabLayout>(R.id.tabLayout)
                                        .getTabAt(position))

                        // For example, moving to position 1 hides fabCreate1 and shows fabCreate2;
                        // any other position leaves both buttons as they are.
                        when (position) {
                            0 -> {
                                getView()!!.findViewById<FloatingActionButton>(R.id.fabCreate1).visibility = View.VISIBLE
                                getView()!!.findViewById<FloatingActionButton>(R.id.fabCreate2).visibility = View.GONE
                            }
                            1 -> {
                                getView()!!.findViewById<FloatingActionButton>(R.id.fabCreate1).visibility = View.GONE
                                getView()!!.findViewById<FloatingActionButton>(R.id.fabCreate2).visibility = View.VISIBLE
                            }
                            else -> {
                            }
                        }
                    }
                })

        //tab切换事件监听 ---事件监听回调
        getView()!!.findViewById<TabLayout>(R.id.tabLayout)
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    //tab选中
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // A null tab would throw here.
                        getView()!!
                                .findViewById<ViewPager2>(R.id.viewPager).currentItem = tab!!
                                .position
                    }

                    //tab未选中
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    //tab重新选中
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                })
        // Selects the first tab only after both listeners are attached.
        getView()!!.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.select()
    }

    override fun setListener() {
        super.setListener()
        // Only a signed-in user, that is a non-null UserManager.mUser, reaches the detail screen;
        // anyone else is sent to login.
        getView()!!.findViewById<FloatingActionButton>(R.id.fabCreate1).setOnClickListener {
            if (UserManager.mUser == null) {
                //未登录用户跳转登录页
                ARouterUtil.toLoginActivity()
            } else {
                // Type 1 matches the first page's LoanChildFragment type.
                ARouterUtil.toLoanDetailActivity(type = 1)
            }
        }
        getView()!!.findViewById<FloatingActionButton>(R.id.fabCreate2).setOnClickListener {
            if (UserManager.mUser == null) {
                //未登录用户跳转登录页
                ARouterUtil.toLoginActivity()
            } else {
                // Type 2 matches the second page.
                ARouterUtil.toLoanDetailActivity(type = 2)
            }
        }
    }
}
