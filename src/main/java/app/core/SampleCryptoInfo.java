/*
 * Holds per-sample decryption data in public fields and mirrors it into one MediaCodec.CryptoInfo
 * returned by getFrameworkCryptoInfo. setSampleData writes every value to both places and updates
 * the encryption pattern through PatternHolder, while addClearBytes grows the first clear-byte
 * count. Writing the public fields directly does not update the framework object.
 */
package app.core;

import android.media.MediaCodec;

import androidx.annotation.Nullable;

public final class SampleCryptoInfo {
    @Nullable
    public byte[] iv;
    @Nullable
    public byte[] key;
    public int mode;
    @Nullable
    public int[] numBytesOfClearData;
    @Nullable
    public int[] numBytesOfEncryptedData;
    public int numSubSamples;
    public int patternBlocksToEncrypt;
    public int patternBlocksToSkip;
    /**
     * Created once per instance and reused; setSampleData overwrites its fields in place.
     */
    private final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
    /**
     * Must be declared after frameworkCryptoInfo, because field initializers run in order and the
     * holder would otherwise capture null.
     */
    @Nullable
    private final PatternHolder patternHolder = new PatternHolder(frameworkCryptoInfo);

    public MediaCodec.CryptoInfo getFrameworkCryptoInfo() {
        return this.frameworkCryptoInfo;
    }

    /**
     * A zero count returns without allocating; only index 0 changes, so starting from null, adding
     * 5 then 3 gives [8].
     */
    public void addClearBytes(int count) {
        if (count == 0) {
            return;
        }
        // The new one-element array is shared with the framework object, so the increment is
        // visible in both.
        if (this.numBytesOfClearData == null) {
            int[] iArr = new int[1];
            this.numBytesOfClearData = iArr;
            this.frameworkCryptoInfo.numBytesOfClearData = iArr;
        }
        int[] iArr2 = this.numBytesOfClearData;
        iArr2[0] = iArr2[0] + count;
    }

    public void setSampleData(int numSubSamples, int[] numBytesOfClearData, int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode, int clearBlocks, int encryptedBlocks) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.patternBlocksToEncrypt = clearBlocks;
        this.patternBlocksToSkip = encryptedBlocks;
        MediaCodec.CryptoInfo cryptoInfo = this.frameworkCryptoInfo;
        cryptoInfo.numSubSamples = numSubSamples;
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        Assertions.checkNotNull(this.patternHolder).updatePattern(clearBlocks, encryptedBlocks);
    }

    /**
     * Keeps one reusable Pattern object, changing its values in place and reapplying it to the
     * bound CryptoInfo on each update.
     */
    private static final class PatternHolder {
        private final MediaCodec.CryptoInfo cryptoInfo;
        private final MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);

        private PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
        }

        private void updatePattern(int blocksToEncrypt, int blocksToSkip) {
            this.pattern.set(blocksToEncrypt, blocksToSkip);
            this.cryptoInfo.setPattern(this.pattern);
        }
    }
}
