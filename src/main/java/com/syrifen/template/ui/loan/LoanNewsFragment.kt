/*
 * Shows loan news items in a paged list and opens the detail screen with the item that is tapped.
 */
package com.syrifen.template.ui.loan

import android.view.View
import com.syrifen.template.R
import com.syrifen.template.adapter.LoanNewsAdapter
import com.syrifen.template.ext.addDivider
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseListFragment
import com.template.common.data.json.LoanNews
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.JsonDataManager
import com.template.user.utils.ARouterUtil

/**
 * Adds item handling, a divider and data loading to the paged list that BaseListFragment provides.
 */
class LoanNewsFragment: BaseListFragment(){

    override fun initAdapter(): BaseRecyclerAdapter<*>  = LoanNewsAdapter(requireContext())

    override fun onItemClick(view: View, position: Int) {
        // The tapped row's item is cast to LoanNews and passed to the detail screen.
        ARouterUtil.toLoanNewsDetailActivity(adapter.datas[position] as LoanNews)
    }

    override fun onItemChildClick(view: View, position: Int) {
    }

    override fun initView(view: View) {
        super.initView(view)
        // The divider is added only when the base class has created recyclerView.
        recyclerView?.let {
            it.addDivider(requireContext(), R.drawable.shape_divider_1dp)
        }
    }

    override fun loadData() {
        super.loadData()
        // The lambda fetches the data and then hands its result to refreshData.
        load {
            // Passes page minus one, so page 1 requests index 0.
            JsonDataManager.getLoadNews(requireContext(), page - 1)
        }.then({ data ->  refreshData(data) })
    }
}
