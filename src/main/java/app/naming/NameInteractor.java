package app.naming;

import app.shoppinglist3.ShoppingList;
import com.sydara.sydara.R;

import java.util.List;

/**
 * Names of shopping lists: the default name of a new list, the name of a copy, and the name shown
 * for a list among the user's other lists.
 */
public final class NameInteractor {
    public final NameRepository contextProvider;

    public NameInteractor(NameRepository contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * The name a new list gets when the user gives none.
     */
    public final String getDefaultName() {
        return contextProvider.context.getString(R.string.shopping_list_name_this_week);
    }

    /**
     * The name of a copy of the list named name.
     */
    public final String getCopyName(String name) {
        if (name == null || name.trim().isEmpty()) {
            name = getDefaultName();
        }
        return contextProvider.context.getString(R.string.shopping_list_name_copy_postfix, name);
    }

    /**
     * The name shown for list among lists: a blank name becomes the default name, and when several
     * lists bear the same name, the later ones (by creation time) get a running number.
     */
    public final String resolveName(ShoppingList list, List<ShoppingList> lists) {
        String name = list.getName();
        if (name == null || name.trim().isEmpty()) {
            name = getDefaultName();
        }
        long created = list.metaInfo.getCreationTimestamp();
        int earlier = 0;
        for (ShoppingList other : lists) {
            if (other.getListId() == list.getListId()) {
                continue;
            }
            String otherName = other.getName();
            if (otherName == null || otherName.trim().isEmpty()) {
                otherName = getDefaultName();
            }
            long otherCreated = other.metaInfo.getCreationTimestamp();
            if (otherName.equals(name)
                    && (otherCreated < created || (otherCreated == created && other.getListId() < list.getListId()))) {
                earlier++;
            }
        }
        return earlier == 0 ? name : name + " (" + (earlier + 1) + ")";
    }
}
