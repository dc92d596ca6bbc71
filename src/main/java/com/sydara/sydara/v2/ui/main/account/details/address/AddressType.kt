package com.sydara.sydara.v2.ui.main.account.details.address

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.sydara.sydara.R

@Keep
enum class AddressType(val id: Int, @StringRes val title: Int) {

    HOME(id = 1, title = R.string.address_home),
    WORK(id = 2, title = R.string.address_work),
    OTHER(id = 3, title = R.string.address_other);

    companion object {
        /**
         * Matches the localized string exactly for the context's current resources. Any unmatched
         * or empty title yields OTHER.
         */
        fun findByTitle(context: Context, title: String): AddressType {
            for (type in values()) {
                if (context.getString(type.title) == title) return type
            }
            return OTHER
        }

        /** The type with this id, or null when none has it (an unknown id shows as OTHER). */
        fun findById(id: Int?): AddressType? = values().firstOrNull { it.id == id }
    }

}
