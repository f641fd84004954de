/*
 * Builds the gamification card body. The constructor inflates the body layout and caches its views
 * once, and buildContent fills them from a GamificationWidgetModel on every createView call.
 * buildContent also shows the inherited action area and gives it text, an arrow icon and a
 * GamificationClickListener. The displayed name comes from the model, but the avatar address is
 * built from the static ActivationState.currentNick.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.c.b.af;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.GamificationWidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.ui.views.UserRatingView;
import pl.lorletix.yanosik.mobi.android.common.util.AvatarTransformation;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class GamificationWidgetView extends CardWidgetView {

    private LinearLayout contentLayout;
    private ImageView avatarImage;
    private TextView nameText;
    private UserRatingView ratingView;
    private TextView pointsText;
    private TextView levelText;
    private ProgressBar progressBar;
    private TextView nextLevelText;
    private TextView pointsToNextText;

    public GamificationWidgetView(Context context) {
        super(context);
        contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(Layouts.view_widget_gamification, null);
        avatarImage = (ImageView) contentLayout.findViewById(ViewIds.iv_user_avatar);
        nameText = (TextView) contentLayout.findViewById(ViewIds.tv_user_nick);
        ratingView = (UserRatingView) contentLayout.findViewById(ViewIds.user_rating);
        pointsText = (TextView) contentLayout.findViewById(ViewIds.gamification_badge_title);
        levelText = (TextView) contentLayout.findViewById(ViewIds.gamification_current_level);
        progressBar = (ProgressBar) contentLayout.findViewById(ViewIds.gamification_progress);
        nextLevelText = (TextView) contentLayout.findViewById(ViewIds.gamification_next_level);
        pointsToNextText = (TextView) contentLayout.findViewById(ViewIds.gamification_next_level_info);
    }

    @Override
    protected View buildContent() {
        // Any other model type fails here with IllegalArgumentException, before the cast could
        // throw ClassCastException.
        if (getModel().getWidgetType() != WidgetType.GAMIFICATION_WIDGET) throw new IllegalArgumentException();
        GamificationWidgetModel model = (GamificationWidgetModel) getModel();

        nameText.setText(model.getNick());
        ratingView.setRating(model.getRating());
        // The address is a fixed prefix plus ActivationState.currentNick plus ".png", so it
        // follows that static field rather than model.getNick().
        String avatarUrl = "http://avatars.example/upload/dashboard-avatars-dark/thumb/" + ActivationState.currentNick + ".png";
        af.a(getContext())
                .a(avatarUrl)
                .a(DrawableIds.ic_avatar_default_user)
                .a(new AvatarTransformation())
                .a(avatarImage);

        // pointsText receives the current level's name, not a point count.
        pointsText.setText(model.getCurrentLevel().getName());
        // Both level labels use the same gamification_level format: with current level 3, this
        // label gets 3 and the next-level label gets 4.
        levelText.setText(getContext().getString(
                StringResources.gamification_level, model.getCurrentLevel().getLevel()));

        progressBar.setProgress(model.getProgressPercent());
        nextLevelText.setText(getContext().getString(
                StringResources.gamification_level, model.getCurrentLevel().getLevel() + 1));
        pointsToNextText.setText(getContext().getString(
                StringResources.gamification_to_next_level, model.getPointsToNextLevel()));

        // Shown on every build, whereas VitayWidgetView shows the action area only for a linked
        // card.
        setActionVisible(true);
        setActionText(StringResources.gamification_all_achievements);
        setActionIcon(DrawableIds.ic_arrow_right);
        setActionListener(new GamificationClickListener(this));
        return contentLayout;
    }
}
