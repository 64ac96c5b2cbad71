/*
 * Static helpers shared across the app: hex encoding, fixed build facts, cache sizes taken from
 * disk space and heap limit, bitmap decode settings, and squad chemistry figures. The chemistry
 * helpers change a ChemistryCalculator briefly and then undo the change, measuring
 * getSquadChemistry2 before and after. The format methods turn those figures into a "current/33
 * +gain" label. getAppSignatureHash gives the SHA-256 fingerprint of the app's signing
 * certificate, which the history handler compares with a published value.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.StatFs;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

public class AppUtils {

    private final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Each byte becomes two upper-case hex characters, high nibble first, so the result is twice
     * the input length. The & 0xFF keeps negative bytes from sign-extending: -1 becomes 255,
     * giving "FF", and 0x3F gives "3F".
     */
    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            chars[j * 2] = HEX_DIGITS[v >>> 4];
            chars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(chars);
    }

    public static String getAppVersion(){
        return "27.15";
    }


    public static boolean isReleaseBuild(){
        return true;
    }
    public static boolean isDebugBuild(){
        return false;
    }

    public static boolean isOreoOrLater(){
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }


    public static String getAndroidRelease(){
        return Build.VERSION.RELEASE;
    }

    /**
     * Uses one fiftieth of the cache filesystem's total size (block count times block size),
     * clamped to 50–150 MiB. A 4 GiB volume gives about 82 MiB, and 16 GiB gives about 327 MiB,
     * which is cut to 150 MiB. If StatFs rejects the path, the 50 MiB default stays.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static int calculateDiskCacheSize(Context context) {
        File cacheDir = getPicassoCacheDir(context);
        int size = 50 * 1024 * 1024;
        try {
            StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
            long available = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            size = Math.round(available / 50);
        } catch (IllegalArgumentException ignored) {

        }
        return Math.max(Math.min(size, 150 * 1024 * 1024), 50 * 1024 * 1024);
    }

    /**
     * The stored preference is a percentage, and which preference is read depends on the Android
     * version. A stored 75 gives a scale of 0.75.
     */
    public static float getImageScale(){
        return (isOreoOrLater() ? PreferencesManager.getNewDeviceCache() : PreferencesManager.getOldDeviceCache()) / 100f;
    }

    /**
     * Thirty percent of the heap limit in bytes. A 256 MB memory class gives 268435456 × 0.3,
     * rounded to 80530637.
     */
    public static int calculateMemoryCacheSize() {
        final float percent = 30f;
        return Math.round(percent * getHeapLimitBytes() / 100f);
    }

    public static int calculateBitmapCacheSize() {
        final float percent = 30f;
        return Math.round(percent * getHeapLimitBytes() / 100f);
    }

    /**
     * Measures how much chemistry the manager adds by removing it, re-measuring and adding it
     * back. With 30 before removal and 27 after, it returns 3. The calculator ends with the
     * manager added, and it returns 0 when either argument is null.
     */
    public static int chemistryGainForLeague(ChemistryCalculator calculator, Manager manager) {
        if (calculator == null || manager == null) return 0;
        int oldChem = calculator.getSquadChemistry2();
        calculator.removeManager(manager);
        int newChem = calculator.getSquadChemistry2();
        calculator.addManager(manager);
        return oldChem - newChem;
    }

    /**
     * The mirror of chemistryGainForLeague: it adds the manager, measures, then removes it, so the
     * calculator ends without it. Going from 27 to 30 returns 3.
     */
    public static int chemistryLossForLeague(ChemistryCalculator calculator, Manager manager) {
        if (calculator == null || manager == null) return 0;
        int oldChem = calculator.getSquadChemistry2();
        calculator.addManager(manager);
        int newChem = calculator.getSquadChemistry2();
        calculator.removeManager(manager);
        return newChem - oldChem;
    }

    /**
     * Returns 0 unless positionDesc is one of the player's listed positions. The player's position
     * is set and is not restored. Removing the player from both the position and the squad
     * measures what they contribute there. A drop from 31 to 28 returns 3, and a negative
     * difference is reported as 0.
     */
    public static int applyPlayerPosition(ChemistryCalculator calculator, SearchPlayer searchPlayer, String positionDesc) {
        if (calculator == null || positionDesc == null || searchPlayer == null || searchPlayer.getFullPositionsList() == null || !searchPlayer.getFullPositionsList().contains(positionDesc))
            return 0;

        int oldChem = calculator.getSquadChemistry2();
        searchPlayer.setPosition(positionDesc);
        calculator.removePlayer(searchPlayer, positionDesc);
        calculator.removeSquadPlayer(searchPlayer);

        int newChem = calculator.getSquadChemistry2();

        calculator.addPlayer(searchPlayer, positionDesc);
        // Both adds must follow the measurement, and they undo the two removals above, so the
        // calculator's squad comes back unchanged.
        calculator.addSquadPlayer(searchPlayer); // add back regardless of the new calculation

        int positionGain = oldChem - newChem;

        if (positionGain > 0) {
            return positionGain;
        }
        return 0;
    }

    /**
     * The folder sits under the application context's cache directory and is created when missing.
     * A failed mkdirs is not reported, so callers still get the File.
     */
    public static File getPicassoCacheDir(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * The memory class is in megabytes; it is multiplied to bytes. The large value is used only
     * when the manifest sets FLAG_LARGE_HEAP.
     */
    private static int getHeapLimitBytes() {
        ActivityManager activityManager =
                (ActivityManager) FbApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ApplicationInfo info = FbApplication.getInstance().getApplicationInfo();
        return 1024 * 1024 * ((info.flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                ? activityManager.getLargeMemoryClass()
                : activityManager.getMemoryClass());
    }

    /**
     * ARGB_8888 takes 4 bytes per pixel with alpha and is used on Android 8 and later. Older
     * versions get RGB_565, 2 bytes per pixel with no alpha, halving bitmap memory.
     */
    public static BitmapFactory.Options createDecodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (isOreoOrLater()){
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        } else {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        return options;
    }

    /**
     * The gain is measured first, and that call leaves the manager added, so currentChem is read
     * with this league's manager in the squad. A null calculator gives "0/33 +0". Locale.ENGLISH
     * keeps the digits ASCII.
     */
    public static String formatLeagueChemistry(ChemistryCalculator chemistryCalculator, String leagueId) {
        Manager manager = new Manager();
        manager.setLeagueId(leagueId);
        int chemGain = 0;
        int currentChem = 0;
        if (chemistryCalculator != null) {
            chemGain = AppUtils.chemistryGainForLeague(chemistryCalculator, manager);
            currentChem = chemistryCalculator.getSquadChemistry2();
        }
        return String.format(Locale.ENGLISH, "%d/33 +%d", currentChem, chemGain);
    }

    /**
     * Same as formatLeagueChemistry, but the id is set as the manager's country id, despite the
     * parameter name.
     */
    public static String formatNationChemistry(ChemistryCalculator chemistryCalculator, String leagueId) {
        Manager manager = new Manager();
        manager.setCountryId(leagueId);
        int chemGain = 0;
        int currentChem = 0;
        if (chemistryCalculator != null) {
            chemGain = AppUtils.chemistryGainForLeague(chemistryCalculator, manager);
            currentChem = chemistryCalculator.getSquadChemistry2();
        }
        return String.format(Locale.ENGLISH, "%d/33 +%d", currentChem, chemGain);
    }

    /**
     * Uses the add-then-remove measurement, so the calculator ends without the manager, and the
     * first number is a projection. A squad at 27 that would reach 30 shows "30/33 +3".
     */
    public static String formatNationSumChemistry(ChemistryCalculator chemistryCalculator, String leagueId) {
        Manager manager = new Manager();
        manager.setCountryId(leagueId);
        int chemGain = 0;
        int currentChem = 0;
        if (chemistryCalculator != null) {
            chemGain = AppUtils.chemistryLossForLeague(chemistryCalculator, manager);
            int squadChem = chemistryCalculator.getSquadChemistry2();
            currentChem = chemGain + squadChem;

        }
        return String.format(Locale.ENGLISH, "%d/33 +%d", currentChem, chemGain);
    }

    /**
     * Removes the first league's manager, takes the baseline, adds the second league's manager and
     * measures, then undoes both steps in reverse. A baseline of 25 rising to 29 gives "29/33 +4".
     * A null id skips both of its steps.
     */
    public static String formatChemistryDelta(ChemistryCalculator calculator, String removeLeagueId, String addLeagueId) {
        int newChem = 0;
        int positionGain = 0;
        if (calculator != null) {
            if (removeLeagueId != null) {
                Manager m = new Manager();
                m.setLeagueId(removeLeagueId);
                calculator.removeManager(m);
            }

            int oldChem = calculator.getSquadChemistry2();
            if (addLeagueId != null) {
                Manager m = new Manager();
                m.setLeagueId(addLeagueId);
                calculator.addManager(m);
            }
            newChem = calculator.getSquadChemistry2();


            if (removeLeagueId != null) {
                Manager m = new Manager();
                m.setLeagueId(removeLeagueId);
                calculator.addManager(m);
            }

            if (addLeagueId != null) {
                Manager m = new Manager();
                m.setLeagueId(addLeagueId);
                calculator.removeManager(m);
            }

            positionGain = newChem - oldChem;
        }

        return String.format(Locale.ENGLISH, "%d/33 +%d", newChem, positionGain);
    }

    /**
     * Hashes the DER encoding of the package's first signing certificate with SHA-256 and returns
     * it as 64 upper-case hex characters. Any exception, or a null PackageInfo, gives null.
     */
    public static String getAppSignatureHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.renvevan", PackageManager.GET_SIGNATURES);
            if (info == null) return null;

            for (Signature signature : info.signatures) {
                ByteArrayInputStream byteStream = new ByteArrayInputStream(signature.toByteArray());
                Certificate cert = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(byteStream);
                MessageDigest sha = MessageDigest.getInstance("SHA-256");
                byte[] digest = sha.digest(cert.getEncoded());

                String hash = toHex(digest);
                // A SHA-256 hex string is never empty, so the first signature always decides the
                // result.
                if (hash.length() > 0) return hash;
            }
        } catch (Exception ex) {

        }

        return null;
    }
}
