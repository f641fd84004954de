/*
 * Shows a message in an AlertDialog, with an optional link and an optional automatic close. show
 * starts a ShowDialogTask whose onPostExecute calls showInThread2 on the main thread, where the
 * dialog is built. A non-empty url adds a button that opens WebViewActivity, and a blank message
 * with a url opens the page directly. A positive closeDelay starts a CloseCountdownTask that calls
 * close after that many seconds; close and both button listeners cancel it first. closeThread and
 * alertDialog hold the state these paths share.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.dialogs;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class MessageDialog {
    /**
     * At most one countdown runs per dialog. startCloseThread does nothing while this is set, and
     * cancelCloseThread clears it.
     */
    private CloseCountdownTask closeThread;
    private Context context;
    private AlertDialog alertDialog;
    private String message;
    private String title;
    /**
     * Package-visible so NegativeClickListener can open it. The empty string means there is no
     * link.
     */
    String url;

    public MessageDialog(Context context, String message, String title) {
        this(context, message, title, "");
    }

    public MessageDialog(Context context, String message, String title, String url) {
        this.context = context;
        this.message = message;
        this.title = title;
        this.url = url;
    }

    public void show(int iconType, int closeDelay) {
        try {
            // From API 11 the task runs on the thread pool executor, so it does not queue behind
            // other tasks on the serial executor. Plain execute is used below that level.
            if (Build.VERSION.SDK_INT >= 11) {
                executeTask(new ShowDialogTask(this, iconType, closeDelay));
            } else {
                (new ShowDialogTask(this, iconType, closeDelay)).execute((Void[]) null);
            }
        } catch (Exception ex) {
            Logger.logException("MessageDialog -> show", ex);
        }
    }

    @TargetApi(11)
    private void executeTask(AsyncTask<Void, ?, ?> task) {
        if (task != null) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        }
    }

    @TargetApi(11)
    private void executeDelayedTask(AsyncTask<Integer, ?, ?> task, int closeDelay) {
        if (task != null) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new Integer[]{closeDelay});
        }
    }

    final void showInThread2(int iconType, int closeDelay) {
        try {
            Logger.logInfo("MessageDialog -> showInThread(" + closeDelay + "): " + message);
            if (context != null) {
                // A url with a blank message skips the dialog entirely. For example, a url set
                // with the message "  " opens the page.
                if (!"".equals(url) && "".equals(message.trim())) {
                    openPage(url);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Not cancelable, so the dialog can only be left through its buttons or close.
                    builder.setCancelable(false);
                    builder.setPositiveButton(context.getResources().getString(
                            StringResources.close), new PositiveClickListener(this));
                    if (!"".equals(url)) {
                        // Any link forces icon type 5, which maps to the info icon, whatever type
                        // the caller asked for.
                        iconType = 5;
                        builder.setNegativeButton(
                                context.getResources().getString(StringResources.enter),
                                new NegativeClickListener(this));
                    }

                    alertDialog = builder.create();
                    alertDialog.setIcon(getIconResource(iconType));
                    alertDialog.setTitle(title);
                    alertDialog.setMessage(message);
                    alertDialog.show();

                    // The countdown starts only after show. A zero or negative delay keeps the
                    // dialog open until a button is pressed.
                    if (closeDelay > 0) {
                        startCloseThread(closeDelay);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.logException("Yanosik -> showInThread", ex);
        }
    }

    void openPage(String url) {
        try {
            Intent open = new Intent(context, WebViewActivity.class);
            open.putExtra("url", url);
            context.startActivity(open);
        } catch (Exception ex) {
            Logger.logException("MessageDialog -> openPage", ex);
        }
    }

    private int getIconResource(int iconType) {
        // Unknown types fall to the default case and return 0, meaning no icon resource. The
        // initial value is always overwritten by the switch.
        int iconNum = android.R.drawable.ic_dialog_info;
        switch (iconType) {
            case 0:
                iconNum = android.R.drawable.ic_dialog_email;
                break;
            case 1:
                iconNum = android.R.drawable.ic_dialog_info;
                break;
            case 2:
                iconNum = android.R.drawable.ic_dialog_alert;
                break;
            case 3:
                iconNum = android.R.drawable.stat_notify_error;
                break;
            case 4:
                iconNum = DrawableIds.btn_icon_poi_patrol;
                break;
            case 5:
                iconNum = android.R.drawable.ic_dialog_info;
                break;
            default:
                iconNum = 0;
        }
        return iconNum;
    }

    final void close() {
        Logger.logInfo("MessageDialog -> close");
        try {
            // The countdown is cancelled first so that a pending countdown cannot fire after a
            // manual close.
            cancelCloseThread();

            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } catch (Exception ex) {
            Logger.logException("MessageDialog -> close", ex);
        }
    }

    private void startCloseThread(int closeDelay) {
        Logger.logInfo("PoiNotifyDialog -> startCloseThread");
        try {
            if (closeThread == null) {
                closeThread = new CloseCountdownTask(this);

                if (Build.VERSION.SDK_INT >= 11) {
                    executeDelayedTask(closeThread, closeDelay);
                } else {
                    closeThread.execute(closeDelay);
                }
            }
        } catch (Exception ex) {
            Logger.logException("MessageDialog -> startCloseThread", ex);
        }
    }

    final void cancelCloseThread() {
        Logger.logInfo("MessageDialog -> cancelCloseThread");
        try {
            if (closeThread != null) {
                // cancel(true) interrupts the countdown's sleep and ends it without closing.
                // Clearing the field lets a later startCloseThread start a new countdown.
                closeThread.cancel(true);
                closeThread = null;
            }
        } catch (Exception ex) {
            Logger.logException("MessageDialog -> cancelCloseThread", ex);
        }
    }
}
