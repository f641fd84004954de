/*
 * Validates the nick typed into the recommendation widget. If the nick is accepted, the input is
 * replaced by a progress indicator and a recommendation request is sent; otherwise a warning toast
 * is shown.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.view.View;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.DashboardService;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class NickSubmitListener implements View.OnClickListener {

    final RecommendationWidgetView widget;

    NickSubmitListener(RecommendationWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        String nick = widget.nickInput.getText().toString();

        // Accepts 3 to 14 characters, spaces included: "ab" is rejected and "abc" is sent.
        if (nick.length() > 2 && nick.length() < 15) {
            // The status area opens with only the progress bar visible; its text stays hidden
            // until a later build fills it.
            widget.nickContainer.setVisibility(View.GONE);
            widget.statusContainer.setVisibility(View.VISIBLE);
            widget.progressBar.setVisibility(View.VISIBLE);
            widget.statusText.setVisibility(View.GONE);

            DashboardService.sendRecommendRequest(nick);
        } else {
            Toast.makeText(widget.getContext(), StringResources.account_insert_warning, Toast.LENGTH_SHORT).show();
        }
    }
}
