package app.core;

import retrofit2.Call;

import com.renvevan.FbApplication;

public class ObservableProviderA extends ApiCall<EndpointResult, Endpoint> {

	@Override
	public Call<EndpointResult> execute(Endpoint source) {
		// Calls getPlatformForCurrentYear() on every request and passes its result to fetch.
		return source.fetch(FbApplication.getDataController().getPlatformForCurrentYear());
	}
}
