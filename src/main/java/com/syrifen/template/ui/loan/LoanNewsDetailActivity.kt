/*
 * Shows the title and description of one loan news item, which the injector class reads from the
 * launching Intent. The title bar's left button closes the screen.
 */
package com.syrifen.template.ui.loan

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.syrifen.template.R
import com.template.common.base.BaseActivity
import com.template.common.data.json.LoanNews
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class LoanNewsDetailActivity : BaseActivity() {

    @Autowired
    @JvmField
    var loanNews: LoanNews? = null

    override fun getLayoutId(): Int = R.layout.activity_loan_news_detail

    override fun initView() {
        // When loanNews is null, both text views keep their layout defaults.
        loanNews?.let {
            findViewById<TextView>(R.id.tvTitle).text = it.title
            findViewById<TextView>(R.id.tvDesc).text = it.desc
        }
    }

    override fun setListener() {
        super.setListener()
        // default onback
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }
}
