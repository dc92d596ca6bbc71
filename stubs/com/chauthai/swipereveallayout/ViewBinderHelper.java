package com.chauthai.swipereveallayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for ViewBinderHelper of com.chauthai.swipereveallayout:swipe-reveal-layout (not served by the registry).
 * Keeps the open/closed and locked state of swipe layouts by a key, so that a recycled row shows the state of
 * the item it now binds; with open-only-one set, opening one layout closes the others.
 */
public class ViewBinderHelper {
    /**
     * The library can also save these states to a Bundle and restore them; here they live only in
     * this object.
     */
    private final Map<String, Integer> states = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, SwipeRevealLayout> layouts = Collections.synchronizedMap(new HashMap<>());
    private final Set<String> locked = Collections.synchronizedSet(new HashSet<>());
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Binds a layout to a key: it takes the key's state and reports its changes under the key. */
    public void bind(final SwipeRevealLayout layout, final String id) {
        synchronized (layouts) {
            layouts.values().remove(layout);
            layouts.put(id, layout);
        }
        // This replaces any swipe listener the app set on the layout; the library follows state
        // through a separate internal listener and leaves the app's own listener in place.
        layout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout view) {
                states.put(id, SwipeRevealLayout.STATE_OPEN);
                if (openOnlyOne) {
                    closeOthers(id);
                }
            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
                states.put(id, SwipeRevealLayout.STATE_CLOSE);
            }
        });
        Integer state = states.get(id);
        if (state != null && state == SwipeRevealLayout.STATE_OPEN) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setLockDrag(locked.contains(id));
    }

    public void openLayout(String id) {
        states.put(id, SwipeRevealLayout.STATE_OPEN);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.open(true);
        }
        if (openOnlyOne) {
            closeOthers(id);
        }
    }

    public void closeLayout(String id) {
        states.put(id, SwipeRevealLayout.STATE_CLOSE);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    public void lockSwipe(String... ids) {
        setLocked(true, ids);
    }

    public void unlockSwipe(String... ids) {
        setLocked(false, ids);
    }

    private void setLocked(boolean lock, String... ids) {
        for (String id : ids) {
            if (lock) {
                locked.add(id);
            } else {
                locked.remove(id);
            }
            SwipeRevealLayout layout = layouts.get(id);
            if (layout != null) {
                layout.setLockDrag(lock);
            }
        }
    }

    private void closeOthers(String id) {
        Map<String, SwipeRevealLayout> copy;
        synchronized (layouts) {
            copy = new HashMap<>(layouts);
        }
        for (Map.Entry<String, SwipeRevealLayout> entry : copy.entrySet()) {
            if (!entry.getKey().equals(id)) {
                states.put(entry.getKey(), SwipeRevealLayout.STATE_CLOSE);
                entry.getValue().close(true);
            }
        }
    }
}
