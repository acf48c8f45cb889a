/*
 * Sets PDFPreviewActivity's loanTemplate from the Parcelable intent extra keyed "loanTemplate",
 * leaving it null when the extra is absent. The cast throws if the target is not a
 * PDFPreviewActivity.
 */
package com.syrifen.template.ui.pdf

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.data.json.LoanTemplate

// ARouter looks this class up by name to inject the activity's fields
class `PDFPreviewActivity$$ARouter$$Autowired`:ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService=ARouter.getInstance().navigation(SerializationService::class.java)
        with(target as PDFPreviewActivity){
            loanTemplate=getIntent().getParcelableExtra<LoanTemplate>("loanTemplate")
        }
    }
}
