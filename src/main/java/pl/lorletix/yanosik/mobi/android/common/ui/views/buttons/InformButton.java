/*
 * A RelativeLayout that, once inflated from XML, inflates R.layout.inform_button into itself and
 * keeps its root, image and text views for the setters to change. Each setter skips its change
 * while the matching view is null. That is the case if inflation failed or onFinishInflate has not
 * yet run.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.buttons;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class InformButton extends RelativeLayout {
    private ImageView imageView;
    private TextView textView;
    private RelativeLayout rootLayout;
    private boolean enabled = true;

    public InformButton(Context context) {
        super(context);
    }

    public InformButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            // The context is cast to Activity to get its inflater. Any failure, such as a
            // non-activity context, is logged and leaves the child fields null.
            LayoutInflater layoutInflater = ((Activity) getContext()).getLayoutInflater();
            layoutInflater.inflate(R.layout.inform_button, this);

            rootLayout = (RelativeLayout) findViewById(R.id.informButton_root);
            imageView = (ImageView) findViewById(R.id.informButton_image);
            textView = (TextView) findViewById(R.id.informButton_text);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void setImageResource(int id) {
        if (imageView != null) {
            imageView.setImageResource(id);
        }
    }

    /**
     * Only the stored flag changes; the view's own enabled state and touch handling are left as
     * they are.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextColor(int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public void setButtonBackground(Drawable drawable) {
        if (rootLayout != null) {
            rootLayout.setBackgroundDrawable(drawable);
        }
    }
}
