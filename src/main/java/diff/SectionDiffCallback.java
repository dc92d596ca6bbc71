package diff;

import app.section.SectionModel;

import com.sydara.sydara.v2.company.Company;

import java.util.List;

import ui.diff.ListDiffCallback;

/**
 * Diff of two snapshots of the sectioned company list (CompanyListAdapter2): rows are the same item when they are
 * of the same type and show the same company (company rows, by id) or the same label (section rows). Contents are
 * compared by SectionModel.equals.
 */
public final class SectionDiffCallback extends ListDiffCallback<SectionModel> {

    public SectionDiffCallback(List<SectionModel> oldItems, List<SectionModel> newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        SectionModel oldItem = this.oldItems.get(oldItemPosition);
        SectionModel newItem = this.newItems.get(newItemPosition);
        if (oldItem.sectionViewType != newItem.sectionViewType) {
            return false;
        }
        Company oldCompany = oldItem.company;
        Company newCompany = newItem.company;
        if (oldCompany != null && newCompany != null) {
            return oldCompany.getId() == newCompany.getId();
        }
        return oldCompany == null && newCompany == null && kotlin.jvm.internal.Intrinsics.areEqual(oldItem.label, newItem.label);
    }
}
