/*
 * Parcelable list items built from JSON assets, passed to detail screens as intent extras.
 */
package com.template.common.data.json

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoanNews(val title: String, val desc: String) : Parcelable

@Parcelize
data class LoanTemplate(val title: String, val pdfName: String) : Parcelable
