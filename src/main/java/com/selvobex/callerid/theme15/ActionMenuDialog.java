/*
 * Shows a dialog with no title bar and four image buttons: answer with speaker, SMS back, call
 * back and mute. Each button forwards to a method on the CallerID activity passed in as context,
 * then dismisses the dialog. Both constructors store the context and self, then build the view.
 * Any exception during setup is logged, not thrown, so the dialog can appear only partly wired.
 */
package com.selvobex.callerid.theme15;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

public class ActionMenuDialog extends Dialog {
    private static final String TAG="QuickSMSDialog";
    /**
     * Always equals this; the anonymous click listeners use it to dismiss the dialog.
     */
    private ActionMenuDialog self;
    Context context;
    protected String mphonenumber;
    private ImageButton mactionmenu_speaker;
    private ImageButton mactionmenu_sms;
    private ImageButton mactionmenu_callback;
    private ImageButton mactionmenu_mute;

    public ActionMenuDialog(Context context) {
        super(context);
        try {
            this.context=context;
            self=this;
            // Runs after context is stored, because the click handlers wired in doFill cast
            // context.
            doFill();
        }
        catch (Exception e) {
            LogPrint.LogException(TAG, e);
        }
    }

    protected ActionMenuDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        try {
            this.context=context;
            self=this;
            doFill();
        }
        catch (Exception e) {
            LogPrint.LogException(TAG, e);
        }
    }

    private void doFill() {
        // This must run before setContentView; Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.action_menu_layout);
        mactionmenu_speaker=(ImageButton) findViewById(R.id.actionmenu_speaker);
        // The null check lets a layout without this button skip it instead of failing; the same
        // pattern guards the other three buttons.
        if (mactionmenu_speaker!=null){
            mactionmenu_speaker.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((CallerID)context).doAnswerWithSpeakerOn();
                    self.dismiss();
                }
            });

        }

        mactionmenu_sms=(ImageButton) findViewById(R.id.actionmenu_sms);
        if (mactionmenu_sms!=null){
            mactionmenu_sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((CallerID)context).dosmsback();
                    self.dismiss();
                }
            });

        }

        mactionmenu_callback=(ImageButton)findViewById(R.id.actionmenu_callback);
        if (mactionmenu_callback!=null){
            mactionmenu_callback.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    ((CallerID)context).doCallBack();
                    self.dismiss();
                }
            });

        }

        mactionmenu_mute=(ImageButton)findViewById(R.id.actionmenu_mute);
        if (mactionmenu_mute!=null){
            mactionmenu_mute.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    ((CallerID)context).doMute();
                    self.dismiss();
                }
            });

        }






    }

    /**
     * Returns the string from CallerID.mResource when that is set, otherwise from the dialog's own
     * context.
     */
    private String getStringByResourceId(int stringid){
        if (CallerID.mResource!=null){
            return CallerID.mResource.getString(stringid);
        }
        else{
            return context.getString(stringid);
        }
    }



}
