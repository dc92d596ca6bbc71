/*
 * Grid span rule for the sectioned company list: a header row fills sectionSpan columns, so it
 * sits on a line of its own, and a company takes one cell.
 */
package app.company;

import androidx.recyclerview.widget.GridLayoutManager;

import app.company.list.CompanyListAdapter2;
import app.company.list.CompanyListItemType;

/**
 * Lets section headers span {@code sectionSpan} columns and every other item one column.
 */
public final class SectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CompanyListAdapter2 adapter;
    public final int sectionSpan;

    public SectionSpanSizeLookup(CompanyListAdapter2 adapter, int sectionSpan) {
        this.adapter = adapter;
        this.sectionSpan = sectionSpan;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads the adapter's current items by position, so items must already hold the list the
        // grid is laying out. With sectionSpan 3, a header returns 3 and a company returns 1.
        if (this.adapter.items.get(position).sectionViewType == CompanyListItemType.SECTION) {
            return this.sectionSpan;
        }
        return 1;
    }
}
