package app.core;

import com.renvevan.FbApplication;

public class ObservableProviderA extends ApiCall<EndpointResult, Endpoint> {

	@Override
	public ApiCall2<EndpointResult> execute(Endpoint source) {
		// Calls updateTimestamp() on every request and passes its result to fetch.
		return source.fetch(FbApplication.getDataController().updateTimestamp());
	}
}
