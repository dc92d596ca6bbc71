/*
 * Handles a broadcast that carries a carousel action code and a CarousalSetup, applies that setup
 * to the shared CarousalManager, then acts on the code. Codes 1 and 2 step a static index held on
 * CarousalManager back or forward and display the item at the new index. Codes 3 and 4 call show,
 * with either the placeholder or null. Because the index is static, every broadcast moves the same
 * position.
 */
package com.sydara.sydara.notification.carousal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import carousel.CarousalManager;
import carousel.CarousalSetup;

import kotlin.jvm.internal.Intrinsics;

public final class CarousalEventReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intrinsics.checkNotNullParameter(context, "context");

		// A null intent, or one without extras, ends handling with no effect.
		Bundle bundle = intent == null ? null : intent.getExtras();
		if(bundle != null) {
			// getInt returns 0 when the key is absent, so the check below ignores broadcasts that
			// carry no action code.
			int rightAction = bundle.getInt("CarousalItemClicked");
			CarousalSetup setUp = (CarousalSetup) bundle.getParcelable("iCAROUSAL_SET_UP_KEY");

			if (rightAction > 0 && setUp != null) {
				CarousalManager manager = CarousalManager.getInstance(context);
				// The setup is applied before the switch, so items and placeholder come from this
				// broadcast's setup.
				manager.setup(setUp);

				switch (rightAction) {
					// previous item
					case 1:
						if (manager.items != null) {
							// The index only moves back when the result stays non-negative; at
							// index 0 the new index is -1, so the first item stays shown.
							int newIndex = CarousalManager.currentIndex - 1;

							if (newIndex >= 0) {
								CarousalManager.currentIndex -= 1;
								manager.display(manager.items.get(CarousalManager.currentIndex));
							}
						}
						break;
					// next item
					case 2:
						if (manager.items != null) {
							int size = manager.items.size();
							// With 3 items the last index is 2, so at index 2 the check fails and
							// the carousel stops on the last item instead of wrapping.
							int newIndex = size - 1;

							if (newIndex > CarousalManager.currentIndex) {
								CarousalManager.currentIndex += 1;
								manager.display(manager.items.get(CarousalManager.currentIndex));
							}
						}
						break;
					case 3:
						// A single-item list shows the placeholder; any other size passes null to
						// show.
						if (manager.items.size() == 1) {
							manager.show(manager.placeholder);
						} else {
							manager.show(null);
						}
						break;
					case 4:
						manager.show(manager.placeholder);
						break;
					default:
						break;
				}
			}
		}
	}
}
