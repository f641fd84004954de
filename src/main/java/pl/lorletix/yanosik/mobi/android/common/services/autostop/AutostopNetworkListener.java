/*
 * Receives replies and request-type reports from the network layer and passes each one on to the
 * matching listener list held by AutostopService. For every listener in the chosen list it posts a
 * separate task through UiThread.post, so the callbacks run later and outside the list lock. Each
 * list is locked with synchronized while it is walked, which is the same monitor the service's
 * add, remove and clear methods use, so registration changes from other threads cannot interleave
 * with delivery. The service must have created its lists in onCreate before any message arrives.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopGetMessagesResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopMyTracksResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopSaveYanosikPhoneResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopSearchUserTracksResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackEditAckResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackEditResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackOfferAckResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.UiThread;

/**
 * One instance is built for each service as its networkListener field, and it keeps no state
 * beyond the owner reference.
 */
class AutostopNetworkListener implements CommunicationListener {
	/**
	 * This is the service whose package-visible listener lists are read directly on every message.
	 */
	final AutostopService owner;

	AutostopNetworkListener(AutostopService owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onMessage(NetworkMessage msg) {
		// These checks are separate ifs rather than else-ifs, so each response class is tested in
		// turn, and a message that is an instance of several checked types is delivered to each
		// matching list.
		if (msg instanceof AutostopSearchUserTracksResponseMessage) {
			AutostopSearchUserTracksResponseMessage response = (AutostopSearchUserTracksResponseMessage) msg;
			// The lock stops add or remove from changing the list mid-iteration, and each posted
			// task carries its own listener and response, so it needs no lock when it runs.
			synchronized (owner.tracksListeners) {
				for (AutostopTracksListener listener : owner.tracksListeners) {
					UiThread.post(new TracksDeliveryTask(this, listener, response));
				}
			}
		}

		if (msg instanceof AutostopTrackOfferAckResponseMessage) {
			AutostopTrackOfferAckResponseMessage response = (AutostopTrackOfferAckResponseMessage) msg;
			// Status 0 posts NotifyStateShownTask to each state listener, and any other value,
			// such as 1 or -1, posts StateHiddenResponseTask instead.
			if (response.getStatus() == 0) {
				synchronized (owner.stateListeners) {
					for (AutostopStateListener listener : owner.stateListeners) {
						UiThread.post(new NotifyStateShownTask(this, listener));
					}
				}
			} else {
				synchronized (owner.stateListeners) {
					for (AutostopStateListener listener : owner.stateListeners) {
						UiThread.post(new StateHiddenResponseTask(this, listener));
					}
				}
			}
		}
		if (msg instanceof AutostopMyTracksResponseMessage) {
			AutostopMyTracksResponseMessage response = (AutostopMyTracksResponseMessage) msg;
			synchronized (owner.myTracksListeners) {
				for (AutostopRoutesListener listener : owner.myTracksListeners) {
					UiThread.post(new DeliverRoutesTask(this, listener, response));
				}
			}
		}
		if (msg instanceof AutostopSaveYanosikPhoneResponseMessage) {
			AutostopSaveYanosikPhoneResponseMessage response = (AutostopSaveYanosikPhoneResponseMessage) msg;
			Logger.logInfo("AutostopTrackService - SavePhoneResponse: " + response);
			synchronized (owner.phoneListeners) {
				for (ConnectionErrorListener listener : owner.phoneListeners) {
					UiThread.post(new DeliverPhoneSaveResultTask(this, response, listener));
				}
			}
		}
		if (msg instanceof AutostopGetMessagesResponseMessage) {
			AutostopGetMessagesResponseMessage response = (AutostopGetMessagesResponseMessage) msg;
			Logger.logInfo("AutostopTrackService - getTrackMessages: " + response);
			synchronized (owner.messageListeners) {
				for (TrackDeleteListener listener : owner.messageListeners) {
					UiThread.post(new DeliverMessagesTask(this, response, listener));
				}
			}
		}
		// Edit-ack replies go to offerListeners, which is the same list that onMessageType uses
		// for the offer-confirm request type, so a TrackDetailsListener hears of both.
		if (msg instanceof AutostopTrackEditAckResponseMessage) {
			AutostopTrackEditAckResponseMessage response = (AutostopTrackEditAckResponseMessage) msg;
			synchronized (owner.offerListeners) {
				for (TrackDetailsListener listener : owner.offerListeners) {
					UiThread.post(new DeliverEditAckResultTask(this, response, listener));
				}
			}
		}
		if (msg instanceof AutostopTrackEditResponseMessage) {
			AutostopTrackEditResponseMessage response = (AutostopTrackEditResponseMessage) msg;
			synchronized (owner.editListeners) {
				for (AutostopTrackListener listener : owner.editListeners) {
					UiThread.post(new DeliverTrackEditResultTask(this, response, listener));
				}
			}
		}
	}

	/**
	 * Completion and ticket errors trigger no callback, so listeners hear only of replies and
	 * request-type reports.
	 */
	@Override
	public void onComplete() {
	}

	@Override
	public void onTicketError(TicketResponseErrorMessage message) {
	}

	/**
	 * This method gets a request type rather than a response and maps it to one list: search goes
	 * to tracksListeners, save phone to phoneListeners, track offer to stateListeners, my tracks
	 * to myTracksListeners, get messages to messageListeners, offer confirm to offerListeners and
	 * edit to editListeners.
	 */
	@Override
	public void onMessageType(MessageType type) {
		if (type == MessageType.AUTOSTOP_SEARCH_USER_TRACKS_REQUEST) {
			synchronized (owner.tracksListeners) {
				for (AutostopTracksListener listener : owner.tracksListeners) {
					UiThread.post(new NotifyTracksFailedTask(this, listener));
				}
			}
		}
		if (type == MessageType.AUTOSTOP_SAVE_PHONE_REQUEST) {
			synchronized (owner.phoneListeners) {
				for (ConnectionErrorListener listener : owner.phoneListeners) {
					// PhoneSaveCallbackTask calls onPhoneSaveFailed, so a save-phone request
					// report reaches each phone listener as a failure.
					UiThread.post(new PhoneSaveCallbackTask(this, listener));
				}
			}
		}
		if (type == MessageType.AUTOSTOP_TRACK_OFFER_REQUEST) {
			synchronized (owner.stateListeners) {
				for (AutostopStateListener listener : owner.stateListeners) {
					// A track-offer request report posts NotifyStateHiddenTask, which is a
					// different task class from the StateHiddenResponseTask used for a non-zero
					// ack status.
					UiThread.post(new NotifyStateHiddenTask(this, listener));
				}
			}
		}
		if (type == MessageType.AUTOSTOP_MYTRACKS_REQUEST) {
			synchronized (owner.myTracksListeners) {
				for (AutostopRoutesListener listener : owner.myTracksListeners) {
					UiThread.post(new NotifyRoutesFailedTask(this, listener));
				}
			}
		}
		if (type == MessageType.AUTOSTOP_GET_MESSAGES_REQUEST) {
			synchronized (owner.messageListeners) {
				for (TrackDeleteListener listener : owner.messageListeners) {
					UiThread.post(new NotifyMessagesFailedTask(this, listener));
				}
			}
		}
		if (type == MessageType.AUTOSTOP_TRACK_OFFER_CONFIRM_REQUEST) {
			synchronized (owner.offerListeners) {
				for (TrackDetailsListener listener : owner.offerListeners) {
					UiThread.post(new NotifyEditAckFailedTask(this, listener));
				}
			}
		}
		if (type == MessageType.AUTOSTOP_TRACK_EDIT_REQUEST) {
			synchronized (owner.editListeners) {
				for (AutostopTrackListener listener : owner.editListeners) {
					UiThread.post(new NotifyTrackEditFailedTask(this, listener));
				}
			}
		}
	}
}
