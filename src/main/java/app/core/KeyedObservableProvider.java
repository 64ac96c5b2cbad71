/*
 * Builds a Retrofit call that fetches from KeyedService by the key given to the Lombok-generated
 * constructor.
 */
package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class KeyedObservableProvider extends ApiCall<ApiResponse6, KeyedService> {

	private final String key;

	@Override
	public Call<ApiResponse6> execute(KeyedService source) {
		return source.fetchByKey(key);
	}
}
