/*
 * Predicate over RecyclerView view holders that is true when the holder's bound Epoxy model
 * belongs to one of a given set of classes.
 */
package app.accountaddress;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Set;

public final class EpoxyModelClassFilter extends Lambda<Boolean> implements Function1<RecyclerView.ViewHolder, Boolean> {
    public final Set<Class<? extends EpoxyModel<?>>> epoxyModelClasses;

    public EpoxyModelClassFilter(Set<? extends Class<? extends EpoxyModel<?>>> set) {
        super(1);
        this.epoxyModelClasses = (Set<Class<? extends EpoxyModel<?>>>) (Set) set;
    }

    @Override
    public Boolean invoke(RecyclerView.ViewHolder viewHolder) {
        // The holder must be an EpoxyViewHolder or the cast throws. Matching uses the exact
        // runtime class, so subclasses of listed classes do not match.
        return Boolean.valueOf(this.epoxyModelClasses.contains(((EpoxyViewHolder) viewHolder).getModel().getClass()));
    }
}
