/*
 * Shows a user's card: barcode and card number, monthly and total points, a shared points total
 * with a heart image, gift progress and an optional banner, plus buttons to remove the card, vote,
 * read the terms and open help. onCreate binds the views and sends the statistics request. onStart
 * binds the network service, whose connection registers the listener that receives replies. onStop
 * removes that listener and unbinds. Replies are posted to the UI thread, where showStatistics
 * fills the views, or the error panel appears with a retry button that sends the request again.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCommands;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayUnRegisterCardRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayUserStatisticsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.VitayUserStatisticsRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.BarcodeView;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.RoundedCornersTransformation;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class OrlenVitayActivity extends BasePreferenceActivity {
    /**
     * The progress bar, error panel and scroll view are package-visible so the error task can
     * toggle them; each state change leaves exactly one of the three visible.
     */
    ProgressBar progressBar;
    LinearLayout errorContainer;
    private Button retryButton;
    ScrollView scrollView;
    private BarcodeView barcodeView;
    private TextView cardNumberView;
    private Button removeCardButton;
    private TextView communityHeader;
    private ImageView communityImage;
    private TextView communityPoints;
    private Button voteButton;
    private TextView thisMonthView;
    private TextView lastMonthView;
    private TextView fromStartView;
    private ImageView giftImage;
    private TextView thisMonthLeftView;
    private ImageView bannerImage;
    private ImageButton infoButton;
    /**
     * Set by the service connection once binding completes and cleared in onStop; null means no
     * listener is registered.
     */
    NetworkService networkService;
    /**
     * Filled from the last statistics reply and sent with the unregister request; it stays empty
     * until a reply has been shown.
     */
    private String cardNumber = "";
    /**
     * Created once per activity, so bindService and unbindService receive the same connection
     * object.
     */
    private ServiceConnection serviceConnection = new OrlenVitayServiceConnection(this);
    CommunicationListener networkListener = new OrlenVitayNetworkListener(this);

    @Override
    protected void onCreate(Bundle args) {
        homeEnabled = true;
        super.onCreate(args);
        setContentView(Layouts.activity_orlen_vitay);
        setTitle(StringResources.vitay_yanosik);

        progressBar = (ProgressBar) findViewById(ViewIds.progressbar);
        errorContainer = (LinearLayout) findViewById(ViewIds.error_container);
        retryButton = (Button) findViewById(ViewIds.button_retry);
        scrollView = (ScrollView) findViewById(ViewIds.scroll);

        barcodeView = (BarcodeView) findViewById(ViewIds.vitay_barcode);
        cardNumberView = (TextView) findViewById(ViewIds.vitay_card_number);
        removeCardButton = (Button) findViewById(ViewIds.vitay_button_remove_card);

        communityHeader = (TextView) findViewById(ViewIds.vitay_community_header);
        communityImage = (ImageView) findViewById(ViewIds.vitay_community_image);
        communityPoints = (TextView) findViewById(ViewIds.vitay_community_points);
        voteButton = (Button) findViewById(ViewIds.vitay_button_vote);

        thisMonthView = (TextView) findViewById(ViewIds.vitay_this_month);
        lastMonthView = (TextView) findViewById(ViewIds.vitay_last_month);
        fromStartView = (TextView) findViewById(ViewIds.vitay_from_start);

        giftImage = (ImageView) findViewById(ViewIds.vitay_gift_image);
        thisMonthLeftView = (TextView) findViewById(ViewIds.vitay_this_month_left);

        bannerImage = (ImageView) findViewById(ViewIds.vitay_banner_image);

        infoButton = (ImageButton) findViewById(ViewIds.actionbar_extraButton);
        infoButton.setImageResource(DrawableIds.ic_action_info_outline);
        infoButton.setVisibility(View.VISIBLE);
        infoButton.setOnClickListener(new OpenHelpClickListener(this));

        retryButton.setOnClickListener(new RetryClickListener(this));

        sendRequest2();
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Intent intent = new Intent(YanosikApplication.getAppContext(), NetworkService.class);
        // BIND_AUTO_CREATE creates the service if needed. The listener is attached only later,
        // inside the connection's onServiceConnected callback.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Teardown runs only after onServiceConnected has set the service, because only then is
        // there a listener to remove.
        if (networkService != null) {
            networkService.removeListener(networkListener);
            // unbindService throws IllegalArgumentException for a connection it does not know. The
            // exception is logged so onStop still completes.
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            // Cleared so a second onStop does nothing until the next binding sets it again.
            networkService = null;
        }
    }

    /**
     * Runs on the UI thread through the posted task. It switches to the content state first, then
     * fills each section from the reply. It can run more than once, and each run overwrites the
     * previous values.
     */
    void showStatistics(OrlenVitayUserStatisticsResponseMessage response) {
        Logger.logInfo("OrlenVitayActivity - " + response);
        progressBar.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        // The barcode encodes the card number with a V appended; the text view below shows the
        // number without it.
        barcodeView.setBarcode(response.getCardNumber() + "V");
        cardNumber = response.getCardNumber();
        // show the card number in groups of four digits
        String number = cardNumber.replaceAll("\\d{4}", "$0 ");
        Logger.logInfo("OrlenVitayActivity - number: " + number);
        // Each full group of four digits gets a space after it; for example, 12345678 becomes
        // "1234 5678 ".
        cardNumberView.setText(number);
        // setTextIsSelectable exists only from API level 11, so older versions skip it; where it
        // applies, the user can select and copy the number.
        if (Build.VERSION.SDK_INT > 10) cardNumberView.setTextIsSelectable(true);


        // Concatenating with an empty string turns each value into text, so setText does not take
        // the int overload that expects a string resource id.
        thisMonthView.setText(response.getThisMonthPoints() + "");
        lastMonthView.setText(response.getLastMonthPoints() + "");
        fromStartView.setText(response.getTotalPoints() + "");

        // The percent picks one of five heart images: 0, 1 to 25, 26 to 50, 51 to 75, or above 75.
        // For example, 40 selects the 50 image. A negative value matches no band and leaves the id
        // at 0.
        int ben = response.getUsedBeneficentPointsPercent();
        int heartImageId = 0;
        if (ben == 0) heartImageId = DrawableIds.ic_heart_0;
        if (ben > 0 && ben <= 25) heartImageId = DrawableIds.ic_heart_25;
        if (ben > 25 && ben <= 50) heartImageId = DrawableIds.ic_heart_50;
        if (ben > 50 && ben <= 75) heartImageId = DrawableIds.ic_heart_75;
        if (ben > 75) heartImageId = DrawableIds.ic_heart_100;

        // The reply's timestamp is passed to new Date as epoch milliseconds, formatted as
        // two-digit day, two-digit month and four-digit year separated by dots, and inserted into
        // the header string.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        communityHeader.setText(getResources().getString(StringResources.vitay_community_collected, sdf.format(new Date(response.getTotalBeneficentPointsDate()))));
        communityImage.setImageResource(heartImageId);
        communityPoints.setText(response.getTotalBeneficentPoints() + "");

        // Same five-band mapping as the hearts, applied to the used-points percent to choose the
        // gift image.
        int gift = response.getUsedPointsPercent();
        int giftImageId = 0;
        if (gift == 0) giftImageId = DrawableIds.ic_gift_0;
        if (gift > 0 && gift <= 25) giftImageId = DrawableIds.ic_gift_25;
        if (gift > 25 && gift <= 50) giftImageId = DrawableIds.ic_gift_50;
        if (gift > 50 && gift <= 75) giftImageId = DrawableIds.ic_gift_75;
        if (gift > 75) giftImageId = DrawableIds.ic_gift_100;

        giftImage.setImageResource(giftImageId);

        // A non-zero remaining amount is formatted into the left-this-month string; zero shows the
        // all-collected text instead.
        if (response.getAvailableUsersPoints() != 0) {
            thisMonthLeftView.setText(String.format(getResources().getString(StringResources.vitay_this_month_left), response.getAvailableUsersPoints()));
        } else {
            thisMonthLeftView.setText(StringResources.vitay_all_collected);
        }

        // The vote, terms and remove listeners are attached here rather than in onCreate, so this
        // class gives those views their actions only after a reply has been shown.
        voteButton.setOnClickListener(new VoteClickListener(this));
        findViewById(ViewIds.vitay_terms).setOnClickListener(new TermsClickListener(this));

        removeCardButton.setOnClickListener(new RemoveCardClickListener(this));

        // The banner is shown only for a non-null, non-empty coupon URL, loaded with a
        // rounded-corner transformation. Otherwise it is hidden, so a banner from an earlier reply
        // does not stay on screen.
        if (response.getCouponUrl() != null && !response.getCouponUrl().equals("")) {
            bannerImage.setVisibility(View.VISIBLE);
            com.c.b.af.a(this).a(response.getCouponUrl()).a(new RoundedCornersTransformation(4, 0)).a(bannerImage);
        } else {
            bannerImage.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation before removal. The dialog is not cancelable, so the back key or a tap
     * outside cannot close it; the user must press OK or Cancel.
     */
    final void showRemoveCardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringResources.vitay_remove_card_description)
                .setTitle(StringResources.vitay_remove_card);

        builder.setPositiveButton(android.R.string.ok, new ConfirmClickListener(this));
        builder.setNegativeButton(android.R.string.cancel, new DismissClickListener(this));

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Sends the card number taken from the last statistics reply together with the current nick.
     * The answer comes back through the network listener as an unregister reply or a ticket error.
     */
    final void sendUnregisterRequest2() {
        Logger.logInfo("OrlenVitayActivity - sendUnregisterRequest()");
        OrlenVitayUnRegisterCardRequestMessage r = new OrlenVitayUnRegisterCardRequestMessage();
        r.setNick(ActivationState.currentNick);
        r.setCardNumber(cardNumber);
        NetworkCommands.send(r);
    }

    /**
     * Switches to the loading state before sending, so both the first load and a retry start from
     * the progress bar. The reply or error later replaces that state through the network listener.
     */
    final void sendRequest2() {
        Logger.logInfo("OrlenVitayActivity - sendRequest()");
        progressBar.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        VitayUserStatisticsRequestMessage request = new VitayUserStatisticsRequestMessage();
        request.setNick(ActivationState.currentNick);
        NetworkCommands.send(request);
    }
}
