/*
 * Puts greenDAO access for users, search history, messages, likes and loans behind one singleton.
 * Reads join their QueryBuilder conditions with AND and call unique() for one row or list() for
 * many. Most writes use insertOrReplace, so a row with an existing key is overwritten.
 * insertSearchHistory and insertLike first look for a matching row, so repeated calls reuse that
 * row instead of adding another.
 */
package com.template.common.manager

import com.template.common.data.db.Like
import com.template.common.data.db.Loan
import com.template.common.data.db.Message
import com.template.common.data.db.SearchHistory
import com.template.common.data.db.User
import com.template.common.greendao.LikeDao
import com.template.common.greendao.LoanDao
import com.template.common.greendao.MessageDao
import com.template.common.greendao.SearchHistoryDao
import com.template.common.greendao.UserDao

/**
 * 数据库数据管理器
 */

object DBDataManager {
    /**
     * Each lazy delegate runs its initializer once, on first access, and then caches the DAO.
     */
    private val userDataDao: UserDao by lazy(userDataDaoInit)
    private val searchHistoryDao: SearchHistoryDao by lazy(searchHistoryDaoInit)
    private val messageDao: MessageDao by lazy(messageDaoInit)
    private val likeDao: LikeDao by lazy(likeDaoInit)
    private val loanDao: LoanDao by lazy(loanDaoInit)

    fun getUserDataById(userId: Long): User? {
        // unique() returns null when no user has this id.
        return userDataDao.queryBuilder()?.where(UserDao.Properties.Id.eq(userId))?.unique()
    }

    fun getUserDataByPhoneNumber(phoneNumber: String): User? {
        return userDataDao.queryBuilder()?.where(UserDao.Properties.PhoneNumber.eq(phoneNumber))?.unique()
    }

    fun updateUser(user: User) = userDataDao.insertOrReplace(user)

    fun getSearchHistoryByType(type: Int): List<SearchHistory> =
            searchHistoryDao.loadAll().filter { it.type == type }


    /**
     * Clears history of every type, not just one type.
     */
    fun deleteSearchHistory() = searchHistoryDao.deleteAll()

    fun insertSearchHistory(data: SearchHistory): Long {

        // An existing row with the same content and type returns its id and data is not inserted.
        val searchHistory = searchHistoryDao.queryBuilder()
                .where(SearchHistoryDao.Properties.Content.eq(data.content),
                        SearchHistoryDao.Properties.Type.eq(data.type))
                .unique()
        return if (searchHistory != null) searchHistory.id else searchHistoryDao.insert(data)
    }

    /**
     * Requires all three conditions to match; the overload below ignores the read state.
     */
    fun getMessages(userId: Long, type: Int, isRead: Int): List<Message> {
        val queryBuilder = messageDao.queryBuilder()
        queryBuilder.where(
                MessageDao.Properties.UserId.eq(userId),
                MessageDao.Properties.Type.eq(type),
                MessageDao.Properties.IsRead.eq(isRead)
        )
        return queryBuilder.list()
    }

    fun getMessages(userId: Long, type: Int): List<Message> {
        val queryBuilder = messageDao.queryBuilder()
        queryBuilder.where(
                MessageDao.Properties.UserId.eq(userId),
                MessageDao.Properties.Type.eq(type)
        )
        return queryBuilder.list()
    }

    fun setMessageRead(message: List<Message>) {
        // Writes the given rows in one transaction. It sets no field itself, so callers must
        // change the entities first.
        messageDao.updateInTx(message)
    }

    fun insertMessageData(message: Message) {
        messageDao.insertOrReplace(message)
    }

    /**
     * 查询点赞记录
     *
     * @param userId   用户id
     * @param likeId   点赞的id
     * @param type     点赞的类型
     */
    fun loadLikeByLikeId(userId: Long, likeId: String, type: String): Like? =
            likeDao.queryBuilder()
                    .where(LikeDao.Properties.UserId.eq(userId),
                            LikeDao.Properties.LikeId.eq(likeId),
                            LikeDao.Properties.Type.eq(type)).unique()

    fun loadLikeByType(userId: Long, type: String): List<Like> =
            likeDao.queryBuilder()
                    .where(LikeDao.Properties.UserId.eq(userId),
                            LikeDao.Properties.Type.eq(type)).list()

    fun insertLike(userId: Long, likeId: String, type: String, time: Long): Like? {
        // Reusing the existing row keeps its id, so insertOrReplace overwrites only the time. A
        // new Like gets a null id, which the database assigns.
        var likeData = loadLikeByLikeId(userId, likeId, type)
        if (likeData == null) {
            likeData = Like(null, userId, type, likeId, time)
        } else {
            likeData.time = time
        }
        // A row id of -1 is reported as null; otherwise the saved entity is returned.
        return if (likeDao.insertOrReplace(likeData) == -1L) null else likeData
    }


    /**
     * Returns true once delete returns; failures surface as exceptions, never as false.
     */
    fun deleteLike(likeData: Like) = true.also { likeDao.delete(likeData) }

    fun insertOrUpdateLoan(loan: Loan) = loanDao.insertOrReplace(loan)

    /**
     * page is zero-based: page 2 with the default pageSize of 10 skips 20 rows and returns matches
     * 20 to 29.
     */
    fun getLoans(userId: Long, type: Int, page: Int, pageSize: Int = 10): List<Loan> =
            loanDao.queryBuilder()
                    .where(LoanDao.Properties.UserId.eq(userId),
                            LoanDao.Properties.LoanType.eq(type))
                    .offset(page * pageSize)
                    .limit(pageSize)
                    .list()


    /**
     * Like deleteLike, this returns true whenever delete does not throw.
     */
    fun deleteLoan(loan: Loan) = true.also { loanDao.delete(loan) }
}
