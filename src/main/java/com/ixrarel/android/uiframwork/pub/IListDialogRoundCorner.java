/*
 * Lets a list dialog turn its rounded corners on or off.
 */
package com.ixrarel.android.uiframwork.pub;

public interface IListDialogRoundCorner {
    void setRoundCorner(boolean isRoundCorner);
}
