/*
 * A centred popup with two choices; a tap closes it first and then reports the choice's position
 * to the listener, if one was set.
 */
package com.syrifen.template.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.syrifen.template.R
import kotlinx.android.synthetic.main.dialog_loan.view.*

class LoanDialog(context: Context) : CenterPopupView(context) {

    private var onLoanClick: ((Int) -> Unit)? = null

    fun setOnLoanClick(listener: (Int) -> Unit) {
        onLoanClick = listener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_loan

    override fun onCreate() {
        // The list order fixes the indices: tvBorrow is 0, tvLend is 1.
        listOf(tvBorrow, tvLend).forEachIndexed { index, choice ->
            choice.setOnClickListener {
                dismiss()
                onLoanClick?.invoke(index)
            }
        }
    }
}
