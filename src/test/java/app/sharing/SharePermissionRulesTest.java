/*
 * Tests ShoppingListPermission and the edit rules of ShoppingListMetaInfo. A list counts as the
 * user's own when its local and remote owner ids match; the require methods refuse by throwing
 * IllegalArgumentException, which throwsIllegalArgument turns into a boolean.
 */
package app.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;

import org.junit.Test;

/** Who may change a shared shopping list. */
public class SharePermissionRulesTest {

    private static ShoppingListMetaInfo list(long localOwnerId, long remoteOwnerId, ShoppingListPermission permission) {
        ShoppingListMetaInfo info = new ShoppingListMetaInfo();
        info.setLocalOwnerId(localOwnerId);
        info.setRemoteOwnerId(remoteOwnerId);
        info.setPermission(permission);
        return info;
    }

    /**
     * True only when the check throws IllegalArgumentException; any other exception passes through
     * and fails the test.
     */
    private static boolean throwsIllegalArgument(Runnable check) {
        try {
            check.run();
            return false;
        } catch (IllegalArgumentException expected) {
            return true;
        }
    }

    @Test
    public void onlyEditPermissionAllowsChanges() {
        assertFalse(throwsIllegalArgument(ShoppingListPermission.EDIT::requireEdit));
        assertTrue(throwsIllegalArgument(ShoppingListPermission.VIEW::requireEdit));
        assertTrue(throwsIllegalArgument(ShoppingListPermission.UNDEFINED::requireEdit));
    }

    @Test
    public void permissionValuesFromTheServer() {
        // Server value 0 gives VIEW, 1 gives EDIT, and an unknown value such as 7 gives UNDEFINED.
        assertEquals(ShoppingListPermission.VIEW, ShoppingListPermission.Companion.fromValue(0));
        assertEquals(ShoppingListPermission.EDIT, ShoppingListPermission.Companion.fromValue(1));
        assertEquals(ShoppingListPermission.UNDEFINED, ShoppingListPermission.Companion.fromValue(7));
    }

    @Test
    public void theOwnerMayEditWhateverThePermission() {
        // Owner ids 5 and 5 match, so the list is editable even with VIEW.
        ShoppingListMetaInfo own = list(5, 5, ShoppingListPermission.VIEW);
        assertTrue(own.isOriginalOwner());
        assertTrue(own.isEditable());
        assertFalse(throwsIllegalArgument(own::requireOriginalOwner));
    }

    @Test
    public void aSharedListIsEditableOnlyWithEditPermission() {
        assertTrue(list(5, 9, ShoppingListPermission.EDIT).isEditable());
        assertFalse(list(5, 9, ShoppingListPermission.VIEW).isEditable());
        assertFalse(list(5, 9, ShoppingListPermission.UNDEFINED).isEditable());
        // With owner ids 5 and 9 the user is not the owner, so even EDIT fails the owner check.
        assertTrue(throwsIllegalArgument(list(5, 9, ShoppingListPermission.EDIT)::requireOriginalOwner));
    }

    @Test
    public void aListWithoutRemoteIdIsLocalOnly() {
        // Matching owner ids but no remote id set: the list is local only until setRemoteId gives
        // it one.
        ShoppingListMetaInfo info = list(5, 5, ShoppingListPermission.EDIT);
        assertTrue(info.isLocalOnly());
        info.setRemoteId(42);
        assertFalse(info.isLocalOnly());
    }
}
