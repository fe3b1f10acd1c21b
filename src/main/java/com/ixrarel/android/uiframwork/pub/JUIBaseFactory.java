/*
 * Creates a ListDialog or NomalDialog with its title and message preset, and wraps show, cancel
 * and dismiss. Dialogs it shows are cancelable unless showDialog is given false.
 */
package com.ixrarel.android.uiframwork.pub;

import android.app.Dialog;
import android.content.Context;

import com.ixrarel.android.uiframwork.dialog.ListDialog;
import com.ixrarel.android.uiframwork.dialog.NomalDialog;

/** Makes, shows and closes the framework's dialogs. */
public class JUIBaseFactory {

    public ListDialog getDialog(Context context, String title) {
        ListDialog dialog = new ListDialog(context);
        dialog.setDialogTitle(title);
        return dialog;
    }

    public NomalDialog getDialog(Context context, String title, String message) {
        NomalDialog dialog = new NomalDialog(context);
        dialog.setDialogTitle(title);
        dialog.setMassage(message);
        return dialog;
    }

    public void showDialog(Dialog dialog) {
        showDialog(dialog, true);
    }

    public void showDialog(Dialog dialog, boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void cancelDialog(Dialog dialog) {
        // cancel runs the dialog's cancel listener and then dismisses it; dimissDialog dismisses
        // without calling the cancel listener.
        dialog.cancel();
    }

    public void dimissDialog(Dialog dialog) {
        dialog.dismiss();
    }
}
