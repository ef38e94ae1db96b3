/*
 * Gathers string keys, numeric settings and a few mutable values in one companion object so other
 * code can refer to them by name, and offers a lookup of a currency's display symbol. The symbol
 * lookup builds a currency-to-locale table from every available locale, then formats the requested
 * ISO code's symbol in the locale found for that currency.
 */
package com.calleria.friendchat.livetalk.util

import java.util.Currency
import java.util.Locale
import java.util.SortedMap
import java.util.TreeMap

class GLOBLE {
    companion object {

        const val AGE = "age"
        const val DATE_OF_BIRTH = "birthDate"
        const val ALL_GENDER = "ALL_GENDER"
        const val MALE_GENDER = "male_gender"
        const val FEMALE_GENDER = "FEMALE_GENDER"
        const val MALE = ""
        const val FEMALE = ""
        const val GENDER = "gender"

        var channel=""

        const val SPLESHTIME_OUT: Long = 5000

        val MIN = 3000

        val COUNT_INTERVAL = 1000

        val INCREMENT_ONE = 1

        val MIN_FINISH_TIMER = 6

        val MAX_FINISH_TIMER = 12
        var MAX = 4000

        val MIN_TIMER = 15000

        val MAX_TIMER = 18000

        const val SHOW_REGISTER = "SHOW_REGISTER"

        /**
         * Written by getCurrencySymbol on each call; no other code here reads it.
         */
        private var currencyLocales: SortedMap<Currency, Locale>? = null



        const val GUEST_LOGIN = "GUEST_LOGIN"
        const val USERNAME = "USERNAME"
        const val M_KEY = "M_KEY"
        const val NAMEG = "NAMEG"
        const val ASK = ""
        const val ID=""
        const val AGED="aged"
        const val USERID = "userid"
        const val FRIEND_ID = "friend_id"
        var user_id=0
        const val FRIEND_NAME = "FRIEND_NAME"
        const val TERMS_POLICES = "TERMS_POLICES"
        const val INSPIRATION = "key4"
        const val PRIVATEI = "key1"
        const val DATE = "key3"

        const val LOVE = "key2"
        //Body type
        const val BODY_KEY = "key4"

        const val KEY_PREF = "keyage"
        const val PREFRED_GENDER = "prefred_gender"
        const val INTRESTED_KEY = "privatedkeys"

        const val YOUNG = "yong"
        const val OLD = "old"

        const val U_ID = ""
        const val TYPE4 = "type4"
        const val TYPE3 = "type3"
        const val TYPE2 = "type2"
        const val TYPE1 = "type1"
        const val SERVER1 = "server1"
        const val SERVER4 = "server4"

        const val PREFRED_SERVER = "pre_server"
        const val SERVER3 = "server3"
        const val SERVER2 = "server2"

        fun getCurrencySymbol(priceCurrencyCode: String): String {
            // Currencies ordered by their ISO code
            currencyLocales = TreeMap<Currency, Locale>(Comparator { c1, c2 -> c1.currencyCode.compareTo(c2.currencyCode) })
            for (locale in Locale.getAvailableLocales()) {
                // Currency.getInstance throws for locales that have no country or no currency, and
                // the empty catch skips those locales.
                try {
                    val currency = Currency.getInstance(locale)
                    currencyLocales!![currency] = locale
                } catch (e: Exception) {
                }
            }

            // Throws IllegalArgumentException when the code is not a supported ISO 4217 currency
            // code.
            val currency = Currency.getInstance(priceCurrencyCode)
            val locale = currencyLocales!![currency]
            return currency.getSymbol(locale)
        }
    }
}
