/*
 * Presenter for the FAQ contact screen that posts a sticky error message built from a string
 * resource and a support contact. It also forwards RefreshEvent, delivered on the main thread, to
 * the listener given to attach. attach must run before events arrive, and unregisterScreen drops
 * the listener.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FaqContactPresenter extends BasePresenter {

	private OnRefreshListener refreshListener;

	@Override
	public void unregisterScreen() {
		super.unregisterScreen();
		refreshListener = null;
	}

	public void sendContactError() {
		AppDataFacade dataController = FbApplication.getDataController();

		String sendErrorMessage = String.format(dataController.getString(R.string.faq_contact_error),
				"support@app.example");
		AppServices.register(new StickyMessageEvent(sendErrorMessage));
	}

	public void attach(OnRefreshListener listener) {
		// Registration on the event bus happens here, so no RefreshEvent reaches onEvent before
		// attach.
		super.registerEventBus();
		this.refreshListener = listener;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RefreshEvent event) {
		// Relies on attach having set the listener; after unregisterScreen the field is null.
		refreshListener.onRefresh();
	}

}
