/*
 * Builds a card-registration body. The constructor inflates the body layout and caches its views.
 * buildContent fills the user's points, a community total with its date and an optional coupon
 * banner, then shows one of three sections based on login and card state. The card-number field,
 * terms checkbox and add button feed AddCardClickListener, and isValidCardNumber supplies the
 * checksum used both there and in refreshCardState. refreshCardState and resetCardState switch the
 * input between its accepted, rejected and neutral looks.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.c.b.af;

import java.text.SimpleDateFormat;
import java.util.Date;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.OrlenVitayWidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayRegisterCardResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.util.RoundedCornersTransformation;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class VitayWidgetView extends CardWidgetView {
    private LinearLayout contentLayout;
    private TextView pointsText;
    private TextView communityText;
    private TextView totalText;
    private LinearLayout guestLayout;
    private LinearLayout loggedOutLayout;
    private TextView loginPrompt;
    /**
     * Package-private, like termsCheckBox, because AddCardClickListener reads them.
     */
    EditText cardNumberInput;
    private TextView errorText;
    CheckBox termsCheckBox;
    private TextView moreLink;
    private Button addCardButton;
    private LinearLayout linkedLayout;
    private ImageView bannerImage;

    public VitayWidgetView(Context context) {
        super(context);
        contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(Layouts.view_widget_orlen_vitay, null);
        pointsText = (TextView) contentLayout.findViewById(ViewIds.vitay_your_points);
        communityText = (TextView) contentLayout.findViewById(ViewIds.vitay_community_header);
        totalText = (TextView) contentLayout.findViewById(ViewIds.vitay_community_points);
        guestLayout = (LinearLayout) contentLayout.findViewById(ViewIds.vitay_register_container);
        loggedOutLayout = (LinearLayout) contentLayout.findViewById(R.id.vitay_logged_out_container);
        cardNumberInput = (EditText) contentLayout.findViewById(ViewIds.vitay_card_input);
        addCardButton = (Button) contentLayout.findViewById(ViewIds.vitay_button_send);
        errorText = (TextView) contentLayout.findViewById(ViewIds.vitay_card_incorrect);
        termsCheckBox = (CheckBox) contentLayout.findViewById(ViewIds.vitay_terms_checkbox);
        moreLink = (TextView) contentLayout.findViewById(ViewIds.vitay_terms_link);
        loginPrompt = (TextView) contentLayout.findViewById(ViewIds.vitay_get_card);
        linkedLayout = (LinearLayout) contentLayout.findViewById(R.id.vitay_linked_container);
        bannerImage = (ImageView) contentLayout.findViewById(ViewIds.vitay_banner);
    }

    @Override
    protected View buildContent() {
        if (getModel().getWidgetType() != WidgetType.ORLEN_VITAY) throw new IllegalArgumentException();
        OrlenVitayWidgetModel model = (OrlenVitayWidgetModel) getModel();
        Logger.logInfo("OrlenVitayWidgetModel - " + model.toString());

        setTitle(StringResources.vitay_yanosik);
        setIcon(DrawableIds.ic_orlen);


        // A card counts as present if the model says it was sent or the last registration response
        // succeeded. A failed response shows its reason as a long toast instead, and shows it
        // again on every rebuild while that response stays on the model.
        boolean hasCard = model.isCardSent();
        if (model.getRegisterVitayCardResponse() != null) {
            OrlenVitayRegisterCardResponseMessage registerVitayCardResponse = model.getRegisterVitayCardResponse();
            if (registerVitayCardResponse.getStatus()) {
                hasCard = true;
            }
            if (!registerVitayCardResponse.getStatus()) {
                Toast.makeText(getContext(), registerVitayCardResponse.getReason(), Toast.LENGTH_LONG).show();
            }
        }

        // The community date is treated as epoch milliseconds and formatted in the default time
        // zone, so 86400000 shows as 02.01.1970 when that zone is UTC.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        pointsText.setText(model.getUserPoints() + "");
        communityText.setText(getContext().getResources().getString(
                StringResources.vitay_community_collected,
                dateFormat.format(
                        new Date(model.getBeneficentPointsDate()))));
        totalText.setText(model.getBeneficentPoints() + "");

        // Exactly one branch applies. Logged out shows the logged-out section and the prompt;
        // logged in without a card shows the prompt and the registration section; with a card,
        // only the linked section shows, and only then does the inherited action area appear.
        if (!ActivationState.getInstance().isLoggedIn()) {
            loggedOutLayout.setVisibility(View.VISIBLE);
            loginPrompt.setVisibility(View.VISIBLE);
            guestLayout.setVisibility(View.GONE);
            linkedLayout.setVisibility(View.GONE);
            setActionVisible(false);
        } else if (!hasCard) {
            loggedOutLayout.setVisibility(View.GONE);
            loginPrompt.setVisibility(View.VISIBLE);
            guestLayout.setVisibility(View.VISIBLE);
            linkedLayout.setVisibility(View.GONE);
            setActionVisible(false);
        } else {
            loggedOutLayout.setVisibility(View.GONE);
            loginPrompt.setVisibility(View.GONE);
            guestLayout.setVisibility(View.GONE);
            linkedLayout.setVisibility(View.VISIBLE);
            setActionVisible(true);
        }

        // Only a non-null, non-empty coupon address makes the banner visible.
        if (model.getCouponUrl() != null && !model.getCouponUrl().equals("")) {
            bannerImage.setVisibility(View.VISIBLE);
            af.a(getContext())
                    .a(model.getCouponUrl())
                    .a(DrawableIds.dashboard_banner_default)
                    .a(new RoundedCornersTransformation(4, 0))
                    .a()
                    .d()
                    .a(bannerImage);
        } else {
            bannerImage.setVisibility(View.GONE);
        }

        cardNumberInput.addTextChangedListener(new CardNumberFormatter(this));

        // These listeners are created on each build and hold this view as owner, so they read the
        // input's state at click time.
        addCardButton.setOnClickListener(new AddCardClickListener(this));

        moreLink.setOnClickListener(new TermsClickListener(this));

        // Text, icon and listener are set in every state, even though the action area is visible
        // only for a linked card.
        setActionText(StringResources.vitay_more);
        setActionIcon(DrawableIds.ic_arrow_right);
        setActionListener(new MoreInfoClickListener(this));
        return contentLayout;
    }

    // Luhn checksum over the digits of the card number.
    public static boolean isValidCardNumber(String number) {
        // Reversing puts the check digit at index 0. Digits at even indices are added as they are;
        // digits at odd indices are doubled, with 9 subtracted when the doubled value exceeds 9 (j
        // >= 5). For "18", reversed "81", 8 plus 2×1 gives 10, so it is valid; for "59", 9 plus
        // 10−9 gives 10, also valid.
        String reverse = new StringBuffer(number).reverse().toString();
        int sumOdd = 0;
        int sumEven = 0;
        for (int i = 0; i < reverse.length(); i++) {

            // A non-digit character yields -1 and is summed rather than rejected. An empty string
            // sums to 0 and returns true, so length and prefix limits are left to callers such as
            // AddCardClickListener.
            int j = Character.digit(reverse.charAt(i), 10);
            if (i % 2 == 0) {
                sumEven += j;
            } else {
                sumOdd += 2 * j;
                if (j >= 5) sumOdd -= 9;
            }
        }
        return (sumOdd + sumEven) % 10 == 0;
    }

    /**
     * Strips spaces and applies only the checksum. A passing number gets the green tick icon,
     * right padding and an enabled add button; a failing one shows the error text and disables the
     * button. In both cases the soft keyboard is hidden.
     */
    final void refreshCardState() {
        String number = cardNumberInput.getText().toString();
        number = number.replace(" ", "");
        if (isValidCardNumber(number)) {
            cardNumberInput.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_action_accept_green, 0, 0, 0);
            // For DIP units, applyDimension multiplies by the screen density, so 20 dp becomes 40
            // px on a density-2.0 screen.
            int actionBarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, getContext().getResources().getDisplayMetrics());
            cardNumberInput.setPadding(0, 0, actionBarSize, 0);
            errorText.setVisibility(View.GONE);
            addCardButton.setEnabled(true);
        } else {
            addCardButton.setEnabled(false);
            errorText.setVisibility(View.VISIBLE);
        }
        InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(cardNumberInput.getWindowToken(), 0);
    }

    /**
     * Returns the input to its neutral look by hiding the error and clearing the icon and padding;
     * the add button's enabled state is left untouched.
     */
    final void resetCardState() {
        errorText.setVisibility(View.GONE);
        cardNumberInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        cardNumberInput.setPadding(0, 0, 0, 0);
    }
}
