/*
 * Sync outcome states; the sync worker treats only SYNCED_SUCCESSFULLY as success.
 */
package com.sydara.sydara.v2.shoppinglist.sync;

public enum SyncStatus {
    NONE,
    DOWNLOAD_FAILED,
    DOWNLOAD_COMPLETE,
    HAS_PENDING_CHANGES,
    SYNCED_SUCCESSFULLY
}
