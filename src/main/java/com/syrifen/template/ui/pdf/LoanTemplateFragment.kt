/*
 * Lists loan templates page by page and opens the tapped one in the PDF preview. BaseListFragment
 * drives the paging, and loadData fetches a page with load, then passes the result to refreshData
 * in then.
 */
package com.syrifen.template.ui.pdf

import android.view.View
import com.syrifen.template.adapter.LoanTemplateAdapter
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseListFragment
import com.template.common.data.json.LoanTemplate
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.JsonDataManager
import com.template.user.utils.ARouterUtil

class LoanTemplateFragment : BaseListFragment() {

    override fun isShowTitle(): Boolean {
        // The title shows when there is no arguments bundle or when the flag is true. A bundle
        // that lacks the key gets false from getBoolean, which hides the title.
        return arguments?.getBoolean("isShowTitleBar") ?: true
    }

    override fun initAdapter(): BaseRecyclerAdapter<*> {
        return LoanTemplateAdapter(requireContext())
    }

    override fun initView(view: View) {
        super.initView(view)
        titleBar.centerTextView.text = "借条范本"
    }

    override fun onItemClick(view: View, position: Int) {
        ARouterUtil.toPDFPreviewActivity(adapter.datas[position] as LoanTemplate)
    }

    override fun onItemChildClick(view: View, position: Int) {

    }

    override fun loadData() {
        super.loadData()

        load {
            // The fragment's page is lowered by one, so page 1 requests index 0.
            JsonDataManager.getLoadTemplates(requireContext(), page - 1)
        }.then {
            refreshData(it)
        }
    }
}
