/*
 * Abstract frame shared by the card-style widgets. The constructor inflates one card layout and
 * caches its header, toggle, content, action and bottom-bar views, and subclasses supply only the
 * body through buildContent. createView calls buildContent, places the result in the content
 * container, then applies the move and visibility controls from the model's info. The protected
 * setters let a subclass shape the header and action button from inside buildContent, before the
 * frame is returned.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidget;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public abstract class CardWidgetView extends WidgetView {

    private RelativeLayout cardContainer;
    /**
     * Package-private so CardToggleClickListener can show or hide it directly.
     */
    LinearLayout contentContainer;
    ImageView toggleButton;
    private RelativeLayout footer;

    private boolean controlsVisible;
    /**
     * True while the body is hidden; setCollapsed and CardToggleClickListener keep it in step with
     * the toggle icon.
     */
    boolean collapsed;

    private LinearLayout bottomBar;

    private LinearLayout actionContainer;
    private Button actionButton;
    private ImageView actionIcon;
    private TextView titleText;
    private ImageView iconImage;
    private WidgetListener listener;

    /**
     * Toggles the view held in footer, which is the header container of the card layout.
     */
    protected void setHeaderVisible(boolean visible) {
        if (visible) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
    }

    /**
     * Setting a title also makes the header visible, so a subclass that sets a title does not need
     * to call setHeaderVisible as well.
     */
    protected void setTitle(int titleId) {
        titleText.setText(titleId);
        setHeaderVisible(true);
    }

    protected void setIcon(int drawableId) {
        iconImage.setImageResource(drawableId);
        iconImage.setVisibility(View.VISIBLE);
    }

    /**
     * Only the container is toggled; the text, icon and listener set through the other setters
     * remain while it is hidden.
     */
    protected void setActionVisible(boolean visible) {
        if (visible) {
            actionContainer.setVisibility(View.VISIBLE);
        } else {
            actionContainer.setVisibility(View.GONE);
        }
    }

    protected void setActionText(int text) {
        actionButton.setText(text);
    }

    protected void setActionIcon(int drawableId) {
        actionIcon.setImageResource(drawableId);
    }

    protected void setActionListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    public void setFooterVisible(boolean visible) {
        if (visible) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called by createView with the model's info after the body is built. The move-up and
     * move-down containers follow getMovable together. The visibility button shows the hide icon
     * and label when the widget is enabled, and the show pair when it is not.
     */
    protected void setControls(final DashboardWidget model) {
        Logger.logInfo("CardWidgetView - setControls: " + model);
        if (model.getClosable()) {
            cardContainer.findViewById(ViewIds.widget_button_visibility_container).setVisibility(View.VISIBLE);
        } else {
            cardContainer.findViewById(ViewIds.widget_button_visibility_container).setVisibility(View.GONE);
        }
        // The visibility control is always hidden, regardless of the closable flag.
        cardContainer.findViewById(ViewIds.widget_button_visibility_container).setVisibility(View.GONE);

        if (model.getMovable()) {
            cardContainer.findViewById(ViewIds.widget_button_move_up_container).setVisibility(View.VISIBLE);
            cardContainer.findViewById(ViewIds.widget_button_move_down_container).setVisibility(View.VISIBLE);
        } else {
            cardContainer.findViewById(ViewIds.widget_button_move_up_container).setVisibility(View.GONE);
            cardContainer.findViewById(ViewIds.widget_button_move_down_container).setVisibility(View.GONE);
        }
        controlsVisible = model.getEnabled();
        if (model.getEnabled()) {
            ((ImageView) cardContainer.findViewById(ViewIds.widget_button_visibility)).setImageResource(DrawableIds.ic_visibility_off);
            ((TextView) cardContainer.findViewById(ViewIds.widget_button_label_visibility)).setText(StringResources.widget_hide);
        } else {
            ((ImageView) cardContainer.findViewById(ViewIds.widget_button_visibility)).setImageResource(DrawableIds.ic_visibility_on);
            ((TextView) cardContainer.findViewById(ViewIds.widget_button_label_visibility)).setText(StringResources.widget_show);
        }
    }

    protected void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        if (collapsed) {
            toggleButton.setImageResource(DrawableIds.ic_control_expand);
            contentContainer.setVisibility(View.GONE);
        } else {
            toggleButton.setImageResource(DrawableIds.ic_control_collapse);
            contentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enabling shows the header and toggle and resets the icon to the expand image, but leaves
     * collapsed and the content visibility unchanged. Disabling hides only the toggle and drops
     * its listener; the header stays as it was.
     */
    protected void setExpandable(boolean expandable) {
        if (expandable) {
            footer.setVisibility(View.VISIBLE);
            toggleButton.setVisibility(View.VISIBLE);
            toggleButton.setImageResource(DrawableIds.ic_control_expand);
            toggleButton.setOnClickListener(new CardToggleClickListener(this));
        } else {
            toggleButton.setVisibility(View.GONE);
            toggleButton.setOnClickListener(null);
        }
    }

    public void setListener(WidgetListener listener) {
        this.listener = listener;
    }

    /**
     * buildContent runs first so the subclass can configure the header and action views.
     * removeAllViews must come before addView because subclasses return the same body instance on
     * every call. That instance would otherwise still have contentContainer as its parent, and
     * addView would throw IllegalStateException.
     */
    @Override
    public View createView() {
        View content = buildContent();
        contentContainer.removeAllViews();
        contentContainer.addView(content);
        setControls(getModel().getInfo());
        // The root is tagged with the enum constant's name, for example "ADVERTISING_WIDGET".
        cardContainer.setTag(getModel().getWidgetType().name());
        return cardContainer;
    }

    /**
     * Must return the body for the current model; createView places it inside contentContainer.
     */
    protected abstract View buildContent();

    /**
     * Inflates the card frame (view_widget_card). Subclasses inflate their own body in their
     * public (Context) constructor, which WidgetFactory calls.
     */
    protected CardWidgetView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cardContainer = (RelativeLayout) inflater.inflate(Layouts.view_widget_card, null);
        footer = (RelativeLayout) cardContainer.findViewById(ViewIds.widget_header_container);
        titleText = (TextView) cardContainer.findViewById(ViewIds.widget_header);
        iconImage = (ImageView) cardContainer.findViewById(ViewIds.widget_header_icon);
        toggleButton = (ImageView) cardContainer.findViewById(ViewIds.widget_collapse);
        contentContainer = (LinearLayout) cardContainer.findViewById(ViewIds.widget_content);
        actionContainer = (LinearLayout) cardContainer.findViewById(ViewIds.widget_button_container);
        actionButton = (Button) cardContainer.findViewById(ViewIds.widget_button);
        actionIcon = (ImageView) cardContainer.findViewById(ViewIds.widget_button_icon);
        bottomBar = (LinearLayout) cardContainer.findViewById(ViewIds.widget_controls);
    }

}
