/*
 * Routes RadioGroup check changes from five dialogs through one listener class. Each constructor
 * stores its dialog in target together with a fixed mode, and onCheckedChanged switches on mode to
 * cast target back and update it. The two notification dialogs, the copy dialog and the share
 * dialog only record the choice in a field of the dialog. For the notification dialogs, their save
 * buttons read that field later. The search filter dialog instead passes the choice straight to
 * its listener and dismisses itself.
 */
package app.notifications;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting;
import com.sydara.sydara.v2.alert.media.preference.PushNotificationsSetting;
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;
import com.sydara.sydara.v2.ui.search.SearchFilter;

import app.search.SearchFilterDialog;

import app.shoppinglist.ui.CopyOverviewDialog;

import app.sharing.dialogs.FriendShareSettingsDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 company notifications, 1 push notifications, 2
     * search filter, 3 copy overview, 4 friend share settings; it is set only by the constructors
     * below.
     */
    public final int mode;
    /**
     * The dialog this listener updates, held as Object and cast according to mode; the
     * constructors keep each dialog type paired with its mode, so the cast matches.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.mode) {
            case 0:
                {
                    CompanyNotificationsDialog dialog = (CompanyNotificationsDialog) this.target;
                    CompanyNotificationsSetting companyNotificationsSetting;
                    if (checkedId == R.id.btn_all_news) {
                        companyNotificationsSetting = CompanyNotificationsSetting.ALL_NEWS;
                    } else if (checkedId == R.id.btn_brochures_and_offers) {
                        companyNotificationsSetting = CompanyNotificationsSetting.ALL_BROCHURES_AND_OFFERS;
                    } else if (checkedId == R.id.btn_none) {
                        companyNotificationsSetting = CompanyNotificationsSetting.NONE;
                    } else if (checkedId == R.id.btn_only_offers) {
                        companyNotificationsSetting = CompanyNotificationsSetting.ONLY_OFFERS;
                    } else {
                        companyNotificationsSetting = dialog.selected;
                        if (companyNotificationsSetting == null) {
                            Intrinsics.throwUninitializedProperty("selected");
                            throw null;
                        }
                    }
                    // Only stored on the dialog; the Done button (FollowClickListener mode 2) and
                    // the apply-to-all OK button (DialogClickListener mode 0) read selected later
                    // and send it to the repository.
                    dialog.selected = companyNotificationsSetting;
                    return;
                }
            case 1:
                {
                    PushNotificationsDialog dialog = (PushNotificationsDialog) this.target;
                    PushNotificationsSetting pushNotificationsSetting;
                    if (checkedId == R.id.btn_always) {
                        pushNotificationsSetting = PushNotificationsSetting.ALWAYS;
                    } else if (checkedId == R.id.btn_daily) {
                        pushNotificationsSetting = PushNotificationsSetting.DAILY;
                    } else if (checkedId == R.id.btn_never) {
                        pushNotificationsSetting = PushNotificationsSetting.NEVER;
                    } else if (checkedId == R.id.btn_sometimes) {
                        pushNotificationsSetting = PushNotificationsSetting.SOMETIMES;
                    } else {
                        pushNotificationsSetting = dialog.selectedSetting;
                        if (pushNotificationsSetting == null) {
                            Intrinsics.throwUninitializedProperty("selected");
                            throw null;
                        }
                    }
                    // PushDialogClickListener mode 0 reads this value when its save button is
                    // clicked.
                    dialog.selectedSetting = pushNotificationsSetting;
                    return;
                }
            case 2:
                {
                    SearchFilterDialog dialog = (SearchFilterDialog) this.target;
                    Function1 onFilterSelected = dialog.filterListener;
                    View root = dialog.getView();
                    SearchFilter filter;
                    // The ids come from the inflated buttons; anything other than the favorites
                    // button, including the all button and -1, yields ALL, so checking favorites
                    // gives FAVORITES and every other change gives ALL.
                    if (checkedId != ((RadioButton) (root == null ? null : root.findViewById(R.id.btn_filter_all))).getId()) {
                        View root2 = dialog.getView();
                        if (checkedId == ((RadioButton) (root2 == null ? null : root2.findViewById(R.id.btn_filter_favorites)))
                                .getId()) {
                            filter = SearchFilter.FAVORITES;
                        } else {
                            filter = SearchFilter.ALL;
                        }
                    } else {
                        filter = SearchFilter.ALL;
                    }
                    // The choice is delivered at once and the dialog closes, so every check change
                    // ends the filter dialog.
                    onFilterSelected.invoke(filter);
                    dialog.dismiss();
                    return;
                }
            case 3:
                {
                    CopyOverviewDialog dialog = (CopyOverviewDialog) this.target;
                    // True for every id except rb_keep_status, which includes -1 when the group is
                    // cleared.
                    dialog.copyOptionsSelected = checkedId != R.id.rb_keep_status;
                    return;
                }
            default:
                {
                    FriendShareSettingsDialog dialog = (FriendShareSettingsDialog) this.target;
                    ShoppingListPermission permission;
                    // Only rb_edit and rb_view change permission; any other id returns early and
                    // leaves the previous permission in place.
                    if (checkedId != R.id.rb_edit) {
                        if (checkedId != R.id.rb_view) {
                            return;
                        }
                        permission = ShoppingListPermission.VIEW;
                    } else {
                        permission = ShoppingListPermission.EDIT;
                    }
                    dialog.permission = permission;
                    return;
                }
        }
    }

    public CheckedChangeListener(SearchFilterDialog searchFilterDialog) {
        this.mode = 2;
        this.target = searchFilterDialog;
    }

    public CheckedChangeListener(CompanyNotificationsDialog companyNotificationsDialog) {
        this.mode = 0;
        this.target = companyNotificationsDialog;
    }

    public CheckedChangeListener(PushNotificationsDialog pushNotificationsDialog) {
        this.mode = 1;
        this.target = pushNotificationsDialog;
    }

    public CheckedChangeListener(CopyOverviewDialog copyOverviewDialog) {
        this.mode = 3;
        this.target = copyOverviewDialog;
    }

    public CheckedChangeListener(FriendShareSettingsDialog friendShareSettingsDialog) {
        this.mode = 4;
        this.target = friendShareSettingsDialog;
    }
}
