/*
 * Static toast and dialog helpers that take the caller's Context. showPrivacyGrantDialog builds
 * the alert and shows it at once without returning it, so callers learn the choice only through
 * the two Runnables.
 */
package com.garveto.hdbaiting.help;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.garveto.hdbaiting.R;

public class ViewHelp {
    public static void showTips(Context context, String tips) {
        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
    }

    /** Accepting runs onGrant; refusing runs onRefuse when it is not null. */
    public static void showPrivacyGrantDialog(Context context, final Runnable onGrant, final Runnable onRefuse) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // onGrant must not be null, because unlike onRefuse it is run without a
                        // check.
                        onGrant.run();
                    }
                })
                .setNegativeButton(R.string.refuse, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null onRefuse makes refusing just close the dialog, since either
                        // button dismisses it.
                        if (onRefuse != null) {
                            onRefuse.run();
                        }
                    }
                })
                .show();
    }
}
