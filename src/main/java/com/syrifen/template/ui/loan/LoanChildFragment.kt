/*
 * One tab of the logged-in user's loans of the type kept in its arguments, read off the main
 * thread and shown through refreshData. Every resume reloads from page 1, so a loan saved in the
 * editor appears on return.
 */
package com.syrifen.template.ui.loan

import android.view.View
import android.os.Bundle
import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseListFragment
import com.template.common.data.db.Loan
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.DBDataManager
import com.template.user.manager.UserManager
import kotlinx.android.synthetic.main.item_loan.view.*

class LoanChildFragment : BaseListFragment() {

    companion object {
        fun getInstance(type: Int): LoanChildFragment = LoanChildFragment().apply { arguments = Bundle().apply { putInt("type", type) } }
    }

    override fun initAdapter(): BaseRecyclerAdapter<*> = object : BaseRecyclerAdapter<Loan>(requireContext()) {

        override fun getLayoutId(): Int = R.layout.item_loan

        override fun bind(view: View, item: Loan) {
            view.tvTitle.text = item.name
            view.tvDesc.text = item.amount.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        page = 1
        loadData()
    }

    override fun loadData() {
        val type = requireArguments().getInt("type")
        load {
            // page - 1 maps the list's 1-based page to the 0-based page getLoans takes: page 2
            // asks for page 1. With no user, the empty list clears the rows.
            UserManager.mUser?.let { DBDataManager.getLoans(it.id, type, page - 1) } ?: emptyList()
        }.then { refreshData(it) }
    }
}
