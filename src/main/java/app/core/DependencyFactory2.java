/*
 * Builds a new ProfileRepository on each create call, wired to the ProfileService the given
 * provider supplies.
 */
package app.core;

public final class DependencyFactory2 implements ComponentFactory {
	@Override
	public final Object create(ServiceProvider2 serviceProvider2) {
		ProfileService profileService = serviceProvider2.getInstance(ProfileService.class);
		return new ProfileRepository(profileService);
	}
}
