/*
 * Reads the Parcelable "loanNews" extra from the launching Intent into the activity's loanNews
 * field; the target passed in must be a LoanNewsDetailActivity or the cast fails.
 */
package com.syrifen.template.ui.loan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the autowired extras of LoanNewsDetailActivity; ARouter finds this class by name.
 */
public class LoanNewsDetailActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LoanNewsDetailActivity t = (LoanNewsDetailActivity)target;
        // A missing extra leaves loanNews null.
        t.loanNews = t.getIntent().getParcelableExtra("loanNews");
    }
}
