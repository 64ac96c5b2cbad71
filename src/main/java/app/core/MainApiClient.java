/*
 * Reports its name as the server root that RenvevanUrls.server yields for a default host, followed
 * by /app/api/.
 */
package app.core;

import android.content.Context;

public class MainApiClient extends ContextHolder {


	public MainApiClient(Context ctx) {
		super(ctx);
	}

	@Override
	public String getName() {
		return RenvevanUrls.server("https://www.service.example") + "/app/api/";
	}
}
