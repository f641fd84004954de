/*
 * Switches a card between collapsed and expanded by writing the owner's package-private collapsed,
 * toggleButton and contentContainer fields. It produces the same icon and visibility pairs as
 * CardWidgetView.setCollapsed, and CardWidgetView.setExpandable installs it on the toggle.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;

class CardToggleClickListener implements View.OnClickListener {
    final CardWidgetView owner;

    CardToggleClickListener(CardWidgetView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The icon always shows the next available action: after expanding it is the collapse
        // image, and after collapsing it is the expand image.
        if (owner.collapsed) {
            owner.toggleButton.setImageResource(DrawableIds.ic_control_collapse);
            owner.contentContainer.setVisibility(View.VISIBLE);
            owner.collapsed = false;
        } else {
            owner.toggleButton.setImageResource(DrawableIds.ic_control_expand);
            owner.contentContainer.setVisibility(View.GONE);
            owner.collapsed = true;
        }
    }
}
