/*
 * Tests SortAddressesByOrder, which orders addresses by the positions saved per address id. An
 * address with no saved row uses its own id as its position.
 */
package app.address.data

import com.sydara.sydara.v2.user.address.UserAddress
import com.sydara.sydara.v2.user.address.UserAddressOrder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The user's addresses are listed in their saved order. */
class AddressOrderRulesTest {

    /**
     * apply's result is cast to a list of addresses, hence the suppression. Each id becomes an
     * address that carries only that id.
     */
    @Suppress("UNCHECKED_CAST")
    private fun sortedIds(saved: List<UserAddressOrder>, vararg ids: Long): List<Long?> =
        (SortAddressesByOrder(saved).apply(ids.map { UserAddress(id = it) }) as List<UserAddress>).map { it.id }

    @Test
    fun addressesFollowTheirSavedOrder() {
        // Rows are (address id, position): positions 2, 3 and 1 put address 3 first, then 1, then
        // 2.
        val saved = listOf(UserAddressOrder(1, 2), UserAddressOrder(2, 3), UserAddressOrder(3, 1))
        assertEquals(listOf(3L, 1L, 2L), sortedIds(saved, 1, 2, 3))
    }

    @Test
    fun anAddressWithoutSavedOrderSortsByItsIdOnTheSameScale() {
        val saved = listOf(UserAddressOrder(1, 2), UserAddressOrder(2, 4))
        // Address 3 has no row, so it sorts at 3, between address 1 at 2 and address 2 at 4.
        assertEquals(listOf(1L, 3L, 2L), sortedIds(saved, 2, 3, 1))
    }

    @Test
    fun theLaterSavedRowOfAnAddressWins() {
        // Address 1's later row, with position 1, overrides 9, so it comes before address 2 at 5.
        val saved = listOf(UserAddressOrder(1, 9), UserAddressOrder(2, 5), UserAddressOrder(1, 1))
        assertEquals(listOf(1L, 2L), sortedIds(saved, 2, 1))
    }
}
