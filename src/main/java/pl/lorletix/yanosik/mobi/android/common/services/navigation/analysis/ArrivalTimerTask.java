/*
 * Timer task that, when run, calls onArrivalTimeout on each listener of the owning
 * NavigationManager, reading its package-visible list on the Timer's background thread.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis;

import java.util.TimerTask;

class ArrivalTimerTask extends TimerTask {

        final NavigationManager owner;

        ArrivalTimerTask(NavigationManager owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            for (NavigationListener listener : owner.listeners) {
                listener.onArrivalTimeout();
            }
        }

    }
