/*
 * Shows one loan template's PDF in a swipeable pager. The ARouter injector fills loanTemplate from
 * the intent. initView uses the template's title and pdfName, setListener makes the back button
 * call finish, and onDestroy closes the pager adapter that initView created.
 */
package com.syrifen.template.ui.pdf

import com.syrifen.template.R
import com.template.common.base.BaseActivity
import com.template.common.data.json.LoanTemplate
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import es.voghdev.pdfviewpager.library.PDFViewPager
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter

class PDFPreviewActivity : BaseActivity() {

    @JvmField
    var loanTemplate: LoanTemplate? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_pdf_preview
    }

    override fun initView() {
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.centerTextView.text = loanTemplate?.title ?: "借条范本"

        val pdfViewPager = findViewById<PDFViewPager>(R.id.pdfViewPager)
        pdfViewPager.adapter = PDFPagerAdapter(this,loanTemplate?.pdfName?:"")
    }

    override fun setListener() {
        super.setListener()
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.leftImageButton.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        val pdfViewPager = findViewById<PDFViewPager>(R.id.pdfViewPager)
        (pdfViewPager.adapter as BasePDFPagerAdapter).close()
    }
}
