/*
 * Holds a use-case configuration in an OptionsBundle and answers the UseCaseConfig,
 * ImageOutputConfig and ThreadConfig queries on it. Every overridden accessor except B passes this
 * object, plus any argument the caller gave, to a static helper in one of the common *Defaults
 * classes. It then returns that helper's result unchanged. Because G is private, those helpers can
 * reach the stored options only through this object's own public methods, and B hands out the
 * bundle itself. S is the one accessor of its own: it reads the list stored under the key H.
 */
package androidx.camera.core.streamsharing;

import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.internal.ThreadConfig;
import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.util.List;
import java.util.Set;

import common.DynamicRangeConfigDefaults;
import common.EventCallbackDefaults;
import common.ImageOutputConfigDefaults;
import common.ReadableConfigDefaults;
import common.TargetNameDefaults;
import common.UseCaseConfigDefaults;

@RequiresApi
public class StreamSharingConfig implements UseCaseConfig<StreamSharing>, ImageOutputConfig, ThreadConfig {

    /**
     * Option key for the capture-type list, created with the raw List.class, so the element type
     * is never checked when a value is stored or read. It is static and package-private, so other
     * classes in this package can use it as a key.
     */
    static final Config.Option<List<UseCaseConfigFactory.CaptureType>> H =
            Config.Option.create("camerax.core.streamSharing.captureTypes", List.class);
    /**
     * Backing store for the options; it is set once in the constructor and never reassigned here.
     */
    private final OptionsBundle G;

    /**
     * Package-private, so only code in this package can build one; the bundle is stored as given,
     * without copying here.
     */
    StreamSharingConfig(@NonNull OptionsBundle optionsBundle) {
        this.G = optionsBundle;
    }

    /**
     * Like the other overrides below, this keeps no state of its own: it passes this object to a
     * static helper and returns what the helper gives back.
     */
    @Override
    public ResolutionSelector A() {
        return ImageOutputConfigDefaults.getResolutionSelector(this);
    }

    /**
     * Returns the stored bundle instance itself, and is the only override here that does not
     * delegate to a helper.
     */
    @NonNull
    @Override
    public Config B() {
        return G;
    }

    /**
     * Both the option and the requested priority go straight through; nothing is checked or cached
     * in this class.
     */
    @Override
    public Object C(Config.Option option, Config.OptionPriority priority) {
        return ReadableConfigDefaults.retrieveOptionWithPriority(this, option, priority);
    }

    @Override
    public CaptureConfig E(CaptureConfig config) {
        return UseCaseConfigDefaults.getDefaultCaptureConfig(this, config);
    }

    /**
     * The caller's selector is forwarded unchanged; what comes back when the option is absent is
     * decided by the helper, not here.
     */
    @Override
    public ResolutionSelector G(ResolutionSelector selector) {
        return ImageOutputConfigDefaults.getResolutionSelectorOrDefault(this, selector);
    }

    @Override
    public Range H(Range range) {
        return UseCaseConfigDefaults.getTargetFrameRate(this, range);
    }

    @Override
    public boolean I() {
        return ImageOutputConfigDefaults.hasTargetAspectRatio(this);
    }

    @Override
    public int J() {
        return ImageOutputConfigDefaults.getTargetAspectRatio(this);
    }

    @Override
    public Size K(Size size) {
        return ImageOutputConfigDefaults.getDefaultResolution(this, size);
    }

    @Override
    public boolean L(boolean z) {
        return UseCaseConfigDefaults.isZslDisabled(this, z);
    }

    @Override
    public int M() {
        return UseCaseConfigDefaults.getSurfaceOccupancyPriority(this);
    }

    @Override
    public Config.OptionPriority N(Config.Option option) {
        return ReadableConfigDefaults.getOptionPriority(this, option);
    }

    @Override
    public UseCaseConfigFactory.CaptureType O() {
        return UseCaseConfigDefaults.getCaptureType(this);
    }

    @Override
    public CameraSelector P(CameraSelector selector) {
        return UseCaseConfigDefaults.getCameraSelector(this, selector);
    }

    @Override
    public UseCase.EventCallback Q(UseCase.EventCallback callback) {
        return EventCallbackDefaults.getEventCallback(this, callback);
    }

    @Override
    public SessionConfig.OptionUnpacker R(SessionConfig.OptionUnpacker unpacker) {
        return UseCaseConfigDefaults.getSessionOptionUnpacker(this, unpacker);
    }

    /**
     * Looks H up through a and casts the result to a raw List: a stored value that is not a List
     * fails here with ClassCastException, while a List of some other element type is not caught
     * until its elements are used.
     */
    @NonNull
    public List<UseCaseConfigFactory.CaptureType> S() {
        return (List) a(H);
    }

    @Override
    public Object a(Config.Option option) {
        return ReadableConfigDefaults.retrieveOption(this, option);
    }

    @Override
    public Object b(Config.Option option, Object o) {
        return ReadableConfigDefaults.retrieveOptionOrDefault(this, option, o);
    }

    @Override
    public boolean c(Config.Option option) {
        return ReadableConfigDefaults.containsOption(this, option);
    }

    @Override
    public Set d() {
        return ReadableConfigDefaults.listOptions(this);
    }

    @Override
    public Size e(Size size) {
        return ImageOutputConfigDefaults.getMaxResolution(this, size);
    }

    @Override
    public List g(List list) {
        return ImageOutputConfigDefaults.getCustomOrderedResolutions(this, list);
    }

    @Override
    public int h() {
        return DynamicRangeConfigDefaults.getInputFormat(this);
    }

    @Override
    public SessionConfig i(SessionConfig config) {
        return UseCaseConfigDefaults.getDefaultSessionConfig(this, config);
    }

    @Override
    public void k(String s, Config.OptionMatcher matcher) {
        ReadableConfigDefaults.findOptions(this, s, matcher);
    }

    @Override
    public CaptureConfig.OptionUnpacker l(CaptureConfig.OptionUnpacker unpacker) {
        return UseCaseConfigDefaults.getCaptureOptionUnpacker(this, unpacker);
    }

    @Override
    public int m(int i) {
        return ImageOutputConfigDefaults.getTargetRotation(this, i);
    }

    @Override
    public String n(String s) {
        return TargetNameDefaults.getTargetNameOrDefault(this, s);
    }

    @Override
    public Set o(Config.Option option) {
        return ReadableConfigDefaults.getPriorities(this, option);
    }

    @Override
    public int p(int i) {
        return UseCaseConfigDefaults.getSurfaceOccupancyPriorityOrDefault(this, i);
    }

    @Override
    public int q(int i) {
        return ImageOutputConfigDefaults.getAppTargetRotation(this, i);
    }

    @Override
    public DynamicRange r() {
        return DynamicRangeConfigDefaults.getDynamicRange(this);
    }

    @Override
    public List s(List list) {
        return ImageOutputConfigDefaults.getSupportedResolutions(this, list);
    }

    @Override
    public boolean t(boolean z) {
        return UseCaseConfigDefaults.isHighResolutionDisabled(this, z);
    }

    @Override
    public boolean u() {
        return DynamicRangeConfigDefaults.hasDynamicRange(this);
    }

    @Override
    public Size v(Size size) {
        return ImageOutputConfigDefaults.getTargetResolution(this, size);
    }

    @Override
    public String w() {
        return TargetNameDefaults.getTargetName(this);
    }

    @Override
    public int y(int i) {
        return ImageOutputConfigDefaults.getMirrorMode(this, i);
    }
}
