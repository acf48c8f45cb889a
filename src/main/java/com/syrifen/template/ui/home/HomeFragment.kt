/*
 * Shows the home tab: a flipping notice bar of tips, up to five randomly picked loan news items
 * with pull-to-refresh, and buttons leading to the loan dialog, online chat and routed screens.
 * Starting a loan requires a logged-in user.
 */
package com.syrifen.template.ui.home

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.syrifen.template.R
import com.syrifen.template.adapter.LoanNewsAdapter
import com.syrifen.template.dialog.LoanDialog
import com.syrifen.template.ext.addDivider
import com.lxj.xpopup.XPopup
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseFragment
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.JsonDataManager
import com.template.common.utils.ZendeskUtils
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil

import kotlinx.android.synthetic.main.fragment_home.*

/**
 * 首页
 */
class HomeFragment:BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_home
    //精选
    private val adapterJingXuan by lazy { LoanNewsAdapter(requireContext()) }

    override fun initView(view: View) {
        // Each notice stays 3000 ms before the flipper moves on.
        vfTips.setFlipInterval(3000)

        rvJingXuan.addDivider(requireContext(), R.drawable.shape_divider_1dp)
        rvJingXuan.layoutManager = LinearLayoutManager(requireContext())
        rvJingXuan.adapter = adapterJingXuan
        adapterJingXuan.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Opens the detail of the item at the clicked position in the adapter's current
                // data.
                ARouterUtil.toLoanNewsDetailActivity(adapterJingXuan.datas[position])
            }
        })
    }

    override fun loadData() {
        super.loadData()
        //滚动公告
        JsonDataManager.getTips().forEach{
            val textView = TextView(context)
            textView.text = it
            textView.setSingleLine()
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme))
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
            vfTips.addView(textView)
        }
        vfTips.startFlipping()

        //精选贷款
        load {
            JsonDataManager.getLoadNews(requireContext(), 0)
        }.then {
            // Shuffles the whole list and keeps the first five; a list of three keeps all three in
            // random order.
            adapterJingXuan.updateData(it.shuffled().take(5))
        }
    }

    override fun setListener() {

        mRefreshLayout.setOnRefreshListener { refreshLayout ->
            load {
                JsonDataManager.getLoadNews(requireContext(), 0)
            }.then {
                adapterJingXuan.updateData(it.shuffled().take(5))
                // Refresh finishes only after the new items are set.
                refreshLayout.finishRefresh()
            }
        }

        btnCreate.setOnClickListener {
            // Without a user the login screen opens and the dialog is skipped.
            if (UserManager.mUser == null){
                ARouterUtil.toLoginActivity()
                return@setOnClickListener
            }
            XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(LoanDialog(requireContext()).apply {
                        setOnLoanClick { index ->
                            ARouterUtil.toLoanDetailActivity(index = index)
                        }
                    })
                    .show()
        }

        tvOnlineService.setOnClickListener{
            ZendeskUtils.toChat(requireContext())
        }

        tvJieTiaoFanBen.setOnClickListener{
            ARouterUtil.toContainerActivity2("/app/LoanTemplateFragment",tvJieTiaoFanBen.text.toString(),false)
        }

        tvJieTiaoChangShi.setOnClickListener{
            ARouterUtil.toContainerActivity2("/app/LoanNewsFragment",tvJieTiaoChangShi.text.toString(),false)
        }
    }


}
