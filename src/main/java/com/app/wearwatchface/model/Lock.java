/*
 * Describes which indices of a menu are locked, with a lock type, info string and popup details,
 * and answers whether a given index is locked.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;

public class Lock {
    public int id;
    public int menu_info_id;

    public int lock_type;
    public String lock_info;

    public ArrayList<Integer> list_lock_index;

    public LockPopupInfo lockPopupInfo;


    /**
     * Scans list_lock_index in order and stops at the first match; with [2, 5], index 5 gives true
     * and 3 gives false. An empty list gives false; a null list or null element throws.
     */
    public boolean checkCurrentIndexLockOrNot(int currentIndex) {
        // Check Current index is Present in lock vector or not
        boolean status=false;
        for (int i = 0; i < list_lock_index.size(); i++) {
            // intValue() compares numbers, not Integer references, so large equal values still
            // match.
            if (list_lock_index.get(i).intValue() == currentIndex) {
                status=true;
                break;
            }
        }
        return status;
    }
}
