/*
 * Supplies list content: fixed tips, plus news and templates read from JSON asset files in pages
 * of ten, rereading the whole file on every call.
 */
package com.template.common.manager

import android.content.Context
import com.template.common.data.json.LoanNews
import com.template.common.data.json.LoanTemplate
import org.json.JSONArray
import org.json.JSONObject

object JsonDataManager {

    fun getTips(): List<String> = listOf("借钱写借条，还钱要收条", "借条写清金额、期限和利率", "出借前核实对方身份")

    fun getLoadNews(context: Context, page: Int): List<LoanNews> =
            readPage(context, "loan_news.json", page) { LoanNews(it.getString("title"), it.getString("desc")) }

    fun getLoadTemplates(context: Context, page: Int): List<LoanTemplate> =
            readPage(context, "loan_templates.json", page) { LoanTemplate(it.getString("title"), it.getString("pdfName")) }

    private fun <T> readPage(context: Context, fileName: String, page: Int, item: (JSONObject) -> T): List<T> {
        val array = JSONArray(context.assets.open(fileName).bufferedReader().use { it.readText() })
        // page is 0-based: page 1 of a 12-entry file gives indices 10 and 11, and a page past the
        // end gives an empty list.
        return (page * 10 until minOf(array.length(), page * 10 + 10)).map { item(array.getJSONObject(it)) }
    }
}
