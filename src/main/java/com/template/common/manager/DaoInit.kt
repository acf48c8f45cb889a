/*
 * Each lambda reads daoSession only when called, so these can exist before App opens the session.
 */
package com.template.common.manager

import com.template.common.greendao.DaoSession

/** Opened once by the application at start. */
lateinit var daoSession: DaoSession

val userDataDaoInit = { daoSession.userDao }
val searchHistoryDaoInit = { daoSession.searchHistoryDao }
val messageDaoInit = { daoSession.messageDao }
val likeDaoInit = { daoSession.likeDao }
val loanDaoInit = { daoSession.loanDao }
