/*
 * Form for a new loan of the intent's type for the logged-in user. It saves and closes only when
 * the name is not blank and the amount parses as a number; otherwise it shows a toast and stays.
 */
package com.syrifen.template.ui.loan

import android.widget.Toast
import com.syrifen.template.R
import com.template.common.base.BaseActivity
import com.template.common.data.db.Loan
import com.template.common.manager.DBDataManager
import com.template.user.manager.UserManager
import kotlinx.android.synthetic.main.activity_loan_detail.*

class LoanDetailActivity : BaseActivity() {

    // Defaults to 1; type 1 gets one title and any other value the other.
    private val type by lazy { intent.getIntExtra("type", 1) }

    override fun getLayoutId(): Int = R.layout.activity_loan_detail

    override fun initView() {
        titleBar.centerTextView.text = if (type == 1) "借入借条" else "借出借条"
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
        btnSave.setOnClickListener {
            val name = etName.text.toString().trim()
            val amount = etAmount.text.toString().toDoubleOrNull()
            if (name.isEmpty() || amount == null) {
                Toast.makeText(this, "请填写对方姓名和金额", Toast.LENGTH_SHORT).show()
            } else {
                // Needs a logged-in user: the !! throws when mUser is null.
                DBDataManager.insertOrUpdateLoan(Loan(null, UserManager.mUser!!.id, type, name, amount))
                finish()
            }
        }
    }
}
