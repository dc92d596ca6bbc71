package app.camera;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   // The offset on every side is fixed at 2; the argument is not used.
   public SpacingItemDecoration(int spacing) {
   }

   /**
    * Every side gets the same 2-pixel offset, so adjacent items end up 4 pixels apart.
    */
   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      outRect.left = 2;
      outRect.right = 2;
      outRect.bottom = 2;
      outRect.top = 2;
   }
}
