/*
 * Sliding overlay that shows the latest thanks message with a header image. updateMessage reads
 * the newest entry from TextMessageDb, splits its text, and loads the header from a local file
 * when ThanksTextActivity has the image cached, or else from the URL. show and hide start slide
 * animations that carry ShowAnimationListener and HideAnimationListener. A tap, or a
 * MessageCountDownTimer reaching its end, calls hide.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessageDb;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ThanksTextActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class TextMessageView extends RelativeLayout {

	private ImageView messageHeader;
	private TextView messageText;
	private Animation slideUpAnim;
	private Animation slideDownAnim;
	/**
	 * Created on the first show and kept afterwards; a tap on the view cancels it before hiding.
	 */
	CountDownTimer hideTimer;

	public TextMessageView(Context context) {
		super(context);
		// Called directly because this constructor is not used for XML inflation; it inflates the
		// child layout, sets the padding and attaches the click listener.
		onFinishInflate();
		
		// An alpha of 0xC0 makes the black background about 75% opaque.
		setBackgroundColor(0xC0000000);
		
		slideDownAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
		slideUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
		slideDownAnim.setAnimationListener(new HideAnimationListener(this));
		slideUpAnim.setAnimationListener(new ShowAnimationListener(this));

	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // keep all touches here instead of passing them to child views
        return true;
    }

    @Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.text_message_view, this);
		messageText = (TextView) findViewById(R.id.textmessage_text);
		messageHeader = (ImageView) findViewById(R.id.textmessage_header);
		// 16dp of bottom padding, converted to pixels for the screen density.
		setPadding(0, 0, 0,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics()));
		setClickable(true);
		setOnClickListener(new TextMessageClickListener(this));
	}

	public void updateMessage() {
		TextMessageDb messageDb = new TextMessageDb(getContext());
		TextMessage message = messageDb.getLatestThanks();
		if (message != null) {
			// The expected text is message#digits#url#hash. For example, "Thanks#1#img#42" gives
			// the text Thanks, the URL img and the hash 42. The first number group is not read.
			Pattern p = Pattern.compile("^(.*)#(\\d+)#(.*)#(\\d+)$");
			Matcher matcher = p.matcher(message.getText());
			// Text that does not match leaves the previous header and text in place.
			if (matcher.find()) {
				String messageTxt = matcher.group(1);
				String imageUrl = matcher.group(3);
				// A hash with more digits than an int holds makes parseInt throw
				// NumberFormatException.
				int imageHash = Integer.parseInt(matcher.group(4));

				// Both branches give the yanosik_mono drawable to the image loader chain; the
				// cached branch reads the local file instead of the URL.
				if (ThanksTextActivity.isImageCached(imageHash)) {
					File file = ThanksTextActivity.imageFile(imageHash);
					com.c.b.af.a(getContext()).a(file).b(R.drawable.yanosik_mono)
							.a(messageHeader);
				} else {
					com.c.b.af.a(getContext()).a(imageUrl).a(R.drawable.yanosik_mono).b(R.drawable.yanosik_mono)
							.a(messageHeader);
				}
				messageText.setText(messageTxt);
				invalidate();
			}
		}
		Logger.logInfo("TextMessageView - " + message);
		// The database is opened on each call and closed whether or not a message was found.
		messageDb.close();
	}

	public void show() {
		// Calls while the view is already visible do nothing, so the slide-up animation does not
		// restart.
		if (!isVisible()) {
			if (hideTimer == null) {
				hideTimer = new MessageCountDownTimer(this, 10000, 1000);
			}
			startAnimation(slideUpAnim);
			setVisibility(View.VISIBLE);
		}
	}

	public void hide() {
		// This only starts the slide-down animation; the visibility stays VISIBLE here, so
		// isVisible still reads true while the animation runs.
		if (isVisible()) {
			startAnimation(slideDownAnim);
		}

	}

	public boolean isVisible() {
		// Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
		return getVisibility() == View.VISIBLE;
	}
}
