/*
 * Two adapters for the same item_loan row: news rows fill the title and description, template rows
 * show the title and hide the description.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.view.View
import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.data.json.LoanNews
import com.template.common.data.json.LoanTemplate
import kotlinx.android.synthetic.main.item_loan.view.*

class LoanNewsAdapter(context: Context) : BaseRecyclerAdapter<LoanNews>(context) {

    override fun getLayoutId(): Int = R.layout.item_loan

    override fun bind(view: View, item: LoanNews) {
        view.tvTitle.text = item.title
        view.tvDesc.text = item.desc
    }
}

class LoanTemplateAdapter(context: Context) : BaseRecyclerAdapter<LoanTemplate>(context) {

    override fun getLayoutId(): Int = R.layout.item_loan

    override fun bind(view: View, item: LoanTemplate) {
        view.tvTitle.text = item.title
        // GONE rather than an empty text, so the description takes no space in the row.
        view.tvDesc.visibility = View.GONE
    }
}
