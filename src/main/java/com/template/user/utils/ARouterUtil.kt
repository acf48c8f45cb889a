/*
 * Navigation shortcuts: each builds an ARouter postcard for a fixed path, adds the extras its
 * destination reads and navigates.
 */
package com.template.user.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.data.json.LoanNews
import com.template.common.data.json.LoanTemplate

object ARouterUtil {

    fun toLoanNewsDetailActivity(loanNews: LoanNews) {
        ARouter.getInstance().build("/app/LoanNewsDetailActivity").withParcelable("loanNews", loanNews).navigation()
    }

    fun toPDFPreviewActivity(loanTemplate: LoanTemplate) {
        ARouter.getInstance().build("/app/PDFPreviewActivity").withParcelable("loanTemplate", loanTemplate).navigation()
    }

    fun toLoginActivity() {
        ARouter.getInstance().build("/user/LoginActivity").navigation()
    }

    /**
     * type defaults to index + 1, so index 0 opens type 1 and index 1 opens type 2; a given type
     * wins over index.
     */
    fun toLoanDetailActivity(index: Int = 0, type: Int = index + 1) {
        ARouter.getInstance().build("/app/LoanDetailActivity").withInt("type", type).navigation()
    }

    fun toContainerActivity2(path: String, title: String, isShowTitleBar: Boolean) {
        // path is the fragment route the container will show.
        ARouter.getInstance().build("/common/ContainerActivity2").withString("path", path)
                .withString("title", title).withBoolean("isShowTitleBar", isShowTitleBar).navigation()
    }
}
