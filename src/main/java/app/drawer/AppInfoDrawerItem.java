/*
 * A drawer item that shows the app's name, version, version code and backend address in one
 * formatted line. getViewHolder creates a holder that carries the config, and bindView fills in
 * the drawer_app_info_format string. The backend address is filled in only for ADMIN users; every
 * other role gets an empty string. userRole is public and read at bind time, so a change shows
 * after the row is next bound.
 */
package app.drawer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.update.AndroidConfig;
import app.update.AppConfig;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.UserRole;

import java.util.List;

public final class AppInfoDrawerItem extends com.mikepenz.materialdrawer.model.AbstractDrawerItem {
    public final AndroidConfig appInfoHolder;

    /**
     * A null role, or any role other than ADMIN, gives an empty backend argument.
     */
    public UserRole userRole;

    public static final class AppInfoViewHolder extends RecyclerView.ViewHolder {
        public final AndroidConfig appInfo;
        public final Context context;
        public final TextView appInfoText;

        public AppInfoViewHolder(View v, AndroidConfig appInfo) {
            super(v);
            this.appInfo = appInfo;
            this.context = v.getContext();
            this.appInfoText = v.findViewById(R.id.tv_app_info);
        }
    }

    public @Override // mi.b_2
    void bindView(RecyclerView.ViewHolder holder, List list) {
        AppInfoViewHolder viewHolder = (AppInfoViewHolder) holder;

        viewHolder.itemView.setTag(R.id.material_drawer_item, this);

        // only admins see the backend address
        String backendUrl = this.userRole == UserRole.ADMIN ?
                "https://api.backend.example/api/" : "";

        TextView textView = viewHolder.appInfoText;
        Context context = viewHolder.context;
        String string = context.getString(R.string.app_name);
        // The AndroidConfig is read through its AppConfig type. The version code is turned into a
        // string before it is passed as a format argument.
        AppConfig appInfo = viewHolder.appInfo;
        textView.setText(
                context.getString(R.string.drawer_app_info_format, string, appInfo.version,
                        String.valueOf(appInfo.versionCode), backendUrl)
        );
    }

    public @Override // mi.b_2
    RecyclerView.ViewHolder getViewHolder(View v) {
        // Each holder gets this item's config, so binding reads the config given to the
        // constructor.
        return new AppInfoViewHolder(v, appInfoHolder);
    }

    public AppInfoDrawerItem(AndroidConfig androidConfig) {
        this.appInfoHolder = androidConfig;
    }

    public @Override // mi.b_2
    int getLayoutRes() {
        return R.layout.material_drawer_app_info_item;
    }

    public @Override // mi.b_2
    int getType() {
        return R.id.material_drawer_app_info_item;
    }
}
