/*
 * Card widget showing the user's nick, rating and avatar, a self-scrolling pager of rank and
 * recommendation-count pages, the friends already recommended, and a form for recommending another
 * nick. The constructor inflates the layout once and caches its views. buildContent refills those
 * views from the current RecommendationWidgetModel on each build and returns the same root.
 * AutoScrollTimer and NickSubmitListener read the package-private views directly. The model's sent
 * flag and recommend response decide whether the input form or a status message is shown.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.c.b.af;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.RecommendationWidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.CardResultResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.ui.views.UserRatingView;
import pl.lorletix.yanosik.mobi.android.common.util.AvatarTransformation;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class RecommendationWidgetView extends CardWidgetView {
    private LinearLayout rootView;
    private ImageView avatarView;
    private TextView titleView;
    /**
     * These fields are package-private so that NickSubmitListener can read the input and switch
     * these containers.
     */
    LinearLayout nickContainer;
    EditText nickInput;
    private Button submitButton;
    LinearLayout statusContainer;
    ProgressBar progressBar;
    TextView statusText;

    private TextView emptyText;

    private UserRatingView ratingView;

    /**
     * Null until the first build that has rank or count data; AutoScrollTimer checks for this.
     */
    ViewPager recommendPager;
    private CountDownTimer autoScrollTimer;

    /**
     * Inflates the layout once and caches its views; each later build only refills them.
     */
    public RecommendationWidgetView(Context context) {
        super(context);
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(Layouts.view_widget_recommendation, null);
        avatarView = (ImageView) rootView.findViewById(ViewIds.iv_user_avatar);
        titleView = (TextView) rootView.findViewById(ViewIds.tv_user_nick);
        ratingView = (UserRatingView) rootView.findViewById(ViewIds.user_rating);
        nickContainer = (LinearLayout) rootView.findViewById(ViewIds.recommend_input_container);
        nickInput = (EditText) rootView.findViewById(ViewIds.et_recommend_nick);
        submitButton = (Button) rootView.findViewById(ViewIds.btn_recommend);
        statusContainer = (LinearLayout) rootView.findViewById(ViewIds.recommend_info_container);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.recommend_info_progress);
        statusText = (TextView) rootView.findViewById(ViewIds.recommend_info_text);
        emptyText = (TextView) rootView.findViewById(ViewIds.no_recommendations);
    }

    @Override
    protected View buildContent() {
        // Models of any other widget type are rejected with IllegalArgumentException, and the cast
        // below relies on this check.
        if (getModel().getWidgetType() != WidgetType.RECOMMENDATION_WIDGET) {
            throw new IllegalArgumentException();
        }
        RecommendationWidgetModel model = (RecommendationWidgetModel) getModel();

        Logger.logInfo("RecommendationWidgetView - " + model.toString());

        setTitle(StringResources.recommend_friends_title);

        // The title shows the model's nick.
        titleView.setText(model.getNick());
        ratingView.setRating(model.getRating());

        /** loading creandi id */
        long creandiId = ActivationState.currentCreandiId;
        /** loading current date */
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date();
        // The user's avatar address is built from ActivationState.currentNick plus a .png suffix,
        // not from the model's nick.
        String avatarUrl = "http://avatars.example/upload/dashboard-avatars-dark/thumb/" + ActivationState.currentNick + ".png";

        af avatarLoader = af.a(getContext());
        // The chained calls receive the avatar address, the default-user drawable, an
        // AvatarTransformation and the avatar view.
        avatarLoader.a(avatarUrl).a(DrawableIds.ic_avatar_default_user).a(new AvatarTransformation()).a(avatarView);

        // The timer ticks every 5 s for one day (24 * 60 * 60 * 1000 = 86,400,000 ms). It is only
        // started when the pager gets an adapter; a rebuild first stops the previous one.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
        autoScrollTimer = new AutoScrollTimer(this, 24 * 60 * 60 * 1000, 5000);

        // The rank area is hidden only when all three ranks are -1 and the count is 0. INVISIBLE
        // keeps its space in the layout, and in this case the new timer is created but never
        // started.
        if (model.getTodayRank() == -1 && model.getThisWeekRank() == -1
                && model.getThisMonthRank() == -1 && model.getRecommendCount() == 0) {
            LinearLayout rankContainer = (LinearLayout) rootView
                    .findViewById(ViewIds.recommend_rank_container);
            rankContainer.setVisibility(View.INVISIBLE);
        } else {
            LinearLayout rankContainer = (LinearLayout) rootView
                    .findViewById(ViewIds.recommend_rank_container);
            rankContainer.setVisibility(View.VISIBLE);

            // Pages are added in a fixed order and only for data that exists. For example, today
            // -1, week 5, month 7 and count 0 gives [WEEKLY, MONTHLY].
            List<RecommendationType> items = new ArrayList<RecommendationType>();

            if (model.getTodayRank() != -1) {
                items.add(RecommendationType.DAILY);
            }
            if (model.getThisWeekRank() != -1) {
                items.add(RecommendationType.WEEKLY);
            }
            if (model.getThisMonthRank() != -1) {
                items.add(RecommendationType.MONTHLY);
            }
            if (model.getRecommendCount() != 0) {
                items.add(RecommendationType.RECOMMENDS);
            }

            RecommendationPagerAdapter recommPagerAdapter = new RecommendationPagerAdapter(
                    getContext(), model, items);
            // A new adapter is set on every build, so the pages follow the current model.
            recommendPager = (ViewPager) rootView.findViewById(ViewIds.recommend_pager);
            recommendPager.setAdapter(recommPagerAdapter);
            // Swiping is blocked, so the pager moves only through setCurrentItem calls such as the
            // timer's.
            recommendPager.setOnTouchListener(new PagerTouchBlocker(this));

            // The timer is started only here, after the pager has its adapter, so each tick can
            // read a page count.
            autoScrollTimer.start();
        }

        /** configure the views of the recommended friends */
        List<String> nicks = model.getNicks();

        int identifier;

        String packageName = this.getContext().getPackageName();

        /** Loop for binding the friend views from layout */
        for (int i = 0; i < nicks.size(); i++) {
            // View ids are resolved by name at runtime: index 0 gives friend_1, friend_1_avatar
            // and friend_1_nick. The layout must define these ids for every index below
            // nicks.size(), otherwise no view is found and the calls below fail.
            identifier = getContext().getResources().getIdentifier("friend_" + (i + 1), "id",
                    packageName);
            LinearLayout layout = (LinearLayout) rootView.findViewById(identifier);
            identifier = getContext().getResources().getIdentifier("friend_" + (i + 1) + "_avatar",
                    "id", packageName);
            ImageView avatar = (ImageView) rootView.findViewById(identifier);
            identifier = getContext().getResources().getIdentifier("friend_" + (i + 1) + "_nick",
                    "id", packageName);
            TextView nick = (TextView) rootView.findViewById(identifier);

            // Only the slots for existing nicks are made visible here.
            layout.setVisibility(View.VISIBLE);

            // The friend's avatar address is built from the friend's nick plus a .png suffix,
            // under a different folder segment than the user's avatar.
            String friendAvatarUrl = "http://avatars.example/upload/dashboard-avatars-light/thumb/" + nicks.get(i) + ".png";

            af friendAvatarLoader = af.a(getContext());
            friendAvatarLoader.a(friendAvatarUrl).a(DrawableIds.ic_avatar_default_user).a(new AvatarTransformation()).a(avatar);
            nick.setText(nicks.get(i));
        }

        // friends_more is shown only for exactly one nick, and hidden for zero or two or more.
        if (nicks.size() == 1) {
            View friendsMoreContainer = rootView.findViewById(ViewIds.friends_more);
            friendsMoreContainer.setVisibility(View.VISIBLE);
        } else {
            View friendsMoreContainer = rootView.findViewById(ViewIds.friends_more);
            friendsMoreContainer.setVisibility(View.GONE);
        }

        // With no nicks, the friends list is hidden. The empty text is built from a format string
        // with the model's nick and rendered as HTML.
        if (nicks.size() == 0) {
            View lastRecommendationsContainer = rootView.findViewById(ViewIds.last_recommendations);
            lastRecommendationsContainer.setVisibility(View.GONE);

            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(Html.fromHtml(String.format(getContext().getResources().getString(StringResources.recommend_no_recommendations), model.getNick())));
        } else {
            View lastRecommendationsContainer = rootView.findViewById(ViewIds.last_recommendations);
            lastRecommendationsContainer.setVisibility(View.VISIBLE);

            emptyText.setVisibility(View.GONE);
        }

        // For a recommendation already sent, the input is always hidden. The status naming the
        // recommended nick appears only when that nick is non-null and non-empty.
        if (model.isSent()) {
            if (model.getRecommendNick() != null && !model.getRecommendNick().equals("")) {
                nickContainer.setVisibility(View.GONE);
                statusContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(Html.fromHtml(String.format(getContext().getResources().getString(StringResources.recommend_nick), model.getRecommendNick())));
            } else {
                nickContainer.setVisibility(View.GONE);
            }
        }

        // The listener is attached again on each build and reads the input and containers through
        // this view.
        submitButton.setOnClickListener(new NickSubmitListener(this));

        // This runs after the sent-state block, so a response overrides any status text set there.
        // Success shows the fixed success string, and failure shows the response's reason.
        CardResultResponseMessage result = model.getRecommendResponse();
        if (result != null) {
            if (result.getSuccess()) {
                nickContainer.setVisibility(View.GONE);
                statusContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(StringResources.recommend_success);
            } else {
                nickContainer.setVisibility(View.GONE);
                statusContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(result.getReason());
            }
        }

        // Returns the same root view that the constructor inflated.
        return rootView;
    }
}
