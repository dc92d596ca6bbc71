/*
 * Reacts to LiveData changes for BrochureChooserFragment, and action decides how each value is
 * read. Action 0 stores the shopping list summary on the fragment, and 1 hands categories to the
 * category adapter. Action 2 turns a Resource of brochures into the list's loading, empty or
 * filled state. Any other action plays the fly-to-cart animation for a ready add request. Views
 * are looked up from the fragment's root view on each change rather than kept. The empty message
 * in action 2 uses the summary that action 0 stored.
 */
package app.brochure.list;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.brochure.details.CatalogAdapter;
import app.common.Resource;
import app.common.ViewExtensionsKt;
import app.shoppinglist.ui.FlyToCartAnimations;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ShoppingListObserver implements Observer {
    public final int action;
    public final BrochureChooserFragment fragment;

    public ShoppingListObserver(BrochureChooserFragment brochureChooserFragment, int i) {
        this.action = i;
        this.fragment = brochureChooserFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Holds the last view looked up in branch 2 and in the default branch; it stays null when
        // the fragment has no view.
        View view = null;
        switch (this.action) {
            case 0:
                {
                    BrochureChooserFragment fragment = this.fragment;
                    ShoppingListSummary summary = (ShoppingListSummary) obj;
                    fragment.shoppingList = summary;
                    return;
                }
            case 1:
                {
                    BrochureChooserFragment fragment = this.fragment;
                    List list = (List) obj;
                    CatalogAdapter catalogAdapter = fragment.categoryAdapter;
                    catalogAdapter.setCategories(list);
                    fragment.refreshLayout();
                    return;
                }
            case 2:
                {
                    BrochureChooserFragment fragment = this.fragment;
                    Resource resource = (Resource) obj;
                    // Resource.Stamped and Resource.Empty both count as still loading. Only
                    // Resource.Success is shown as a result, and any other subtype throws.
                    boolean pending = resource instanceof Resource.Stamped ? true : resource instanceof Resource.Empty;
                    int visible = 0;
                    if (pending) {
                        View root = fragment.getView();
                        View brochureList;
                        if (root == null) {
                            brochureList = null;
                        } else {
                            brochureList = root.findViewById(R.id.rv_shopping_latest_brochures);
                        }
                        // While loading, the list becomes INVISIBLE (4) so it keeps its space, and
                        // the progress bar becomes VISIBLE (0).
                        brochureList.setVisibility(4);
                        View root2 = fragment.getView();
                        if (root2 != null) {
                            view = root2.findViewById(R.id.pb_latest_brochures);
                        }
                        view.setVisibility(0);
                    } else {
                        if (!(resource instanceof Resource.Success)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        List brochures = (List) ((Resource.Success) resource).data;
                        View root = fragment.getView();
                        View noBrochuresText;
                        if (root == null) {
                            noBrochuresText = null;
                        } else {
                            noBrochuresText = root.findViewById(R.id.tv_no_brochures_text);
                        }
                        // The no-brochures text and the list never show together. An empty result
                        // shows the text (0) and sets the list GONE (8), a non-empty result does
                        // the reverse, and the progress bar goes GONE either way.
                        noBrochuresText.setVisibility(brochures.isEmpty() ? 0 : 8);
                        View root2 = fragment.getView();
                        View brochureList;
                        if (root2 == null) {
                            brochureList = null;
                        } else {
                            brochureList = root2.findViewById(R.id.rv_shopping_latest_brochures);
                        }
                        brochureList.setVisibility(!brochures.isEmpty() ? 0 : 8);
                        View root3 = fragment.getView();
                        View progress;
                        if (root3 == null) {
                            progress = null;
                        } else {
                            progress = root3.findViewById(R.id.pb_latest_brochures);
                        }
                        progress.setVisibility(8);
                        // With no brochures, a stored summary named Groceries gives the not-found
                        // message formatted with Groceries. Without a summary the connection error
                        // text is shown instead. If the fragment has no context, the text is set
                        // to null.
                        if (brochures.isEmpty()) {
                            ShoppingListSummary summary = fragment.shoppingList;
                            String name;
                            if (summary == null) {
                                name = null;
                            } else {
                                name = summary.name;
                            }
                            View root4 = fragment.getView();
                            TextView messageView = (TextView) (root4 == null ? null
                                    : root4.findViewById(R.id.tv_no_brochures_text));
                            String string;
                            if (name != null) {
                                Context context = fragment.getContext();
                                if (context != null) {
                                    string = context.getString(R.string.error_message_latest_brochure_not_found, name);
                                } else {
                                    string = null;
                                }
                            } else {
                                Context context = fragment.getContext();
                                if (context != null) {
                                    string = context.getString(R.string.connection_error);
                                } else {
                                    string = null;
                                }
                            }
                            messageView.setText(string);
                        } else {
                            BrochureAdapter brochuresAdapter = fragment.brochuresAdapter;
                            // Only a non-empty result replaces the adapter's brochures, so after
                            // an empty result the hidden list still holds the previous rows.
                            brochuresAdapter.setBrochures(brochures);
                        }
                        View root4 = fragment.getView();
                        if (root4 != null) {
                            view = root4.findViewById(R.id.group_catalog_categories);
                        }
                        // After a result, the category group is made visible and the layout is
                        // refreshed to fit the changed visibilities.
                        view.setVisibility(resource instanceof Resource.Empty ? 8 : visible);
                        fragment.refreshLayout();
                    }
                    return;
                }
            default:
                {
                    BrochureChooserFragment fragment = this.fragment;
                    ShoppingListAddRequest request = (ShoppingListAddRequest) obj;
                    // Requests in any state other than READY are ignored.
                    if (request.state == ShoppingListAddRequest.State.READY) {
                        RectF sourceRect = request.sourceRect;
                        // The request's own rect is shifted in place. For example, top 600 with
                        // the chooser at screen y 200 becomes top 400, so handling the same
                        // request twice would shift it twice. Without a rect the animation starts
                        // with no adjustment.
                        if (sourceRect != null) {
                            View root = fragment.getView();
                            View chooser;
                            if (root == null) {
                                chooser = null;
                            } else {
                                chooser = root.findViewById(R.id.layout_brochure_chooser);
                            }
                            // Make the start rectangle relative to the chooser layout
                            sourceRect.offset(0.0F, -(float) ViewExtensionsKt.getLocationOnScreen(chooser)[1]);
                        }
                        FlyToCartAnimations animations = FlyToCartAnimations.INSTANCE;
                        View root = fragment.getView();
                        if (root != null) {
                            view = root.findViewById(R.id.iv_shopping_add_animation);
                        }
                        // The animation is drawn with the fragment's add-animation image view.
                        FlyToCartAnimations.startFlyAnimation$default(animations, request, (ImageView) view, null, null, 0, null, 24);
                    }
                    return;
                }
        }
    }
}
