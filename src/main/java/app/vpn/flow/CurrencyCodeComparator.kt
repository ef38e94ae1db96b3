/*
 * Orders currencies alphabetically by currency code; a null argument throws NullPointerException.
 */
package app.vpn.flow

import java.util.Currency

object CurrencyCodeComparator : (Currency?, Currency?) -> Int {
    override fun invoke(o1: Currency?, o2: Currency?): Int {
        return o1!!.currencyCode.compareTo(o2!!.currencyCode)
    }
}
