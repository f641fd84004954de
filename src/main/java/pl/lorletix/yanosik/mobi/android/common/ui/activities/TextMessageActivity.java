/*
 * Shows a text notice built from the "text" and "url" intent extras, with an optional icon and
 * header image, and closes itself when its countdown ends, when the user taps close or back, or
 * after opening the link. onCreate builds a TextMessage. If that message has a URL but blank text,
 * onCreate opens the page at once; otherwise it binds HttpNetworkService through
 * serviceConnection. setupMessage rereads the extras, sizes the icon and sets the header image. It
 * then either asks networkService for an image missing from the on-disk cache, or shows the cached
 * image and calls showMessage. refreshViews sets the page button and text and restarts the close
 * timer. onDestroy drops the listener and unbinds only if binding succeeded.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.services.network.HttpNetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCallback;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.WebInfoActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class TextMessageActivity extends AppActivity
{
    private ImageView iconView;
    ImageView headerImage;
    private Button pageButton;
    private TextMessage message;
    private Countdown closeTimer;
    /**
     * Holds the result of bindService; onDestroy unbinds only when this is true, because Android
     * throws when unbinding a connection it does not hold.
     */
    private boolean serviceBound;
    /**
     * This class never assigns it; onDestroy checks it for null before removing the listener,
     * while setupMessage's download branch calls it directly and so needs it already set.
     */
    HttpNetworkService networkService;
    /**
     * Taken from the "img-id" extra in setupMessage; it names the cached file, e.g. 7 maps to
     * 7.png in the cache folder.
     */
    int imageId;

    private ServiceConnection serviceConnection;
    NetworkCallback networkListener;
    
    /**
     * Connection and callback are created once per instance, so the same objects reach
     * bindService, unbindService and removeListener.
     */
    public TextMessageActivity()
    {
        super();
        
        serviceConnection = new TextMessageServiceConnection(this);
        networkListener = new TextMessageCallback(this);
    }
	
    @Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_text_message);
		this.pageButton = (Button)findViewById(ViewIds.textmessage_pageBtn);
		this.iconView = (ImageView)findViewById(ViewIds.textmessage_icon);
		this.headerImage = (ImageView)findViewById(ViewIds.textmessage_header);
		// Without extras, or with both text and url missing, there is nothing to show, so the
		// activity closes before any service is bound.
		Bundle extras = this.getIntent().getExtras();
		if(extras != null)
		{
            String txt = extras.getString("text");
            String url = extras.getString("url");
			if(txt == null && url == null) 
			{
				this.closeActivity();
				return;
			}
			// The url may still be null here; setupMessage later rebuilds the message with a
			// missing url turned into an empty string.
			this.message = new TextMessage(txt, url);
		} 
		else
		{
			this.closeActivity();
			return;
		}
		// A page-only message skips binding, so serviceBound stays false and onDestroy does not
		// unbind.
		if(!this.isPageOnly())
		{
			Intent httpService = new Intent(this, HttpNetworkService.class);
			serviceBound = bindService(httpService, serviceConnection, Context.BIND_AUTO_CREATE);
		} 
		else 
		{
			this.openPage();
		}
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
	 * Every image path in this class joins this folder with imageFileName.
	 */
	static final String imageCacheDir = StorageUtils.getAppStoragePath() + "cache.img/";
	
	private boolean isImageCached(int imgId)
	{
		File f = new File(imageCacheDir, imageFileName(imgId));
		return f.exists();
	}
	
	/**
	 * Formats the id with the default locale, e.g. 42 gives 42.png.
	 */
	String imageFileName(int imgId)
	{
		return String.format(Locale.getDefault(), "%d.png", imgId, ".png");
	}

	/**
	 * Unlike onCreate, this pass turns a missing url or img-url into an empty string, so later
	 * checks compare only with "". The icon and img-id extras read as 0 when absent.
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
			
			// Converts 48 dp to pixels for this screen, e.g. 96 px at density 2.0, and applies it
			// to both width and height of the icon.
			int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
		    iconView.getLayoutParams().width = px;
		    iconView.getLayoutParams().height = px;
			
			// Icon 0 means no resource; INVISIBLE keeps the 48 dp space reserved, where GONE would
			// collapse it.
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
			// The default header is set first and stays in place when there is no image url, and
			// during the download.
			headerImage.setImageResource(DrawableIds.yanosik_mono);
			Logger.logError("TextMessageActivity::Before eq");
			if(!"".equals(imgUrl))
			{
				Logger.logError("TextMessageActivity::imageUrl non null => "+ imgUrl);
				// On a cache miss the image is requested and showMessage is not called on this
				// branch.
				if(!isImageCached(imageId))
				{
					Logger.logError("TextMessageActivity::Image not cached");
					networkService.get(imgUrl);
				} 
				else 
				{
					Logger.logError("TextMessageActivity::Image in cache :showMessage");
					// On a cache hit the PNG is decoded from its cache path and shown before the
					// text is refreshed.
					BitmapDrawable bd = new BitmapDrawable(getResources(), new File(imageCacheDir, imageFileName(imageId)).getPath());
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
     * runOnUiThread lets callers on any thread trigger the refresh; on the UI thread it runs at
     * once.
     */
    final void showMessage()
    {
    	runOnUiThread(new TextMessageRefreshRunnable(this));
    }
	
    /**
     * True when the url is non-empty and the text is null or whitespace only, e.g. url "a" with
     * text "  " gives true.
     */
    final boolean isPageOnly()
    {
        return !"".equals(this.message.getUrl()) && (this.message.getText() == null || "".equals(this.message.getText().trim()));
    }

    final void openPage()
    {
    	this.openLink(this.message.getUrl());
    }
    
    /**
     * The timer restarts last, so every refresh gives the full countdown again.
     */
    final void refreshViews()
    {
    	this.updatePageButton();
    	this.updateText();
		this.startCloseTimer();
    }
    
    private void updatePageButton()
    {
        // The page button appears only for a non-empty url; GONE also removes its space from the
        // layout.
        boolean visible = !"".equals(this.message.getUrl());
        this.pageButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    public void onPageClick(View v) 
    {
    	this.openLink(this.message.getUrl());
    }
    
    public void onCloseClick(View v) 
    {
    	this.closeActivity();
    }
    
    @Override
    public void onBackPressed()
    {
    	// The default back handling already finishes the activity; closeActivity then also stops
    	// the timer and plays the slide transition.
    	super.onBackPressed();
    	this.closeActivity();
    }

    private void updateText()
    {
        ((TextView)this.findViewById(ViewIds.textmessage_text)).setText(this.message.getText());
    }
    /**
     * Any running timer is stopped first so only one exists; the new one lasts 14000 ms and ticks
     * every 1000 ms.
     */
    private void startCloseTimer()
    {
    	this.cancelCloseTimer();
    	this.closeTimer = new TextMessageCountDownTimer(this, 14000, 1000);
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
     * The timer is cancelled before finish so it cannot fire after the activity ends.
     */
    final void closeActivity() 
    {
        this.cancelCloseTimer();
		this.finish();
		ActivityUtils.transitionSlideInLeft(this);
	}
    
    /**
     * Market links go to a generic ACTION_VIEW intent. Every other url opens in WebInfoActivity,
     * with title 0 and the url as "http_page". The activity closes after either launch. If
     * starting fails, for example when no app handles the market link, the exception is only
     * logged and the activity stays open.
     */
    private void openLink(String url)
    {
    	try
    	{
	    	if(url.contains("market://details?id="))
	    	{
	    		Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				this.startActivity(intent);
	   		}
	    	else
	    	{
		    	Intent i = new Intent(this, WebInfoActivity.class);
				i.putExtra("web_info_title", 0);
				i.putExtra("http_page", url);
				startActivity(i);
		    	ActivityUtils.transitionSlideInRight(this);
	   		}
			this.closeActivity();
    	}
    	catch(Exception e)
    	{
    		Logger.logException(e);
    	}
    }
}
