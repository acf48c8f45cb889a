/*
 * Fills ARouter's route map with the app's eight destinations: five activities, two fragments and
 * one provider, each keyed by its path. Every entry goes through one builder, so all get the same
 * priority and extra values and no parameter types. Entries whose paths start with common and user
 * are listed in this same table as the app ones.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.syrifen.template.arouter.InteractAppImpl
import com.syrifen.template.ui.loan.LoanDetailActivity
import com.syrifen.template.ui.loan.LoanNewsDetailActivity
import com.syrifen.template.ui.loan.LoanNewsFragment
import com.syrifen.template.ui.pdf.LoanTemplateFragment
import com.syrifen.template.ui.pdf.PDFPreviewActivity
import com.template.common.ui.ContainerActivity2
import com.template.user.ui.LoginActivity

// Written by hand: ARouter's annotation processor doesn't run in this build.
class `ARouter$$Group$$app` : IRouteGroup {

    private fun MutableMap<String, RouteMeta>.route(type: RouteType, destination: Class<*>, path: String) {
        // The group is the path's first segment: "/user/LoginActivity" splits into "", "user" and
        // "LoginActivity", so the group is user; a path without a leading slash and a segment
        // throws here.
        put(path, RouteMeta.build(type, destination, path, path.split("/")[1], null, -1, Int.MIN_VALUE))
    }

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.route(RouteType.ACTIVITY, LoanNewsDetailActivity::class.java, "/app/LoanNewsDetailActivity")
        atlas.route(RouteType.ACTIVITY, PDFPreviewActivity::class.java, "/app/PDFPreviewActivity")
        atlas.route(RouteType.ACTIVITY, LoanDetailActivity::class.java, "/app/LoanDetailActivity")
        atlas.route(RouteType.FRAGMENT, LoanTemplateFragment::class.java, "/app/LoanTemplateFragment")
        atlas.route(RouteType.FRAGMENT, LoanNewsFragment::class.java, "/app/LoanNewsFragment")
        atlas.route(RouteType.PROVIDER, InteractAppImpl::class.java, "/app/InteractApp")
        atlas.route(RouteType.ACTIVITY, ContainerActivity2::class.java, "/common/ContainerActivity2")
        atlas.route(RouteType.ACTIVITY, LoginActivity::class.java, "/user/LoginActivity")
    }
}
