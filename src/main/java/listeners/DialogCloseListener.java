/*
 * Click listener that dismisses the one dialog passed to its constructor, whichever view was
 * clicked.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was given.
 */
public final class DialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
