/*
 * Sets up shared state once per process before any screen opens: the database session, the saved
 * user, ARouter's routes and the default pull-to-refresh header and footer.
 */
package com.syrifen.template

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.template.common.greendao.DaoMaster
import com.template.common.manager.daoSession
import com.template.user.manager.UserManager

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Opened before restore, which looks the saved user up through DBDataManager; greenDAO's
        // DevOpenHelper drops and recreates every table when the schema version changes.
        daoSession = DaoMaster(DaoMaster.DevOpenHelper(this, "template.db").writableDb).newSession()
        UserManager.restore(this)
        // ARouter's scan for route tables finds none here, so both groups are registered first.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        LogisticsCenter.addRouteGroupDynamic("app", `ARouter$$Group$$app`())
        ARouter.init(this)
        // Set in the application so every SmartRefreshLayout inflated later gets these defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
