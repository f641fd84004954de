/*
 * Shows a thank-you text from the "text" and "url" extras, with an optional icon and header image,
 * and closes on timeout, on a close or back tap, or on a tap anywhere on the root layout. onCreate
 * builds the TextMessage and always binds HttpNetworkService through serviceConnection.
 * setupMessage rereads the extras, sizes the icon and picks the header. It either requests an
 * uncached image through networkService, or loads the cached file and calls showMessage. The
 * static cache helpers locate header images by id without an instance. onDestroy removes the
 * listener and unbinds only when binding succeeded.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.services.network.HttpNetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCallback;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class ThanksTextActivity extends AppActivity 
{
    private RelativeLayout rootLayout;
    ImageView headerImage;
    private ImageView iconView;
    private TextMessage message;
    private Countdown closeTimer;
    /**
     * Holds the result of bindService; onDestroy unbinds only when it is true.
     */
    private boolean serviceBound;
    /**
     * Not assigned in this class; onDestroy tolerates null, but setupMessage's download branch
     * calls it directly.
     */
    HttpNetworkService networkService;
    int imageId;

    private ServiceConnection serviceConnection;
    NetworkCallback networkListener;
    
    public ThanksTextActivity()
    {
        super();
        
        serviceConnection = new ThanksTextServiceConnection(this);
        networkListener = new ThanksTextCallback(this);
    }
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_thanks_message);
        iconView = (ImageView) findViewById(ViewIds.textmessage_icon);
		this.headerImage = (ImageView)findViewById(ViewIds.textmessage_header);
		
		this.rootLayout = (RelativeLayout) findViewById(ViewIds.activity_thanks_root);
		// A tap anywhere on the root layout is handled by ThanksTextClickListener.
		rootLayout.setOnClickListener(new ThanksTextClickListener(this));
		
		Bundle extras = this.getIntent().getExtras();
		if(extras != null)
		{
            String txt = extras.getString("text");
            String url = extras.getString("url");
			if(txt == null && url == null) 
			{
				this.closeActivity();
			}
			this.message = new TextMessage(txt, url);
		} 
        
        // Binding is attempted on every launch, whatever the extras held.
        Intent httpService = new Intent(this, HttpNetworkService.class);
        serviceBound = bindService(httpService, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		if (serviceBound)
		{
			if(networkService != null)
			{
				networkService.removeListener(networkListener);
			}
			unbindService(serviceConnection);
		}
	}
			
	/**
	 * Image paths join this folder with imageFileName, e.g. id 5 maps to 5.png inside it.
	 */
	static final String imageCacheDir = StorageUtils.getAppStoragePath() + "cache.img/";

	/**
	 * Public and static, so existence can be checked by id without an activity instance.
	 */
	public static boolean isImageCached(int imgId)
	{
		File f = new File(imageCacheDir, imageFileName(imgId));
		return f.exists();
	}
	
	static String imageFileName(int imgId)
	{
		return String.format(Locale.getDefault(), "%d.png", imgId, ".png");
	}
	/**
	 * Builds the same path that isImageCached tests; setupMessage decodes the header from it.
	 */
	public static File imageFile(int imgId)
	{
		return new File(imageCacheDir, imageFileName(imgId));
	}

	/**
	 * Missing url and img-url become empty strings so the later checks compare only with ""; icon
	 * and img-id read as 0 when absent.
	 */
	final void setupMessage()
	{
		Bundle extras = this.getIntent().getExtras();
		if(extras != null)
		{
            String txt = extras.getString("text");
            String url = extras.getString("url");
            String imgUrl = extras.getString("img-url");
            int icon = extras.getInt("icon");
            this.imageId = extras.getInt("img-id");
            
			if(txt == null && url == null)
			{
				this.closeActivity();
			}
			if(imgUrl == null)
			{
				imgUrl = "";
			}
			if(url == null)
			{
				url = "";
			}
			this.message = new TextMessage(txt, url);
			iconView = (ImageView) findViewById(ViewIds.textmessage_icon);
			
			// 48 dp in pixels for this screen, e.g. 144 px at density 3.0, used for both icon
			// sides.
			int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
		    iconView.getLayoutParams().width = px;
		    iconView.getLayoutParams().height = px;
			
			// Icon 0 means no resource; INVISIBLE keeps the icon's space reserved.
			if(icon == 0)
			{
				iconView.setVisibility(View.INVISIBLE);
			} 
			else 
			{
				iconView.setAdjustViewBounds(true);
				iconView.setScaleType(ScaleType.FIT_CENTER);
				iconView.setImageResource(icon);
			}
			// The default header stays when there is no image url, and during the download.
			headerImage.setImageResource(DrawableIds.yanosik_mono);
			Logger.logError("TextMessageActivity::Before eq");
			if(!"".equals(imgUrl))
			{
				Logger.logError("TextMessageActivity::imageUrl non null => "+ imgUrl);
				// Cache miss: the image is requested and showMessage is not called here; cache
				// hit: the header is decoded from the file and the text shown.
				if(!isImageCached(imageId))
				{
					Logger.logError("TextMessageActivity::Image not cached");
					networkService.get(imgUrl);
				} 
				else 
				{
					Logger.logError("TextMessageActivity::Image in cache :showMessage");
					BitmapDrawable bd = new BitmapDrawable(getResources(), ThanksTextActivity.imageFile(imageId).getPath());
					headerImage.setImageDrawable(bd);
					showMessage();
				}
			} 
			else 
			{
				Logger.logError("TextMessageActivity::imageUrl is null => '"+ imgUrl+ "' :showMessage");
				showMessage();
			}
			Logger.logError("TextMessageActivity::After eq");
		} 
		else
		{
			this.closeActivity();
		}
	}
	
	/**
	 * Hands the refresh to the UI thread, so it can be triggered from any thread.
	 */
	final void showMessage()
    {
    	runOnUiThread(new ThanksTextRefreshRunnable(this));
    }
    
    /**
     * Text first, then a fresh close timer, so each refresh restarts the countdown.
     */
    final void refreshViews()
    {
    	this.updateText();
		this.startCloseTimer();
    }
    
    public void onCloseClick(View v) 
    {
    	this.closeActivity();
    }
    
    @Override
    public void onBackPressed()
    {
    	// The default back handling finishes the activity; closeActivity adds the timer stop and
    	// slide transition.
    	super.onBackPressed();
    	this.closeActivity();
    }

    private void updateText()
    {
        ((TextView)this.findViewById(ViewIds.textmessage_text)).setText(this.message.getText());
    }
    /**
     * Any previous timer is stopped first; the new one runs 14000 ms with 1000 ms ticks.
     */
    private void startCloseTimer()
    {
    	this.cancelCloseTimer();
    	this.closeTimer = new ThanksTextCountDownTimer(this, 14000, 1000);
    	this.closeTimer.start();
    }
    private void cancelCloseTimer()
    {
    	if(this.closeTimer != null)
        {
    		this.closeTimer.stop();
        	this.closeTimer = null;
        }
    }
    
    /**
     * Cancelling before finish keeps the timer from firing on a finished activity.
     */
    final void closeActivity() 
    {
        this.cancelCloseTimer();
		this.finish();
		ActivityUtils.transitionSlideInLeft(this);
	}
}
