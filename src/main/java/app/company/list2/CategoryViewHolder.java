/*
 * Holds the title text view of a category row, looked up once when the holder is built and exposed
 * under two field names that point to the same view.
 */
package app.company.list2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView tvCategoryTitle;
    /** Same view as tvCategoryTitle (CompanyListAdapter2 reads it by this name). */
    public final TextView categoryTitleView;

    public CategoryViewHolder(View view) {
        super(view);
        TextView textView = (TextView) view.findViewById(R.id.tv_category_title);
        // Construction fails here if the layout has no tv_category_title view.
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tv_category_title");
        this.tvCategoryTitle = textView;
        this.categoryTitleView = textView;
    }
}
