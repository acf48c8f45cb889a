/*
 * Profile page: shows the version name from the routed app provider and the logged-in phone
 * number, or a login label when no one is logged in. Tapping the label with no user opens login,
 * and logout clears the user. Every resume rereads the user, so the number appears after returning
 * from login.
 */
package com.template.user.fragment

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.base.BaseFragment
import com.template.user.R
import com.template.user.arouter.InteractApp
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil

class MineFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView(view: View) {
        // Looked up by path, so this module uses only the interface.
        val interactApp = ARouter.getInstance().build("/app/InteractApp").navigation() as InteractApp
        view.findViewById<TextView>(R.id.tvVersion).text = interactApp.getVersionName()
    }

    override fun setListener() {
        requireView().findViewById<View>(R.id.tvPhone).setOnClickListener {
            if (UserManager.mUser == null) ARouterUtil.toLoginActivity()
        }
        requireView().findViewById<View>(R.id.btnLogout).setOnClickListener {
            UserManager.logout(requireContext())
            showUser()
        }
    }

    override fun onResume() {
        super.onResume()
        showUser()
    }

    private fun showUser() {
        requireView().findViewById<TextView>(R.id.tvPhone).text = UserManager.mUser?.phoneNumber ?: "登录"
    }
}
