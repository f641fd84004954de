/*
 * Background loop that, while the service's ticketing flag is set, sends a ticket request about
 * once a second and then drops expired tickets. It reads and writes the service's ticketing,
 * lastResponseCode and tickets state directly. An interrupt during any sleep ends the loop.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class TicketCheckTask implements Runnable {
    TicketCheckTask(NetworkService service) {
        this.service = service;
    }
    final NetworkService service;

    @Override
    public void run() {
        while (true) {
            // While ticketing is off, the loop only polls the flag once a second.
            if (!service.ticketing) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    break;
                }
                continue;
            }

            // A nonzero lastResponseCode is a wait in seconds before the next request, e.g. 30
            // sleeps 30000 ms. It is reset to 0 only when the sleep finishes.
            if (service.lastResponseCode != 0) {
                Logger.logInfo("NetworkService - sleep before ticketing: " + service.lastResponseCode + " sec");

                try {
                    Thread.sleep(service.lastResponseCode * 1000);
                    service.lastResponseCode = 0;
                } catch (InterruptedException e) {
                    break;
                }
            }

            Logger.logInfo("NetworkService - checking tickets " + System.currentTimeMillis() + " tickets list size: " + service.tickets.size());

            TicketRequestMessage message = new TicketRequestMessage();
            service.send(message, 1, 0);
            service.removeExpiredTickets();

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Only this sleep clears the flag on interrupt; the other two exit and leave it
                // unchanged.
                service.ticketing = false;
                break;
            }
        }
    }
}
